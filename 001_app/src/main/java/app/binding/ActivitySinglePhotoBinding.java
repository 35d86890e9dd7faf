/*
 * Gives typed access to four child views of the activity_single_photo layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout and hand its root to bind, which finds
 * each child by id and throws a NullPointerException naming the first id it cannot find. Two
 * fields come from different ids: tvTitle from R.id.tvTitle and tvTitle1 from R.id.tv_title, so
 * they are separate views despite their similar names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

import com.github.chrisbanes.photoview.PhotoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivitySinglePhotoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final PhotoView photo;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitle1;

    public ActivitySinglePhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight,
            @NonNull PhotoView photo, @NonNull TextView tvTitle, @NonNull TextView tvTitle1) {
        this.root = rootView;
        this.ivRight = ivRight;
        this.photo = photo;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySinglePhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout root is returned; a true attachToParent then
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_single_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySinglePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySinglePhotoBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Lookups run iv_right, photo, tvTitle, tv_title. If photo is absent, the message names
        // photo and neither title view is searched.
        missingId: {
            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, R.id.iv_right);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.photo;
            PhotoView photo = ViewBindings.findChildViewById(rootView, R.id.photo);
            if (photo == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            // tvTitle1 is bound to tv_title, not tvTitle; swapping the two ids would bind the
            // views the wrong way round without any error, as long as both exist.
            id = R.id.tv_title;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle1 == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivitySinglePhotoBinding((LinearLayout) rootView, ivRight, photo, tvTitle, tvTitle1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
