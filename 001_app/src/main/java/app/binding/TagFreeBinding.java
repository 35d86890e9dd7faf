/*
 * Wraps the tag_free layout, whose LinearLayout root is the only view it exposes: there are no
 * child ids to look up, so bind just checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import cn.lanlenix.en.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TagFreeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public TagFreeBinding(@NonNull LinearLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TagFreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root comes back; a true attachToParent needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.tag_free, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TagFreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TagFreeBinding bind(@NonNull View rootView) {
        // rootView is annotated non-null but still checked at run time; without the check a null
        // would pass the cast and be stored as root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout root is not a LinearLayout.
        return new TagFreeBinding((LinearLayout) rootView);
    }
}
