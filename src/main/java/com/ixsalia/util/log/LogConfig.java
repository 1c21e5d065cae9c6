/*
 * Holds logging settings that have no setters, so their getters always return the defaults: two
 * methods, thread info shown, offset zero and FULL stack trace mode. Only the printer is created
 * lazily, as a DefaultPrinter on first request, and then reused.
 */
package com.ixsalia.util.log;

public final class LogConfig {
    private int methodCount = 2;
    private boolean showThreadInfo = true;
    private int methodOffset = 0;
    private StackTraceMode stackTraceMode = StackTraceMode.FULL;
    private LogPrinter printer; // Fallback to DefaultPrinter instance

    public int getMethodCount() {
        return methodCount;
    }

    public boolean isShowThreadInfo() {
        return showThreadInfo;
    }

    public StackTraceMode getStackTraceMode() {
        return stackTraceMode;
    }

    public int getMethodOffset() {
        return methodOffset;
    }

    public LogPrinter getPrinter() {
        if (printer == null) {
            printer = new DefaultPrinter();
        }
        return printer;
    }
}
