/*
 * One cartoon as sent by the backend: id, title, cover URL, intro, jump URL, crosswise_img and a
 * star score out of 10, which RatingUtils turns into stars. All fields are strings filled by name
 * from JSON.
 */
package com.cloud.android.cartoon.entity;

/**
 * 漫画条目
 */
public class CartoonItem {
    private String id;
    private String title;
    private String cover;
    private String intro;
    private String jump_url;
    private String crosswise_img;
    private String star;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getIntro() {
        return intro;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getCrosswise_img() {
        return crosswise_img;
    }

    public String getStar() {
        return star;
    }
}
