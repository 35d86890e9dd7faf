package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.viewbinding.RootViewProvider;
import app.viewbinding.ViewFinder;
import cn.lanlenix.en.R;
import cn.lanlenix.en.view.TabLayoutView;

/**
 * Binding for head_live. Both child views are required, and the root must be a LinearLayout.
 */
public final class HeadLiveBinding implements RootViewProvider {
    @i.n0_2
    public final LinearLayout rootView;

    @i.n0_2
    public final TabLayoutView tabLive;
    @i.n0_2
    public final TextView tvEmpty;

    public HeadLiveBinding(@i.n0_2 LinearLayout rootView,
                           @i.n0_2 TabLayoutView tabLive,

                           @i.n0_2 TextView tvEmpty) {
        this.rootView = rootView;
        this.tabLive = tabLive;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @i.n0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @i.n0_2
    public static HeadLiveBinding inflate(@i.n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i.n0_2
    public static HeadLiveBinding inflate(@i.n0_2 LayoutInflater inflater,
                                          @i.p0_2 ViewGroup parent,
                                          boolean attachToParent) {
        // The view is inflated detached so a parent, if any, only supplies layout params, and the
        // inflated view is returned.
        View root = inflater.inflate(R.layout.head_live, parent, false);
        if (attachToParent) {
            // This throws when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @i.n0_2
    public static HeadLiveBinding bind(@i.n0_2 View rootView) {
        int id;
        // After a break, id still holds the failed lookup, which the exception below names.
        missingId:{
            id = R.ViewIds.tabLive;
            TabLayoutView tabLive = (TabLayoutView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (tabLive == null) {
                break missingId;
            }

            id = R.ViewIds.tvEmpty;
            TextView tvEmpty = (TextView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // This throws ClassCastException if the root is not a LinearLayout.
            return new HeadLiveBinding((LinearLayout) rootView,
                    tabLive,
                    tvEmpty);
        }String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
