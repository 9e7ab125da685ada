/*
 * Home page header that loads its own data. The constructor builds a cover-flow carousel of
 * CartoonItems and a five-column grid of ClassTab categories, then creates a
 * CartoonHeaderPresenter, attaches itself and starts loading. The presenter answers through the
 * HeaderView callbacks. showIndexHeader fills the tips, carousel and tabs and hides the status
 * view, while showLoading and showErrorView bring the status view back; its retry calls loadData
 * again.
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
import com.cloud.android.cartoon.entity.CartoonItem;
import com.cloud.android.cartoon.entity.ClassTab;
import com.cloud.android.cartoon.entity.IndexHeader;
import com.cloud.android.cartoon.ui.activity.CartoonClassActivity;
import com.cloud.android.cartoon.ui.activity.CartoonDetailsActivity;
import com.cloud.huawei.cartoon.ui.adapter.CartoonTabsAdapter;
import com.cloud.android.model.AppGridLayoutManager;
import com.cloud.android.views.StatusDataView;
import com.shrewd.incommensurate.plunder.R;

import app.module.core.cartoon.contract.HeaderView;
import app.module.core.cartoon.listener.ItemClickListener;
import app.module.core.cartoon.presenter.CartoonHeaderPresenter;
import app.module.core.cartoon.ui.adapter.CartoonCoverAdapter;
import app.module.core.manager.JumpUtil;
import app.module.core.util.AppConfig;
import app.core.common.util.DisplayUtils;

import java.util.List;

import recycler.coverflow.CoverFlowLayoutManger;
import recycler.coverflow.RecyclerCoverFlow;

/**
 * 首页头部布局
 */
public class CartoonHeader extends LinearLayout implements HeaderView {
    public RecyclerCoverFlow coverFlow;
    public CartoonCoverAdapter coverAdapter;
    public CartoonTabsAdapter tabsAdapter;
    public StatusDataView statusView;
    public CartoonHeaderPresenter presenter;

    public CartoonHeader(Context context) {
        this(context, null);
    }

    public CartoonHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartoonHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.view_cartoon_header, this);
        // The spacer takes the status bar's height, so the content below it starts clear of the
        // status bar.
        findViewById(R.id.view_status).getLayoutParams().height = DisplayUtils.getInstance().getStatusBarHeight(getContext());
        coverFlow = findViewById(R.id.view_recycler_view);
        CoverFlowLayoutManger layoutManger = new CoverFlowLayoutManger(false, true,
                true, 0.5f);
        coverFlow.setLayoutManager(layoutManger);
        coverAdapter = new CartoonCoverAdapter(getContext());
        coverAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, long itemId) {
                // A non-empty jump URL wins. Otherwise the details screen opens only when the item
                // has an id, so an item with neither does nothing.
                if (view.getTag() != null && view.getTag() instanceof CartoonItem) {
                    CartoonItem item = (CartoonItem) view.getTag();
                    if (!TextUtils.isEmpty(item.getJump_url())) {
                        JumpUtil.openJumpUrl(item.getJump_url());
                    } else if (!TextUtils.isEmpty(item.getId())) {
                        Intent intent = new Intent(getContext(), CartoonDetailsActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("cover", item.getCover());
                        getContext().startActivity(intent);
                    }
                }
            }
        });
        coverFlow.setAdapter(coverAdapter);
        coverFlow.setOnItemSelectedListener(new CoverFlowLayoutManger.OnSelected() {
            @Override
            public void onItemSelected(int position) {
                if (coverAdapter != null && coverAdapter.getData() != null) {
                    int index = position % (coverAdapter.getData().size());

                }
            }
        });
        RecyclerView tabRecyclerView = findViewById(R.id.view_tab_recycler);
        tabRecyclerView.setLayoutManager(new AppGridLayoutManager(getContext(), 5, LinearLayoutManager.VERTICAL, false));
        tabsAdapter = new CartoonTabsAdapter(null);
        tabsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The category screen receives only the tab's title, as its "title" extra.
                if (view.getTag() != null && view.getTag() instanceof ClassTab) {
                    ClassTab classTab = (ClassTab) view.getTag();
                    Intent intent = new Intent(getContext(), CartoonClassActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("title", classTab.getTitle());
                    getContext().startActivity(intent);
                }
            }
        });
        tabRecyclerView.setAdapter(tabsAdapter);

        statusView = findViewById(R.id.status_data);
        // Retry repeats the request through the same presenter, and the result comes back through
        // the same callbacks.
        statusView.setOnRefreshListener(new StatusDataView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (presenter != null) {
                    presenter.loadData();
                }
            }
        });
        // attachView comes before loadData so results have a view to report to; loading starts as
        // soon as the header is constructed.
        presenter = new CartoonHeaderPresenter();
        presenter.attachView(this);
        presenter.loadData();
    }

    @Override
    public void showIndexHeader(IndexHeader header) {
        if (statusView != null) {
            statusView.setVisibility(GONE);
            statusView.hide();
        }

        // The tips view is hidden when the message is empty, but the formatted text is still set.
        TextView tipsView = findViewById(R.id.view_tips);
        tipsView.setVisibility(TextUtils.isEmpty(header.getMessage()) ? GONE : VISIBLE);
        tipsView.setText(AppConfig.getInstance().formatText(header.getMessage()));
        // setData runs before setClass because setClass centers the carousel using the new cover
        // count.
        setData(header.getBanners());
        setClass(header.getType());
    }





    /**
     * 数据分类
     */
    public void setClass(List<ClassTab> list) {
        if (tabsAdapter != null) {
            tabsAdapter.setNewData(list);
        }
        //限定一个居中的位置
        try {
            if (coverFlow != null) {
                // Scrolls to the middle cover, for example position 3 of 7 or position 2 of 4. The
                // catch only logs if the scroll throws.
                coverFlow.smoothScrollToPosition(coverAdapter.getItemCount() / 2);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 轮播器数据
     */
    public void setData(List<CartoonItem> list) {
        if (coverAdapter != null) {
            coverAdapter.setNewData(list);
        }
    }

    @Override
    public void showErrorView(int code, String message) {
        if (statusView != null) {
            statusView.setVisibility(View.VISIBLE);
            statusView.showError(message);
        }
    }

    @Override
    public void showLoading() {
        // Only makes the status view visible; it keeps whatever state it last displayed.
        if (statusView != null) {
            statusView.setVisibility(View.VISIBLE);
        }

    }
}
