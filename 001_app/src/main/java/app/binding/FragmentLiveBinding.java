package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.viewbinding.RootViewProvider;
import app.viewbinding.ViewFinder;

import cn.lanlenix.en.R;
import cn.lanlenix.en.R.ViewIds;
import cn.lanlenix.smmlib.view.RefreshLoadLayout;

import annotation.NonNull;
import annotation.Nullable;

/**
 * Binds R.layout.fragment_live. lvNews and rllNews are separate lookups, so both ids must exist in
 * the layout.
 */
public final class FragmentLiveBinding implements RootViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ListView lvNews;

    @NonNull
    public final RefreshLoadLayout rllNews;

    @NonNull
    public final TextView tvLive;

    public FragmentLiveBinding(@NonNull LinearLayout rootView, @NonNull ListView lvNews,
            @NonNull RefreshLoadLayout rllNews, @NonNull TextView tvLive) {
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
        // parent supplies layout params only. Attachment happens explicitly below and needs a
        // non-null parent.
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
        missingId: {
            // With several views missing, the exception names the first in this order: lv_news,
            // rll_news, tv_live.
            id = ViewIds.lv_news;
            ListView lvNews = ViewFinder.findViewByIdRecursive(rootView, ViewIds.lv_news);
            if (lvNews == null) {
                break missingId;
            }

            id = ViewIds.rll_news;
            RefreshLoadLayout rllNews = ViewFinder.findViewByIdRecursive(rootView, ViewIds.rll_news);
            if (rllNews == null) {
                break missingId;
            }

            id = ViewIds.tv_live;
            TextView tvLive = ViewFinder.findViewByIdRecursive(rootView, ViewIds.tv_live);
            if (tvLive == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new FragmentLiveBinding((LinearLayout) rootView, lvNews, rllNews, tvLive);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
