// Stands in for BaseRecyclerViewAdapterHelper 2.x entity.AbstractExpandableItem (not served here); written from the app's callers.
package com.chad.library.adapter.base.entity;

import java.util.List;

/** Holds the expanded flag and the sub-items of an expandable item; subclasses give the level. */
public abstract class AbstractExpandableItem<T> implements IExpandable<T> {

    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return mSubItems;
    }
}
