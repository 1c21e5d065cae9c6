/*
 * Output sink taking a tag and a finished message at six severity levels.
 */
package com.ixsalia.util.log;

public interface LogPrinter {
  void debug(String tag, String message);

  void verbose(String tag, String message);

  void info(String tag, String message);

  void warn(String tag, String message);

  void wtf(String tag, String message);

  void error(String tag, String message);
}
