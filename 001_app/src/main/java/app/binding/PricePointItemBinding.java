package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

/**
 * A view binding class for the layout R.layout.item_price_point.<br>
 * This class implements the {@link ViewBinding} interface.<br>
 * It provides direct access to the views and the layout. And can be used to inflate layout.<br>
 */
public final class PricePointItemBinding implements ViewBinding {
    /**
     * This is always the same object as clPricePoint; bind() passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout rootView;
    
    /**
     * This is not found by ID; it is the root view itself, so the layout's top element must be a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clPricePoint;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvAverage;

    @NonNull
    public final TextView tvChange;

    @NonNull
    public final TextView tvPriceName;

    public PricePointItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clPricePoint,
        @NonNull ImageView ivArrow,
        @NonNull TextView tvAverage,
        @NonNull TextView tvChange,
        @NonNull TextView tvPriceName
    ) {
        this.rootView = rootView;
        this.clPricePoint = clPricePoint;
        this.ivArrow = ivArrow;
        this.tvAverage = tvAverage;
        this.tvChange = tvChange;
        this.tvPriceName = tvPriceName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Creates an instance of the binding class PricePointItemBinding by inflating the layout without a parent.
     * <pre>
     *    LayoutInflater layoutInflater = LayoutInflater.from(context);
     *    PricePointItemBinding binding = PricePointItemBinding.inflate(layoutInflater);
     * </pre>
     */
    @NonNull
    public static PricePointItemBinding inflate(@NonNull LayoutInflater inflater) {
        return PricePointItemBinding.inflateInto(inflater,null,false);
    }

    /**
     * Inflates the layout and, if attachToParent is set, adds it to parent.
     */
    @NonNull
    public static PricePointItemBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This inflates unattached so bind() gets the layout root; the parent only lends layout
        // params.
        final View rootView = inflater.inflate(R.layout.item_price_point, parent, false);
        // attachToParent true needs a non-null parent, or addView throws.
        if (attachToParent) { parent.addView(rootView); }
        return bind(rootView);
    }



    /**
     * Bind a view to an instance of a binding class.
     * @param rootView a view to bind
     * @return the PricePointItemBinding from rootView
     */
    @NonNull
    public static PricePointItemBinding bind(@NonNull View rootView) {
        // The root view doubles as clPricePoint.
        ConstraintLayout clPricePoint = (ConstraintLayout)rootView;
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The root cast above already ran, so a wrong root type throws ClassCastException before
        // any child is checked. The four lookups follow constructor order, and the first missing
        // one is reported.
        id = R.id.ivArrow; 
        ImageView ivArrow = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivArrow);

        if (ivArrow != null) {
            id = R.id.tvAverage; 
            TextView tvAverage = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvAverage);

            if (tvAverage != null) {
                id = R.id.tvChange; 
                TextView tvChange = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvChange);

                if (tvChange != null) {
                    id = R.id.tvPriceName; 
                    TextView tvPriceName = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvPriceName);
    
                    if (tvPriceName != null) {
                        // clPricePoint fills both rootView and clPricePoint.
                        return new PricePointItemBinding(clPricePoint,clPricePoint, ivArrow,tvAverage,tvChange,tvPriceName);
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; the message names only that first
        // missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
