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
 * Binding for dialog_origin_price: a LinearLayout root whose only bound view is tvOk, exposed as
 * confirmText.
 */
public final class DialogOriginPriceBinding implements RootViewProvider {
    @annotation.NeverNull
    public final LinearLayout root;

    @annotation.NeverNull
    public final TextView confirmText;

    public DialogOriginPriceBinding(@annotation.NeverNull LinearLayout rootView, @annotation.NeverNull TextView confirmText) {
        this.root = rootView;
        this.confirmText = confirmText;
    }

    @Override // app.viewbinding.RootViewProvider
    @annotation.NeverNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @annotation.NeverNull
    public static DialogOriginPriceBinding inflate(@annotation.NeverNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @annotation.NeverNull
    public static DialogOriginPriceBinding inflate(@annotation.NeverNull LayoutInflater layoutInflater, @annotation.MaybeNull ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout's own root. parent must be non-null
        // whenever attachToParent is true.
        View root = layoutInflater.inflate(R.layout.dialog_origin_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @annotation.NeverNull
    public static DialogOriginPriceBinding bind(@annotation.NeverNull View root) {
        // The cast of root to LinearLayout runs only after tvOk is found. If tvOk is absent, the
        // missing-view error is thrown first.
        TextView textView = (TextView) ViewFinder.findViewByIdRecursive(root, R.ViewIds.tvOk);
        if (textView != null) {
            return new DialogOriginPriceBinding((LinearLayout) root, textView);
        }
        String missingId = root.getResources().getResourceName(R.ViewIds.tvOk);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
