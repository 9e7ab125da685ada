/*
 * Two-column section view: it gives BaseCartoonView the shared column layout and a
 * CartoonsVerticalGridAdapter, and replaces the layout manager with a two-span vertical grid.
 */
package com.cloud.huawei.cartoon.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.cloud.android.cartoon.entity.CartoonItem;
import com.cloud.android.cartoon.ui.view.BaseCartoonView;
import com.cloud.android.model.AppGridLayoutManager;
import com.cloud.huawei.cartoon.ui.adapter.CartoonsVerticalGridAdapter;
import com.shrewd.incommensurate.plunder.R;

import app.module.core.base.CartoonPresenter;

import java.util.List;

/**
 * 两列网格分区
 */
public class CartoonsVerticalGrid extends BaseCartoonView<CartoonsVerticalGridAdapter, CartoonPresenter> {

    public CartoonsVerticalGrid(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // The same layout resource as the other sections; the adapter and the layout manager make
        // the difference.
        return R.layout.view_cartoon_column_ver;
    }

    @Override
    public CartoonsVerticalGridAdapter createAdapter(List<CartoonItem> list) {
        return new CartoonsVerticalGridAdapter(list);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Two spans, vertical, not reversed: items fill two per row, so 5 items take 3 rows with
        // the last one half full.
        return new AppGridLayoutManager(getContext(), 2, LinearLayoutManager.VERTICAL, false);
    }
}
