/*
 * Application subclass that publishes itself as a static instance in onCreate, giving helpers such
 * as DisplayUtils and JumpUtil the application context. getInstance returns null before that.
 */
package com.cloud.android;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口
 */
public class Cartoon extends Application {
    private static Cartoon instance;

    public static Cartoon getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public Context getContext() {
        return getApplicationContext();
    }
}
