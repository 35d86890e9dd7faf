/*
 * Wraps the adapter_alimotals layout: a LinearLayout root with one required TextView under
 * tv_price_alimotals_gv, kept as priceText. inflate builds the view tree and hands it to bind.
 * bind can also wrap a tree built elsewhere, and it throws when the TextView is missing, so every
 * instance holds both views.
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

public final class AlimotalsItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView priceText;

    public AlimotalsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView priceText) {
        this.root = rootView;
        this.priceText = priceText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static AlimotalsItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AlimotalsItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's own root, which bind casts to
        // LinearLayout; with true the inflater would return parent instead. When attachToParent is
        // true, parent must be non-null or addView fails.
        View root = layoutInflater.inflate(R.layout.adapter_alimotals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlimotalsItemBinding bind(@NonNull View root) {
        // The lookup searches only below root, never root itself, and returns null when no view
        // carries the id. A view under that id that is not a TextView fails the cast here with
        // ClassCastException.
        TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_price_alimotals_gv);
        if (textView != null) {
            return new AlimotalsItemBinding((LinearLayout) root, textView);
        }
        String missingId = root.getResources().getResourceName(R.id.tv_price_alimotals_gv);
        // Throws rather than returning null, so callers get either a complete binding or an
        // exception whose message ends in the full resource name of tv_price_alimotals_gv.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
