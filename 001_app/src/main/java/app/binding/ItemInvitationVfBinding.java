/*
 * Binds a layout that consists of a single TextView, so no child lookups are needed and both
 * fields hold that one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ItemInvitationVfBinding implements ViewBinding {

    @NonNull
    public final TextView root;

    @NonNull
    public final TextView text;

    public ItemInvitationVfBinding(
        @NonNull final TextView rootView,
        @NonNull final TextView tv
    ) {
        this.root = rootView;
        this.text = tv;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static ItemInvitationVfBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInvitationVfBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        final View root = inflater.inflate(cn.lanlenix.en.R.layout.item_invitation_vf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInvitationVfBinding bind(@NonNull final View rootView) {
        // Annotations are not checked at runtime; without this test a null root would cast to a
        // null TextView and build a binding with null fields, so the message here is only the
        // parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        final TextView tv = (TextView) rootView;
        // The same TextView goes in as root and text; a root of another class throws
        // ClassCastException at the cast above.
        return new ItemInvitationVfBinding(tv, tv);
    }
}
