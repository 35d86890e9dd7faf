/*
 * Holds typed references to the views of the fragment_live_history layout: a LinearLayout root
 * containing a RecyclerView and a NewSwipeRefreshLayout. Both inflate overloads inflate the layout
 * and pass the result to bind, and bind can also be called on a view tree that already exists.
 * bind looks up each required child and then either builds the binding or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.NewSwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding class for layout R.layout.fragment_live_history.
 */
public final class FragmentLiveHistoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView rvVideos;

    @NonNull
    public final NewSwipeRefreshLayout swipeLayoutVideos;

    public FragmentLiveHistoryBinding(@NonNull LinearLayout root,
            @NonNull RecyclerView rvVideos, @NonNull NewSwipeRefreshLayout swipeLayoutVideos) {
        this.root = root;
        this.rvVideos = rvVideos;
        this.swipeLayoutVideos = swipeLayoutVideos;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentLiveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take layout params from parent
        // without adding the view to it. The view is added by hand below only when asked, so
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_live_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveHistoryBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in order, rv_videos then swipeLayout_videos. The first one that returns
        // null breaks out with its id, so only that id is reported even when both views are
        // absent.
        missingId: {
            RecyclerView rvVideos = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_videos);
            if (rvVideos == null) {
                id = R.id.rv_videos;
                break missingId;
            }
            NewSwipeRefreshLayout swipeLayoutVideos = (NewSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipeLayout_videos);
            if (swipeLayoutVideos == null) {
                id = R.id.swipeLayout_videos;
                break missingId;
            }
            // Throws ClassCastException if the root view is not a LinearLayout.
            return new FragmentLiveHistoryBinding((LinearLayout) rootView, rvVideos, swipeLayoutVideos);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
