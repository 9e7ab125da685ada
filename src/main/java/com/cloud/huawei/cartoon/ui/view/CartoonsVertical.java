/*
 * Ranking section view: it gives BaseCartoonView the shared column layout and a
 * CartoonsVerticalAdapter built from the section's items, and keeps the base class's layout
 * manager.
 */
package com.cloud.huawei.cartoon.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.cloud.android.cartoon.entity.CartoonItem;
import com.cloud.android.cartoon.ui.view.BaseCartoonView;
import com.cloud.huawei.cartoon.ui.adapter.CartoonsVerticalAdapter;
import com.shrewd.incommensurate.plunder.R;

import app.module.core.base.CartoonPresenter;

import java.util.List;

/**
 * 排行榜分区
 */
public class CartoonsVertical extends BaseCartoonView<CartoonsVerticalAdapter, CartoonPresenter> {

    public CartoonsVertical(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // The same layout resource as the big and grid sections; only the adapter differs.
        return R.layout.view_cartoon_column_ver;
    }

    @Override
    public CartoonsVerticalAdapter createAdapter(List<CartoonItem> list) {
        // Builds a new adapter around the given list each time it is called.
        return new CartoonsVerticalAdapter(list);
    }
}
