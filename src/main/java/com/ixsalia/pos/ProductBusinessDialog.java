/*
 * Edits a product's business detail text and a show-attributes flag in a dialog, then hands both
 * back through SaveListener. Callers open it with showWithDetails, which fills the title, text and
 * checkbox first. Save checks the text, reports it and closes the dialog, while the other button
 * closes it without reporting.
 */
package com.ixsalia.pos;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsalia.infrastructure.R;
import com.ixsalia.ui.ActivityRoot;
import com.ixsalia.ui.dialog.BaseDialog;

public class ProductBusinessDialog extends BaseDialog {
	private EditText etProductDetails;
	private TextView tvdetail_title;
	private CheckBox cbShowAttributes;
    
    private SaveListener listener;
    private ActivityRoot activity;

	public ProductBusinessDialog(ActivityRoot activity, SaveListener listener) {
		super(activity, R.layout.pos_product_bussiness_dialog);
        this.activity = activity;
		this.listener = listener;
		applyTopStyle();
		tvdetail_title = (TextView) findViewById(R.id.detail_title);
		etProductDetails = (EditText) findViewById(R.id.product_details);
		cbShowAttributes = (CheckBox) findViewById(R.id.cb_show_attributes);
		
		// Cancelling this way never calls the listener, so any edits are dropped.
		mView.findViewById(R.id.canal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductBusinessDialog.this.cancel();
            }
        });
		mView.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
	}

    /**
     * 点击保存按钮
     */
    private void save() {
        // The length check uses the trimmed text, so surrounding whitespace does not count toward
        // the 1000-character limit; over the limit a toast appears and the dialog stays open.
        if (etProductDetails.getText().toString().trim().length() > 1000) {
            Toast.makeText(activity, R.string.word_out_of, Toast.LENGTH_SHORT).show();
            return;
        }
        // The listener must not be null; it gets the same trimmed text that passed the check.
        listener.onDetailSaved(etProductDetails.getText().toString().trim(), cbShowAttributes.isChecked());
        cancel();
    }

	@Override
	public void show() {
		super.show();
	}

	/**
	 * Every field is set before showing, so a reused dialog displays the caller's values instead
	 * of what was typed last time.
	 */
	public void showWithDetails(String title, String details, boolean showAttributes) {
		tvdetail_title.setText(title);
		etProductDetails.setText(details);
		cbShowAttributes.setChecked(showAttributes);
		super.show();
	}

    /**
     * 保存业务详细信息时，这个回调会被调用
     */
    public interface SaveListener {
        void onDetailSaved(String bussinessDetail, boolean showAttributes);
    }
}
