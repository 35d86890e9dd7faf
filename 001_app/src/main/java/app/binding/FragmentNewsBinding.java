/*
 * Binds the news layout's tab strip and pager, its only two required children. They are looked up
 * in that order, so a missing tabLayout is reported before a missing viewPager. The private
 * constructor casts slot 0 to TabLayout and slot 1 to NoScrollViewPager, so the id array and the
 * casts must stay in the same order. inflate attaches to a parent only when asked and otherwise
 * returns the root detached.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.other.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of R.layout.fragment_news, one tab per news type over the pager of their lists.
 */
public final class FragmentNewsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final NoScrollViewPager viewPager;

    private FragmentNewsBinding(@NonNull LinearLayout root, @NonNull View[] views) {
        this.root = root;
        this.tabLayout = (TabLayout) views[0];
        this.viewPager = (NoScrollViewPager) views[1];
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent is passed so the root gets layout parameters from it; attachToRoot stays
        // false and addView below does the attach.
        View root = inflater.inflate(R.layout.fragment_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view once; the first one missing is named in the NullPointerException.
     */
    @NonNull
    public static FragmentNewsBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.tabLayout, R.id.viewPager};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The root must be a LinearLayout or this cast throws.
        return new FragmentNewsBinding((LinearLayout) rootView, views);
    }
}
