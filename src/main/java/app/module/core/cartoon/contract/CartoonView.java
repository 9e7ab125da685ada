/*
 * Screen side of the home list: the presenter calls showLoading before a request, then
 * showCartoonData or showErrorView with the answer.
 */
package app.module.core.cartoon.contract;

import com.cloud.android.cartoon.entity.CartoonData;
import com.cloud.android.cartoon.entity.CartoonItem;

import java.util.List;

public interface CartoonView {
    void showCartoonData(CartoonData data);

    void showCartoons(List<CartoonItem> data);

    void showLoading();

    void showErrorView(int code, String message);

    void showAllCount(String message);
}
