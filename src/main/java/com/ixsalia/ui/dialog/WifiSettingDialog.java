/*
 * Confirm dialog that reports a network error and leads to the system Wi-Fi settings: its
 * listener's onRightClick starts Settings.ACTION_WIFI_SETTINGS with the given context, while
 * onConfirmClick and onAfterConfirm do nothing.
 */
package com.ixsalia.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.ixsalia.infrastructure.R;

public class WifiSettingDialog extends ConfirmDialog {
    public WifiSettingDialog( final Context context ) {
        super(context, new ConfirmListener() {
            @Override
            public void onConfirmClick() {
            }

            @Override
            public void onRightClick() {
                context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }

            @Override
            public void onAfterConfirm() {

            }
        });
        this.setTitle(context.getString(R.string.pos_wifi_setting));
        this.setMessage(context.getString(R.string.pos_alipay_network_is_error));
        this.setCancelText(context.getString(R.string.pos_wifi_setting));
    }
}
