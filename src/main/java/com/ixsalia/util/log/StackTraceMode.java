/*
 * Two stack trace modes; LogConfig defaults to FULL.
 */
package com.ixsalia.util.log;

public enum StackTraceMode {
    FULL, NONE
}
