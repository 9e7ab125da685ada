/*
 * Binds the chapter list, one layout per chapter, and marks one chapter as selected by comparing
 * ids. The selected id is stored as a string and normalized so that convert can call equals on it
 * without a null check. The selected chapter gets an accent text colour and a selected root view.
 * Other chapters are shown grey if read and dark if unread. Callers change the selection through
 * the setter and then have the list rebound.
 */
package com.cloud.huawei.cartoon.ui.adapter;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cloud.huawei.cartoon.entity.Chapter;
import com.shrewd.incommensurate.plunder.R;

import app.common.core.widget.RoundOutlineProvider;
import app.common.core.util.ImageLoader;
import app.common.core.util.ScreenUtils;

import java.util.List;

public class CartoonChaptersAdapter extends BaseQuickAdapter<Chapter, BaseViewHolder> {

    /**
     * This is never null after construction or after the setter runs, because both map a null or
     * empty value to "".
     */
    public String selectedChapterId;

    public CartoonChaptersAdapter(@Nullable List<Chapter> data, String selectedChapterId) {
        super(R.layout.item_cartoon_chapters,data);
        this.selectedChapterId = TextUtils.isEmpty(selectedChapterId)? "" : selectedChapterId;
    }

    @Override
    public void convert(BaseViewHolder helper, Chapter item) {
        if (item != null){
            helper.itemView.setTag(item);
            TextView textView = helper.getView(R.id.item_name);
            // The selected chapter is shown orange ahead of anything else. Otherwise "1" in
            // is_read gives grey, and any other value, null included, gives dark text.
            textView.setTextColor(selectedChapterId.equals(item.getId())
                    ? Color.parseColor("#FF7800")
                    : Color.parseColor("1".equals(item.getIs_read())? "#CCCCCC" : "#333333"));
            // The status view is hidden only when free is exactly "1"; any other value shows it.
            helper.getView(R.id.item_status)
                    .setVisibility("1".equals(item.getFree())? View.GONE : View.VISIBLE);
            textView.setText(item.getChapter_name());
            // Uses the same id comparison as the text colour, so the highlight and the orange text
            // always agree.
            helper.getView(R.id.item_root_item).setSelected(selectedChapterId.equals(item.getId()));
            ImageView cover = helper.getView(R.id.item_cover);
            // Outline providers exist only from API 21, so older devices keep square covers.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                cover.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(3)));
            }
            ImageLoader.getInstance().loadCover(cover,item.getChaptercover());
        }
    }

    /**
     * An empty selection is replaced by "0" and written back to the field, so later calls to
     * convert compare ids against "0".
     */
    public String getSelectedChapterId() {
        if(TextUtils.isEmpty(selectedChapterId)){
            selectedChapterId = "0";
        }
        return selectedChapterId;
    }

    /**
     * A null or empty argument is stored as "", which keeps convert's equals call safe.
     */
    public void setSelectedChapterId(String selectedChapterId) {
        this.selectedChapterId = TextUtils.isEmpty(selectedChapterId)? "" : selectedChapterId;
    }
}
