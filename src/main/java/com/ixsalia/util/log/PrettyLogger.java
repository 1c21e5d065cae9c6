/*
 * Wraps a PrettyLogEngine configured with a tag, which defaults to PRETTYLOGGER. Each constructor
 * calls configure, and configure replaces the engine with a fresh one, so the instance from the
 * field initializer is discarded.
 */
package com.ixsalia.util.log;

public final class PrettyLogger {
  private LogEngine logger = new PrettyLogEngine();

  public PrettyLogger() {
    initLogger();
  }

  public PrettyLogger(String tag) {
    configure(tag);
  }

  private LogConfig initLogger() {
    return configure("PRETTYLOGGER");
  }

  /**
   * Configure the logger
   *
   * @param tag Custom tag for the logger
   * @return LogConfig
   */
  private LogConfig configure(String tag)  {
    this.logger = new PrettyLogEngine();
    return logger.configure(tag);
  }

  public void debug(String message, Object... args) {
    this.logger.debug(message, args);

  }

  public void info(String message, Object... args) {
    // Info has no method of its own on the engine, so it goes through logThrowable with a null
    // throwable.
    this.logger.logThrowable(null, message, args);
  }

  public void warn(String message, Object... args) {
    this.logger.warn(message, args);
  }
}
