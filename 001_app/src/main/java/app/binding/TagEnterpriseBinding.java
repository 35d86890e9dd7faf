/*
 * Wraps the tag_enterprise layout, where the LinearLayout root is the only view referenced. bind
 * looks up no children; it only rejects a null root and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import cn.lanlenix.en.R;

public final class TagEnterpriseBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public TagEnterpriseBinding(@NonNull LinearLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TagEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static TagEnterpriseBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. The root is attached with addView when asked, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.tag_enterprise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TagEnterpriseBinding bind(@NonNull View rootView) {
        // Here the null check covers the root itself, and the message is just the parameter name.
        // A non-null root that is not a LinearLayout fails at the cast below with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TagEnterpriseBinding((LinearLayout) rootView);
    }
}
