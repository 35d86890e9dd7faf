/*
 * Binds the fragment_live layout: a LinearLayout root with a ListView, a NewSwipeRefreshLayout and
 * a TextView, each found by id. inflate produces the root and passes it to bind; bind builds the
 * instance only if all three children exist. Otherwise it throws a NullPointerException that names
 * the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.NewSwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentLiveBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ListView lvNews;

    @NonNull
    public final NewSwipeRefreshLayout rllNews;

    @NonNull
    public final TextView tvLive;

    public FragmentLiveBinding(@NonNull LinearLayout rootView, @NonNull ListView lvNews,
            @NonNull NewSwipeRefreshLayout rllNews, @NonNull TextView tvLive) {
        this.root = rootView;
        this.lvNews = lvNews;
        this.rllNews = rllNews;
        this.tvLive = tvLive;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root comes back; a true attachToParent requires
        // parent to be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Searched in the order lv_news, rll_news, tv_live. A layout lacking both rll_news and
        // tv_live reports only rll_news, because the block exits at the first null.
        missingId: {
            id = R.id.lv_news;
            ListView lvNews = ViewBindings.findChildViewById(rootView, R.id.lv_news);
            if (lvNews == null) {
                break missingId;
            }

            id = R.id.rll_news;
            NewSwipeRefreshLayout rllNews = ViewBindings.findChildViewById(rootView, R.id.rll_news);
            if (rllNews == null) {
                break missingId;
            }

            id = R.id.tv_live;
            TextView tvLive = ViewBindings.findChildViewById(rootView, R.id.tv_live);
            if (tvLive == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new FragmentLiveBinding((LinearLayout) rootView, lvNews, rllNews, tvLive);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins a fixed prefix with the resolved resource name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
