/*
 * Binds the fragment_search_data layout, whose root is a RelativeLayout, to eight required child
 * views: two LinearLayouts, a RecyclerView, a SwipeRefreshLayout, a SwitchCompat and three
 * TextViews. Both inflate overloads inflate the layout and hand the result to bind, and bind can
 * also be called on an existing view tree. bind either returns a binding holding every view or
 * throws before any binding is made. A caller going through these paths therefore never gets a
 * binding with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding class for layout R.layout.fragment_search_data.
 */
public final class FragmentSearchDataBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final RecyclerView rvSearchData;

    @NonNull
    public final SwipeRefreshLayout swipeRef;

    @NonNull
    public final SwitchCompat switchFocus;

    @NonNull
    public final TextView tvNewsSortBy;

    @NonNull
    public final TextView tvOnlyImportant;

    @NonNull
    public final TextView tvSearchCount;

    /**
     * Stores the given views as they are, with no null checks. bind is the path that null-checks
     * each argument before calling this.
     */
    public FragmentSearchDataBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll,
            @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvSearchData,
            @NonNull SwipeRefreshLayout swipeRef, @NonNull SwitchCompat switchFocus,
            @NonNull TextView tvNewsSortBy, @NonNull TextView tvOnlyImportant,
            @NonNull TextView tvSearchCount) {
        this.rootView = rootView;
        this.ll = ll;
        this.llEmpty = llEmpty;
        this.rvSearchData = rvSearchData;
        this.swipeRef = swipeRef;
        this.switchFocus = switchFocus;
        this.tvNewsSortBy = tvNewsSortBy;
        this.tvOnlyImportant = tvOnlyImportant;
        this.tvSearchCount = tvSearchCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always passed as false here, so the inflater returns the layout root itself
        // rather than parent. addView then attaches it when asked, and parent must be non-null in
        // that case.
        View root = inflater.inflate(R.layout.fragment_search_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchDataBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup is followed by a null check that stores the missing id and leaves the block.
        // The order decides which id is reported when several views are absent: ll, llEmpty,
        // rvSearchData, swipeRef, switchFocus, then the three TextViews.
        missingId: {
            LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll);
            if (ll == null) {
                id = R.id.ll;
                break missingId;
            }
            LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llEmpty);
            if (llEmpty == null) {
                id = R.id.llEmpty;
                break missingId;
            }
            RecyclerView rvSearchData = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvSearchData);
            if (rvSearchData == null) {
                id = R.id.rvSearchData;
                break missingId;
            }
            SwipeRefreshLayout swipeRef = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipeRef);
            if (swipeRef == null) {
                id = R.id.swipeRef;
                break missingId;
            }
            SwitchCompat switchFocus = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switchFocus);
            if (switchFocus == null) {
                id = R.id.switchFocus;
                break missingId;
            }
            TextView tvNewsSortBy = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNewsSortBy);
            if (tvNewsSortBy == null) {
                id = R.id.tvNewsSortBy;
                break missingId;
            }
            TextView tvOnlyImportant = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOnlyImportant);
            if (tvOnlyImportant == null) {
                id = R.id.tvOnlyImportant;
                break missingId;
            }
            TextView tvSearchCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSearchCount);
            if (tvSearchCount == null) {
                id = R.id.tvSearchCount;
                break missingId;
            }
            // Reached only when all eight lookups succeed. Throws ClassCastException if the root
            // is not a RelativeLayout.
            return new FragmentSearchDataBinding((RelativeLayout) rootView, ll, llEmpty, rvSearchData,
                    swipeRef, switchFocus, tvNewsSortBy, tvOnlyImportant, tvSearchCount);
        }
        // getResourceName gives the full name in package:type/entry form, which is appended to the
        // message. For example, the name ends in id/switchFocus when that switch alone is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
