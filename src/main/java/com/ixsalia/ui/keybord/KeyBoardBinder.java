package com.ixsalia.ui.keybord;

import android.app.Activity;
import android.os.Handler;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixsalia.infrastructure.R;
import com.ixsalia.util.KeyboardState;

/**
 * Puts the number keys (normal_qwerty) into the screen's KeyBoardLinearlayout and binds them to
 * the inputs in place of the system's soft keyboard: a key types at the cursor of the input last
 * touched (replacing a selection), delete removes the selection or the character before the
 * cursor, ok hides the keys and sends message 0 to the handler, if one is given.
 */
public class KeyBoardBinder {
	private static final int[] KEYS = { R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six,
			R.id.seven, R.id.eight, R.id.nine, R.id.zero, R.id.dot, R.id.delete, R.id.ok };
	private final KeyBoardLinearlayout keyBoard;
	private final KeyboardState state;
	private final Handler handler;

	public KeyBoardBinder(Activity activity, EditText[] inputs, KeyBoardLinearlayout keyBoard, KeyboardState state,
			Handler handler, LinearLayout.LayoutParams layoutParams) {
		this.keyBoard = keyBoard;
		this.state = state;
		this.handler = handler;
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		View keys = LayoutInflater.from(activity).inflate(R.layout.normal_qwerty, keyBoard, false);
		// The calculator is CalculatorKeyboard's; these keys only type.
		keys.findViewById(R.id.calc).setVisibility(View.GONE);
		keyBoard.addView(keys, layoutParams);
		for (int key : KEYS) {
			keys.findViewById(key).setOnClickListener(keyListener);
		}
		state.bind(inputs, keyBoard);
		for (final EditText input : inputs) {
			input.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					state.setTarget(input);
					// Placed the cursor with no input type, so the soft keyboard does not open.
					int inputType = input.getInputType();
					input.setInputType(android.text.InputType.TYPE_NULL);
					input.onTouchEvent(event);
					input.setInputType(inputType);
					return true;
				}
			});
		}
	}

	private final View.OnClickListener keyListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			EditText input = state.getTarget();
			if (input == null) {
				return;
			}
			Editable text = input.getText();
			int start = Math.min(input.getSelectionStart(), input.getSelectionEnd());
			int end = Math.max(input.getSelectionStart(), input.getSelectionEnd());
			if (start < 0) {
				start = end = text.length();
			}
			if (v.getId() == R.id.ok) {
				keyBoard.setVisibility(View.GONE);
				if (handler != null) {
					handler.sendEmptyMessage(0);
				}
			} else if (v.getId() == R.id.delete) {
				text.delete(start == end && start > 0 ? start - 1 : start, end);
			} else {
				text.replace(start, end, ((Button) v).getText());
			}
		}
	};
}
