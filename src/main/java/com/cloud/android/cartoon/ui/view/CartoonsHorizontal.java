/*
 * Binds one CartoonIndex section as a titled horizontal strip of cartoon covers with an optional
 * More button. setBooks builds a new CartoonsHorizontalAdapter from the section list on each call.
 * It also stores the section type in the type field, which the More button sends to
 * CartoonMoresActivity along with the displayed title.
 */
package com.cloud.android.cartoon.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cloud.android.cartoon.entity.CartoonIndex;
import com.cloud.android.cartoon.entity.CartoonItem;
import com.cloud.android.cartoon.ui.activity.CartoonDetailsActivity;
import com.cloud.android.cartoon.ui.activity.CartoonMoresActivity;
import com.cloud.huawei.cartoon.ui.adapter.CartoonsHorizontalAdapter;
import com.cloud.android.model.AppLinerLayoutManager;
import com.shrewd.incommensurate.plunder.R;

import app.module.core.manager.JumpUtil;
import app.module.core.util.AppConfig;

/**
 * 水平滚动漫画更多列表
 */
public class CartoonsHorizontal extends LinearLayout {
    /**
     * Set by setBooks and read when More is tapped, so a tap uses the type of the last bound
     * section.
     */
    public String type;

    public CartoonsHorizontal(Context context) {
        this(context, null);
    }

    public CartoonsHorizontal(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartoonsHorizontal(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.view_cartoon_column_hor, this);
        TextView textView = findViewById(R.id.item_btn_more);
        // The More label is fixed at construction; setBooks changes only its listener and
        // visibility.
        textView.setText(AppConfig.getInstance().getStrings().getLocker_more2());
    }


    /**
     * Does nothing for a null index. An empty title falls back to the configured hot title, and
     * More shows only when is_more is "1".
     */
    public void setBooks(CartoonIndex index) {
        if (index == null) {
            return;
        }
        type = index.getType();
        TextView title = findViewById(R.id.item_name);
        title.setText(TextUtils.isEmpty(index.getTitle()) ? AppConfig.getInstance().getStrings().getHot_title() : AppConfig.getInstance().formatText(index.getTitle()));
        RecyclerView recyclerView = findViewById(R.id.item_recycler_view);
        // A new horizontal layout manager and adapter replace the previous ones on each bind.
        recyclerView.setLayoutManager(new AppLinerLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        BaseQuickAdapter<CartoonItem, BaseViewHolder> adapter = new CartoonsHorizontalAdapter(index.getList());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tags that are not a CartoonItem are ignored. A non-empty jump URL goes through
                // JumpUtil; otherwise the details screen opens with the item's id and cover, even
                // when the id is empty.
                if (view.getTag() != null && view.getTag() instanceof CartoonItem) {
                    CartoonItem item = (CartoonItem) view.getTag();
                    if (!TextUtils.isEmpty(item.getJump_url())) {
                        JumpUtil.openJumpUrl(item.getJump_url());
                    } else {
                        Intent intent = new Intent(getContext(), CartoonDetailsActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("cover", item.getCover());
                        getContext().startActivity(intent);
                    }

                }
            }
        });
        recyclerView.setAdapter(adapter);
        findViewById(R.id.item_btn_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is read from the view at click time, so it is the text currently
                // shown.
                JumpUtil.startActivity(CartoonMoresActivity.class.getCanonicalName(), "data_type", type, "title", ((TextView) findViewById(R.id.item_name)).getText().toString());
            }
        });
        findViewById(R.id.item_btn_more).setVisibility("1".equals(index.getIs_more()) ? View.VISIBLE : View.GONE);


    }
}
