/*
 * Binds the activity_fragment_container layout: a RelativeLayout root holding a FrameLayout
 * container and a ProgressBar. inflate builds the tree and calls bind. bind looks up the two
 * children in order and throws with the first missing id's resource name, or wraps them in an
 * immutable binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class FragmentContainerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ProgressBar loading;

    public FragmentContainerBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout fragmentContainer, @NonNull ProgressBar loading) {
        this.root = rootView;
        this.fragmentContainer = fragmentContainer;
        this.loading = loading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout attributes have no container to build params from
        // until the view is added elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; attaching happens through the addView call
        // below, and that call requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_fragment_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContainerBinding bind(@NonNull View rootView) {
        int id;
        // Breaks out with the id of the first missing view.
        missingId: {
            id = R.id.fragment_container;
            // The frame is looked up first, so when both children are missing, fragment_container
            // is the id that gets reported.
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_container);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, R.id.loading);
            if (loading == null) {
                break missingId;
            }

            // Both children are non-null here; the root must be a RelativeLayout or this cast
            // throws ClassCastException.
            return new FragmentContainerBinding((RelativeLayout) rootView, fragmentContainer, loading);
        }
        // Example: if only the ProgressBar is absent, id was last set to R.id.loading, and that
        // resource name is what the message shows.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
