/*
 * Binds the conference list layout, whose top view is itself the refresh container, so only the
 * RecyclerView needs a lookup. The root is exposed as both root and swipeRefresh, and both fields
 * hold the same object. bind throws with recyclerView's resource name when that child is absent.
 * The root cast fails unless the layout's top element is a SwipeRefreshLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

/**
 * Binding for fragment_conference, whose root is the SwipeRefreshLayout around the list.
 */
public final class FragmentConferenceBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout root;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private FragmentConferenceBinding(@NonNull SwipeRefreshLayout root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
        // swipeRefresh is an alias of root, not a separate lookup, so refresh calls on either
        // field act on the same view.
        this.swipeRefresh = root;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentConferenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConferenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies layout parameters; the addView
        // below is the single attach.
        View root = inflater.inflate(R.layout.fragment_conference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConferenceBinding bind(@NonNull View rootView) {
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FragmentConferenceBinding((SwipeRefreshLayout) rootView, recyclerView);
    }
}
