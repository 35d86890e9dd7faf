package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemFutureCurrentBinding implements e7.b_2 {
    @i.n0_2
    public final LinearLayout root;

    @i.n0_2
    public final TextView tvKey;

    @i.n0_2
    public final TextView tvValue;

    public ItemFutureCurrentBinding(
        @i.n0_2 LinearLayout root,
        @i.n0_2 TextView tvKey,
        @i.n0_2 TextView tvValue
    ) {
        this.root = root;
        this.tvKey = tvKey;
        this.tvValue = tvValue;
    }

    @i.n0_2
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @i.n0_2
    public static ItemFutureCurrentBinding inflate(@i.n0_2 LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @i.n0_2
    public static ItemFutureCurrentBinding inflateWithParent(@i.n0_2 LayoutInflater inflater,
            @i.p0_2 ViewGroup parent, boolean attachToParent) {
        View r = inflater.inflate(cn.lanlenix.en.R.layout.item_future_current, parent, false);
        if (attachToParent) {
            parent.addView(r);
        }
        return bind(r);
    }

    @i.n0_2
    public static ItemFutureCurrentBinding bind(@i.n0_2 View root) {
        int missingId;

        missingId: {
        TextView tvKey = (TextView) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.tvKey);
        if (tvKey == null) {
            missingId = cn.lanlenix.en.R.ViewIds.tvKey;
            break missingId;
        }

        TextView tvValue = (TextView) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.tvValue);
        if (tvValue == null) {
            missingId = cn.lanlenix.en.R.ViewIds.tvValue;
            break missingId;
        }

        return new ItemFutureCurrentBinding((LinearLayout) root, tvKey, tvValue);
        }

        String missingFmt = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingFmt));
    }
}
