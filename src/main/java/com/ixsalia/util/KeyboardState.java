package com.ixsalia.util;

import android.view.View;
import android.widget.EditText;

/**
 * The state of a screen's on-screen keys: the inputs they serve, the one they write into (the
 * first, then the one last touched) and the keys' view. release() lets go of them when the screen
 * closes.
 */
public class KeyboardState {
	private EditText[] inputs = new EditText[0];
	private EditText target;
	private View keyBoard;

	public void bind(EditText[] inputs, View keyBoard) {
		this.inputs = inputs;
		this.keyBoard = keyBoard;
		target = inputs.length > 0 ? inputs[0] : null;
	}

	public EditText getTarget() {
		return target;
	}

	/** The keys write into this input from now on, and show. */
	public void setTarget(EditText input) {
		target = input;
		if (keyBoard != null) {
			keyBoard.setVisibility(View.VISIBLE);
		}
	}

	public void release() {
		for (EditText input : inputs) {
			input.setOnTouchListener(null);
		}
		inputs = new EditText[0];
		target = null;
		keyBoard = null;
	}
}
