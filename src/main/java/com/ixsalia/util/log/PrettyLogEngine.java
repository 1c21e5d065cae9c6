package com.ixsalia.util.log;

import android.util.Log;

/**
 * PrettyLogger's engine: formats the message, adds the thread and the calling methods as the
 * LogConfig asks, and hands each line to the config's printer.
 */
public class PrettyLogEngine implements LogEngine {
  private String tag = "PRETTYLOGGER";
  private final LogConfig config = new LogConfig();

  @Override
  public LogConfig configure(String tag) {
    this.tag = tag;
    return config;
  }

  @Override
  public void logThrowable(Throwable error, String message, Object... args) {
    String text = format(message, args);
    if (error != null) {
      text = text + " : " + Log.getStackTraceString(error);
    }
    print(error != null ? Log.ERROR : Log.INFO, text);
  }

  @Override
  public void debug(String message, Object... args) {
    print(Log.DEBUG, format(message, args));
  }

  @Override
  public void warn(String message, Object... args) {
    print(Log.WARN, format(message, args));
  }

  private static String format(String message, Object... args) {
    if (message == null) {
      return "null";
    }
    return args == null || args.length == 0 ? message : String.format(message, args);
  }

  private void print(int level, String message) {
    StringBuilder head = new StringBuilder();
    if (config.isShowThreadInfo()) {
      head.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
    }
    if (config.getStackTraceMode() == StackTraceMode.FULL) {
      StackTraceElement[] trace = Thread.currentThread().getStackTrace();
      int start = firstCallerIndex(trace) + config.getMethodOffset();
      for (int i = start; i < trace.length && i < start + config.getMethodCount(); i++) {
        head.append(trace[i].getClassName()).append('.').append(trace[i].getMethodName())
            .append(" (").append(trace[i].getFileName()).append(':').append(trace[i].getLineNumber()).append(")\n");
      }
    }
    String text = head.append(message).toString();
    LogPrinter printer = config.getPrinter();
    for (String line : text.split("\n")) {
      switch (level) {
        case Log.ERROR:
          printer.error(tag, line);
          break;
        case Log.WARN:
          printer.warn(tag, line);
          break;
        case Log.INFO:
          printer.info(tag, line);
          break;
        default:
          printer.debug(tag, line);
      }
    }
  }

  /** The first frame outside this package and java.lang.Thread/dalvik: the logger's caller. */
  private static int firstCallerIndex(StackTraceElement[] trace) {
    String pkg = PrettyLogEngine.class.getPackage().getName() + ".";
    for (int i = 0; i < trace.length; i++) {
      String name = trace[i].getClassName();
      if (!name.startsWith(pkg) && !name.startsWith("java.lang.Thread") && !name.startsWith("dalvik.")) {
        return i;
      }
    }
    return trace.length;
  }
}
