package com.ixsalia.util.log;

import android.util.Log;

/**
 * LogConfig's printer: writes each level to logcat.
 */
public class DefaultPrinter implements LogPrinter {
  @Override
  public void debug(String tag, String message) {
    Log.d(tag, message);
  }

  @Override
  public void verbose(String tag, String message) {
    Log.v(tag, message);
  }

  @Override
  public void info(String tag, String message) {
    Log.i(tag, message);
  }

  @Override
  public void warn(String tag, String message) {
    Log.w(tag, message);
  }

  @Override
  public void wtf(String tag, String message) {
    Log.wtf(tag, message);
  }

  @Override
  public void error(String tag, String message) {
    Log.e(tag, message);
  }
}
