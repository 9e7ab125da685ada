/*
 * Binds the chapter list shown in a dialog, with the same selection, read and free rules as the
 * main chapter list. Unlike that list, it sets no selected state on a root view and shows each
 * chapter's add time. Its selected id is normalized to "" on construction and in the setter. It
 * has no getter that turns an empty id into "0".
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

public class CartoonChaptersDialogAdapter extends BaseQuickAdapter<Chapter, BaseViewHolder> {

    /**
     * This is never null after construction or after the setter runs, because null and empty
     * values are both stored as "".
     */
    public String selectedChapterId;

    public CartoonChaptersDialogAdapter(@Nullable List<Chapter> data, String selectedChapterId) {
        super(R.layout.item_cartoon_dialog_chapters,data);
        this.selectedChapterId = TextUtils.isEmpty(selectedChapterId)? "" : selectedChapterId;
    }

    @Override
    public void convert(BaseViewHolder helper, Chapter item) {
        if (item != null){
            helper.itemView.setTag(item);
            TextView textView = helper.getView(R.id.item_name);
            // Text is orange for the selected id, grey when is_read is "1", and dark otherwise.
            textView.setTextColor(selectedChapterId.equals(item.getId())
                    ? Color.parseColor("#FF7800")
                    : Color.parseColor("1".equals(item.getIs_read())? "#CCCCCC" : "#333333"));
            // The status view is hidden only when free is exactly "1".
            helper.getView(R.id.item_status)
                    .setVisibility("1".equals(item.getFree())? View.GONE : View.VISIBLE);
            textView.setText(item.getChapter_name());
            ImageView cover = helper.getView(R.id.item_cover);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                cover.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(3)));
            }
            // The add time string is shown as it is, with no formatting.
            TextView tvTime = helper.getView(R.id.item_duration);
            tvTime.setText(item.getAddtime());
            ImageLoader.getInstance().loadCover(cover,item.getChaptercover());
        }
    }

    /**
     * Callers need to rebind rows after this call for the new colours to show.
     */
    public void setSelectedChapterId(String selectedChapterId) {
        this.selectedChapterId = TextUtils.isEmpty(selectedChapterId)? "" : selectedChapterId;
    }
}
