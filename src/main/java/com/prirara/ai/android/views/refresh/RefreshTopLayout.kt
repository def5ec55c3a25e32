package com.prirara.ai.android.views.refresh

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** The app's refresh layout: a SmartRefreshLayout; its footer is declared in the layout. */
class RefreshTopLayout(context: Context, attrs: AttributeSet?) : SmartRefreshLayout(context, attrs)
