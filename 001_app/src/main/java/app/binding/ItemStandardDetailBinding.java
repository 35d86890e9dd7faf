/*
 * Binds the item_standard_detail layout, a LinearLayout root holding one required TextView,
 * tvValue. inflate passes the root to bind, which throws a NullPointerException naming tvValue if
 * the lookup returns null.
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

public final class ItemStandardDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvValue;

    public ItemStandardDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvValue) {
        this.root = rootView;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemStandardDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the layout root is returned; a true attachToParent
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_standard_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStandardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStandardDetailBinding bind(@NonNull View rootView) {
        // A single required view needs only one null check; id is held so the message can name the
        // resource.
        int id = R.id.tvValue;
        TextView tvValue = ViewBindings.findChildViewById(rootView, R.id.tvValue);
                if (tvValue == null) {
                    String missingId = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

        // Succeeds only if the layout root is a LinearLayout, or else a ClassCastException is
        // thrown.
        return new ItemStandardDetailBinding((LinearLayout) rootView, tvValue);
    }
}
