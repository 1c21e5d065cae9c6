package com.ixsalia.ui.keybord;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The place of a screen's on-screen keys (declared in its layout); KeyBoardBinder puts the keys
 * into it and shows or hides it.
 */
public class KeyBoardLinearlayout extends LinearLayout {

	public KeyBoardLinearlayout(Context context) {
		super(context);
	}

	public KeyBoardLinearlayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
