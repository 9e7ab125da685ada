/*
 * One home section parsed from JSON, with its type string, title, items, more flag, banners and
 * background style. Through MultiItemEntity, the type also serves as the list row type, so a
 * multi-type adapter picks a row layout from it.
 */
package com.cloud.android.cartoon.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 首页分区，type 即列表项类型
 */
public class CartoonIndex implements MultiItemEntity {
    private String type;
    private String title;
    private List<CartoonItem> list;
    private String is_more;
    private List<Banners> banners;
    private ItemStyle style;

    /**
     * A type that is not a number gives 0, the unknown row.
     */
    @Override
    public int getItemType() {
        try {
            // "3" gives 3; a null type also throws NumberFormatException and so gives 0.
            return Integer.parseInt(type);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<CartoonItem> getList() {
        return list;
    }

    public String getIs_more() {
        return is_more;
    }

    public List<Banners> getBanners() {
        return banners;
    }

    public ItemStyle getStyle() {
        return style;
    }
}
