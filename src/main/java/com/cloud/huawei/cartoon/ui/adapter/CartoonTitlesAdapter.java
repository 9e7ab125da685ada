/*
 * Binds title rows with a bold title, intro, tags, a status badge chosen by the current user's VIP
 * flag, and a cover of fixed height that ImageLoader loads. The VIP flag is read from UserManager
 * on each bind, so a change shows only after the rows are rebound.
 */
package com.cloud.huawei.cartoon.ui.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cloud.huawei.cartoon.entity.CartoonItem;
import com.shrewd.incommensurate.plunder.R;

import app.core.common.widget.RoundOutlineProvider;
import app.core.common.data.user.UserManager;
import app.core.common.util.DisplayUtils;
import app.core.common.util.ImageLoader;

import java.util.List;

public class CartoonTitlesAdapter extends BaseQuickAdapter<CartoonItem, BaseViewHolder> {

    /**
     * Multiplying before dividing keeps integer precision: at density 3, 80dp is 240px, and 240 *
     * 105 / 78 = 323px.
     */
    public final int coverHeight = DisplayUtils.getInstance().dpToPx(80.f) * 105 / 78;

    public CartoonTitlesAdapter(@Nullable List<CartoonItem> data) {
        super(R.layout.item_cartoon_titles, data);
    }

    @Override
    public void convert(BaseViewHolder holder, CartoonItem item) {
        // A null item skips all binding, so a recycled row keeps whatever it showed before.
        if (item != null) {
            holder.itemView.setTag(item);

            TextView titleTv = holder.getView(R.id.item_title);
            titleTv.setText(item.getTitle());
            titleTv.getPaint().setFakeBoldText(true);

            ImageView imageView = holder.getView(R.id.item_book_status);
            imageView.setImageResource(UserManager.getInstance().isVip() ? R.drawable.ic_status_vip :  R.drawable.ic_status_noimal);


            holder.setText(R.id.item_desp, item.getIntro())
                    .setText(R.id.item_dec, item.getTags());


            ImageView coverIv = holder.getView(R.id.item_cover);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                coverIv.setOutlineProvider(new RoundOutlineProvider(DisplayUtils.getInstance().dpToPx(3.0F)));
            }

            coverIv.getLayoutParams().height = coverHeight;
            // This picks the same drawable as the status badge, with the condition negated. It is
            // set before the cover URL is handed to ImageLoader for the same view.
            coverIv.setImageResource(!UserManager.getInstance().isVip() ? R.drawable.ic_status_noimal : R.drawable.ic_status_vip);

            ImageLoader.getInstance().load(coverIv, item.getCover());
        }
    }
}
