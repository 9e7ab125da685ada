/*
 * Binds square cover cards for a horizontal row. Each cover and its card root are sized to a third
 * of the screen width left after 57dp, and the item's crosswise image is used in place of its
 * cover when present.
 */
package com.cloud.huawei.cartoon.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cloud.android.cartoon.entity.CartoonItem;
import com.shrewd.incommensurate.plunder.R;

import app.core.common.util.DisplayUtils;
import app.core.common.util.ImageLoader;

import java.util.List;

public class CartoonsHorizontalAdapter extends BaseQuickAdapter<CartoonItem, BaseViewHolder> {

    // Three items per screen width
    public final int coverSize = (DisplayUtils.getInstance().screenWidth() - DisplayUtils.getInstance().dpToPx(57.0F)) / 3;

    public CartoonsHorizontalAdapter(@Nullable List<CartoonItem> data) {
        super(R.layout.item_cartoon_item_hor, data);
    }

    @Override
    public void convert(BaseViewHolder holder, CartoonItem item) {
        if (item != null) {
            holder.itemView.setTag(item);

            ImageView coverIv = holder.getView(R.id.item_book_cover);
            // Width and height both take coverSize, so the cover is square whatever the layout
            // file declares.
            coverIv.getLayoutParams().width = coverSize;
            coverIv.getLayoutParams().height = coverSize;
            holder.getView(R.id.item_root_item).getLayoutParams().width = coverSize;
            DisplayUtils.getInstance().setRoundCorners(coverIv, DisplayUtils.getInstance().dpToPx(12.0F));

            holder.setText(R.id.item_book_title, item.getTitle())
                    .setText(R.id.item_book_desc, item.getIntro());

            // TextUtils.isEmpty treats null and "" alike, so either one falls back to the cover
            // URL.
            ImageLoader.getInstance().load(coverIv, TextUtils.isEmpty(item.getCrosswise_img()) ? item.getCover() : item.getCrosswise_img());
        }
    }
}
