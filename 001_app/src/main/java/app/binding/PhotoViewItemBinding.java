/*
 * Binds a layout whose root is a PhotoView, so there are no child views to look up. bind casts the
 * root and stores it as both root and photo. The inflate overloads create the view and delegate to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlenix.en.R;

import com.github.chrisbanes.photoview.PhotoView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View binding for R.layout.item_photo_view
 */
public final class PhotoViewItemBinding implements ViewBinding {
    @NonNull
    public final PhotoView root;

    /**
     * Always the same object as root when built through bind.
     */
    @NonNull
    public final PhotoView photo;

    public PhotoViewItemBinding(@NonNull PhotoView rootView, @NonNull PhotoView photo) {
        this.root = rootView;
        this.photo = photo;
    }

    @Override
    @NonNull
    public PhotoView getRoot() {
        return root;
    }

    @NonNull
    public static PhotoViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_photo_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoViewItemBinding bind(@NonNull View rootView) {
        // A null rootView is rejected with a NullPointerException whose message is just rootView;
        // no resource name is used, because no ID is involved.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is the photo view itself
        PhotoView photoView = (PhotoView) rootView;

        // Throws ClassCastException if the view passed in is not a PhotoView.
        return new PhotoViewItemBinding((PhotoView) rootView, photoView);
    }
}
