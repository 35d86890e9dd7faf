/*
 * Binds the head_supply_search layout, a LinearLayout root with a single required ImageView,
 * ivDel. inflate builds the tree and hands it to bind, which either returns the holder or throws
 * NullPointerException naming ivDel when that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class HeadSupplySearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView ivDel;

    public HeadSupplySearchBinding(@NonNull LinearLayout rootView,
                                   @NonNull ImageView ivDel) {
        this.root = rootView;
        this.ivDel = ivDel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static HeadSupplySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeadSupplySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int resourceId = R.layout.head_supply_search;
        View view = inflater.inflate(resourceId, parent, false);
        // An attachToParent of true with a null parent makes addView throw; otherwise the view is
        // left unattached for the caller.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static HeadSupplySearchBinding bind(@NonNull View view) {
        int resourceId;
        resourceId = R.id.ivDel;
        ImageView ivDel = ViewBindings.findChildViewById(view, resourceId);
        if (ivDel != null) {
            // A root element other than LinearLayout makes this cast throw ClassCastException.
            return new HeadSupplySearchBinding((LinearLayout) view, ivDel);
        }
        // Only one lookup exists, so resourceId here is always R.id.ivDel.
        String resourceName = view.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
