package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewGuideBinding implements e7.b_2 {
    @i.n0_2
    public final ConstraintLayout root;

    @i.n0_2
    public final ImageView ivTitleRight;

    @i.n0_2
    public final ImageView ivTop;

    @i.n0_2
    public final ConstraintLayout llMenu;

    @i.n0_2
    public final TextView tvHighLight;

    @i.n0_2
    public final TextView tvNext;

    @i.n0_2
    public final TextView tvNum;

    @i.n0_2
    public final TextView tvSkip;

    @i.n0_2
    public final TextView tvTips;

    @i.n0_2
    public final TextView tvTitle;

    public ViewGuideBinding(
        @i.n0_2 ConstraintLayout root,
        @i.n0_2 ImageView ivTitleRight,
        @i.n0_2 ImageView ivTop,
        @i.n0_2 ConstraintLayout llMenu,
        @i.n0_2 TextView tvHighLight,
        @i.n0_2 TextView tvNext,
        @i.n0_2 TextView tvNum,
        @i.n0_2 TextView tvSkip,
        @i.n0_2 TextView tvTips,
        @i.n0_2 TextView tvTitle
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

    @i.n0_2
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @i.n0_2
    public static ViewGuideBinding inflate(@i.n0_2 LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @i.n0_2
    public static ViewGuideBinding inflateWithParent(@i.n0_2 LayoutInflater inflater,
            @i.p0_2 ViewGroup parent, boolean attachToParent) {
        View r = inflater.inflate(cn.lanlenix.en.R.layout.view_guide_1, parent, false);
        if (attachToParent) {
            parent.addView(r);
        }
        return bind(r);
    }

    @i.n0_2
    public static ViewGuideBinding bind(@i.n0_2 View root) {
        int missingId;

        missingId: {
        ImageView ivTitleRight = (ImageView) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.iv_title_right);
        if (ivTitleRight == null) {
            missingId = cn.lanlenix.en.R.ViewIds.iv_title_right;
            break missingId;
        }

        ImageView ivTop = (ImageView) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.ivTop);
        if (ivTop == null) {
            missingId = cn.lanlenix.en.R.ViewIds.ivTop;
            break missingId;
        }

        ConstraintLayout llMenu = (ConstraintLayout) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.llMenu);
        if (llMenu == null) {
            missingId = cn.lanlenix.en.R.ViewIds.llMenu;
            break missingId;
        }

        TextView tvHighLight = (TextView) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.tvHighLight);
        if (tvHighLight == null) {
            missingId = cn.lanlenix.en.R.ViewIds.tvHighLight;
            break missingId;
        }

        TextView tvNext = (TextView) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.tvNext);
        if (tvNext == null) {
            missingId = cn.lanlenix.en.R.ViewIds.tvNext;
            break missingId;
        }

        TextView tvNum = (TextView) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.tvNum);
        if (tvNum == null) {
            missingId = cn.lanlenix.en.R.ViewIds.tvNum;
            break missingId;
        }

        TextView tvSkip = (TextView) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.tvSkip);
        if (tvSkip == null) {
            missingId = cn.lanlenix.en.R.ViewIds.tvSkip;
            break missingId;
        }

        TextView tvTips = (TextView) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.tvTips);
        if (tvTips == null) {
            missingId = cn.lanlenix.en.R.ViewIds.tvTips;
            break missingId;
        }

        TextView tvTitle = (TextView) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.tvTitle);
        if (tvTitle == null) {
            missingId = cn.lanlenix.en.R.ViewIds.tvTitle;
            break missingId;
        }

        return new ViewGuideBinding((ConstraintLayout) root, ivTitleRight, ivTop, llMenu, tvHighLight, tvNext, tvNum, tvSkip, tvTips, tvTitle);
        }

        String missingFmt = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingFmt));
    }
}
