/*
 * Binds the layout_share_live layout, a LinearLayout root with one RadiusImageView, one ImageView
 * and four TextViews. The inflate paths all funnel into bind. bind resolves the six children in
 * declaration order and, at the first id that is not found, stops and throws with that id's
 * resource name. A returned binding therefore always has every field filled and can be used
 * without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlenix.en.view.clipview.RadiusImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LayoutShareLiveBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Backed by the view whose id is iv_content, not ivContent; renaming that id in the layout
     * means changing the lookup in bind too.
     */
    @NonNull
    public final RadiusImageView ivContent;

    @NonNull
    public final ImageView ivShareTitle;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvFee;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvTitle;

    public LayoutShareLiveBinding(
        @NonNull LinearLayout root,
        @NonNull RadiusImageView ivContent,
        @NonNull ImageView ivShareTitle,
        @NonNull TextView tvDuration,
        @NonNull TextView tvFee,
        @NonNull TextView tvStartTime,
        @NonNull TextView tvTitle
    ) {
        this.root = root;
        this.ivContent = ivContent;
        this.ivShareTitle = ivShareTitle;
        this.tvDuration = tvDuration;
        this.tvFee = tvFee;
        this.tvStartTime = tvStartTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutShareLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LayoutShareLiveBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached in every case. When attachToParent is true it is added
        // to parent here, which then must not be null.
        View r = inflater.inflate(cn.lanlenix.en.R.layout.layout_share_live, parent, false);
        if (attachToParent) {
            parent.addView(r);
        }
        return bind(r);
    }

    @NonNull
    public static LayoutShareLiveBinding bind(@NonNull View root) {
        int missingId;

        // Every failed check sets missingId and breaks out of this block, skipping the
        // constructor. The order of checks decides which id is reported when several are absent:
        // missing tvFee and tvTitle yields tvFee.
        missingId: {
        RadiusImageView ivContent = (RadiusImageView) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.iv_content);
        if (ivContent == null) {
            missingId = cn.lanlenix.en.R.id.iv_content;
            break missingId;
        }

        ImageView ivShareTitle = (ImageView) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.ivShareTitle);
        if (ivShareTitle == null) {
            missingId = cn.lanlenix.en.R.id.ivShareTitle;
            break missingId;
        }

        TextView tvDuration = (TextView) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.tvDuration);
        if (tvDuration == null) {
            missingId = cn.lanlenix.en.R.id.tvDuration;
            break missingId;
        }

        TextView tvFee = (TextView) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.tvFee);
        if (tvFee == null) {
            missingId = cn.lanlenix.en.R.id.tvFee;
            break missingId;
        }

        TextView tvStartTime = (TextView) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.tvStartTime);
        if (tvStartTime == null) {
            missingId = cn.lanlenix.en.R.id.tvStartTime;
            break missingId;
        }

        TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.tvTitle);
        if (tvTitle == null) {
            missingId = cn.lanlenix.en.R.id.tvTitle;
            break missingId;
        }

        // The root cast requires a LinearLayout; another root type throws ClassCastException after
        // all six lookups have succeeded.
        return new LayoutShareLiveBinding((LinearLayout) root, ivContent, ivShareTitle, tvDuration, tvFee, tvStartTime, tvTitle);
        }

        // Reached only through a break, so missingId is always assigned here.
        String missingFmt = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingFmt));
    }
}
