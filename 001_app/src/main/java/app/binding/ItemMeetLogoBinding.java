/*
 * Binds the item_meet_logo layout, whose LinearLayout root holds one required ImageView, ivLogo.
 * bind throws a NullPointerException naming ivLogo when the view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemMeetLogoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivLogo;

    public ItemMeetLogoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo) {
        this.root = rootView;
        this.ivLogo = ivLogo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMeetLogoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root is returned; a true attachToParent then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_meet_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMeetLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeetLogoBinding bind(@NonNull View rootView) {
        // With only one required view there is no labelled block: a null lookup throws at once,
        // and id exists only to build the message.
        int id = R.id.ivLogo;
        ImageView ivLogo = ViewBindings.findChildViewById(rootView, R.id.ivLogo);
                if (ivLogo == null) {
                    String missingId = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

        // The cast requires the layout root to be a LinearLayout, or a ClassCastException is
        // thrown.
        return new ItemMeetLogoBinding((LinearLayout) rootView, ivLogo);
    }
}
