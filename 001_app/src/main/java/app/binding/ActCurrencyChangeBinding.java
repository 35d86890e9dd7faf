/*
 * Binds the views of the act_currency_change layout to typed fields so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree and hand it to bind. bind finds
 * each required child by ID and either returns a fully populated instance or throws. Once built,
 * the fields never change, and getRoot returns the LinearLayout at the top of the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;
import cn.lanlenix.en.view.other.TitleView;

public final class ActCurrencyChangeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvCNY;

    @NonNull
    public final TextView tvOrigin;

    @NonNull
    public final TextView tvUSD;

    @NonNull
    public final TitleView vTitle;

    public ActCurrencyChangeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCNY, @NonNull TextView tvOrigin, @NonNull TextView tvUSD, @NonNull TitleView vTitle) {
        this.root = rootView;
        this.tvCNY = tvCNY;
        this.tvOrigin = tvOrigin;
        this.tvUSD = tvUSD;
        this.vTitle = vTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActCurrencyChangeBinding bind(@NonNull View rootView) {
        // id holds the ID being searched and is reassigned before each lookup. When a lookup fails
        // and the code breaks out of the labelled block, id still names the first missing view.
        // For example, if tvOrigin is absent, the message reports its resource name, not tvCNY's.
        int id = R.id.tvCNY;
        ivMissing: {
        View viewTvCNY = ViewBindings.findChildViewById(rootView, id);
        if (viewTvCNY == null) {
            break ivMissing;
        }
        TextView tvCNY = (TextView) viewTvCNY;
        id = R.id.tvOrigin;
        View viewTvOrigin = ViewBindings.findChildViewById(rootView, id);
        if (viewTvOrigin == null) {
            break ivMissing;
        }
        TextView tvOrigin = (TextView) viewTvOrigin;
        id = R.id.tvUSD;
        View viewTvUSD = ViewBindings.findChildViewById(rootView, id);
        if (viewTvUSD == null) {
            break ivMissing;
        }
        TextView tvUSD = (TextView) viewTvUSD;
        id = R.id.v_title;
        View viewVTitle = ViewBindings.findChildViewById(rootView, id);
        if (viewVTitle == null) {
            break ivMissing;
        }
        // Reached only when all four children were found. The casts throw ClassCastException if
        // the layout gives any of these IDs a different view type, or if the root is not a
        // LinearLayout.
        return new ActCurrencyChangeBinding((LinearLayout) rootView, tvCNY, tvOrigin, tvUSD, (TitleView) viewVTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActCurrencyChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActCurrencyChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the parent only supplies layout parameters.
        // Attaching, when asked, is done by addView, which requires a non-null parent.
        View rootView = inflater.inflate(R.layout.act_currency_change, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
