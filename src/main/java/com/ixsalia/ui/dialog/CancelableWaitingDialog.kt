/*
 * Shows a modal waiting dialog whose progress text can be changed, with a cancel button that runs
 * the caller's callback and then closes it.
 */
package com.ixsalia.ui.dialog

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.ixsalia.infrastructure.R
import com.ixsalia.ui2.setOnClickAction

/**
 * 可取消的等待框
 */
class CancelableWaitingDialog(context: Context, onCancelClick: () -> Unit) : Dialog(context, R.style.pos_dialog) {

    /**
     * Must stay above the view fields, because Kotlin runs initializers in declaration order and
     * findViewById needs the layout set first.
     */
    init {
        setContentView(R.layout.cancelable_waiting_dialog)
        setCanceledOnTouchOutside(false)

    }

    private val btnCancel: Button = findViewById(R.id.btnCancel)
    private val tvProgress: TextView = findViewById(R.id.tvProgress)

    init {
        btnCancel.setOnClickAction {
            // The callback runs before dismiss.
            onCancelClick()
            dismiss()
        }
    }

    fun setProgress(text: CharSequence) {
        tvProgress.text = text
    }

}
