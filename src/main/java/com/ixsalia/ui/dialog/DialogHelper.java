/*
 * Holds a static hook taking a ChoiceDialog item listener and flag.
 */
package com.ixsalia.ui.dialog;

public abstract class DialogHelper {
    public static void bindListener(ChoiceDialog.ItemListener listener, boolean checked) {

    }
}
