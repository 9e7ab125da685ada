/*
 * Binds the home-list rows of a RecyclerView, choosing each row's layout and binder from the
 * CartoonIndex item type. The constructor registers nine layouts under type values 0 to 8. convert
 * then routes each item to the matching bind method. Book rows hand the whole item to a custom
 * list view, and the banner row hands over only its banner list. The express-ad row reads the
 * shared post config from AdManager each time it binds. The type-8 row only installs a click
 * listener.
 */
package com.cloud.huawei.cartoon.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cloud.huawei.admi.entity.PostConfig;
import com.cloud.huawei.admi.photo.ExpressAdView;
import com.cloud.android.cartoon.entity.CartoonIndex;
import com.cloud.android.cartoon.ui.view.CartoonBanner;
import com.cloud.android.cartoon.ui.view.CartoonsHorizontal;
import com.cloud.huawei.cartoon.ui.view.CartoonsVertical;
import com.cloud.huawei.cartoon.ui.view.CartoonsVerticalBig;
import com.cloud.huawei.cartoon.ui.view.CartoonsVerticalGrid;
import com.shrewd.incommensurate.plunder.R;

import app.common.core.ad.config.AdManager;
import app.module.core.manager.JumpUtil;
import app.core.common.util.DisplayUtils;

import java.util.List;

public class CartoonAdapter extends BaseMultiItemQuickAdapter<CartoonIndex, BaseViewHolder> {

    /**
     * The type numbers registered here must match the cases in convert. A value added here without
     * a case is inflated but never bound.
     */
    public CartoonAdapter(List<CartoonIndex> data) {
        super(data);
        addItemType(0, R.layout.item_recyler_unkonwn);
        addItemType(1, R.layout.item_cartoon_list_hor);
        addItemType(2, R.layout.item_cartoon_list_ver2);
        addItemType(3, R.layout.item_cartoon_list_ver1);
        addItemType(4, R.layout.item_cartoon_ver_big);
        addItemType(5, R.layout.item_index_adv);
        addItemType(6, R.layout.item_adv_express);
        addItemType(7, R.layout.item_cartoon_banner);
        addItemType(8, R.layout.item_cartoon_bixue);
    }

    /**
     * Has no body, so calling it changes no adapter state.
     */
    public void onReleaseData() {

    }

    /**
     * Has no body, so calling it changes no adapter state.
     */
    public void onPrepareData() {

    }

    /**
     * item的view的绑定
     *
     * @param helper viewholder
     * @param item 数据item
     */
    @Override
    public void convert(BaseViewHolder helper, CartoonIndex item) {
        // A null item binds nothing, so the holder keeps whatever an earlier bind or its layout
        // left in it.
        if (item != null){
            // For example, type 4 was registered with item_cartoon_ver_big and goes to
            // bindVerticalBig. Type 0, and any value with no case, binds nothing.
            switch (item.getItemType()){
                case 0:
                    break;
                case 1:
                    bindHorizontal(helper,item);
                    break;
                case 2:
                    bindVerticalGrid(helper,item);
                    break;
                case 3:
                    bindVertical(helper,item);
                    break;
                case 4:
                    bindVerticalBig(helper,item);
                    break;
                case 5:
                    bindIndexAd(helper,item);
                    break;
                case 6:
                    bindExpressAd(helper,item);
                    break;
                case 7:
                    bindBanners(helper,item);
                    break;
                case 8:
                    bindClickJump(helper,item);
                    break;
            }
        }
    }

    /**
     * 绑定横向列表视图
     *
     * @param helper viewholder
     * @param item 数据item
     */
    public final void bindHorizontal(BaseViewHolder helper, CartoonIndex item){
        ((CartoonsHorizontal) helper.getView(R.id.item_books)).setBooks(item);
    }

    /**
     * 绑定列表视图
     *
     * @param helper viewholder
     * @param item 数据item
     */
    public final void bindVertical(BaseViewHolder helper, CartoonIndex item){
        ((CartoonsVertical) helper.getView(R.id.item_books)).setBooks(item);
    }

    /**
     * 绑定大图列表视图
     *
     * @param helper viewholder
     * @param item 数据item
     */
    public final void bindVerticalBig(BaseViewHolder helper, CartoonIndex item){
        ((CartoonsVerticalBig) helper.getView(R.id.item_books)).setBooks(item);
    }

    /**
     * 绑定网格视图
     *
     * @param helper viewholder
     * @param item 数据item
     */
    public final void bindVerticalGrid(BaseViewHolder helper, CartoonIndex item){
        ((CartoonsVerticalGrid) helper.getView(R.id.item_books)).setBooks(item);
    }


    /**
     * 首页广告项，不做绑定
     *
     * @param helper viewholder
     * @param item 数据item
     */
    public final void bindIndexAd(BaseViewHolder helper, CartoonIndex item){
    }

    /**
     * 绑定模板广告
     *
     * @param helper viewholder
     * @param item 数据item
     */
    public final void bindExpressAd(BaseViewHolder helper, CartoonIndex item){
        // The ad comes from the global post config, not from the item; the item is only checked
        // for null.
        if (item != null){
            ExpressAdView expressAdView = helper.getView(R.id.express_ad);
            PostConfig postConfig = AdManager.getInstance().getPostConfig();
            // Without a config or with an empty ad code, the view is left as it is and no load is
            // started.
            if (postConfig != null && !TextUtils.isEmpty(postConfig.getAd_code())){
                // The ad width is the content width less 32, kept as a float; a content width of
                // 720 gives 688.
                expressAdView.setAdWidth(DisplayUtils.getInstance().getContentWidth() - 32.0F);
                expressAdView.setAdType(postConfig.getAd_type());
                expressAdView.setAdSource(postConfig.getAd_source());
                expressAdView.setAdPost(postConfig.getAd_code());
                // loadAd is called after the width, type, source and post have all been set on the
                // view.
                expressAdView.loadAd();
            }
        }
    }

    /**
     * 绑定轮播图
     *
     * @param helper viewholder
     * @param item 数据item
     */
    public final void bindBanners(BaseViewHolder helper, CartoonIndex item){
        ((CartoonBanner) helper.getView(R.id.item_banners)).setNewData(item.getBanners());
    }

    /**
     * 点击整项跳转
     *
     * @param helper viewholder
     * @param item 数据item
     */
    public final void bindClickJump(BaseViewHolder helper, CartoonIndex item){
        // The listener goes on the whole row view, and each rebind of a recycled holder replaces
        // the previous listener.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same fixed jump URL is opened for every item, whatever the row holds.
                JumpUtil.openJumpUrl("huayan://jump?type=102");
            }
        });
    }

}
