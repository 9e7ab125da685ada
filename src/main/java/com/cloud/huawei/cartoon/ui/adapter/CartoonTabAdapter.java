/*
 * Binds a list of tab label strings, marking the row whose adapter position equals
 * selectedPosition with bold text and an indicator in selectedColor. Neither setter refreshes the
 * list, so callers must rebind the rows (for example with notifyDataSetChanged) before a new
 * selection or color shows.
 */
package com.cloud.huawei.cartoon.ui.adapter;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shrewd.incommensurate.plunder.R;

import app.core.common.widget.RoundOutlineProvider;
import app.core.common.util.DisplayUtils;

import java.util.List;

public class CartoonTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Must be a string Color.parseColor accepts, such as #RRGGBB, or every bind throws.
     */
    public String selectedColor = "#AE4065";
    public int selectedPosition = 0;

    public CartoonTabAdapter(@Nullable List<String> data) {
        super(R.layout.item_cartoon_tab_layout, data);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        holder.itemView.setTag(item);

        TextView textView = holder.getView(R.id.item_text);
        View indicator = holder.getView(R.id.item_indicator);

        // Every tab's text uses the selected color, and only the bold weight and the indicator
        // mark the selection. With selectedPosition 0, the row at position 2 gets plain text and a
        // transparent bar.
        textView.setTextColor(Color.parseColor(selectedColor));
        textView.setText(item);
        textView.getPaint().setFakeBoldText(selectedPosition == holder.getAdapterPosition());
        // Only the selected tab shows its indicator; others get a transparent background
        indicator.setBackgroundColor(Color.parseColor(selectedPosition == holder.getAdapterPosition() ? selectedColor : "#00000000"));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            indicator.setOutlineProvider(new RoundOutlineProvider(DisplayUtils.getInstance().dpToPx(2.0F)));
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setSelectedColor(String color) {
        this.selectedColor = color;
    }
}
