/*
 * Binds large rows with a wide cover, a title and an intro. The cover height is sized from the
 * screen width, and the crosswise image is used in place of the cover when present.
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

public class CartoonsVerticalBigAdapter extends BaseQuickAdapter<CartoonItem, BaseViewHolder> {

    /**
     * Keeps a 357:175 ratio against the screen width minus 18dp. At 1080px and density 3, (1080 -
     * 54) * 175 / 357 = 502px after integer division.
     */
    public final int coverHeight = (DisplayUtils.getInstance().screenWidth() - DisplayUtils.getInstance().dpToPx(18.0F)) * 175 / 357;

    public CartoonsVerticalBigAdapter(@Nullable List<CartoonItem> data) {
        super(R.layout.item_cartoon_item_ver_big, data);
    }

    @Override
    public void convert(BaseViewHolder holder, CartoonItem item) {
        if (item != null) {
            holder.itemView.setTag(item);
            holder.setText(R.id.item_book_title, item.getTitle()).setText(R.id.item_book_desc, item.getIntro());

            ImageView imageView = holder.getView(R.id.item_book_cover);
            // Only the height is set, and the width comes from the layout. The ratio holds only if
            // that width equals the screen width minus 18dp.
            imageView.getLayoutParams().height = coverHeight;
            DisplayUtils.getInstance().setRoundCorners(imageView, DisplayUtils.getInstance().dpToPx(12.0F));

            // A null or empty crosswise image falls back to the cover URL.
            ImageLoader.getInstance().load(imageView, TextUtils.isEmpty(item.getCrosswise_img()) ? item.getCover() : item.getCrosswise_img());
        }
    }
}
