/*
 * Linear layout manager that only forwards its constructor; MainActivity uses it for the vertical
 * home list.
 */
package com.cloud.android.model;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class AppLinerLayoutManager extends LinearLayoutManager {

    public AppLinerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
