/*
 * Extends MaterialDialog so the soft keyboard follows the dialog. It hides the keyboard on
 * dismiss, and if focusEditText is set before show, it shows the keyboard for that field after its
 * next layout pass.
 */
package com.ixsalia.uimodule.dialog

import android.content.Context
import android.os.IBinder
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog

class BaseMaterialDialog(builder: MaterialDialog.Builder) : MaterialDialog(builder) {

    var position = 0
    /**
     * 调用show时自动弹出键盘，焦点给定输入框
     */
    var focusEditText: EditText? = null
    /**
     * dismiss时自动隐藏键盘
     */
    override fun dismiss() {
        // Runs before super.dismiss, while the dialog's views still exist to supply a window
        // token.
        hideSoftInput()
        super.dismiss()
    }

    private fun hideSoftInput() {
        val imm = builder.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        // The token comes from the focused view, or else the dialog's view; if there is neither,
        // nothing is hidden.
        var windowToken: IBinder? = null
        if (currentFocus != null) {
            windowToken = currentFocus!!.windowToken
        } else if (view != null) {
            windowToken = view.windowToken
        }
        if (windowToken != null) {
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }


    override fun show() {
        // Registered before super.show, so the first layout pass after showing triggers it.
        focusEditText?.let { editText ->
            editText.viewTreeObserver?.addOnGlobalLayoutListener(
                         object :ViewTreeObserver.OnGlobalLayoutListener{
                             override fun onGlobalLayout() {
                                 // Removes itself so it fires only once; each show call adds a
                                 // fresh listener.
                                 editText.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                 focusEditText?.requestFocus()
                                 // Selecting all means typing replaces the existing text.
                                 focusEditText?.selectAll()
                                 val imm = builder.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                                         as InputMethodManager
                                 imm.showSoftInput(focusEditText, 0)
                             }
                         })

        }
        super.show()
    }


}
