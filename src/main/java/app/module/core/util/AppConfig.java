/*
 * Gathers fixed UI values: the banner image's source size, backend text formatted from HTML, and a
 * snapshot of two UI strings read from resources.
 */
package app.module.core.util;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.cloud.android.Cartoon;
import com.cloud.android.cartoon.entity.Banners;
import com.shrewd.incommensurate.plunder.R;

import java.util.List;

/**
 * 应用配置
 */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();

    public static AppConfig getInstance() {
        return instance;
    }

    /**
     * 轮播图原图宽度，750x300
     */
    public int getImageWidth(List<Banners> banners) {
        // The banners argument is not read; every list gives the same size.
        return 750;
    }

    public int getImageHeight(List<Banners> banners) {
        return 300;
    }

    /**
     * Texts from the backend may carry simple HTML markup; null gives an empty text.
     */
    public CharSequence formatText(String text) {
        // An empty string also gives empty text, so Html.fromHtml only sees non-empty input.
        return TextUtils.isEmpty(text) ? "" : Html.fromHtml(text);
    }

    /**
     * Builds a new Strings on each call, reading the resources as they are at that moment.
     */
    public Strings getStrings() {
        return new Strings(Cartoon.getInstance().getContext());
    }

    /**
     * 界面文字
     */
    public static class Strings {
        private final String locker_more2;
        private final String hot_title;

        /**
         * Package-private, so instances come only through getStrings.
         */
        Strings(Context context) {
            locker_more2 = context.getString(R.string.locker_more2);
            hot_title = context.getString(R.string.hot_title);
        }

        public String getLocker_more2() {
            return locker_more2;
        }

        public String getHot_title() {
            return hot_title;
        }
    }
}
