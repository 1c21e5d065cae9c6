/*
 * Holds the details of one reported error. Its fields are set only through the constructor and
 * read only through toString, whose text is sent as the report payload.
 */
package com.ixsalia.kyanite.utils.report;

public class ErrorInfo {
    private String className;
    private String methodName;
    private String errorCode;
    private String exceptionMessage;

    public ErrorInfo(){

    }

    public ErrorInfo(String className, String methodName, String errorCode, String exceptionMessage){
        this.className = className;
        this.methodName = methodName;
        this.errorCode = errorCode;
        this.exceptionMessage = exceptionMessage;
    }



    /**
     * Every field is quoted with single quotes, and nulls print as 'null'. For example, A, run, E1
     * and boom give {className='A', methodName='run', errorCode='E1', exceptionMessage='boom'}.
     */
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
