/*
 * Fragment base that adds a fixed string entry to the saved state before the framework saves its
 * own, so the outgoing bundle is never empty.
 */
package com.ixsalia.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class FragmentRoot extends Fragment {
	@Override
	public void onSaveInstanceState(Bundle outState) {
		String WORKAROUND_FOR_BUG_19917_KEY = "WORKAROUND_FOR_BUG_19917_KEY";
		String WORKAROUND_FOR_BUG_19917_VALUE = "WORKAROUND_FOR_BUG_19917_VALUE";
		outState.putString(WORKAROUND_FOR_BUG_19917_KEY, WORKAROUND_FOR_BUG_19917_VALUE);
		super.onSaveInstanceState(outState);
	}
}
