/*
 * Gives typed access to the six views of the fragment_overview layout, whose root is a
 * NestedScrollView. Either inflate overload builds the layout and passes its root to bind. bind
 * resolves the ids in a fixed order into an array, and the private constructor casts each array
 * slot to its field type by position. The id order in bind and the index order in the constructor
 * must therefore stay in step, or fields get the wrong views or a ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusTextView;

/**
 * Binding for fragment_overview, a live event's title, times, fee, abstract and register button.
 */
public final class FragmentOverviewBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView root;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvFee;
    @NonNull
    public final TextView tvAbstract;
    @NonNull
    public final RadiusTextView tvRegister;

    /**
     * views[i] is the view found for the i-th id in bind; views[5] must be a RadiusTextView and
     * the other slots TextViews.
     */
    private FragmentOverviewBinding(@NonNull NestedScrollView root, @NonNull View[] views) {
        this.root = root;
        this.tvTitle = (TextView) views[0];
        this.tvStartTime = (TextView) views[1];
        this.tvDuration = (TextView) views[2];
        this.tvFee = (TextView) views[3];
        this.tvAbstract = (TextView) views[4];
        this.tvRegister = (RadiusTextView) views[5];
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the layout root take its layout params from parent
        // while inflate still returns the layout root, not parent; attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.fragment_overview, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null parent; the
            // one-argument overload always passes false.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view once; the first one missing is named in the NullPointerException.
     */
    @NonNull
    public static FragmentOverviewBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.tvTitle, R.id.tvStartTime, R.id.tvDuration, R.id.tvFee, R.id.tvAbstract, R.id.tvRegister};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The layout's root element must be a NestedScrollView, or this cast throws
        // ClassCastException.
        return new FragmentOverviewBinding((NestedScrollView) rootView, views);
    }
}
