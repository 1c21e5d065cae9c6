/*
 * Base activity that gives every subclass a public Handler created along with the activity.
 */
package com.ixsalia.ui.container;

import android.os.Handler;

import com.ixsalia.ui.ActivityRoot;

public abstract class AbstractActivity extends ActivityRoot
{
	public Handler mHandler = new Handler();
}
