/*
 * Binds category tabs, each showing a title and an icon that ImageLoader loads into a view with a
 * rounded outline.
 */
package com.cloud.huawei.cartoon.ui.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cloud.android.cartoon.entity.ClassTab;
import com.shrewd.incommensurate.plunder.R;

import app.core.common.widget.RoundOutlineProvider;
import app.core.common.util.DisplayUtils;
import app.core.common.util.ImageLoader;

import java.util.List;

public class CartoonTabsAdapter extends BaseQuickAdapter<ClassTab, BaseViewHolder> {

    public CartoonTabsAdapter(@Nullable List<ClassTab> data) {
        super(R.layout.item_cartoon_tabs, data);
    }

    @Override
    public void convert(BaseViewHolder holder, ClassTab item) {
        // Stores the bound tab on the row view, so code that holds only the view can read it back
        // with getTag().
        holder.itemView.setTag(item);

        ImageView imageView = holder.getView(R.id.item_icon);
        holder.setText(R.id.item_title, item.getTitle());

        // View outlines exist only from API 21, so older devices get no outline on the icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setOutlineProvider(new RoundOutlineProvider(DisplayUtils.getInstance().dpToPx(5.0F)));
        }

        ImageLoader.getInstance().load(imageView, item.getIcon());
    }
}
