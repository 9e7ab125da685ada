/*
 * Converts dp to pixels and reads the screen size from the application context's display metrics,
 * which are fetched again on every call. It also gives the status-bar height and clips a view to a
 * rounded outline on devices that support it.
 */
package app.core.common.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;

import com.cloud.android.Cartoon;

import app.core.common.widget.RoundOutlineProvider;

/**
 * 屏幕尺寸工具
 */
public class DisplayUtils {
    private static final DisplayUtils instance = new DisplayUtils();

    public static DisplayUtils getInstance() {
        return instance;
    }

    /**
     * Goes through the application instance, so it needs Cartoon.onCreate to have run first.
     */
    private DisplayMetrics metrics() {
        return Cartoon.getInstance().getContext().getResources().getDisplayMetrics();
    }

    public int dpToPx(float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5, which rounds to 28.
        return Math.round(dp * metrics().density);
    }

    public int screenWidth() {
        return metrics().widthPixels;
    }

    /**
     * 内容宽度，单位 dp
     */
    public float getContentWidth() {
        // Gives the screen width in dp: 1080 px at density 3 gives 360.
        return screenWidth() / metrics().density;
    }

    public int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name; a missing resource gives id
        // 0, so the height falls back to 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Clips the view to rounded corners from API 21; older devices keep square corners.
     */
    public void setRoundCorners(View view, int radius) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setOutlineProvider(new RoundOutlineProvider(radius));
            view.setClipToOutline(true);
        }
    }
}
