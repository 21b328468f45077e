/*
 * Parses JSON text into the given class with one shared Gson.
 */
package com.telvato.cartoon.utils;

import com.google.gson.Gson;

public class GsonUtil {

    private static Gson gson = new Gson();

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
