/*
 * Wraps the item_future_current layout, exposing its LinearLayout root and the two TextViews tvKey
 * and tvValue. inflate and inflateWithParent build the view and hand it to bind. bind checks tvKey
 * then tvValue and throws on the first one absent, so a returned binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemFutureCurrentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvKey;

    @NonNull
    public final TextView tvValue;

    public ItemFutureCurrentBinding(
        @NonNull LinearLayout root,
        @NonNull TextView tvKey,
        @NonNull TextView tvValue
    ) {
        this.root = root;
        this.tvKey = tvKey;
        this.tvValue = tvValue;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemFutureCurrentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemFutureCurrentBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is still passed so the root's layout params are resolved against it, even though
        // attaching, if asked, happens on the next lines.
        View r = inflater.inflate(cn.lanlenix.en.R.layout.item_future_current, parent, false);
        if (attachToParent) {
            parent.addView(r);
        }
        return bind(r);
    }

    @NonNull
    public static ItemFutureCurrentBinding bind(@NonNull View root) {
        int missingId;

        // The labeled block lets each failed lookup jump past the constructor with missingId set;
        // only that path reaches the throw. For example, if both text views are absent, only tvKey
        // is named.
        missingId: {
        TextView tvKey = (TextView) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.tvKey);
        if (tvKey == null) {
            missingId = cn.lanlenix.en.R.id.tvKey;
            break missingId;
        }

        TextView tvValue = (TextView) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.tvValue);
        if (tvValue == null) {
            missingId = cn.lanlenix.en.R.id.tvValue;
            break missingId;
        }

        return new ItemFutureCurrentBinding((LinearLayout) root, tvKey, tvValue);
        }

        String missingFmt = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingFmt));
    }
}
