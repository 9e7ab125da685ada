/*
 * Receives a tapped item's view, its adapter position and its item id.
 */
package app.module.core.cartoon.listener;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position, long itemId);
}
