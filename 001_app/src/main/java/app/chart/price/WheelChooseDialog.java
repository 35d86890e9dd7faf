/*
 * Picks one NamedItem by name from a single wheel in a dialog anchored to the bottom of the
 * screen, with an optional search box that narrows the list. The constructor resolves the starting
 * item from a name, then initViews binds a ChooseItemAdapter to the wheel. Typing calls
 * filterItems, which swaps the adapter's list and jumps to its first row, and each wheel change
 * updates currentItem and the highlight. currentItem is what the listener receives on select;
 * selectedItem only fixes the starting row.
 */
package app.chart.price;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlenix.en.view.wheel.WheelTextAdapter;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

import cn.lanlenix.en.view.wheel.WheelChangeListener;
import app.util.ColorUtil;

public class WheelChooseDialog<T extends NamedItem> implements View.OnClickListener {

    /**
     * Receives the item current on the wheel, which is null when the list was empty from the
     * start, or a cancel when the close icon is tapped.
     */
    public interface OnItemSelectListener<T> {
        void onItemSelected(T item);

        void onCancel();
    }

    public Context context;

    public Dialog dialog;

    public View view;

    /**
     * Starting item found by name in the constructor; it only decides the first wheel row.
     */
    public T selectedItem;

    /**
     * Item delivered on select; wheel changes and each search update it.
     */
    public T currentItem;

    public List<T> items;

    /**
     * Rebuilt on every non-empty search and holds the matches in their original order.
     */
    public List<T> filteredItems;

    public ChooseItemAdapter adapter;

    public WheelView wheel;

    public OnItemSelectListener<T> listener;

    /**
     * Passed to the adapter's constructor and applied by highlightItem to the selected row and to
     * all other rows.
     */
    public int selectedTextSize = 18;

    public int normalTextSize = 13;

    public WheelChooseDialog(Context context, List<T> items) {
        this(context, items, null);
    }

    public WheelChooseDialog(Context context, List<T> items, String selectedItem) {
        // Defaults to the "Select Code" title with search shown.
        this(context, items, selectedItem, "Select Code");
    }

    public WheelChooseDialog(Context context, List<T> items, String selectedItem, String title) {
        this(context, items, selectedItem, title, true);
    }

    public WheelChooseDialog(Context context, List<T> items, String selectedItem, String title, boolean showSearch) {
        this.context = context;

        dialog = new Dialog(context, R.style.AlertDialog);

        view = LayoutInflater.from(context).inflate(R.layout.wv_single_choose, null);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full width, content height and bottom gravity make the dialog sit along the bottom edge.
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        dialog.setCanceledOnTouchOutside(true);

        // A null list becomes empty; with no items, both selectedItem and currentItem stay null.
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;

        if (selectedItem != null) {
            for (T item : items) {
                // Exact name match where the first match wins; with no match, the first item is
                // used below.
                if (item.name.equals(selectedItem)) {
                    this.selectedItem = item;
                    break;
                }
            }
        }

        if (!this.items.isEmpty()) {
            if (this.selectedItem == null) {
                this.selectedItem = this.items.get(0);
            }

            if (this.currentItem == null) {
                // currentItem starts from the resolved selection, so tapping select without
                // scrolling returns it.
                this.currentItem = this.selectedItem;
            }
        }

        TextView tvTitle = view.findViewById(R.id.tvSelectTitle);
        tvTitle.setText(title);
        if (!showSearch) {
            // The search row is removed from layout when search is off.
            LinearLayout ll_search = view.findViewById(R.id.llSearch);
            ll_search.setVisibility(View.GONE);
        }
        initViews();
    }

    public final int getSelectedIndex() {
        // Returns -1 for an empty list, because selectedItem is then null.
        return items.indexOf(selectedItem);
    }

    public void initViews() {

        wheel = view.findViewById(R.id.wv);

        view.findViewById(R.id.view_choose).setOnClickListener(this);
        view.findViewById(R.id.ivClose).setOnClickListener(this);
        view.findViewById(R.id.tvSelect).setOnClickListener(this);

        EditText etSearch = view.findViewById(R.id.etSearch);

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs after each edit, so every keystroke rebuilds the visible list.
                filterItems(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        wheel.setVisibleItems(5);
        int currentIndex = getSelectedIndex();
        // The adapter starts on the same list object as items.
        adapter = new ChooseItemAdapter(context, items, currentIndex);
        wheel.setViewAdapter(adapter);
        // Positioning is skipped for an empty list, where the index would be -1.
        if (adapter.getItemsCount() > 0) {
            wheel.setCurrentItem(currentIndex);
        }

        wheel.addChangingListener(new WheelChangeListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // With no rows there is nothing to select, so currentItem is cleared.
                if (adapter.getItemsCount() <= 0) {
                    currentItem = null;
                    return;
                }
                currentItem = adapter.getItem(wheel.getCurrentItem());
                highlightItem(adapter.getItemText(wheel.getCurrentItem()).toString(), adapter);
            }
        });
    }

    public final void filterItems(String keyword) {
        filteredItems = new ArrayList<>();
        // Clearing the search restores the full list and resets currentItem to its first entry.
        if (keyword.isEmpty()) {
            if (!items.isEmpty()) {
                currentItem = items.get(0);
            }
            adapter.setItems(items);
        } else {
            for (T item : items) {
                // Case-insensitive substring match on the name; e.g. "al" matches both "Aluminium"
                // and "Metal".
                if (item.name.toLowerCase().contains(keyword.toLowerCase())) {
                    filteredItems.add(item);
                }
            }
            // When nothing matches, currentItem keeps its previous value while the wheel shows no
            // rows.
            if (filteredItems.size() > 0) {
                currentItem = filteredItems.get(0);
            }
            adapter.setItems(filteredItems);
        }
        if (adapter.getItemsCount() > 0) {
            // Moves the wheel to the first row, matching the index setItems just reset to.
            wheel.setCurrentItem(0, true);
        }
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivClose) {
            if (listener != null) {
                listener.onCancel();
            }
        } else if (id == R.id.tvSelect) {
            if (listener != null) {
                listener.onItemSelected(currentItem);
            }
        } else if (id == R.id.view_choose) {
            // A tap on the content panel returns before dismiss, so the dialog stays open.
            return;
        }
        dialog.dismiss();
    }

    public WheelChooseDialog setOnItemSelectListener(OnItemSelectListener<T> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Selects the row by name in the adapter, then restyles every row view already built, since
     * getItemView colours a row only when it is built or reused.
     */
    public void highlightItem(String item, ChooseItemAdapter adapter) {
        if (adapter != null) {
            adapter.selectByName(item);
            List views = adapter.getItemViews();
            for (int i = 0, size = views.size(); i < size; i++) {
                TextView textView = (TextView) views.get(i);

                if (item.equals(textView.getText().toString())) {
                    textView.setTextSize(selectedTextSize);
                    textView.setTextColor(adapter.getSelectedColor());
                } else {
                    textView.setTextSize(normalTextSize);
                    textView.setTextColor(adapter.getNormalColor());
                }
            }
        }
    }

    /**
     * Inner class, so its constructor can pass the dialog's selectedTextSize and normalTextSize;
     * it tracks selectedIndex to colour rows dark or grey.
     */
    public class ChooseItemAdapter extends WheelTextAdapter {

        public List<T> items;

        public final int selectedColor;

        public final int normalColor;
        public int selectedIndex;

        public int getNormalColor() {
            return normalColor;
        }

        public int getSelectedColor() {
            return selectedColor;
        }

        public void selectByName(String itemName) {
            // The first matching name wins; null entries are skipped, and an unknown name leaves
            // the selection unchanged.
            for (int i = 0; i < items.size(); i++) {
                T item = items.get(i);

                if (item != null && item.name.equals(itemName)) {
                    selectedIndex = i;
                    setCurrentIndex(i);
                    return;
                }
            }
        }

        public ChooseItemAdapter(Context context, List<T> items, int selectedIndex) {
            super(context, R.layout.item_birth_year, 0, selectedIndex,
                    selectedTextSize, normalTextSize);
            this.items = items;
            this.selectedIndex = selectedIndex;
            selectedColor = ColorUtil.getColor(context, R.color.txt_black);
            normalColor = ColorUtil.getColor(context, R.color.txt_gray);
            setItemTextResource(R.id.tempValue);
        }

        public final T getItem(int index) {
            // Returns null out of range rather than throwing; getItemText turns that null into "".
            if (index < 0 || index >= items.size()) {
                return null;
            }
            return items.get(index);
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public String getItemText(int index) {
            T item = getItem(index);
            if (item == null) {
                return "";
            }
            return item.name;
        }

        @Override
        public View getItemView(int index, View cachedView, ViewGroup parent) {
            View view = super.getItemView(index, cachedView, parent);
            if (view != null) {

                TextView tvValue = view.findViewById(R.id.tempValue);

                if (tvValue != null) {
                    // Only the row at selectedIndex is dark; all other rows are grey.
                    int color = index == selectedIndex ? selectedColor : normalColor;
                    tvValue.setTextColor(color);
                }
            }
            return view;
        }

        public void setItems(List<T> items) {
            // Keeps the passed list itself rather than a copy, and always resets the selection to
            // the first row before raising the change event.
            this.items = items;
            this.selectedIndex = 0;
            setCurrentIndex(0);
            notifyDataChangedEvent();
        }
    }
}
