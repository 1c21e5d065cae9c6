package com.ixsalia.util.log;

public interface LogEngine {
  /**
   * PrettyLogger.info passes a null error here, so null must be accepted.
   */
  void logThrowable(Throwable error, String message, Object... args);
  void debug(String message, Object... args);

  /**
   * Configure the logger
   *
   * @param tag Custom tag for the logger
   * @return LogConfig
   */
  LogConfig configure(String tag);

  void warn(String message, Object... args);
}
