package com.prirara.ai.android.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.pixverse.ai.video.R

/** What a list shows instead of items: not signed in (with a button), empty, or a network error. */
class DefaultView(context: Context) : FrameLayout(context) {
    private val message: TextView
    private val button: Button

    init {
        LayoutInflater.from(context).inflate(R.layout.view_default, this, true)
        message = findViewById(R.id.tv_default_msg)
        button = findViewById(R.id.btn_default)
    }

    fun showNoLoginWithBtn(action: () -> Unit) {
        show(R.string.str_not_login)
        button.visibility = View.VISIBLE
        button.setOnClickListener { action() }
    }

    fun showEmpty() = show(R.string.str_empty)

    fun showNoNetwork() = show(R.string.str_no_network)

    private fun show(text: Int) {
        message.setText(text)
        button.visibility = View.GONE
    }
}
