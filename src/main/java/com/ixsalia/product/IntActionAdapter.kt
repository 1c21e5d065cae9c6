/*
 * Adapts an Int lambda to ChoiceDialog.ItemListener, forwarding each clicked item position to it.
 */
package com.ixsalia.product

import com.ixsalia.ui.dialog.ChoiceDialog

private class IntActionAdapter(private val action: (Int) -> Unit) : ChoiceDialog.ItemListener {
        override fun onItemClick(position: Int) {
            action.invoke(position)
        }
    }
