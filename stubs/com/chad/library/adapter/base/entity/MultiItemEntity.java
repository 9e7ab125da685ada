// Stand-in for the BaseRecyclerViewAdapterHelper library (com.chad.library), which no registry
// here serves: an item that chooses its row layout by type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
