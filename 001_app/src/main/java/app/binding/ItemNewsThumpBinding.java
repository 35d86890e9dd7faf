/*
 * Exposes the views of the item_news_thump layout, two ImageViews, two TextViews and a plain View,
 * through typed fields under a ConstraintLayout root. inflate and inflateWithParent inflate the
 * layout and call bind. bind takes dataLayout from the root itself, looks up the other five
 * children by id, and throws with the id's name when one is missing. As a result, root and
 * dataLayout always refer to the same ConstraintLayout object.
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
import cn.lanlenix.en.view.clipview.RadiusImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View Binding Class
 */
public final class ItemNewsThumpBinding implements ViewBinding {
    /**
     * ConstraintLayout
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     *ConstraintLayout
     */
    @NonNull
    public final ConstraintLayout dataLayout;
    /**
     *TextView
     */
    @NonNull
    public final TextView date;
    /**
     *ImageView
     */
    @NonNull
    public final ImageView startIcon;
    /**
     *RadiusImageView
     */
    @NonNull
    public final RadiusImageView thumb;
    /**
     *View
     */
    @NonNull
    public final View divider;
    /**
     *TextView
     */
    @NonNull
    public final TextView newsTitle;

    /**
     * Assigns fields under new names: clData becomes dataLayout, ivStart startIcon, ivThumb thumb,
     * line3 divider, tvDate date and tvNewsTitle newsTitle. Field assignment order has no effect
     * because every field is final and set exactly once.
     */
    public ItemNewsThumpBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout clData,
                                @NonNull ImageView ivStart,
                                @NonNull RadiusImageView ivThumb,
                                @NonNull View line3,
                                @NonNull TextView tvDate,
                                @NonNull TextView tvNewsTitle) {
        this.root = rootView;
        this.dataLayout = clData;
        this.startIcon = ivStart;
        this.thumb = ivThumb;
        this.divider = line3;
        this.date = tvDate;
        this.newsTitle = tvNewsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout root, which is the same object as dataLayout when the
        // instance comes from bind.
        return root;
    }

    @NonNull
    public static ItemNewsThumpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the result is detached and the caller must add it to a view
        // tree.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemNewsThumpBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attach is always false here so that inflate returns the layout root, which bind expects,
        // rather than the parent.
        View root = inflater.inflate(R.layout.item_news_thump, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
             parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewsThumpBinding bind(@NonNull View rootView) {
       int id;
        missingId: {
        // dataLayout is the root itself and is not a looked-up child. A root of another class
        // fails this cast with ClassCastException before any id is assigned, which is allowed
        // because no break can happen on that path.
        ConstraintLayout clData = (ConstraintLayout) rootView;
        // Each lookup assigns id first, so a break carries the missing view's id. For example, a
        // missing tvDate leaves id equal to R.id.tvDate after three successful lookups.
        id = R.id.ivStart;
        ImageView ivStart = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (ivStart == null) break missingId;

        id = R.id.ivThumb;
        RadiusImageView ivThumb = (RadiusImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivThumb == null) break missingId;

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) break missingId;

        id = R.id.tvDate;
        TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDate == null) break missingId;

        id = R.id.tvNewsTitle;
        TextView tvNewsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvNewsTitle == null) break missingId;

        // The root is passed twice, once as root and once as dataLayout.
        return new ItemNewsThumpBinding((ConstraintLayout) rootView, clData, ivStart, ivThumb, line3, tvDate, tvNewsTitle);
        }
        // Builds the exception message from the resource name of the id that the failing step left
        // in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
