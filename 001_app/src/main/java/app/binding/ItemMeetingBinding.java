/*
 * Binds the item_meeting layout, a ConstraintLayout root with one ImageView and two TextViews.
 * inflate produces the view tree and bind finds ivThumb, tvDate and tvLiveName, in that order.
 * bind then either wraps them with the root or throws NullPointerException naming the first one
 * that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding class for layout R.layout.item_meeting.
 */
public final class ItemMeetingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLiveName;

    public ItemMeetingBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivThumb,
            @NonNull TextView tvDate, @NonNull TextView tvLiveName) {
        this.root = root;
        this.ivThumb = ivThumb;
        this.tvDate = tvDate;
        this.tvLiveName = tvLiveName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMeetingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeetingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false whatever the argument, so the inflated item, not parent, is
        // handed to bind. The item is added to parent afterwards, by hand, when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_meeting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMeetingBinding bind(@NonNull View rootView) {
        int id;
        // If both tvDate and tvLiveName are missing, only tvDate is reported, because the block
        // exits at the first failed lookup.
        missingId: {
            ImageView ivThumb = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivThumb);
            if (ivThumb == null) {
                id = R.id.ivThumb;
                break missingId;
            }
            TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDate);
            if (tvDate == null) {
                id = R.id.tvDate;
                break missingId;
            }
            TextView tvLiveName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLiveName);
            if (tvLiveName == null) {
                id = R.id.tvLiveName;
                break missingId;
            }
            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemMeetingBinding((ConstraintLayout) rootView, ivThumb, tvDate, tvLiveName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
