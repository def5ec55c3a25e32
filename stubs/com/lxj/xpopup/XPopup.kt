/*
 * Stand-in for the XPopup library, which no registry serves: its popups on the platform's
 * ListPopupWindow and AlertDialog. Dark theme: dark background, light text.
 */
package com.lxj.xpopup

import android.app.AlertDialog
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow

class XPopup {
    class Builder(private val context: Context) {
        private var dark = false
        private var anchor: View? = null
        private var blur = false

        fun isDarkTheme(dark: Boolean) = apply { this.dark = dark }

        fun atView(view: View) = apply { anchor = view }

        /**
         * In this stub blur only deepens the dialog dim to 0.8 and leaves lists as they are;
         * XPopup blurs the background.
         */
        fun hasBlurBg(blur: Boolean) = apply { this.blur = blur }

        private fun themed() = ContextThemeWrapper(
            context,
            if (dark) android.R.style.Theme_DeviceDefault else android.R.style.Theme_DeviceDefault_Light
        )

        /** A list at the atView view; a choice calls [onSelect] with its position and text, then closes. */
        fun asAttachList(items: Array<String>, icons: IntArray?, onSelect: (Int, String) -> Unit) = BasePopupView {
            val themed = themed()
            val popup = ListPopupWindow(themed)
            popup.anchorView = anchor
            popup.setAdapter(ArrayAdapter(themed, android.R.layout.simple_list_item_1, items))
            popup.setOnItemClickListener { _, _, position, _ ->
                popup.dismiss()
                onSelect(position, items[position])
            }
            popup.show()
        }

        fun asConfirm(title: String, content: String, onConfirm: () -> Unit, onCancel: () -> Unit) = BasePopupView {
            show(
                AlertDialog.Builder(themed()).setTitle(title).setMessage(content)
                    .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel() },
                Gravity.CENTER
            )
        }

        /**
         * A list at the bottom, one of [items] chosen (first [checkedPosition]; [onSelect] on each
         * choice), and a button with [buttonText] that calls [onConfirm] with the chosen position.
         */
        fun asMyBottomList(
            title: String, buttonText: String, items: Array<String>, icons: IntArray?, checkedPosition: Int,
            onSelect: (Int, String) -> Unit, onConfirm: (Int) -> Unit
        ) = BasePopupView {
            var chosen = checkedPosition
            show(
                AlertDialog.Builder(themed()).setTitle(title)
                    .setSingleChoiceItems(items, checkedPosition) { _, which ->
                        chosen = which
                        onSelect(which, items[which])
                    }
                    .setPositiveButton(buttonText) { _, _ -> onConfirm(chosen) },
                Gravity.BOTTOM
            )
        }

        private fun show(builder: AlertDialog.Builder, gravity: Int) {
            val dialog = builder.create()
            dialog.window?.setGravity(gravity)
            if (blur) dialog.window?.setDimAmount(0.8f)
            dialog.show()
        }
    }
}

/** A popup that is built and shown by show(). */
class BasePopupView(private val open: () -> Unit) {
    fun show(): BasePopupView {
        open()
        return this
    }
}
