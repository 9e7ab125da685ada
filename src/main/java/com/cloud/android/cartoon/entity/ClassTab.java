/*
 * A home category from the header answer, with its title and icon strings.
 */
package com.cloud.android.cartoon.entity;

/**
 * 首页分类
 */
public class ClassTab {
    private String title;
    private String icon;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}
