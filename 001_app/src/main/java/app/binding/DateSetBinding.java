/*
 * Finds the fourteen required child views of the date_set layout in one loop and stores them in
 * typed final fields. bind walks a fixed id array, fills a parallel View array and hands it to the
 * private constructor, which casts each slot to its field's type by index. inflate inflates
 * detached, using any parent only for layout parameters, adds the root when asked, then delegates
 * to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of R.layout.date_set, the allowed meeting times of each date.
 */
public final class DateSetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView afternoonRecycler;
    @NonNull
    public final TextView afternoonTitle;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final CheckBox cbAfternoon;
    @NonNull
    public final CheckBox cbAll;
    @NonNull
    public final CheckBox cbEvening;
    @NonNull
    public final CheckBox cbMorning;
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final RecyclerView eveningRecycler;
    @NonNull
    public final TextView eveningTitle;
    @NonNull
    public final RecyclerView morningRecycler;
    @NonNull
    public final TextView morningTip;
    @NonNull
    public final TextView morningTitle;
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Each index is tied to the same position in the id array in bind: slot 0 is afternoonRecycler
     * and slot 13 is tabLayout. Reordering one side alone would throw ClassCastException, or
     * silently bind a field to another view of the same type, such as cbAll to cbEvening.
     */
    private DateSetBinding(@NonNull LinearLayout root, @NonNull View[] views) {
        this.root = root;
        this.afternoonRecycler = (RecyclerView) views[0];
        this.afternoonTitle = (TextView) views[1];
        this.bottomBar = (LinearLayout) views[2];
        this.cbAfternoon = (CheckBox) views[3];
        this.cbAll = (CheckBox) views[4];
        this.cbEvening = (CheckBox) views[5];
        this.cbMorning = (CheckBox) views[6];
        this.emptyView = (LinearLayout) views[7];
        this.eveningRecycler = (RecyclerView) views[8];
        this.eveningTitle = (TextView) views[9];
        this.morningRecycler = (RecyclerView) views[10];
        this.morningTip = (TextView) views[11];
        this.morningTitle = (TextView) views[12];
        this.tabLayout = (TabLayout) views[13];
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DateSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DateSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.date_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view once; the first one missing is named in the NullPointerException.
     */
    @NonNull
    public static DateSetBinding bind(@NonNull View rootView) {
        // This order is the contract with the constructor's indexes. It also decides which view is
        // reported when several are missing, since the loop throws at the first null.
        int[] ids = {R.id.afternoonRecycler, R.id.afternoonTitle, R.id.bottomBar, R.id.cbAfternoon,
                R.id.cbAll, R.id.cbEvening, R.id.cbMorning, R.id.emptyView, R.id.eveningRecycler,
                R.id.eveningTitle, R.id.morningRecycler, R.id.morningTip, R.id.morningTitle,
                R.id.tabLayout};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Reached only after every slot is non-null; the root must be a LinearLayout or this cast
        // throws.
        return new DateSetBinding((LinearLayout) rootView, views);
    }
}
