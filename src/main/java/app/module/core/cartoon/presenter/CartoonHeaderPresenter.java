/*
 * Presenter for the home header: loadData shows loading and requests cartoon/header as
 * IndexHeader. The answer reaches showIndexHeader or showErrorView only while a view is attached.
 */
package app.module.core.cartoon.presenter;

import com.cloud.android.cartoon.entity.IndexHeader;

import app.module.core.base.BasePresenter;
import app.module.core.cartoon.contract.HeaderView;

/**
 * 首页头部数据
 */
public class CartoonHeaderPresenter extends BasePresenter<HeaderView, IndexHeader> {

    public void loadData() {
        // Without an attached view, nothing is requested.
        if (view != null) {
            view.showLoading();
            load("cartoon/header", IndexHeader.class);
        }
    }

    @Override
    public void onSuccess(IndexHeader data) {
        view.showIndexHeader(data);
    }

    @Override
    public void onError(int code, String message) {
        view.showErrorView(code, message);
    }
}
