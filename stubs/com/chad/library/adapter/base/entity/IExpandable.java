// Stands in for BaseRecyclerViewAdapterHelper 2.x entity.IExpandable (not served here); written from the app's callers.
package com.chad.library.adapter.base.entity;

import java.util.List;

/** An item that can hold sub-items and be expanded; level 0 is the top level. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
