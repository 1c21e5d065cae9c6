package com.ixsalia.util;

public class VerbosityConfig {

	/**
	 * @param verbosity_requested
	 *            - if true the level is set to 0 (most verbose), if false it
	 *            is set to 9 (silent)
	 */
	public VerbosityConfig(boolean verbosity_requested) {
		if (verbosity_requested)
			level = 0;
		else
			level = 9;

	}

	/**
	 * Most verbose for a debuggable build of the app, silent otherwise.
	 */
	public VerbosityConfig(android.content.Context context) {
		this((context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0);
	}

	String tag = "tag";
	/**
	 * Defaults to 9; the constructor always overwrites it with 0 or 9.
	 */
	private int level = 9;
}
