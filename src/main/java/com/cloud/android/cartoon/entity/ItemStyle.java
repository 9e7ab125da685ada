/*
 * Section background style from JSON: angle, start colour and end colour, all kept as unparsed
 * strings.
 */
package com.cloud.android.cartoon.entity;

/**
 * 分区背景渐变
 */
public class ItemStyle {
    private String angle;
    private String startColor;
    private String endColor;

    public String getAngle() {
        return angle;
    }

    public String getStartColor() {
        return startColor;
    }

    public String getEndColor() {
        return endColor;
    }
}
