/*
 * Ad slot config from the home answer: ad_code, ad_type and ad_source strings, filled by name with
 * no setters.
 */
package com.cloud.huawei.admi.entity;

/**
 * 广告位配置
 */
public class PostConfig {
    private String ad_code;
    private String ad_type;
    private String ad_source;

    public String getAd_code() {
        return ad_code;
    }

    public String getAd_type() {
        return ad_type;
    }

    public String getAd_source() {
        return ad_source;
    }
}
