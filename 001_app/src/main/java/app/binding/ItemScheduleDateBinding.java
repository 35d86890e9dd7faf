package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.lanlenix.en.view.clipview.RadiusTextView;

public final class ItemScheduleDateBinding implements e7.b_2 {
    @i.n0_2
    public final LinearLayout root;

    @i.n0_2
    public final RadiusTextView tvTabDate;

    public ItemScheduleDateBinding(
        @i.n0_2 LinearLayout root,
        @i.n0_2 RadiusTextView tvTabDate
    ) {
        this.root = root;
        this.tvTabDate = tvTabDate;
    }

    @i.n0_2
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @i.n0_2
    public static ItemScheduleDateBinding inflate(@i.n0_2 LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @i.n0_2
    public static ItemScheduleDateBinding inflateWithParent(@i.n0_2 LayoutInflater inflater,
            @i.p0_2 ViewGroup parent, boolean attachToParent) {
        View r = inflater.inflate(cn.lanlenix.en.R.layout.item_schedule_date, parent, false);
        if (attachToParent) {
            parent.addView(r);
        }
        return bind(r);
    }

    @i.n0_2
    public static ItemScheduleDateBinding bind(@i.n0_2 View root) {
        int missingId;

        missingId: {
        RadiusTextView tvTabDate = (RadiusTextView) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.tvTabDate);
        if (tvTabDate == null) {
            missingId = cn.lanlenix.en.R.ViewIds.tvTabDate;
            break missingId;
        }

        return new ItemScheduleDateBinding((LinearLayout) root, tvTabDate);
        }

        String missingFmt = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingFmt));
    }
}
