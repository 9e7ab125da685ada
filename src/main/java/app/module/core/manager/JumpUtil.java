/*
 * Starts screens from the application context: openJumpUrl handles URLs from backend data, and
 * startActivity takes a class name with string extras. Both add FLAG_ACTIVITY_NEW_TASK, which
 * Android requires when an activity is started from a non-activity context.
 */
package app.module.core.manager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.cloud.android.Cartoon;

/**
 * 页面跳转
 */
public class JumpUtil {
    public static final String SCHEME = "huayan://";

    /**
     * Hands the URL to an ACTION_VIEW intent. URLs with SCHEME stay in this app, whose launcher
     * declares the scheme; a URL that nothing handles is logged and dropped.
     */
    public static void openJumpUrl(String url) {
        Context context = Cartoon.getInstance().getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (url.startsWith(SCHEME)) {
            // Restricting the package means only this app's activities can match the intent.
            intent.setPackage(context.getPackageName());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("JumpUtil", "no activity for " + url, e);
        }
    }

    /**
     * Starts the activity of that class name with string extras given as key, value, key, value...
     */
    public static void startActivity(String className, String... extras) {
        Context context = Cartoon.getInstance().getContext();
        Intent intent = new Intent().setClassName(context, className);
        // Reads pairs two at a time; a trailing key without a value is ignored, so (a, 1, b) puts
        // only a.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Unlike openJumpUrl, nothing catches ActivityNotFoundException here, so an unknown class
        // name reaches the caller as an exception.
        context.startActivity(intent);
    }
}
