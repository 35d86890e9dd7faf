/*
 * Binds the view_guide_1 layout, a ConstraintLayout root with two ImageViews, a nested
 * ConstraintLayout and six TextViews. Creation runs through inflate or inflateWithParent into
 * bind. bind looks up the nine child ids in a fixed order and throws a NullPointerException at the
 * first one missing. The constructor runs only when all nine are found and the root casts to
 * ConstraintLayout, so callers never see a partly filled binding.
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Found under the id iv_title_right, not ivTitleRight.
     */
    @NonNull
    public final ImageView ivTitleRight;

    @NonNull
    public final ImageView ivTop;

    /**
     * The view under llMenu is cast to ConstraintLayout in bind, so any other class there throws
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout llMenu;

    @NonNull
    public final TextView tvHighLight;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    public ViewGuideBinding(
        @NonNull ConstraintLayout root,
        @NonNull ImageView ivTitleRight,
        @NonNull ImageView ivTop,
        @NonNull ConstraintLayout llMenu,
        @NonNull TextView tvHighLight,
        @NonNull TextView tvNext,
        @NonNull TextView tvNum,
        @NonNull TextView tvSkip,
        @NonNull TextView tvTips,
        @NonNull TextView tvTitle
    ) {
        this.root = root;
        this.ivTitleRight = ivTitleRight;
        this.ivTop = ivTop;
        this.llMenu = llMenu;
        this.tvHighLight = tvHighLight;
        this.tvNext = tvNext;
        this.tvNum = tvNum;
        this.tvSkip = tvSkip;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflateWithParent with no parent, so the root is returned unattached and without
        // parent-derived layout params.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ViewGuideBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflate call never attaches. attachToParent only controls the addView below, which
        // requires parent to be non-null when it is true.
        View r = inflater.inflate(cn.lanlenix.en.R.layout.view_guide_1, parent, false);
        if (attachToParent) {
            parent.addView(r);
        }
        return bind(r);
    }

    @NonNull
    public static ViewGuideBinding bind(@NonNull View root) {
        int missingId;

        // Each lookup that returns null stores its id in missingId and breaks out of this block.
        // The block cannot be left any other way, because it ends in a return.
        missingId: {
        ImageView ivTitleRight = (ImageView) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.iv_title_right);
        if (ivTitleRight == null) {
            missingId = cn.lanlenix.en.R.id.iv_title_right;
            break missingId;
        }

        ImageView ivTop = (ImageView) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.ivTop);
        if (ivTop == null) {
            missingId = cn.lanlenix.en.R.id.ivTop;
            break missingId;
        }

        ConstraintLayout llMenu = (ConstraintLayout) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.llMenu);
        if (llMenu == null) {
            missingId = cn.lanlenix.en.R.id.llMenu;
            break missingId;
        }

        TextView tvHighLight = (TextView) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.tvHighLight);
        if (tvHighLight == null) {
            missingId = cn.lanlenix.en.R.id.tvHighLight;
            break missingId;
        }

        TextView tvNext = (TextView) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.tvNext);
        if (tvNext == null) {
            missingId = cn.lanlenix.en.R.id.tvNext;
            break missingId;
        }

        // Checks run in field order, so with tvNum and tvTips both absent the exception names
        // tvNum; earlier successful lookups are simply dropped.
        TextView tvNum = (TextView) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.tvNum);
        if (tvNum == null) {
            missingId = cn.lanlenix.en.R.id.tvNum;
            break missingId;
        }

        TextView tvSkip = (TextView) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.tvSkip);
        if (tvSkip == null) {
            missingId = cn.lanlenix.en.R.id.tvSkip;
            break missingId;
        }

        TextView tvTips = (TextView) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.tvTips);
        if (tvTips == null) {
            missingId = cn.lanlenix.en.R.id.tvTips;
            break missingId;
        }

        TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.tvTitle);
        if (tvTitle == null) {
            missingId = cn.lanlenix.en.R.id.tvTitle;
            break missingId;
        }

        // The root is cast last; a root other than ConstraintLayout throws ClassCastException even
        // when all children exist.
        return new ViewGuideBinding((ConstraintLayout) root, ivTitleRight, ivTop, llMenu, tvHighLight, tvNext, tvNum, tvSkip, tvTips, tvTitle);
        }

        // The numeric id is converted to its full resource name before throwing, so the message
        // reads "Missing required view with ID: " followed by a package:type/entry string.
        String missingFmt = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingFmt));
    }
}
