/*
 * Reads the app's display label from the application context's package info on each call, so the
 * application instance must already exist.
 */
package app.module.core.manager;

import android.content.Context;

import com.cloud.android.Cartoon;

/**
 * 应用信息
 */
public class AppInfo {
    private static final AppInfo instance = new AppInfo();

    public static AppInfo getInstance() {
        return instance;
    }

    /**
     * The label that the manifest gives the app.
     */
    public String getAppName() {
        Context context = Cartoon.getInstance().getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
