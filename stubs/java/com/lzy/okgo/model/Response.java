package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's Response: the reply's body, or what failed.
 */
public class Response<T> {

    private T body;
    private Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
