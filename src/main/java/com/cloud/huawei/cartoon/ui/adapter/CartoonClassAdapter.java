/*
 * Binds the category grid, where book cells sit three to a row and every other row type spans the
 * full width. The cover height is computed once from the screen width when the adapter is created.
 * The item type decides the layout: type 1 is a book, type 2 a plain ad with no binding, and type
 * 3 an express ad configured from AdManager's shared post config. When attached to a RecyclerView
 * using AppGridLayoutManager, a span lookup makes non-book rows fill a whole row.
 */
package com.cloud.huawei.cartoon.ui.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cloud.huawei.admi.entity.PostConfig;
import com.cloud.huawei.admi.photo.ExpressAdView;
import com.cloud.huawei.cartoon.entity.CartoonItem;
import com.cloud.huawei.model.AppGridLayoutManager;
import com.shrewd.incommensurate.plunder.R;

import app.common.core.ad.config.AdManager;
import app.common.core.widget.RoundOutlineProvider;
import app.common.core.user.manager.UserManager;
import app.common.core.util.CategoryManager;
import app.common.core.util.ImageLoader;
import app.common.core.util.ScreenUtils;

import java.util.List;

public class CartoonClassAdapter extends BaseMultiItemQuickAdapter<CartoonItem, BaseViewHolder> {

    /**
     * Subtracts 39dp of gaps, splits the rest into three columns, then scales by 150/112 using
     * integer maths. At a 1080px width with 3x density: (1080 - 117) / 3 = 321, and 321 * 150 /
     * 112 = 429.
     */
    public final int itemCoverHeight = (ScreenUtils.getInstance().getScreenWidth()
            - ScreenUtils.getInstance().dpToPx(13*3))/3*150/112;

    /**
     * Type 1 must stay the book type, because the span lookup below tests for exactly 1.
     */
    public CartoonClassAdapter(@Nullable List<CartoonItem> data) {
        super(data);
        addItemType(0, R.layout.item_recyler_unkonwn);
        addItemType(1, R.layout.item_cartoon_item_class);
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
        // The item is stored as the row's tag, so whoever handles row clicks can read it back from
        // the view.
        if (item != null){
            helper.itemView.setTag(item);
            ((ImageView)helper.getView(R.id.item_book_status)).setImageResource(UserManager.getInstance().isVip()?
                    R.drawable.ic_status_vip : R.drawable.ic_status_noimal);
            View group = helper.getView(R.id.item_book_group);
            // Setting the height on the existing layout params keeps every cover cell the same
            // height across columns.
            group.getLayoutParams().height = itemCoverHeight;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                group.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(3)));
            }
            helper.setText(R.id.item_book_title,item.getTitle())
                    .setText(R.id.item_book_category, CategoryManager.getInstance().getCategoryName(item.getCategory()));
            ImageView coverImage = helper.getView(R.id.item_book_cover);
            // The cover is given the same VIP-dependent drawable first, and then loadCover is
            // handed the cover URL.
            coverImage.setImageResource(UserManager.getInstance().isVip()?
                    R.drawable.ic_status_vip : R.drawable.ic_status_noimal);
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
        // The ad settings come from AdManager, not from the item, so every express row uses the
        // same post config.
        if (item != null){
            ExpressAdView expressAdView = helper.getView(R.id.express_ad);
            PostConfig postConfig = AdManager.getInstance().getPostConfig();
            if (postConfig != null && !TextUtils.isEmpty(postConfig.getAd_code())){
                // The width is the content width less 32, as a float.
                expressAdView.setAdWidth(ScreenUtils.getInstance().getContentWidth() - 32.0F);
                expressAdView.setAdType(postConfig.getAd_type());
                expressAdView.setAdSource(postConfig.getAd_source());
                expressAdView.setAdPost(postConfig.getAd_code());
                expressAdView.loadAd();
            }
        }
    }

    /**
     * The span lookup is only installed if the layout manager is already set when the adapter is
     * attached.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Any other layout manager is left untouched, so rows use its default spans.
        if (manager != null && manager instanceof AppGridLayoutManager){
            ((AppGridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // Non-book rows take 3 spans and book rows take 1, so in a three-span grid each ad
                // fills a row and books sit three across.
                @Override
                public int getSpanSize(int position) {
                    // 非书籍项占满整行
                    return getItemViewType(position) != 1? 3 : 1;
                }
            });
        }
    }
}
