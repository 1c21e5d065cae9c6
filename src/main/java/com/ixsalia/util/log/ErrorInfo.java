/*
 * Holds the class, method, custom error code and caught exception message of one error, and
 * renders them as a brace-wrapped string of quoted key-value pairs that ErrorReporter sends as
 * event content.
 */
package com.ixsalia.util.log;

/**
 * 错误信息
 */
public class ErrorInfo {
    /**
     * 错误所在类
     */
    private String className;
    /**
     * 错误所在方法
     */
    private String methodName;
    /**
     * 自定义错误代码
     */
    private String errorCode;
    /**
     * 捕获到的exception的message
     */
    private String exceptionMessage;

    public ErrorInfo() {
    }

    public ErrorInfo(String className, String methodName, String errorCode, String exceptionMessage) {
        this.className = className;
        this.methodName = methodName;
        this.errorCode = errorCode;
        this.exceptionMessage = exceptionMessage;
    }

    /**
     * Leaves className and methodName null, so toString prints them as className='null' and
     * methodName='null'.
     */
    public ErrorInfo(String errorCode, String exceptionMessage) {
        this.errorCode = errorCode;
        this.exceptionMessage = exceptionMessage;
    }

    @Override
    public String toString() {
        return "{" +
                "className='" + className + '\'' +
                ", methodName='" + methodName + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", exceptionMessage='" + exceptionMessage + '\'' +
                '}';
    }
}
