/*
 * Binds the item_subscribe layout, a ConstraintLayout row with a subscription name, a date, a term
 * and a renew text view. inflate builds the row and delegates to bind. bind resolves the four
 * children in a fixed order and constructs the holder only when all are present, otherwise
 * throwing a NullPointerException that names the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

import com.view.text.view.TagTextView;

public final class ItemSubscribeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView term;

    @NonNull
    public final TextView tvRenew;

    @NonNull
    public final TextView tvSubscriptionDate;

    /**
     * Cast to TagTextView during bind, so a view of another class under this ID fails with
     * ClassCastException rather than as missing.
     */
    @NonNull
    public final TagTextView tvSubscriptionName;

    public ItemSubscribeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView term,
            @NonNull TextView tvRenew, @NonNull TextView tvSubscriptionDate,
            @NonNull TagTextView tvSubscriptionName) {
        this.rootView = rootView;
        this.term = term;
        this.tvRenew = tvRenew;
        this.tvSubscriptionDate = tvSubscriptionDate;
        this.tvSubscriptionName = tvSubscriptionName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubscribeBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a failed check it names the view not
        // found. With term present but tvSubscriptionDate absent, id ends as
        // R.id.tvSubscriptionDate and the message reports it.
        int id = R.id.term;
        TextView term = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (term != null) {
            id = R.id.tvRenew;
            TextView tvRenew = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRenew != null) {
                id = R.id.tvSubscriptionDate;
                TextView tvSubscriptionDate = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvSubscriptionDate != null) {
                    id = R.id.tvSubscriptionName;
                    TagTextView tvSubscriptionName = (TagTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvSubscriptionName != null) {
                        // Arguments follow the constructor order; the three plain TextView
                        // parameters share a type, so a swap would compile and mis-bind views.
                        return new ItemSubscribeBinding((ConstraintLayout) rootView, term, tvRenew,
                                tvSubscriptionDate, tvSubscriptionName);
                    }
                }
            }
        }
        // Only reached when some lookup returned null; getResourceName turns id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubscribeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params; attachToParent true requires a
        // non-null parent for addView.
        View rootView = inflater.inflate(R.layout.item_subscribe, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
