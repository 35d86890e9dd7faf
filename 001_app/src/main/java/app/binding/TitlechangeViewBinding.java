/*
 * Binds the titlechange_view layout, where a HorizontalScrollView root wraps a single
 * LinearLayout. The inflate overloads build the layout and hand its root to bind. bind looks up
 * that LinearLayout by ID and returns the holder, or throws a NullPointerException naming the ID
 * if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class TitlechangeViewBinding implements ViewBinding {
    @NonNull
    public final HorizontalScrollView rootView;

    /**
     * The scroll view's content container, found by R.id.ll_titlechange_view beneath the root.
     */
    @NonNull
    public final LinearLayout llTitlechangeView;

    public TitlechangeViewBinding(@NonNull HorizontalScrollView rootView,
            @NonNull LinearLayout llTitlechangeView) {
        this.rootView = rootView;
        this.llTitlechangeView = llTitlechangeView;
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        // Returns the HorizontalScrollView type, so callers can use scrolling methods without a
        // cast.
        return rootView;
    }

    @NonNull
    public static TitlechangeViewBinding bind(@NonNull View rootView) {
        LinearLayout llTitlechangeView;
        int id = R.id.ll_titlechange_view;
        llTitlechangeView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llTitlechangeView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's root to be a HorizontalScrollView; any other root type
        // fails with ClassCastException.
        return new TitlechangeViewBinding((HorizontalScrollView) rootView, llTitlechangeView);
    }

    @NonNull
    public static TitlechangeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitlechangeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent, if any, only provides layout params; when
        // attachToParent is true, parent must be non-null for addView.
        View rootView = inflater.inflate(R.layout.titlechange_view, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
