/*
 * Holds the views of R.layout.fragment_new_live: a RelativeLayout root, a SwipeRefreshLayout, a
 * RecyclerView rlLive and a TextView tvEmpty. bind looks them up by id in the order rlLive,
 * swipeRef, tvEmpty and fails with a NullPointerException naming the first one absent. The inflate
 * overloads create the tree and call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentNewLiveBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RecyclerView rlLive;

    @NonNull
    public final SwipeRefreshLayout swipeRef;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Performs no checks; only bind ensures the three views come from the same tree rooted at
     * rootView.
     */
    public FragmentNewLiveBinding(
        @NonNull RelativeLayout rootView,
        @NonNull RecyclerView rlLive,
        @NonNull SwipeRefreshLayout swipeRef,
        @NonNull TextView tvEmpty
    ) {
        this.root = rootView;
        this.rlLive = rlLive;
        this.swipeRef = swipeRef;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentNewLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; when attachToParent is true the view is added to parent
        // afterwards, and parent must then be non-null.
        View view = inflater.inflate(R.layout.fragment_new_live, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentNewLiveBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        // findChildViewById searches the descendants of rootView, so lookup order affects only
        // which id is reported when several are missing.
        id = R.id.rlLive;
        RecyclerView rlLive = ViewBindings.findChildViewById(rootView, R.id.rlLive);
        if (rlLive == null) {
            break missingId;
        }
        id = R.id.swipeRef;
        SwipeRefreshLayout swipeRef = ViewBindings.findChildViewById(rootView, R.id.swipeRef);
        if (swipeRef == null) {
            break missingId;
        }
        id = R.id.tvEmpty;
        TextView tvEmpty = ViewBindings.findChildViewById(rootView, R.id.tvEmpty);
        if (tvEmpty == null) {
            break missingId;
        }

        // Casting to RelativeLayout throws ClassCastException if the layout's root is any other
        // type.
        return new FragmentNewLiveBinding((RelativeLayout) rootView, rlLive, swipeRef, tvEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
