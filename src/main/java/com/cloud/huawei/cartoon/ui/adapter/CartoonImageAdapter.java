/*
 * Binds a chapter's reader pages: type 1 rows are page images and type 2 rows are ad slots. Each
 * image's height is scaled so that it fills the screen width at its own aspect ratio. Ad slots are
 * configured from the PostConfig carried on each ChapterImage, not from the shared AdManager
 * config.
 */
package com.cloud.huawei.cartoon.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cloud.huawei.admi.entity.PostConfig;
import com.cloud.huawei.admi.photo.ExpressAdView;
import com.cloud.huawei.cartoon.entity.ChapterImage;
import com.shrewd.incommensurate.plunder.R;

import app.common.core.util.ImageLoader;
import app.common.core.util.ScreenUtils;
import app.common.core.util.TextFormatter;

import java.util.List;

public class CartoonImageAdapter extends BaseMultiItemQuickAdapter<ChapterImage, BaseViewHolder> {

    /**
     * Type 0 has a layout but no binding in convert.
     */
    public CartoonImageAdapter(@Nullable List<ChapterImage> data) {
        super(data);
        addItemType(0, R.layout.item_recyler_unkonwn);
        addItemType(1, R.layout.item_cartoon_image);
        addItemType(2, R.layout.item_recyler_space_ad);
    }

    @Override
    public void convert(BaseViewHolder helper, ChapterImage item) {
        if (item != null){
            // Any type value other than 1 or 2 binds nothing.
            switch (item.getItemType()){
                case 0:
                    break;
                case 1:
                    bindImage(helper,item);
                    break;
                case 2:
                    bindAdSpace(helper,item);
                    break;
            }
        }
    }

    /**
     * 绑定图片
     *
     * @param helper viewholder
     * @param item 数据item
     */
    public final void bindImage(BaseViewHolder helper, ChapterImage item){
        // The item is stored as the row tag so the page view can be mapped back to its data.
        if (item != null){
            helper.itemView.setTag(item);
            ImageView image = helper.getView(R.id.item_chapter_image);
            // The height is only set when both size strings are non-empty. Otherwise the height
            // from the layout, or from an earlier bind of this holder, is kept.
            if(!TextUtils.isEmpty(item.getHeight())
                    && !TextUtils.isEmpty(item.getWidth())){
                // 按图片宽高比例铺满屏幕宽度
                int height = ScreenUtils.getInstance().getScreenWidth() *
                        TextFormatter.getInstance().parseSize(item.getHeight()) /
                        TextFormatter.getInstance().parseSize(item.getWidth());
                // Integer maths multiplies before it divides. At a 1080px screen width, height
                // "1600" and width "800", the result is 1080 * 1600 / 800 = 2160.
                image.getLayoutParams().height = height;
            }
            // Page images go through loadImage rather than the loadCover call the cover rows use.
            ImageLoader.getInstance().loadImage(image,item.getImg_path());
        }
    }

    /**
     * 绑定广告占位图
     *
     * @param helper viewholder
     * @param item 数据item
     */
    public final void bindAdSpace(BaseViewHolder helper, ChapterImage item){
        // Each slot uses its own item's ad config; without one, nothing is loaded.
        if (item != null && item.getAd_config() != null){
            PostConfig postConfig = item.getAd_config();
            ExpressAdView adView = helper.getView(R.id.item_recycler_space_ad);
            adView.setAdSource(postConfig.getAd_source());
            adView.setAdType(postConfig.getAd_type());
            adView.setAdPost(postConfig.getAd_code());
            // The slot uses the full content width, without the 32 deducted in the list adapters.
            adView.setAdWidth(ScreenUtils.getInstance().getContentWidth());
            adView.loadAd();
        }
    }

}
