/*
 * Hands the application context to SPUtils at startup, before any activity runs.
 */
package com.telvato.cartoon;

import android.app.Application;

import com.telvato.cartoon.utils.SPUtils;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SPUtils.init(this);
    }
}
