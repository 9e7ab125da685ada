/*
 * Presenter for the home list: loadData shows the loading state and requests cartoon/index as
 * CartoonData. The base class routes the answer to showCartoonData or showErrorView.
 */
package app.module.core.base;

import com.cloud.android.cartoon.entity.CartoonData;

import app.module.core.cartoon.contract.CartoonView;

/**
 * 首页列表数据
 */
public class CartoonPresenter extends BasePresenter<CartoonView, CartoonData> {

    public void loadData() {
        // Without an attached view, nothing is requested.
        if (view != null) {
            view.showLoading();
            load("cartoon/index", CartoonData.class);
        }
    }

    @Override
    public void onSuccess(CartoonData data) {
        view.showCartoonData(data);
    }

    @Override
    public void onError(int code, String message) {
        view.showErrorView(code, message);
    }
}
