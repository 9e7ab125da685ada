/*
 * Binds the "more" book list: type 1 rows show a title, an intro, a rounded cover and a row of
 * category labels built in code. Type 2 ad rows have no binding. Type 3 express ads are configured
 * from AdManager's shared post config. Category labels are rebuilt from scratch on every bind, and
 * each one takes its stroke and text colour from the category or a fallback.
 */
package com.cloud.huawei.cartoon.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cloud.huawei.admi.entity.PostConfig;
import com.cloud.huawei.admi.photo.ExpressAdView;
import com.cloud.huawei.cartoon.entity.CartoonItem;
import com.cloud.huawei.cartoon.entity.Category;
import com.cloud.huawei.views.CartoonTextView;
import com.shrewd.incommensurate.plunder.R;

import app.common.core.ad.config.AdManager;
import app.common.core.util.ImageLoader;
import app.common.core.util.ScreenUtils;

import java.util.List;

public class CartoonMoreAdapter extends BaseMultiItemQuickAdapter<CartoonItem, BaseViewHolder> {

    /**
     * Type values registered here must match the cases in convert.
     */
    public CartoonMoreAdapter(@Nullable List<CartoonItem> data) {
        super(data);
        addItemType(0, R.layout.item_recyler_unkonwn);
        addItemType(1, R.layout.item_cartoon_item_more);
        addItemType(2, R.layout.item_adv);
        addItemType(3, R.layout.item_adv_express);
    }

    @Override
    public void convert(BaseViewHolder helper, CartoonItem item) {
        if (item != null){
            // Type 0 and any value with no case bind nothing.
            switch (item.getItemType()){
                case 0:
                    break;
                case 1:
                    bindBookItem(helper,item);
                    break;
                case 2:
                    bindAd(helper,item);
                    break;
                case 3:
                    bindExpressAd(helper,item);
                    break;
            }
        }
    }

    /**
     * 绑定BookItem
     *
     * @param helper viewholder
     * @param item 数据item
     */
    public final void bindBookItem(BaseViewHolder helper, CartoonItem item){
        // The item is stored as the row tag for later lookup from the view.
        if (item != null){
            helper.itemView.setTag(item);
            LinearLayout labelGroup = helper.getView(R.id.item_book_category);
            // A recycled holder still holds the labels of its previous item, so they are cleared
            // before new ones are added.
            labelGroup.removeAllViews();
            labelGroup.setOrientation(LinearLayout.HORIZONTAL);
            List<Category> categories = item.getCategory();
            // A null or empty category list hides the label row entirely.
            if(categories != null && categories.size() > 0){
                labelGroup.setVisibility(View.VISIBLE);
                // Labels get 6dp padding on each side and an 8dp gap after each one.
                int labelPadding = ScreenUtils.getInstance().dpToPx(6);
                int labelMargin = ScreenUtils.getInstance().dpToPx(8);
                for (Category category : categories){
                    // Each label is as wide as its text and a fixed 20dp high.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ScreenUtils.getInstance().dpToPx(20));
                    CartoonTextView label = new CartoonTextView(labelGroup.getContext());
                    // The background is transparent in both the normal and the selected state, so
                    // only the outline shows.
                    label.setBackGroundColor(Color.parseColor("#00000000"));
                    label.setBackGroundSelectedColor(Color.parseColor("#00000000"));
                    label.setRadius(ScreenUtils.getInstance().dpToPx(20));
                    label.setStroke(ScreenUtils.getInstance().dpToPx(1));
                    // An empty colour falls back to "#A47AE0". A non-empty colour goes straight to
                    // Color.parseColor, which throws if it cannot parse the string.
                    label.setStrokeColor(Color.parseColor(
                            TextUtils.isEmpty(category.getColor())? "#A47AE0" : category.getColor()));
                    label.setTextColor(Color.parseColor(
                            TextUtils.isEmpty(category.getColor())? "#A47AE0" : category.getColor()));
                    label.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
                    label.setGravity(Gravity.CENTER);
                    label.setIncludeFontPadding(false);
                    // The right margin spaces labels apart, and the last label keeps it too.
                    params.setMargins(0,0,labelMargin,0);
                    label.setPadding(labelPadding,0,labelPadding,0);
                    label.setText(category.getTitle());
                    params.gravity = Gravity.CLIP_VERTICAL;
                    labelGroup.addView(label,params);
                }
            }else {
                labelGroup.setVisibility(View.GONE);
            }
            // The title and the intro are set as they are, without formatting.
            helper.setText(R.id.item_book_title,item.getTitle())
                    .setText(R.id.item_book_desc,item.getIntro());
            ImageView coverImage = helper.getView(R.id.item_book_cover);
            // The cover corners are rounded to 16dp through ScreenUtils rather than with an
            // outline provider.
            ScreenUtils.getInstance().setRoundCorners(coverImage,ScreenUtils.getInstance().dpToPx(16));
            ImageLoader.getInstance().loadCover(coverImage,item.getCover());
        }
    }

    /**
     * 普通广告项，不做绑定
     *
     * @param helper viewholder
     * @param item 数据item
     */
    public final void bindAd(BaseViewHolder helper, CartoonItem item){
    }

    /**
     * 绑定模板广告
     *
     * @param helper viewholder
     * @param item 数据item
     */
    public final void bindExpressAd(BaseViewHolder helper, CartoonItem item){
        // The post config comes from AdManager, not from the item, so every express row shares it.
        if (item != null){
            ExpressAdView expressAdView = helper.getView(R.id.express_ad);
            PostConfig postConfig = AdManager.getInstance().getPostConfig();
            if (postConfig != null && !TextUtils.isEmpty(postConfig.getAd_code())){
                // The ad width is the content width less 32; loadAd runs only after every setter.
                expressAdView.setAdWidth(ScreenUtils.getInstance().getContentWidth() - 32.0F);
                expressAdView.setAdType(postConfig.getAd_type());
                expressAdView.setAdSource(postConfig.getAd_source());
                expressAdView.setAdPost(postConfig.getAd_code());
                expressAdView.loadAd();
            }
        }
    }

}
