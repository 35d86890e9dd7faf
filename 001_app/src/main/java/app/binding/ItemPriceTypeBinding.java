/*
 * Binds the item_price_type layout, a RelativeLayout root holding one required TextView,
 * tvTypeName. inflate hands the root to bind, which fails with a NullPointerException naming
 * tvTypeName if that view is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemPriceTypeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView tvTypeName;

    public ItemPriceTypeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTypeName) {
        this.root = rootView;
        this.tvTypeName = tvTypeName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemPriceTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view, so the layout root is returned; attaching
        // afterwards through addView needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_price_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPriceTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPriceTypeBinding bind(@NonNull View rootView) {
        // Only one view is required, so a single null check replaces the labelled block, and id
        // serves only the error message.
        int id = R.id.tvTypeName;
        TextView tvTypeName = ViewBindings.findChildViewById(rootView, R.id.tvTypeName);
                if (tvTypeName == null) {
                    String missingId = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

        // The root is cast to RelativeLayout, so a layout whose root has a different type fails
        // here rather than at the lookup.
        return new ItemPriceTypeBinding((RelativeLayout) rootView, tvTypeName);
    }
}
