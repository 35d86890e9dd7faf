package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lanlenix.en.view.clipview.RadiusTextView;

public final class ItemNewsBinding implements e7.b_2 {
    @i.n0_2
    public final ConstraintLayout root;

    @i.n0_2
    public final ConstraintLayout clData;

    @i.n0_2
    public final ImageView ivStart;

    @i.n0_2
    public final View line3;

    @i.n0_2
    public final LinearLayout llType;

    @i.n0_2
    public final TextView tvDate;

    @i.n0_2
    public final TextView tvNewsTitle;

    @i.n0_2
    public final RadiusTextView tvType;

    public ItemNewsBinding(
        @i.n0_2 ConstraintLayout root,
        @i.n0_2 ConstraintLayout clData,
        @i.n0_2 ImageView ivStart,
        @i.n0_2 View line3,
        @i.n0_2 LinearLayout llType,
        @i.n0_2 TextView tvDate,
        @i.n0_2 TextView tvNewsTitle,
        @i.n0_2 RadiusTextView tvType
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

    @i.n0_2
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @i.n0_2
    public static ItemNewsBinding inflate(@i.n0_2 LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @i.n0_2
    public static ItemNewsBinding inflateWithParent(@i.n0_2 LayoutInflater inflater,
            @i.p0_2 ViewGroup parent, boolean attachToParent) {
        View r = inflater.inflate(cn.lanlenix.en.R.layout.item_news, parent, false);
        if (attachToParent) {
            parent.addView(r);
        }
        return bind(r);
    }

    @i.n0_2
    public static ItemNewsBinding bind(@i.n0_2 View root) {
        int missingId;

        missingId: {
        ConstraintLayout clData = (ConstraintLayout) root;

        ImageView ivStart = (ImageView) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.ivStart);
        if (ivStart == null) {
            missingId = cn.lanlenix.en.R.ViewIds.ivStart;
            break missingId;
        }

        View line3 = e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.line3);
        if (line3 == null) {
            missingId = cn.lanlenix.en.R.ViewIds.line3;
            break missingId;
        }

        LinearLayout llType = (LinearLayout) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.llType);
        if (llType == null) {
            missingId = cn.lanlenix.en.R.ViewIds.llType;
            break missingId;
        }

        TextView tvDate = (TextView) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.tvDate);
        if (tvDate == null) {
            missingId = cn.lanlenix.en.R.ViewIds.tvDate;
            break missingId;
        }

        TextView tvNewsTitle = (TextView) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.tvNewsTitle);
        if (tvNewsTitle == null) {
            missingId = cn.lanlenix.en.R.ViewIds.tvNewsTitle;
            break missingId;
        }

        RadiusTextView tvType = (RadiusTextView) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.tvType);
        if (tvType == null) {
            missingId = cn.lanlenix.en.R.ViewIds.tvType;
            break missingId;
        }

        return new ItemNewsBinding((ConstraintLayout) root, clData, ivStart, line3, llType, tvDate, tvNewsTitle, tvType);
        }

        String missingFmt = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingFmt));
    }
}
