package com.lzy.okgo.request.base;

/**
 * Stand-in for OkGo's base request.
 */
public abstract class Request<T, R extends Request> {

    protected String url;

    public String getUrl() {
        return url;
    }
}
