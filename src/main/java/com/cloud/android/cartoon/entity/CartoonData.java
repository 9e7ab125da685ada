/*
 * Gson-filled body of the cartoon/index answer: the home sections plus the ad config that
 * MainActivity stores in AdManager.
 */
package com.cloud.android.cartoon.entity;

import com.cloud.huawei.admi.entity.PostConfig;

import java.util.List;

/**
 * 首页列表数据：各分区与广告位配置
 */
public class CartoonData {
    private List<CartoonIndex> list;
    private PostConfig post_config;

    public List<CartoonIndex> getList() {
        return list;
    }

    public PostConfig getPost_config() {
        return post_config;
    }
}
