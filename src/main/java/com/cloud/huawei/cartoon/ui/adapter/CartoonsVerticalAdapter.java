/*
 * Binds ranked cartoon rows with a TOP label taken from the row's position, plus a title, intro,
 * star text, a star bar and a cover of fixed height.
 */
package com.cloud.huawei.cartoon.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cloud.android.cartoon.entity.CartoonItem;
import com.cloud.huawei.cartoon.ui.view.RatingStarBar;
import com.shrewd.incommensurate.plunder.R;

import app.core.common.util.DisplayUtils;
import app.core.common.util.ImageLoader;
import app.core.common.util.RatingUtils;

import java.util.List;

public class CartoonsVerticalAdapter extends BaseQuickAdapter<CartoonItem, BaseViewHolder> {

    /**
     * At density 3, 90dp is 270px, and 270 * 106 / 90 = 318px.
     */
    public final int coverHeight = DisplayUtils.getInstance().dpToPx(90.0F) * 106 / 90;

    public CartoonsVerticalAdapter(@Nullable List<CartoonItem> data) {
        super(R.layout.item_cartoon_item_ver, data);
    }

    @Override
    public void convert(BaseViewHolder holder, CartoonItem item) {
        if (item != null) {
            holder.itemView.setTag(item);
            // Positions count from 0, so the first row reads TOP1. A holder with no position (-1)
            // would read TOP0.
            holder.setText(R.id.item_book_title, item.getTitle())
                    .setText(R.id.item_book_top, String.format("TOP%s", holder.getAdapterPosition() + 1))
                    .setText(R.id.item_book_desc, item.getIntro())
                    .setText(R.id.item_book_rating_tv,item.getStar());
            RatingStarBar ratingView = holder.getView(R.id.item_book_rating);
            // The star value and 5 are passed to RatingUtils, and the bar shows whatever it
            // returns.
            ratingView.setRating(RatingUtils.getInstance().toRating(item.getStar(), 5));

            ImageView imageView = holder.getView(R.id.item_book_cover);
            imageView.getLayoutParams().height = coverHeight;
            DisplayUtils.getInstance().setRoundCorners(imageView, DisplayUtils.getInstance().dpToPx(12.0F));
            ImageLoader.getInstance().load(imageView, item.getCover());
        }
    }
}
