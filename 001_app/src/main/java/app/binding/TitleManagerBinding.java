/*
 * Wraps the titlemanager layout in a binding with one final field per view: a LinearLayout root
 * holding a ConstraintLayout, three images and two texts. inflate delegates to inflateInto with no
 * parent; inflateInto inflates the layout, optionally attaches it, then calls bind. bind looks up
 * the six children one at a time and returns a binding only when every lookup has succeeded;
 * otherwise it throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TitleManagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTopTitle;

    /**
     * Assigns each view to its field without checking it; bind is what ensures that none is null.
     */
    public TitleManagerBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clTitle,
            @NonNull ImageView ivBack, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
            @NonNull TextView tvTitle, @NonNull TextView tvTopTitle) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.tvTitle = tvTitle;
        this.tvTopTitle = tvTopTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflateInto with no parent and no attaching, so the root gets no layout params
        // from a parent.
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static TitleManagerBinding inflateInto(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that root is the layout's own LinearLayout. addView
        // then attaches it only when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.titlemanager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleManagerBinding bind(@NonNull View rootView) {
        int id = R.id.cl_title;
        ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clTitle != null) {
            id = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack != null) {
                id = R.id.ivLeft;
                ImageView ivLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivLeft != null) {
                    id = R.id.ivRight;
                    ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivRight != null) {
                        id = R.id.tvTitle;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle != null) {
                            id = R.id.tvTopTitle;
                            TextView tvTopTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvTopTitle != null) {
                                return new TitleManagerBinding((LinearLayout) rootView, clTitle, ivBack, ivLeft, ivRight, tvTitle, tvTopTitle);
                            }
                        }
                    }
                }
            }
        }
        // If tvTitle is the first missing view, id equals R.id.tvTitle and tvTopTitle is never
        // searched; the resulting message names tvTitle through its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
