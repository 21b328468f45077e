/*
 * Process-wide access to the "cartoon" private preferences. init must run before getInstance, or
 * getInstance returns null. Each init replaces the instance. put writes with apply, so a getString
 * right after sees the new value in memory while the disk write finishes later. getString(key)
 * returns "" for a key never stored.
 */
package com.telvato.cartoon.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values. MyApplication hands its context on in onCreate.
 */
public class SPUtils {

    private static SPUtils instance;
    private SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getSharedPreferences("cartoon", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new SPUtils(context);
    }

    public static SPUtils getInstance() {
        return instance;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }
}
