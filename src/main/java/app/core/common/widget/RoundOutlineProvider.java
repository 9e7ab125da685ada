/*
 * Supplies an outline that is a rounded rectangle covering the whole view, with a radius in
 * pixels; DisplayUtils installs it only from API 21.
 */
package app.core.common.widget;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 圆角轮廓
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class RoundOutlineProvider extends ViewOutlineProvider {
    private final float radius;

    public RoundOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The size is read on each call, so the outline follows the view's current width and
        // height.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
