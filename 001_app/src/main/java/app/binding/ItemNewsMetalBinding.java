package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.viewbinding.RootViewProvider;
import app.viewbinding.ViewFinder;
import cn.lanlenix.en.R;

/**
 * Binding for item_news_metal, which has exactly one required child view.
 */
public final class ItemNewsMetalBinding implements RootViewProvider {
    @i.n0_2
    public final LinearLayout rootView;

    @i.n0_2
    public final TextView tvPriceAlimotalsGv;

    public ItemNewsMetalBinding(@i.n0_2 LinearLayout rootView,
                                @i.n0_2 TextView tvPriceAlimotalsGv) {
        this.rootView = rootView;
        this.tvPriceAlimotalsGv = tvPriceAlimotalsGv;
    }

    @Override
    @i.n0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @i.n0_2
    public static ItemNewsMetalBinding inflate(@i.n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i.n0_2
    public static ItemNewsMetalBinding inflate(@i.n0_2 LayoutInflater inflater,
                                               @i.p0_2 ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_news_metal, parent, false);
        // This throws when attachToParent is true and parent is null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i.n0_2
    public static ItemNewsMetalBinding bind(@i.n0_2 View rootView) {
        // With a single lookup no labeled block is needed, because id stays fixed for the error
        // message.
        int id = R.ViewIds.tv_price_alimotals_gv;
        TextView tvPriceAlimotalsGv = (TextView)ViewFinder.findViewByIdRecursive(rootView, id);
        if (tvPriceAlimotalsGv != null) {
            // This throws ClassCastException if the root is not a LinearLayout.
            return new ItemNewsMetalBinding((LinearLayout) rootView,
                    tvPriceAlimotalsGv);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
