/*
 * Shows image banners in an auto-playing Banner, sized to the screen width, and opens a banner's
 * jump URL when tapped. setNewData stores the list in the banners field and wires the click and
 * page listeners. Both listeners read that field when they fire, so they act on the list from the
 * latest call. Each page change runs refreshAppName, which shows the app name over banners of type
 * "1".
 */
package com.cloud.android.cartoon.ui.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloud.android.Cartoon;
import com.cloud.android.cartoon.entity.Banners;
import com.cloud.android.model.BannerImageLoader;
import com.shrewd.incommensurate.plunder.R;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import app.module.core.manager.AppInfo;
import app.module.core.manager.JumpUtil;
import app.module.core.util.AppConfig;
import app.core.common.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class CartoonBanner extends LinearLayout {
    public final Banner indexBanner;
    public TextView appNameView;
    public View appNameLayout;
    public List<Banners> banners;

    public CartoonBanner(Context context) {
        this(context, null);
    }

    public CartoonBanner(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartoonBanner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.view_cartoon_banner, this);
        // Final and looked up once; setNewData returns early if the layout has no
        // view_index_banner.
        indexBanner = findViewById(R.id.view_index_banner);


    }

    /**
     * Does nothing when the list is null or has no entry at index, so calling it for page 0 with
     * an empty list changes nothing. The two label views are found lazily and kept.
     */
    public final void refreshAppName(int index) {
        if (banners != null && banners.size() > index) {
            if (appNameView == null) {
                appNameView = findViewById(R.id.view_app_name);
            }
            if (appNameLayout == null) {
                appNameLayout = findViewById(R.id.app_name_layout);
            }
            if ("1".equals(banners.get(index).getType())) {
                //显示
                appNameView.setText(AppInfo.getInstance().getAppName());
                appNameLayout.setVisibility(VISIBLE);
            } else {
                //隐藏
                appNameView.setText("");
                appNameLayout.setVisibility(GONE);
            }
        }
    }


    /**
     * 加载数据
     */
    public void setNewData(List<Banners> banners) {
        if (indexBanner == null) {
            return;
        }

        this.banners = banners;

        indexBanner.setVisibility(View.VISIBLE);


        indexBanner.setBannerAnimation(Transformer.Default);
        // Pages advance every 5000 ms.
        indexBanner.setImageLoader(new BannerImageLoader()).setDelayTime(5000);

        indexBanner.setIndicatorGravity(6);
        indexBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                MobclickAgent.onEvent(Cartoon.getInstance().getContext(), "click_banner");
                // The position is checked against the current list before an entry is read.
                if (CartoonBanner.this.banners != null && CartoonBanner.this.banners.size() > position) {
                    Banners banner = CartoonBanner.this.banners.get(position);
                    if (!TextUtils.isEmpty(banner.getJump_url())) {

                        // URLs with the app's own scheme go through JumpUtil. Any other URL goes
                        // to the system as ACTION_VIEW, and a failure to start it, such as no app
                        // handling the URI, is only logged.
                        if (banner.getJump_url().startsWith(JumpUtil.SCHEME)) {
                            JumpUtil.openJumpUrl(banner.getJump_url());
                        } else {
                            try {
                                Uri uri = Uri.parse(banner.getJump_url());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                // NEW_TASK is set because the start goes through the context from
                                // Cartoon.getInstance(), not through this view's Activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Cartoon.getInstance().getContext().startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
        indexBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                refreshAppName(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sets the app-name label for the first page before the images load; with a null or empty
        // list it changes nothing.
        refreshAppName(0);
        if (banners != null && banners.size() > 0) {
            indexBanner.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LayoutParams) indexBanner.getLayoutParams();
            // The height is scaled so the banner keeps the images' aspect ratio at full screen
            // width. For example, 750x300 images on a 1080-pixel screen give 300*1080/750 = 432.
            // The multiplication comes before the integer division, so the result is rounded down
            // only once.
            int originalWidth = AppConfig.getInstance().getImageWidth(banners);
            int originalHeight = AppConfig.getInstance().getImageHeight(banners);
            int screenWidth = DisplayUtils.getInstance().screenWidth();

            int bannerHeight = originalHeight * screenWidth / originalWidth;

            params.width = screenWidth;
            params.height = bannerHeight;

            indexBanner.setLayoutParams(params);

            List<Object> images = new ArrayList<>();
            if (banners != null && banners.size() > 0) {
                for (Banners banner : banners) {
                    images.add(banner.getImg_url());
                }
            }
            indexBanner.update(images);
        } else {

            // With no banners the image list is emptied and the whole banner is hidden.
            indexBanner.setImages(new ArrayList<Object>());
            indexBanner.setVisibility(View.GONE);
        }


    }
}
