/*
 * Binds the item_spot_price_no_login layout: a ConstraintLayout root, reused as clData, plus
 * thirteen children found by ID. The children are an ImageView, two LinearLayouts, eight TextViews
 * and two plain Views. bind searches them in the same order as the fields and stops at the first
 * absent one, throwing a NullPointerException that carries its resource name, so an instance
 * exists only when every child was found. Both inflate overloads inflate the layout and pass the
 * root to bind, and all fields are final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;

public final class ItemSpotPriceNoLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * clData is the root itself, not a child, so it and root always reference one
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clData;

    @NonNull
    public final ImageView ivLocation;

    /**
     * Typed as plain View, so bind stores the lookup result without a cast, and any view class in
     * the layout is accepted for this ID. vLocation is handled the same way.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llLine;

    @NonNull
    public final LinearLayout llLocation;

    /**
     * tvAverage and tvAvg are separate views bound to separate IDs, as are tvChange and tvChg.
     * Code that updates one of a pair does not touch the other.
     */
    @NonNull
    public final TextView tvAverage;

    @NonNull
    public final TextView tvAvg;

    @NonNull
    public final TextView tvChange;

    @NonNull
    public final TextView tvChg;

    @NonNull
    public final TextView tvLineBottom;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvUpdateDate;

    @NonNull
    public final View vLocation;

    public ItemSpotPriceNoLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clData, @NonNull ImageView ivLocation, @NonNull View line, @NonNull LinearLayout llLine, @NonNull LinearLayout llLocation, @NonNull TextView tvAverage, @NonNull TextView tvAvg, @NonNull TextView tvChange, @NonNull TextView tvChg, @NonNull TextView tvLineBottom, @NonNull TextView tvLocation, @NonNull TextView tvProductName, @NonNull TextView tvUpdateDate, @NonNull View vLocation) {
        this.root = rootView;
        this.clData = clData;
        this.ivLocation = ivLocation;
        this.line = line;
        this.llLine = llLine;
        this.llLocation = llLocation;
        this.tvAverage = tvAverage;
        this.tvAvg = tvAvg;
        this.tvChange = tvChange;
        this.tvChg = tvChg;
        this.tvLineBottom = tvLineBottom;
        this.tvLocation = tvLocation;
        this.tvProductName = tvProductName;
        this.tvUpdateDate = tvUpdateDate;
        this.vLocation = vLocation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemSpotPriceNoLoginBinding bind(@NonNull View rootView) {
        // Cast ahead of all lookups. A root that is not a ConstraintLayout throws
        // ClassCastException here, before any child is searched.
        ConstraintLayout clData = (ConstraintLayout) rootView;
        // The shared id is reassigned before each of the thirteen lookups, and the code after the
        // labelled block reads it, so the exception always names the view that was not found. For
        // example, if only tvChg is missing, the seven lookups before it succeed and the message
        // carries tvChg's resource name.
        int id = R.id.ivLocation;
        ivMissing: {
        View viewIvLocation = ViewBindings.findChildViewById(rootView, id);
        if (viewIvLocation == null) {
            break ivMissing;
        }
        ImageView ivLocation = (ImageView) viewIvLocation;
        id = R.id.line;
        View line = ViewBindings.findChildViewById(rootView, id);
        if (line == null) {
            break ivMissing;
        }
        id = R.id.llLine;
        View viewLlLine = ViewBindings.findChildViewById(rootView, id);
        if (viewLlLine == null) {
            break ivMissing;
        }
        LinearLayout llLine = (LinearLayout) viewLlLine;
        id = R.id.llLocation;
        View viewLlLocation = ViewBindings.findChildViewById(rootView, id);
        if (viewLlLocation == null) {
            break ivMissing;
        }
        LinearLayout llLocation = (LinearLayout) viewLlLocation;
        id = R.id.tvAverage;
        View viewTvAverage = ViewBindings.findChildViewById(rootView, id);
        if (viewTvAverage == null) {
            break ivMissing;
        }
        TextView tvAverage = (TextView) viewTvAverage;
        id = R.id.tvAvg;
        View viewTvAvg = ViewBindings.findChildViewById(rootView, id);
        if (viewTvAvg == null) {
            break ivMissing;
        }
        TextView tvAvg = (TextView) viewTvAvg;
        id = R.id.tvChange;
        View viewTvChange = ViewBindings.findChildViewById(rootView, id);
        if (viewTvChange == null) {
            break ivMissing;
        }
        TextView tvChange = (TextView) viewTvChange;
        id = R.id.tvChg;
        View viewTvChg = ViewBindings.findChildViewById(rootView, id);
        if (viewTvChg == null) {
            break ivMissing;
        }
        TextView tvChg = (TextView) viewTvChg;
        id = R.id.tvLineBottom;
        View viewTvLineBottom = ViewBindings.findChildViewById(rootView, id);
        if (viewTvLineBottom == null) {
            break ivMissing;
        }
        TextView tvLineBottom = (TextView) viewTvLineBottom;
        id = R.id.tvLocation;
        View viewTvLocation = ViewBindings.findChildViewById(rootView, id);
        if (viewTvLocation == null) {
            break ivMissing;
        }
        TextView tvLocation = (TextView) viewTvLocation;
        id = R.id.tvProductName;
        View viewTvProductName = ViewBindings.findChildViewById(rootView, id);
        if (viewTvProductName == null) {
            break ivMissing;
        }
        TextView tvProductName = (TextView) viewTvProductName;
        id = R.id.tvUpdateDate;
        View viewTvUpdateDate = ViewBindings.findChildViewById(rootView, id);
        if (viewTvUpdateDate == null) {
            break ivMissing;
        }
        TextView tvUpdateDate = (TextView) viewTvUpdateDate;
        id = R.id.vLocation;
        View vLocation = ViewBindings.findChildViewById(rootView, id);
        if (vLocation == null) {
            break ivMissing;
        }
        // Reached only after all thirteen lookups succeed. Each argument is the result of its own
        // lookup, except clData, which repeats the root.
        return new ItemSpotPriceNoLoginBinding((ConstraintLayout) rootView, clData, ivLocation, line, llLine, llLocation, tvAverage, tvAvg, tvChange, tvChg, tvLineBottom, tvLocation, tvProductName, tvUpdateDate, vLocation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemSpotPriceNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpotPriceNoLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the parent only supplies layout parameters.
        // addView attaches the root when asked, which needs a non-null parent.
        View rootView = inflater.inflate(R.layout.item_spot_price_no_login, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
