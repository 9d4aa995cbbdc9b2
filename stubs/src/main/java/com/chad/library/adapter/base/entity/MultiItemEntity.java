// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.9.x, written for this project: an item that names
// its row type for BaseMultiItemQuickAdapter.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
