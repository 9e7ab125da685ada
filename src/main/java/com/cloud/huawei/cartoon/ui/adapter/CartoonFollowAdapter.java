/*
 * Binds followed books in a single layout. Each cover cell's height is computed once from the
 * screen width, and the status icon depends on the user's VIP state. The item is stored as the row
 * tag for whoever handles row clicks.
 */
package com.cloud.huawei.cartoon.ui.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cloud.huawei.cartoon.entity.CartoonItem;
import com.shrewd.incommensurate.plunder.R;

import app.common.core.widget.RoundOutlineProvider;
import app.common.core.user.manager.UserManager;
import app.common.core.util.ImageLoader;
import app.common.core.util.ScreenUtils;

import java.util.List;

public class CartoonFollowAdapter extends BaseQuickAdapter<CartoonItem, BaseViewHolder> {

    /**
     * Subtracts 76dp of gaps, splits the rest into three, and scales by 140/100 using integers. At
     * a 1080px width with 3x density: (1080 - 228) / 3 = 284, and 284 * 140 / 100 = 397.
     */
    public final int itemCoverHeight = (ScreenUtils.getInstance().getScreenWidth()
            - ScreenUtils.getInstance().dpToPx(19*4))/3*140/100;

    public CartoonFollowAdapter(@Nullable List<CartoonItem> data) {
        super(R.layout.item_cartoon_item_follow,data);
    }

    @Override
    public void convert(BaseViewHolder helper, CartoonItem item) {
        if (item != null){
            // The tag lets a click handler recover the CartoonItem from the row view.
            helper.itemView.setTag(item);
            ((ImageView)helper.getView(R.id.item_book_status)).setImageResource(UserManager.getInstance().isVip()?
                    R.drawable.ic_status_vip : R.drawable.ic_status_noimal);
            View group = helper.getView(R.id.item_book_group);
            // The height is forced on every bind, so recycled cells keep a uniform cover height.
            group.getLayoutParams().height = itemCoverHeight;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                group.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(3)));
            }
            // Unlike the category grid, no category text is bound here.
            helper.setText(R.id.item_book_title,item.getTitle());
            ImageView coverImage = helper.getView(R.id.item_book_cover);
            // The VIP-dependent drawable goes on the cover before loadCover is given the cover
            // URL.
            coverImage.setImageResource(UserManager.getInstance().isVip()?
                    R.drawable.ic_status_vip : R.drawable.ic_status_noimal);
            ImageLoader.getInstance().loadCover(coverImage,item.getCover());
        }
    }
}
