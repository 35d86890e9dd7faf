/*
 * Gives typed access to twelve views of the meet_user layout, whose root is a LinearLayout. They
 * are an empty-state view, three tabs each with a container, a label and an underline, and a list
 * inside a pull-to-refresh layout. inflate builds the layout and hands its root to bind, which
 * looks the ids up in a fixed order into an array. The private constructor then takes each slot by
 * index, so adding or removing a view means changing the id array and the constructor indices
 * together.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the views of R.layout.meet_user, appointment requests under three status tabs.
 */
public final class MeetUserBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final LinearLayout layoutTabFirst;
    @NonNull
    public final LinearLayout layoutTabSecond;
    @NonNull
    public final LinearLayout layoutTabThird;
    @NonNull
    public final View lineTabFirst;
    @NonNull
    public final View lineTabSecond;
    @NonNull
    public final View lineTabThird;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvTabFirst;
    @NonNull
    public final TextView tvTabSecond;
    @NonNull
    public final TextView tvTabThird;

    /**
     * Slots 4 to 6, the tab underlines, are stored without a cast, so those ids may name any View
     * type; every other slot is cast and throws ClassCastException on a different class.
     */
    private MeetUserBinding(@NonNull LinearLayout root, @NonNull View[] views) {
        this.root = root;
        this.emptyView = (LinearLayout) views[0];
        this.layoutTabFirst = (LinearLayout) views[1];
        this.layoutTabSecond = (LinearLayout) views[2];
        this.layoutTabThird = (LinearLayout) views[3];
        this.lineTabFirst = views[4];
        this.lineTabSecond = views[5];
        this.lineTabThird = views[6];
        this.recyclerView = (RecyclerView) views[7];
        this.refreshLayout = (SwipeRefreshLayout) views[8];
        this.tvTabFirst = (TextView) views[9];
        this.tvTabSecond = (TextView) views[10];
        this.tvTabThird = (TextView) views[11];
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MeetUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeetUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching so parent's layout params apply and the layout
        // root, not parent, is what bind receives.
        View root = inflater.inflate(R.layout.meet_user, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; only callers passing true reach it.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view once; the first one missing is named in the NullPointerException.
     */
    @NonNull
    public static MeetUserBinding bind(@NonNull View rootView) {
        // Twelve ids in the order the constructor reads them; for example, index 7 is recyclerView
        // and index 8 is refreshLayout.
        int[] ids = {R.id.emptyView, R.id.layoutTabFirst, R.id.layoutTabSecond,
                R.id.layoutTabThird, R.id.lineTabFirst, R.id.lineTabSecond, R.id.lineTabThird,
                R.id.recyclerView, R.id.refreshLayout, R.id.tvTabFirst, R.id.tvTabSecond,
                R.id.tvTabThird};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The cast requires the layout's root element to be a LinearLayout.
        return new MeetUserBinding((LinearLayout) rootView, views);
    }
}
