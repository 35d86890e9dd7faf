/*
 * Binds the item_recommend_news layout: a LinearLayout root wrapping one RecyclerView. inflate
 * builds the layout and hands its root to bind. bind looks up that list by ID and builds the
 * holder, or throws a NullPointerException naming the ID when the list is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class ItemRecommendNewsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvRecommendNews;

    public ItemRecommendNewsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvRecommendNews) {
        this.rootView = rootView;
        this.rvRecommendNews = rvRecommendNews;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendNewsBinding bind(@NonNull View rootView) {
        // Only one child to resolve, so a single null test decides between returning the holder
        // and throwing.
        RecyclerView rvRecommendNews;
        int id = R.id.rvRecommendNews;
        rvRecommendNews = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rvRecommendNews == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast to LinearLayout here, so a layout with a different root type fails with
        // ClassCastException even when the list was found.
        return new ItemRecommendNewsBinding((LinearLayout) rootView, rvRecommendNews);
    }

    @NonNull
    public static ItemRecommendNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that addView below does the attaching. When attachToParent
        // is true, parent must be non-null, or that call throws.
        View rootView = inflater.inflate(R.layout.item_recommend_news, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
