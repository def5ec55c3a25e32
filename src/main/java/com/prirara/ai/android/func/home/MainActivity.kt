package com.prirara.ai.android.func.home

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.prirara.ai.android.func.video.MyVideoTextFinishFragment

/** The launcher: hosts the list of the user's finished videos. */
class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, MyVideoTextFinishFragment.newInstance())
                .commit()
        }
    }

    /** Pages started with this activity, such as the permission settings page, answer its fragments. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }
}
