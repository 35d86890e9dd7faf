/*
 * Binds the item_supply_search layout, a LinearLayout root with a single required TextView,
 * tvHistory. inflate passes the inflated tree to bind, which wraps it or throws.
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

/**
 * Binding class for layout R.layout.item_supply_search.
 */
public final class ItemSupplySearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvHistory;

    public ItemSupplySearchBinding(@NonNull LinearLayout root, @NonNull TextView tvHistory) {
        this.root = root;
        this.tvHistory = tvHistory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemSupplySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSupplySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the returned view is the item root. addView attaches it only
        // when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_supply_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSupplySearchBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the only id that can be reported is tvHistory, appended to the
        // message as its full resource name.
        missingId: {
            TextView tvHistory = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHistory);
            if (tvHistory == null) {
                id = R.id.tvHistory;
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemSupplySearchBinding((LinearLayout) rootView, tvHistory);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
