/*
 * Screen side of the home header, driven by CartoonHeaderPresenter: loading first, then the header
 * or an error.
 */
package app.module.core.cartoon.contract;

import com.cloud.android.cartoon.entity.IndexHeader;

public interface HeaderView {
    void showIndexHeader(IndexHeader header);

    void showErrorView(int code, String message);

    void showLoading();
}
