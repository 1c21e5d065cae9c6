package com.ixsalia.util.listener;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.ixsalia.infrastructure.R;
import com.ixsalia.print.PrintPlanStore;
import com.ixsalia.print.UsageType;
import com.ixsalia.util.ViewClickListeners;

/**
 * Toggles the "print tag" check; it is not checked while no printer is selected for tags (a toast
 * says so instead).
 */
public class PrintTagClickListener extends ViewClickListeners.ToggleClickListener {
    private final Activity activity;

    public PrintTagClickListener(Activity activity, View checkView) {
        super(activity, checkView, false);
        this.activity = activity;
    }

    @Override
    protected boolean interceptClick(View v, View target) {
        boolean checking = target instanceof CheckBox ? !((CheckBox) target).isChecked() : !target.isSelected();
        if (checking && PrintPlanStore.withUsage(activity, UsageType.TAG).isEmpty()) {
            Toast.makeText(activity, R.string.printer_notify_no_tag_printer, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }
}
