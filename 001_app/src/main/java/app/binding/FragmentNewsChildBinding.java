/*
 * Turns an inflated fragment_news_child tree into typed references. inflate builds the tree and
 * passes the root to bind. bind resolves the list and the refresh layout in that order and returns
 * the binding only when both are present; otherwise it throws with the first missing id's resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.NewSwipeRefreshLayout;

/**
 * Binding for fragment_news_child: a ListView and a NewSwipeRefreshLayout under a LinearLayout root.
 */
public final class FragmentNewsChildBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ListView newsList;

    @NonNull
    public final NewSwipeRefreshLayout refreshLoadLayout;

    public FragmentNewsChildBinding(@NonNull LinearLayout rootView, @NonNull ListView newsList,
            @NonNull NewSwipeRefreshLayout refreshLoadLayout) {
        this.root = rootView;
        this.newsList = newsList;
        this.refreshLoadLayout = refreshLoadLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentNewsChildBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given so the inflater can build layout params, while attaching is left to
        // the addView call below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_news_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsChildBinding bind(@NonNull View rootView) {
        int id;
        // Breaks out with the id of the first missing view.
        missingId: {
            id = R.id.lv_news;
            // lv_news is checked before rll_news, so a layout lacking both reports lv_news.
            ListView newsList = ViewBindings.findChildViewById(rootView, R.id.lv_news);
            if (newsList == null) {
                break missingId;
            }

            id = R.id.rll_news;
            // The generic lookup casts to NewSwipeRefreshLayout, so a plain view carrying rll_news
            // triggers ClassCastException rather than the missing-view error.
            NewSwipeRefreshLayout refreshLoadLayout = ViewBindings.findChildViewById(rootView, R.id.rll_news);
            if (refreshLoadLayout == null) {
                break missingId;
            }

            // Only the root cast can still fail here; both children were checked for null above.
            return new FragmentNewsChildBinding((LinearLayout) rootView, newsList, refreshLoadLayout);
        }
        // Example: when rll_news is missing, id holds R.id.rll_news, so that name follows "Missing
        // required view with ID: ".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
