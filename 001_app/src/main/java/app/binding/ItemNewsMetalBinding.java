/*
 * Binds the item_news_metal layout, whose LinearLayout root must contain one TextView with the id
 * tv_price_alimotals_gv, and exposes that view as a field. The inflate overloads create the layout
 * and pass its root to bind, which can also be called on an existing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemNewsMetalBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvPriceAlimotalsGv;

    public ItemNewsMetalBinding(@NonNull LinearLayout rootView,
                                @NonNull TextView tvPriceAlimotalsGv) {
        this.rootView = rootView;
        this.tvPriceAlimotalsGv = tvPriceAlimotalsGv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewsMetalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewsMetalBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The inflater never attaches the view, so the parent only shapes layout parameters.
        // addView does the attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_news_metal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewsMetalBinding bind(@NonNull View rootView) {
        // With only one required view, a plain if stands in for the labeled block. If the child is
        // missing, its resource name goes into the thrown NullPointerException.
        int id = R.id.tv_price_alimotals_gv;
        TextView tvPriceAlimotalsGv = (TextView)ViewBindings.findChildViewById(rootView, id);
        if (tvPriceAlimotalsGv != null) {
            return new ItemNewsMetalBinding((LinearLayout) rootView,
                    tvPriceAlimotalsGv);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
