/*
 * Banner entry parsed by Gson from backend JSON, holding its kind, target URL and image URL; the
 * fields are filled by name and have no setters.
 */
package com.cloud.android.cartoon.entity;

/**
 * 轮播图，type 为 "1" 时显示应用名
 */
public class Banners {
    private String type;
    private String jump_url;
    private String img_url;

    public String getType() {
        return type;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getImg_url() {
        return img_url;
    }
}
