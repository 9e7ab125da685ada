/*
 * A plain RatingBar: the one constructor passes the context and layout attributes straight to
 * RatingBar, unchanged.
 */
package com.cloud.huawei.cartoon.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * 星级评分
 */
public class RatingStarBar extends RatingBar {

    public RatingStarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
