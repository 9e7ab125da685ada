// Stand-in for the RecyclerCoverFlow library (recycler.coverflow), which no registry here serves: a
// horizontal row of covers drawn closer together than their width, the centre one full size and the
// others smaller, fainter and greyer the farther they are, reporting the centre item when the row
// comes to rest.
package recycler.coverflow;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CoverFlowLayoutManger extends LinearLayoutManager {
    private final boolean isFlat;
    private final boolean isGreyItem;
    private final boolean isAlphaItem;
    private final float intervalRatio;
    private OnSelected onSelected;

    public interface OnSelected {
        void onItemSelected(int position);
    }

    /**
     * @param cstInterval the distance between two covers' centres, as a part of a cover's width
     */
    public CoverFlowLayoutManger(boolean isFlat, boolean isGreyItem, boolean isAlphaItem, float cstInterval) {
        super(null, HORIZONTAL, false);
        this.isFlat = isFlat;
        this.isGreyItem = isGreyItem;
        this.isAlphaItem = isAlphaItem;
        this.intervalRatio = cstInterval;
    }

    public void setOnSelectedListener(OnSelected onSelected) {
        this.onSelected = onSelected;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        transformChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Only reports the nearest child where the row stopped, unlike the library's layout
        // manager, which first scrolls that cover to the exact centre.
        super.onScrollStateChanged(state);
        View center = centerChild();
        if (state == RecyclerView.SCROLL_STATE_IDLE && onSelected != null && center != null) {
            onSelected.onItemSelected(getPosition(center));
        }
    }

    private float distance(View child) {
        return (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f - getWidth() / 2f;
    }

    public View centerChild() {
        View center = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (center == null || Math.abs(distance(child)) < Math.abs(distance(center))) {
                center = child;
            }
        }
        return center;
    }

    private void transformChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = distance(child);
            float fraction = Math.min(1f, Math.abs(distance) / Math.max(1, child.getWidth()));
            child.setTranslationX(-distance * (1 - intervalRatio));
            float scale = isFlat ? 1f : 1f - 0.2f * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(isAlphaItem ? 1f - 0.5f * fraction : 1f);
            if (isGreyItem) {
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(1f - fraction);
                Paint paint = new Paint();
                paint.setColorFilter(new ColorMatrixColorFilter(matrix));
                child.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            }
        }
    }
}
