/*
 * Dialog with the pos_waitingdialog style that inflates the waiting layout and keeps references to
 * its text view and circular progress bar, both looked up once in the constructor.
 */
package com.ixsalia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.ixsalia.infrastructure.R;
import com.ixsalia.ui.ProgressBarCircularIndeterminate;

public class WaitingDialog extends Dialog {
	TextView				progressText;
	ProgressBarCircularIndeterminate	progressBar;

	public WaitingDialog(Context context) {
		super(context,R.style.pos_waitingdialog);
		setContentView(R.layout.waiting_dialog_layout);
		progressText	= (TextView)findViewById(R.id.nProgress);
		progressBar		= (ProgressBarCircularIndeterminate) findViewById(R.id.ivProgress);

	}
}
