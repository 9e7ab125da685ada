/*
 * Base for a titled section view whose layout comes from the subclass. The constructor inflates
 * getLayoutId() into this LinearLayout. setBooks binds a CartoonIndex: it paints a gradient
 * background from the section's style, sets the title, and fills a RecyclerView through the
 * subclass's createAdapter and createLayoutManager. It also wires the item clicks and the More
 * button. The CartoonView callbacks do nothing here, and onDetachedFromWindow releases whatever
 * presenter a subclass stored in mPresenter.
 */
package com.cloud.android.cartoon.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.android.cartoon.entity.CartoonData;
import com.cloud.android.cartoon.entity.CartoonIndex;
import com.cloud.android.cartoon.entity.CartoonItem;
import com.cloud.android.cartoon.entity.ItemStyle;
import com.cloud.android.cartoon.ui.activity.CartoonDetailsActivity;
import com.cloud.android.cartoon.ui.activity.CartoonMoresActivity;
import com.cloud.android.model.AppLinerLayoutManager;
import com.shrewd.incommensurate.plunder.R;

import app.module.core.base.CartoonPresenter;
import app.module.core.cartoon.contract.CartoonView;
import app.module.core.manager.JumpUtil;
import app.module.core.util.AppConfig;

import java.util.List;

/**
 * 漫画展示基类View
 */
public abstract class BaseCartoonView<A extends BaseQuickAdapter, P extends CartoonPresenter>
        extends LinearLayout implements CartoonView {
    /**
     * Replaced by a new adapter on each setBooks call and null until the first one.
     */
    public A mAdapter;
    public P mPresenter;
    public int pageIndex = 1;
    /**
     * Filled lazily by getBtnChanged and stays null while the layout has no item_btn_changed view.
     */
    public TextView btnChanged;
    public String text;

    public BaseCartoonView(Context context) {
        this(context, null);
    }

    public BaseCartoonView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCartoonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getLayoutId() runs here, during superclass construction and before a subclass's own
        // field initializers, so an override must return a constant rather than read subclass
        // fields.
        View.inflate(context, getLayoutId(), this);
    }

    /**
     * Builds the section background as a two-color gradient from the style's start and end colors,
     * with the direction chosen by the angle string. Any angle other than the four listed,
     * including "360", keeps LEFT_RIGHT. With a null style or an empty angle the result is a plain
     * white gradient instead.
     */
    public GradientDrawable createGradientDrawable(ItemStyle style) {
        if (style != null && !TextUtils.isEmpty(style.getAngle())) {
            try {
                GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                // For angle "90" with start "#FF0000" and end "#0000FF", the gradient runs from
                // red at the bottom to blue at the top.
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
                // Color.parseColor throws IllegalArgumentException for a string it cannot read.
                // The catch below turns any such failure into the white default instead of failing
                // the bind.
                return new GradientDrawable(orientation, new int[]{
                        parseColor(style.getStartColor()), parseColor(style.getEndColor())
                });
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        // Fallback used when the style gives no angle or the styled gradient could not be built.
        return new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                parseColor("#FFFFFF"), parseColor("#FFFFFF")
        });

    }

    public final int parseColor(String color) {
        return Color.parseColor(color);
    }

    /**
     * The layout must contain item_name, item_recycler_view and item_btn_more, because setBooks
     * looks all three up and uses them without null checks.
     */
    public abstract int getLayoutId();

    /**
     * The adapter of the section's items, kept in mAdapter.
     */
    public abstract A createAdapter(List<CartoonItem> list);

    /**
     * Vertical list by default; a subclass overrides this to lay out the section's items
     * differently.
     */
    public RecyclerView.LayoutManager createLayoutManager() {
        return new AppLinerLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Binds a section by the rules of CartoonsHorizontal: the hot title when empty, a jump URL
     * before the details screen, More only for is_more "1". The background follows the section's
     * style. A null index leaves the view as it was.
     */
    public void setBooks(CartoonIndex index) {
        if (index == null) {
            return;
        }
        // Captured as a final local so the More listener sends the type of this particular bind.
        final String type = index.getType();
        setBackground(createGradientDrawable(index.getStyle()));
        final TextView title = findViewById(R.id.item_name);
        // An empty title falls back to the configured hot title; any other title goes through
        // AppConfig.formatText first.
        title.setText(TextUtils.isEmpty(index.getTitle()) ? AppConfig.getInstance().getStrings().getHot_title() : AppConfig.getInstance().formatText(index.getTitle()));
        RecyclerView recyclerView = findViewById(R.id.item_recycler_view);
        recyclerView.setLayoutManager(createLayoutManager());
        // A fresh adapter is built for each bind and stored in mAdapter before its listener is
        // attached, so the listener always belongs to the adapter being shown.
        mAdapter = createAdapter(index.getList());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Views whose tag is not a CartoonItem are ignored. NEW_TASK lets the details
                // screen start from a view context that is not an Activity.
                if (view.getTag() instanceof CartoonItem) {
                    CartoonItem item = (CartoonItem) view.getTag();
                    if (!TextUtils.isEmpty(item.getJump_url())) {
                        JumpUtil.openJumpUrl(item.getJump_url());
                    } else {
                        Intent intent = new Intent(getContext(), CartoonDetailsActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("cover", item.getCover());
                        getContext().startActivity(intent);
                    }
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        TextView more = findViewById(R.id.item_btn_more);
        more.setText(AppConfig.getInstance().getStrings().getLocker_more2());
        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is read from the view at click time, so it is the formatted or
                // fallback text set above.
                JumpUtil.startActivity(CartoonMoresActivity.class.getCanonicalName(), "data_type", type, "title", title.getText().toString());
            }
        });
        more.setVisibility("1".equals(index.getIs_more()) ? View.VISIBLE : View.GONE);
    }

    /**
     * The CartoonView callbacks below are empty hooks that a subclass overrides when a presenter
     * feeds it data.
     */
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
     * Releases the presenter when this view is detached from its window. The field is cleared so a
     * later detach does not call detachView() again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    /**
     * Looks the button up once and caches it. It returns null when the layout has none, which
     * setChangedText treats as nothing to do.
     */
    public TextView getBtnChanged() {
        if (btnChanged == null && findViewById(R.id.item_btn_changed) != null) {
            btnChanged = findViewById(R.id.item_btn_changed);
        }
        return btnChanged;
    }

    public void setChangedText(String text) {
        if (getBtnChanged() != null) {
            getBtnChanged().setText(text);
        }
    }
}
