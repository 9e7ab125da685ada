/*
 * Grid layout manager that only forwards its constructor to GridLayoutManager;
 * CartoonsVerticalGrid uses it with two vertical spans.
 */
package com.cloud.android.model;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class AppGridLayoutManager extends GridLayoutManager {

    public AppGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
