package com.cloud.android.cartoon.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.android.cartoon.entity.CartoonData;
import com.cloud.android.cartoon.entity.CartoonItem;
import com.cloud.android.cartoon.entity.ItemStyle;
import com.shrewd.incommensurate.plunder.R;

import app.module.core.base.CartoonPresenter;
import app.module.core.cartoon.contract.CartoonView;

import java.util.List;

/**
 * 漫画展示基类View
 */
public abstract class BaseCartoonView<A extends BaseQuickAdapter, P extends CartoonPresenter>
        extends LinearLayout implements CartoonView {
    public A mAdapter;
    public P mPresenter;
    public int pageIndex = 1;
    public TextView btnChanged;
    public String text;

    public BaseCartoonView(Context context) {
        this(context, null);
    }

    public BaseCartoonView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout from getLayoutId() is inflated here, inside the superclass constructor. That runs
     * before subclass field initialisers, so getLayoutId() must not depend on subclass fields.
     */
    public BaseCartoonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, getLayoutId(), this);
    }

    /**
     * Maps the angle string to a direction. "360" and any other non-empty value give LEFT_RIGHT. A
     * null style, an empty angle, or a colour that fails to parse all fall back to a flat white
     * gradient.
     */
    public GradientDrawable createGradientDrawable(ItemStyle style) {
        if (style != null && !TextUtils.isEmpty(style.getAngle())) {
            try {
                GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                switch (style.getAngle()) {
                    case "360":
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                        break;
                    case "90":
                        orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                        break;
                    case "180":
                        orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                        break;
                    case "270":
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                        break;
                }
                // Color.parseColor throws on a malformed colour. The catch below turns that into
                // the white fallback.
                return new GradientDrawable(orientation, new int[]{
                        parseColor(style.getStartColor()), parseColor(style.getEndColor())
                });
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                parseColor("#FFFFFF"), parseColor("#FFFFFF")
        });

    }

    /**
     * Throws IllegalArgumentException for colour strings that Color.parseColor does not accept.
     */
    public final int parseColor(String color) {
        return Color.parseColor(color);
    }

    public abstract int getLayoutId();

    @Override
    public void showCartoonData(CartoonData data) {

    }



    @Override
    public void showCartoons(List<CartoonItem> data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showErrorView(int code, String message) {

    }

    @Override
    public void showAllCount(String message) {
    }

    /**
     * Releases the presenter when this view is detached from its parent. The field is cleared so a
     * later detach does not call detachView() again.
     */
    @Override
    public void detachViewFromParent(int index) {
        super.detachViewFromParent(index);
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    /**
     * Looked up on first use and then cached. Stays null when the inflated layout has no
     * item_btn_changed.
     */
    public TextView getBtnChanged() {
        if (btnChanged == null && findViewById(R.id.item_btn_changed) != null) {
            btnChanged = (TextView) findViewById(R.id.item_btn_changed);
        }
        return btnChanged;
    }

    public void setChangedText(String text) {
        if (getBtnChanged() != null) {
            getBtnChanged().setText(text);
        }
    }
}
