/*
 * Binds the item_news layout, whose root is a ConstraintLayout, to typed fields for an image, a
 * plain View, a LinearLayout, two TextViews and a RadiusTextView, plus clData. inflate delegates
 * to inflateWithParent, which inflates without attaching, optionally adds the view to the parent
 * and passes it to bind. bind resolves the six children in a fixed order and throws a
 * NullPointerException naming the first missing id, so construction only succeeds when all are
 * present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lanlenix.en.view.clipview.RadiusTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemNewsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * clData is not looked up as a child; bind assigns it the root view itself, so it and root
     * always refer to the same object.
     */
    @NonNull
    public final ConstraintLayout clData;

    @NonNull
    public final ImageView ivStart;

    @NonNull
    public final View line3;

    @NonNull
    public final LinearLayout llType;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvNewsTitle;

    @NonNull
    public final RadiusTextView tvType;

    public ItemNewsBinding(
        @NonNull ConstraintLayout root,
        @NonNull ConstraintLayout clData,
        @NonNull ImageView ivStart,
        @NonNull View line3,
        @NonNull LinearLayout llType,
        @NonNull TextView tvDate,
        @NonNull TextView tvNewsTitle,
        @NonNull RadiusTextView tvType
    ) {
        this.root = root;
        this.clData = clData;
        this.ivStart = ivStart;
        this.line3 = line3;
        this.llType = llType;
        this.tvDate = tvDate;
        this.tvNewsTitle = tvNewsTitle;
        this.tvType = tvType;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemNewsBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; if it is true, parent must be non-null
        // because addView is called on it directly.
        View r = inflater.inflate(cn.lanlenix.en.R.layout.item_news, parent, false);
        if (attachToParent) {
            parent.addView(r);
        }
        return bind(r);
    }

    @NonNull
    public static ItemNewsBinding bind(@NonNull View root) {
        int missingId;

        missingId: {
        // The root must be a ConstraintLayout, or this cast fails with ClassCastException before
        // any child lookup runs.
        ConstraintLayout clData = (ConstraintLayout) root;

        ImageView ivStart = (ImageView) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.ivStart);
        if (ivStart == null) {
            missingId = cn.lanlenix.en.R.id.ivStart;
            break missingId;
        }

        // line3 keeps the plain View type, so no cast is applied and any view class carrying that
        // id is accepted.
        View line3 = ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.line3);
        if (line3 == null) {
            missingId = cn.lanlenix.en.R.id.line3;
            break missingId;
        }

        LinearLayout llType = (LinearLayout) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.llType);
        if (llType == null) {
            missingId = cn.lanlenix.en.R.id.llType;
            break missingId;
        }

        TextView tvDate = (TextView) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.tvDate);
        if (tvDate == null) {
            missingId = cn.lanlenix.en.R.id.tvDate;
            break missingId;
        }

        TextView tvNewsTitle = (TextView) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.tvNewsTitle);
        if (tvNewsTitle == null) {
            missingId = cn.lanlenix.en.R.id.tvNewsTitle;
            break missingId;
        }

        RadiusTextView tvType = (RadiusTextView) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.tvType);
        if (tvType == null) {
            missingId = cn.lanlenix.en.R.id.tvType;
            break missingId;
        }

        return new ItemNewsBinding((ConstraintLayout) root, clData, ivStart, line3, llType, tvDate, tvNewsTitle, tvType);
        }

        // getResourceName turns the numeric id into its package:type/entry form, and the message
        // is thrown as a NullPointerException. For instance, a layout lacking tvDate but holding
        // ivStart, line3 and llType reports tvDate.
        String missingFmt = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingFmt));
    }
}
