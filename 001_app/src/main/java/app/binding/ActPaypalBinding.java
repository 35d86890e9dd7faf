/*
 * Wraps the act_paypal layout, whose RelativeLayout root holds a single required Button, btPaypal.
 * bind finds the button by ID and throws a NullPointerException naming the ID if it is absent.
 * Both inflate overloads end in bind, so every instance holds a non-null root and button.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;

public final class ActPaypalBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final Button btPaypal;

    public ActPaypalBinding(@NonNull RelativeLayout rootView, @NonNull Button btPaypal) {
        this.root = rootView;
        this.btPaypal = btPaypal;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActPaypalBinding bind(@NonNull View rootView) {
        int id = R.id.bt_paypal;
        ivMissing: {
        View viewBtPaypal = ViewBindings.findChildViewById(rootView, id);
        if (viewBtPaypal == null) {
            break ivMissing;
        }
        return new ActPaypalBinding((RelativeLayout) rootView, (Button) viewBtPaypal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActPaypalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActPaypalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can compute layout parameters for the root.
        // With attachToParent true, addView attaches it afterwards, and a null parent would then
        // throw there.
        View rootView = inflater.inflate(R.layout.act_paypal, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
