package com.lzy.okgo.cache;

/**
 * Stand-in for OkGo's cache modes. The stand-in caches nothing.
 */
public enum CacheMode {
    FIRST_CACHE_THEN_REQUEST
}
