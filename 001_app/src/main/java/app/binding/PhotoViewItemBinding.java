package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlenix.en.R;

import com.github.chrisbanes.photoview.PhotoView;

import app.viewbinding.RootViewProvider;

/**
 * View binding for R.layout.item_photo_view
 */
public final class PhotoViewItemBinding implements RootViewProvider {
    @annotation.NonNull
    public final PhotoView root;

    /**
     * This is the same object as root, because the layout's root is the photo view.
     */
    @annotation.NonNull
    public final PhotoView photo;

    public PhotoViewItemBinding(@annotation.NonNull PhotoView rootView, @annotation.NonNull PhotoView photo) {
        this.root = rootView;
        this.photo = photo;
    }

    @Override
    @annotation.NonNull
    public PhotoView getRoot() {
        return root;
    }

    @annotation.NonNull
    public static PhotoViewItemBinding inflate(@annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @annotation.NonNull
    public static PhotoViewItemBinding inflate(@annotation.NonNull LayoutInflater inflater, @annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_photo_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @annotation.NonNull
    public static PhotoViewItemBinding bind(@annotation.NonNull View rootView) {
        // The casts below would let null through and build a binding with null fields, so a null
        // root is rejected here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is the photo view itself
        PhotoView photoView = (PhotoView) rootView;

        // No id lookup happens, so a root of another class fails with ClassCastException rather
        // than a missing-view error.
        return new PhotoViewItemBinding((PhotoView) rootView, photoView);
    }
}
