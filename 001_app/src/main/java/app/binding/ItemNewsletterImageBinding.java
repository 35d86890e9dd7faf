/*
 * Binds an item layout whose RelativeLayout root holds one required ImageView; both inflate
 * methods end in bind, which throws NullPointerException naming ivThumb's id when that child is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNewsletterImageBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView thumb;

    public ItemNewsletterImageBinding(
        @NonNull final RelativeLayout rootView,
        @NonNull final ImageView ivThumb
    ) {
        this.root = rootView;
        this.thumb = ivThumb;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemNewsletterImageBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewsletterImageBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Inflated unattached so bind gets the item root; attachToParent true needs a non-null
        // parent.
        final View root = inflater.inflate(cn.lanlenix.en.R.layout.item_newsletter_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewsletterImageBinding bind(@NonNull final View rootView) {
        // findChildViewById searches only the root's descendants, so the image must sit below the
        // root; a view of another class under that id throws ClassCastException here.
        final ImageView ivThumb = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.ivThumb);
        if (ivThumb == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(cn.lanlenix.en.R.id.ivThumb)));
        }
        // The root cast comes after the lookup, so a ViewGroup root of the wrong class fails only
        // once the image is found.
        return new ItemNewsletterImageBinding((RelativeLayout) rootView, ivThumb);
    }
}
