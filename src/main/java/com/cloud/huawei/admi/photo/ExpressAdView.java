/*
 * Container for one ad: callers set the width, type, source and post through setters. loadAd then
 * passes them to ExpressAdNetwork.load, and the returned ad view becomes the only child. The
 * fields are read when loadAd runs, so the setters must be called first.
 */
package com.cloud.huawei.admi.photo;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import adnetwork.ExpressAdNetwork;

/**
 * 模板广告：按广告位配置向广告平台请求，并显示返回的广告
 */
public class ExpressAdView extends FrameLayout {
    public float adWidth;
    public String adType;
    public String adSource;
    public String adPost;

    public ExpressAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 广告宽度，单位 dp
     */
    public void setAdWidth(float adWidth) {
        this.adWidth = adWidth;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public void setAdPost(String adPost) {
        this.adPost = adPost;
    }

    /**
     * The loaded ad replaces whatever the view showed before.
     */
    public void loadAd() {
        // Any field whose setter was not called is still null, or 0 for the width.
        ExpressAdNetwork.load(getContext(), adSource, adType, adPost, adWidth, new ExpressAdNetwork.Listener() {
            @Override
            public void onAdLoaded(View ad) {
                // Clearing first keeps repeated loadAd calls from stacking ads.
                removeAllViews();
                addView(ad);
            }
        });
    }
}
