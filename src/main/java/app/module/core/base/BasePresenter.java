/*
 * Base for presenters that fetch one backend answer through ApiClient and pass it to the
 * subclass's onSuccess or onError. The view field also serves as the attached flag. attachView
 * must come before load, and both callbacks are skipped once detachView has cleared it, so
 * subclass callbacks can use view without a null check.
 */
package app.module.core.base;

/**
 * Loads one backend answer for its view. Answers that arrive after detachView() are dropped.
 */
public abstract class BasePresenter<V, T> {
    public V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public abstract void onSuccess(T data);

    public abstract void onError(int code, String message);

    public void load(String path, Class<T> type) {
        ApiClient.get(path, type, new ApiClient.Callback<T>() {
            @Override
            public void onSuccess(T data) {
                // Checked when the answer is delivered on the main thread, not when it is
                // requested.
                if (view != null) {
                    BasePresenter.this.onSuccess(data);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (view != null) {
                    BasePresenter.this.onError(code, message);
                }
            }
        });
    }
}
