/*
 * Activity that shows its layout, starts the upgrade screen and finishes itself at once.
 * launchUpgradeScreen picks the target from the session's edition. Standard, professional,
 * enterprise, chain and cloud editions open UpgradeAndEvaluationActivity, and any other edition
 * opens UpgradeAndEvaluate.
 */
package com.ixsalia.version;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixsalia.infrastructure.R;
import com.ixsalia.session.SessionManager;
import com.ixsalia.version.view.UpgradeAndEvaluationActivity;

public class UpgradeActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pos_downloader_after_login);

        launchAndFinish();
    }

    private void launchAndFinish(){
        launchUpgradeScreen(this);
        // Finishing right after the launch removes this activity, so Back from the upgrade screen
        // skips over it.
        finish();
    }

    public static void launchUpgradeScreen(Context context){
        final Intent intent = new Intent();
        if (SessionManager.getInstance().isStandardEdition()
                || SessionManager.getInstance().isProfessionalEdition()
                || SessionManager.getInstance().isEnterpriseEdition()
                || SessionManager.getInstance().isChainEdition()
                || SessionManager.getInstance().isCloudEdition()) {

            intent.setClass(context, UpgradeAndEvaluationActivity.class);
        } else {
            intent.setClass(context, UpgradeAndEvaluate.class);
        }
        context.startActivity(intent);
    }
}
