/*
 * Vertical, centered status panel built in code from a progress bar, a message text and a retry
 * button. It switches between two states: loading shows only the progress bar, and error shows the
 * message and the retry button. A retry tap switches back to loading and then calls the
 * OnRefreshListener, if one is set.
 */
package com.cloud.android.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.shrewd.incommensurate.plunder.R;

/**
 * 加载状态：加载中，或错误信息与重试
 */
public class StatusDataView extends LinearLayout {
    public final ProgressBar progressBar;
    public final TextView messageView;
    public final Button retryButton;
    /**
     * Public, so it can be set directly or through setOnRefreshListener; while it is null, retry
     * only shows loading.
     */
    public OnRefreshListener listener;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public StatusDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        messageView = new TextView(context);
        retryButton = new Button(context);
        retryButton.setText(R.string.retry);
        addView(progressBar);
        addView(messageView);
        addView(retryButton);
        // Starts in the loading state, so a new panel shows only the progress bar.
        showLoading();
        // Retry goes back to the loading state before the listener loads again.
        retryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void showLoading() {
        progressBar.setVisibility(VISIBLE);
        messageView.setVisibility(GONE);
        retryButton.setVisibility(GONE);
    }

    public void showError(String message) {
        progressBar.setVisibility(GONE);
        // Works from either state; the new message replaces the previous one.
        messageView.setText(message);
        messageView.setVisibility(VISIBLE);
        retryButton.setVisibility(VISIBLE);
    }

    /**
     * Hides the view and leaves it in the loading state for the next time it shows.
     */
    public void hide() {
        showLoading();
        // Neither showLoading nor showError makes the panel visible again, so a caller must call
        // setVisibility(VISIBLE) to bring it back.
        setVisibility(GONE);
    }
}
