/*
 * Binds cartoon cards with a category label, a title and a cover inside a group view of
 * configurable height. The owner sets the public fields groupHeight and categoryColor before rows
 * are bound. The protected constructor passes 0 as the layout id and no data list, so instances
 * come only from subclasses or from code in this package.
 */
package com.cloud.huawei.cartoon.ui.adapter;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cloud.huawei.cartoon.entity.CartoonItem;
import com.shrewd.incommensurate.plunder.R;

import app.core.common.widget.RoundOutlineProvider;
import app.core.common.data.user.UserManager;
import app.core.common.util.CategoryHelper;
import app.core.common.util.DisplayUtils;
import app.core.common.util.ImageLoader;

public class CartoonsVertical2Adapter extends BaseQuickAdapter<CartoonItem, BaseViewHolder> {

    /**
     * Defaults to 0, so the group view has zero height until the owner assigns a pixel value.
     */
    public int groupHeight;
    /**
     * Null or empty falls back to #666666. Any other value must parse with Color.parseColor, or
     * the bind throws.
     */
    public String categoryColor;

    @Override
    public void convert(BaseViewHolder holder, CartoonItem item) {
        if (item != null) {
            holder.itemView.setTag(item);

            View groupLayout = holder.getView(R.id.item_book_group);
            groupLayout.getLayoutParams().height = groupHeight;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                groupLayout.setOutlineProvider(new RoundOutlineProvider(DisplayUtils.getInstance().dpToPx(5.0F)));
            }

            TextView categoryTv = holder.getView(R.id.item_book_category);
            categoryTv.setTextColor(Color.parseColor(TextUtils.isEmpty(categoryColor) ? "#666666" : categoryColor));
            categoryTv.setText(CategoryHelper.getInstance().getCategoryName(item.getCategory()));
            holder.setText(R.id.item_book_title, item.getTitle());
            ImageView imageView = holder.getView(R.id.item_book_cover);
            // The status drawable is chosen from the VIP flag and set before ImageLoader is given
            // the cover URL for the same view.
            imageView.setImageResource(UserManager.getInstance().isVip() ? R.drawable.ic_status_vip : R.drawable.ic_status_noimal);

            ImageLoader.getInstance().load(imageView, item.getCover());
        }
    }

    protected CartoonsVertical2Adapter() {
        super(0);
    }
}
