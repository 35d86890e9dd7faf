package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlenix.en.view.clipview.RadiusImageView;

public final class LayoutShareLiveBinding implements e7.b_2 {
    @i.n0_2
    public final LinearLayout root;

    @i.n0_2
    public final RadiusImageView ivContent;

    @i.n0_2
    public final ImageView ivShareTitle;

    @i.n0_2
    public final TextView tvDuration;

    @i.n0_2
    public final TextView tvFee;

    @i.n0_2
    public final TextView tvStartTime;

    @i.n0_2
    public final TextView tvTitle;

    public LayoutShareLiveBinding(
        @i.n0_2 LinearLayout root,
        @i.n0_2 RadiusImageView ivContent,
        @i.n0_2 ImageView ivShareTitle,
        @i.n0_2 TextView tvDuration,
        @i.n0_2 TextView tvFee,
        @i.n0_2 TextView tvStartTime,
        @i.n0_2 TextView tvTitle
    ) {
        this.root = root;
        this.ivContent = ivContent;
        this.ivShareTitle = ivShareTitle;
        this.tvDuration = tvDuration;
        this.tvFee = tvFee;
        this.tvStartTime = tvStartTime;
        this.tvTitle = tvTitle;
    }

    @i.n0_2
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @i.n0_2
    public static LayoutShareLiveBinding inflate(@i.n0_2 LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @i.n0_2
    public static LayoutShareLiveBinding inflateWithParent(@i.n0_2 LayoutInflater inflater,
            @i.p0_2 ViewGroup parent, boolean attachToParent) {
        View r = inflater.inflate(cn.lanlenix.en.R.layout.layout_share_live, parent, false);
        if (attachToParent) {
            parent.addView(r);
        }
        return bind(r);
    }

    @i.n0_2
    public static LayoutShareLiveBinding bind(@i.n0_2 View root) {
        int missingId;

        missingId: {
        RadiusImageView ivContent = (RadiusImageView) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.iv_content);
        if (ivContent == null) {
            missingId = cn.lanlenix.en.R.ViewIds.iv_content;
            break missingId;
        }

        ImageView ivShareTitle = (ImageView) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.ivShareTitle);
        if (ivShareTitle == null) {
            missingId = cn.lanlenix.en.R.ViewIds.ivShareTitle;
            break missingId;
        }

        TextView tvDuration = (TextView) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.tvDuration);
        if (tvDuration == null) {
            missingId = cn.lanlenix.en.R.ViewIds.tvDuration;
            break missingId;
        }

        TextView tvFee = (TextView) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.tvFee);
        if (tvFee == null) {
            missingId = cn.lanlenix.en.R.ViewIds.tvFee;
            break missingId;
        }

        TextView tvStartTime = (TextView) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.tvStartTime);
        if (tvStartTime == null) {
            missingId = cn.lanlenix.en.R.ViewIds.tvStartTime;
            break missingId;
        }

        TextView tvTitle = (TextView) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.tvTitle);
        if (tvTitle == null) {
            missingId = cn.lanlenix.en.R.ViewIds.tvTitle;
            break missingId;
        }

        return new LayoutShareLiveBinding((LinearLayout) root, ivContent, ivShareTitle, tvDuration, tvFee, tvStartTime, tvTitle);
        }

        String missingFmt = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingFmt));
    }
}
