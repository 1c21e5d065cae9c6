package com.ixsalia.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * The checked state is stored as the View's selected state, so state_selected drawables show it
 * and isChecked reads it back.
 */
public class ImageCheckBox extends View implements Checkable {

	/**
	 * 	Interface definition for a callback to be invoked when the checked state
	 * 	changed
	 */

	public interface OnCheckedChangeListener {

		/**
		 * Called when the checked state of a image checkbox has changed
		 *
		 * @param buttonView The image checkbox whose state has changed
		 * @param isChecked  The new checked state of buttonView
		 */

		void onCheckedChanged(ImageCheckBox buttonView, boolean isChecked);
	}

	private boolean suppressListener = false; /*setChecked时是否不触发回调*/
	private OnCheckedChangeListener checkedChangeListener;

	public ImageCheckBox(Context context) {
		super(context, null);
	}

	public ImageCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 修改选中状态，不触发回调
	 *
	 * @param checked checked
	 */
	public void setCheckedWithOutCheckedChange(boolean checked) {
		// The flag is set only for this one call and reset right after, so later setChecked calls
		// notify again.
		suppressListener = true;
		setChecked(checked);
		suppressListener = false;
	}

	@Override
	public void setChecked(boolean checked) {
		// Setting the current state again is a no-op and fires no callback.
		if (isSelected() != checked) {
			setSelected(checked);
			if (checkedChangeListener != null && !suppressListener) {
				checkedChangeListener.onCheckedChanged(this, checked);
			}
		}
	}

	@Override
	public boolean isChecked() {
		return isSelected();
	}

	@Override
	public void toggle() {
		setChecked(!isChecked());
	}

	@Override
	public boolean performClick() {
		// Toggles before super.performClick, so OnClickListeners already see the new state.
		toggle();
		return super.performClick();
	}

	/**
	 * Register a callback to be invoked when the checked state of this button changes.
	 *
	 * @param listener the callback to call on checked state change
	 */
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		checkedChangeListener = listener;
	}
}
