package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewbinding.RootViewProvider;
import app.viewbinding.ViewFinder;

import cn.lanlenix.en.R;

/**
 * Holds the views of fragment_new_live: the list, its refresh wrapper and the empty-state text,
 * under a RelativeLayout root.
 */
public final class FragmentNewLiveBinding implements RootViewProvider {
    @annotation.NonNull
    public final RelativeLayout root;

    @annotation.NonNull
    public final RecyclerView rlLive;

    @annotation.NonNull
    public final SwipeRefreshLayout swipeRef;

    @annotation.NonNull
    public final TextView tvEmpty;

    public FragmentNewLiveBinding(
        @annotation.NonNull RelativeLayout rootView,
        @annotation.NonNull RecyclerView rlLive,
        @annotation.NonNull SwipeRefreshLayout swipeRef,
        @annotation.NonNull TextView tvEmpty
    ) {
        this.root = rootView;
        this.rlLive = rlLive;
        this.swipeRef = swipeRef;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @annotation.NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @annotation.NonNull
    public static FragmentNewLiveBinding inflate(@annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @annotation.NonNull
    public static FragmentNewLiveBinding inflate(@annotation.NonNull LayoutInflater inflater, @annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false for the inflater, so the parent only supplies layout params.
        // Adding is done below when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_new_live, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @annotation.NonNull
    public static FragmentNewLiveBinding bind(@annotation.NonNull View rootView) {
        int id;
        // id is updated before each search, so the first missing view ends the block with its id
        // kept.
        missingId: {
        id = R.ViewIds.rlLive;
        RecyclerView rlLive = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.rlLive);
        if (rlLive == null) {
            break missingId;
        }
        id = R.ViewIds.swipeRef;
        SwipeRefreshLayout swipeRef = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.swipeRef);
        if (swipeRef == null) {
            break missingId;
        }
        id = R.ViewIds.tvEmpty;
        TextView tvEmpty = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tvEmpty);
        if (tvEmpty == null) {
            break missingId;
        }

        // The root must be a RelativeLayout, or this cast throws ClassCastException.
        return new FragmentNewLiveBinding((RelativeLayout) rootView, rlLive, swipeRef, tvEmpty);
        }
        // For example, a missing swipeRef yields a message ending in id/swipeRef.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
