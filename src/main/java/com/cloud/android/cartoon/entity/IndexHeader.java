/*
 * Body of the cartoon/header answer, parsed by Gson: a message, the cover items for the carousel,
 * and the category tabs, which arrive under the JSON name type.
 */
package com.cloud.android.cartoon.entity;

import java.util.List;

/**
 * 首页头部：提示语、封面与分类
 */
public class IndexHeader {
    private String message;
    private List<CartoonItem> banners;
    private List<ClassTab> type;

    public String getMessage() {
        return message;
    }

    public List<CartoonItem> getBanners() {
        return banners;
    }

    public List<ClassTab> getType() {
        return type;
    }
}
