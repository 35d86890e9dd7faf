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
 * Binding for the adapter_alimotals layout: a LinearLayout root holding one required TextView,
 * exposed as priceText.
 */
public final class AlimotalsItemBinding implements RootViewProvider {
    @annotation.NeverNull
    public final LinearLayout root;

    @annotation.NeverNull
    public final TextView priceText;

    public AlimotalsItemBinding(@annotation.NeverNull LinearLayout rootView, @annotation.NeverNull TextView priceText) {
        this.root = rootView;
        this.priceText = priceText;
    }

    @Override // app.viewbinding.RootViewProvider
    @annotation.NeverNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @annotation.NeverNull
    public static AlimotalsItemBinding inflate(@annotation.NeverNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @annotation.NeverNull
    public static AlimotalsItemBinding inflate(@annotation.NeverNull LayoutInflater layoutInflater, @annotation.MaybeNull ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout's own root rather than parent, and attaching
        // is done by hand below. parent must be non-null whenever attachToParent is true.
        View root = layoutInflater.inflate(R.layout.adapter_alimotals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @annotation.NeverNull
    public static AlimotalsItemBinding bind(@annotation.NeverNull View root) {
        // There is only one lookup, so the id is used directly. When it is absent, the error names
        // tv_price_alimotals_gv.
        TextView textView = (TextView) ViewFinder.findViewByIdRecursive(root, R.ViewIds.tv_price_alimotals_gv);
        if (textView != null) {
            return new AlimotalsItemBinding((LinearLayout) root, textView);
        }
        String missingId = root.getResources().getResourceName(R.ViewIds.tv_price_alimotals_gv);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
