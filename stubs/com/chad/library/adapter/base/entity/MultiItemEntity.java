// Stands in for BaseRecyclerViewAdapterHelper 2.x entity.MultiItemEntity (not served here); written from the app's callers.
package com.chad.library.adapter.base.entity;

/** An item of a BaseMultiItemQuickAdapter: its type picks the row layout. */
public interface MultiItemEntity {
    int getItemType();
}
