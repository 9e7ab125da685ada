// Stand-in for the RecyclerCoverFlow library (recycler.coverflow), which no registry here serves: a
// RecyclerView for CoverFlowLayoutManger that draws the centre cover above its neighbours.
package recycler.coverflow;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerCoverFlow extends RecyclerView {

    public RecyclerCoverFlow(Context context, AttributeSet attrs) {
        // Sets no layout manager, unlike the library's view, which installs its own
        // CoverFlowLayoutManger, so one must be set before the listener.
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }

    public void setOnItemSelectedListener(CoverFlowLayoutManger.OnSelected listener) {
        ((CoverFlowLayoutManger) getLayoutManager()).setOnSelectedListener(listener);
    }

    /**
     * Children left of the centre cover keep their order, those right of it come in reverse, and the
     * centre cover comes last.
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        View center = ((CoverFlowLayoutManger) getLayoutManager()).centerChild();
        int centerIndex = center == null ? childCount - 1 : indexOfChild(center);
        if (i < centerIndex) {
            return i;
        }
        return childCount - 1 - (i - centerIndex);
    }
}
