/*
 * Binds two-column grid cards with a title, an intro and a cover whose height follows the column
 * width. The crosswise image is used in place of the cover when present.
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

public class CartoonsVerticalGridAdapter extends BaseQuickAdapter<CartoonItem, BaseViewHolder> {

    // Two columns; cover keeps a 172:118 aspect ratio
    public final int coverHeight = (DisplayUtils.getInstance().screenWidth() - DisplayUtils.getInstance().dpToPx(30.0F)) / 2 * 118 / 172;

    public CartoonsVerticalGridAdapter(@Nullable List<CartoonItem> data) {
        super(R.layout.item_cartoon_item_ver_grid, data);
    }

    @Override
    public void convert(BaseViewHolder holder, CartoonItem item) {
        if (item != null) {
            holder.itemView.setTag(item);

            holder.setText(R.id.item_book_title, item.getTitle()).setText(R.id.item_book_desc, item.getIntro());

            ImageView imageView = holder.getView(R.id.item_book_cover);
            // Only the height is fixed, and the width comes from the layout.
            imageView.getLayoutParams().height = coverHeight;
            DisplayUtils.getInstance().setRoundCorners(imageView, DisplayUtils.getInstance().dpToPx(12.0F));

            // TextUtils.isEmpty treats null and "" alike, so either one falls back to the cover
            // URL.
            ImageLoader.getInstance().load(imageView, TextUtils.isEmpty(item.getCrosswise_img()) ? item.getCover() :  item.getCrosswise_img());
        }
    }
}
