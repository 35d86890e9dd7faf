/*
 * Gives typed access to six views of the search_user layout under a LinearLayout root. They are a
 * search input with a clear button, a filter button, and a list in a pull-to-refresh layout with
 * an empty-state view. bind resolves the ids in a fixed order into an array that the private
 * constructor reads by index, so the two orders must change together.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

/**
 * Holds the views of R.layout.search_user, the attendee search with its filter.
 */
public final class SearchUserBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final TextView filterButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Slot 4 must be an EditText and slot 5 a SwipeRefreshLayout; a view of another class at any
     * id throws ClassCastException here.
     */
    private SearchUserBinding(@NonNull LinearLayout root, @NonNull View[] views) {
        this.root = root;
        this.clearButton = (ImageView) views[0];
        this.emptyView = (LinearLayout) views[1];
        this.filterButton = (TextView) views[2];
        this.recyclerView = (RecyclerView) views[3];
        this.searchInput = (EditText) views[4];
        this.swipeRefresh = (SwipeRefreshLayout) views[5];
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so bind receives the layout root, not parent, while parent still
        // supplies its layout params.
        View root = inflater.inflate(R.layout.search_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view once; the first one missing is named in the NullPointerException.
     */
    @NonNull
    public static SearchUserBinding bind(@NonNull View rootView) {
        // The ids are in alphabetical order, and the constructor follows the same order; index 0
        // is clearButton.
        int[] ids = {R.id.clearButton, R.id.emptyView, R.id.filterButton, R.id.recyclerView,
                R.id.searchInput, R.id.swipeRefresh};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The layout root must be a LinearLayout for this cast.
        return new SearchUserBinding((LinearLayout) rootView, views);
    }
}
