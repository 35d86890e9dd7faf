/*
 * Base list adapter over a list that can be replaced: the count is 0 for a null list, getItem
 * indexes the list directly, and every item id is 0, leaving getView to subclasses.
 */
package hybrid;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class ListAdapterBase<E> extends BaseAdapter {
    public List<E> items;
    public Context context;

    public ListAdapterBase(List<E> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public List<E> getItems() {
        return items;
    }

    public void setItems(List<E> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
