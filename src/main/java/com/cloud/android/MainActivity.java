/*
 * Home screen: onCreate wires the header view and a vertical list of sections, then attaches a
 * CartoonPresenter and loads the section data. A successful answer stores its ad config in
 * AdManager and fills the adapter; an error shows as a toast. onDestroy detaches both this
 * presenter and the header's, so late answers are dropped.
 */
package com.cloud.android;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.cloud.android.cartoon.entity.CartoonData;
import com.cloud.android.cartoon.entity.CartoonItem;
import com.cloud.android.cartoon.ui.view.CartoonHeader;
import com.cloud.android.model.AppLinerLayoutManager;
import com.cloud.huawei.cartoon.ui.adapter.CartoonAdapter;
import com.shrewd.incommensurate.plunder.R;

import app.common.core.ad.config.AdManager;
import app.module.core.base.CartoonPresenter;
import app.module.core.cartoon.contract.CartoonView;

import java.util.List;

/**
 * 首页：头部在上，分区列表在下
 */
public class MainActivity extends AppCompatActivity implements CartoonView {
    public CartoonHeader header;
    public CartoonAdapter adapter;
    public CartoonPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        header = findViewById(R.id.home_header);
        RecyclerView recyclerView = findViewById(R.id.home_list);
        recyclerView.setLayoutManager(new AppLinerLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The list starts empty; the sections arrive in showCartoonData.
        adapter = new CartoonAdapter(null);
        recyclerView.setAdapter(adapter);
        presenter = new CartoonPresenter();
        // The view is attached before loadData, which does nothing without one.
        presenter.attachView(this);
        presenter.loadData();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        // Also detaches the header's own presenter, so its late answer is dropped too.
        header.presenter.detachView();
        super.onDestroy();
    }

    /**
     * The ad rows read the post config that comes with the sections, so it is stored first.
     */
    @Override
    public void showCartoonData(CartoonData data) {
        AdManager.getInstance().setPostConfig(data.getPost_config());
        // Replaces all sections at once with the answer's list.
        adapter.setNewData(data.getList());
    }

    @Override
    public void showCartoons(List<CartoonItem> data) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showErrorView(int code, String message) {
        // The message is the envelope's message, the HTTP reason phrase, or, for code -1, the
        // exception's text.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAllCount(String message) {
    }
}
