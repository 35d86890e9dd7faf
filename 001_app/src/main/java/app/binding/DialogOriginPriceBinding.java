/*
 * Wraps the dialog_origin_price layout: a LinearLayout root with one required TextView under tvOk,
 * exposed as confirmText. inflate builds the tree and calls bind. bind can also wrap a tree
 * inflated elsewhere, and a missing tvOk makes it throw, so no instance exists without that view.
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

public final class DialogOriginPriceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView confirmText;

    public DialogOriginPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmText) {
        this.root = rootView;
        this.confirmText = confirmText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DialogOriginPriceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the root's layout parameters are not derived from any container and
        // the view is left unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogOriginPriceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps root as the layout's top view, which bind needs for its LinearLayout cast. A
        // true attachToParent requires a non-null parent for addView.
        View root = layoutInflater.inflate(R.layout.dialog_origin_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOriginPriceBinding bind(@NonNull View root) {
        // Searches root's descendants only and returns null when tvOk is absent. If the view under
        // tvOk is not a TextView, the cast fails with ClassCastException rather than reaching the
        // missing-view error.
        TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.tvOk);
        if (textView != null) {
            // root is cast to LinearLayout only here, after the lookup has succeeded, so a wrong
            // root class surfaces as ClassCastException.
            return new DialogOriginPriceBinding((LinearLayout) root, textView);
        }
        String missingId = root.getResources().getResourceName(R.id.tvOk);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
