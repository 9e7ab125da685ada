/*
 * Adapter for the home cover carousel: it inflates one image item per CartoonItem, stores the item
 * as the view's tag and passes the cover URL to ImageLoader. Clicks report the holder's current
 * adapter position, and setNewData replaces the whole list at once.
 */
package app.module.core.cartoon.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cloud.android.cartoon.entity.CartoonItem;
import com.shrewd.incommensurate.plunder.R;

import app.core.common.util.ImageLoader;
import app.module.core.cartoon.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页封面轮播，每个封面的 tag 为其 CartoonItem
 */
public class CartoonCoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Never null: setNewData swaps null for an empty list, so counting and binding need no check.
     */
    private List<CartoonItem> data = new ArrayList<>();
    private ItemClickListener listener;

    public CartoonCoverAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the live list, not a copy; changes made through it show only after a notify call.
     */
    public List<CartoonItem> getData() {
        return data;
    }

    public void setNewData(List<CartoonItem> data) {
        // The caller's list is kept as is, not copied.
        this.data = data == null ? new ArrayList<CartoonItem>() : data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_cartoon_cover, parent, false);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        // Set once per holder at creation; it reads the position at click time, so it stays
        // correct after the holder is rebound.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is NO_POSITION (-1) if the item was removed before the click;
                    // the id is NO_ID (-1) because this adapter does not enable stable ids.
                    listener.onItemClick(v, holder.getAdapterPosition(), holder.getItemId());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CartoonItem item = data.get(position);
        // Click listeners can read the bound CartoonItem back from the clicked view's tag.
        holder.itemView.setTag(item);
        // The cast requires the item layout's root to be an ImageView.
        ImageLoader.getInstance().load((ImageView) holder.itemView, item.getCover());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
