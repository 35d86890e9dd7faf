/*
 * Wraps one inflated item_spot_price view tree and keeps a final, typed reference to the root and
 * to each of its named child views. inflate forwards to inflateInto, which inflates the layout
 * detached, attaches it by hand when asked, and passes the root to bind. bind casts the root to
 * the content layout, then looks up each child in a fixed order. It either constructs the binding
 * or throws, naming the first ID not found. The root view is shared by two fields, so getRoot and
 * clData reach the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

/**
 * A view binding class for the layout R.layout.item_spot_price.<br>
 * This class implements the {@link ViewBinding} interface.<br>
 * It provides direct access to the views and the layout. And can be used to inflate layout.<br>
 */
public final class SpotPriceItemBinding implements ViewBinding {
    /**
     * Exposed through getRoot; bind fills it with the same root object it stores in clData.
     */
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final ConstraintLayout clData;

    @NonNull
    public final ImageView ivLocation;

    /**
     * Declared as a plain View, so bind accepts any view class under R.id.line without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llLine;

    @NonNull
    public final LinearLayout llLocation;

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
    public final TextView tvUnit;

    @NonNull
    public final TextView tvUpdateDate;

    /**
     * Also a plain View, looked up without a cast, like line.
     */
    @NonNull
    public final View vLocation;

    /**
     * Assigns every argument as given and checks none; NonNull here only informs tools, so direct
     * callers must supply real views themselves.
     */
    public SpotPriceItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clData,
        @NonNull ImageView ivLocation,
        @NonNull View line,
        @NonNull LinearLayout llLine,
        @NonNull LinearLayout llLocation,
        @NonNull TextView tvAverage,
        @NonNull TextView tvAvg,
        @NonNull TextView tvChange,
        @NonNull TextView tvChg,
        @NonNull TextView tvLineBottom,
        @NonNull TextView tvLocation,
        @NonNull TextView tvProductName,
        @NonNull TextView tvUnit,
        @NonNull TextView tvUpdateDate,
        @NonNull View vLocation
    ) {
        this.rootView = rootView;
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
        this.tvUnit = tvUnit;
        this.tvUpdateDate = tvUpdateDate;
        this.vLocation = vLocation;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so no cast is needed at the call
     * site.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Creates an instance of the binding class SpotPriceItemBinding by inflating the layout without a parent.
     * <pre>
     *    LayoutInflater layoutInflater = LayoutInflater.from(context);
     *    SpotPriceItemBinding binding = SpotPriceItemBinding.inflate(layoutInflater);
     * </pre>
     */
    @NonNull
    public static SpotPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no parent-derived layout params, so callers must add it to a
        // hierarchy themselves.
        return SpotPriceItemBinding.inflateInto(inflater,null,false);
    }

    /**
     * Inflates the layout and, if attachToParent is set, adds it to parent.
     */
    @NonNull
    public static SpotPriceItemBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout's root; the parent, if
        // any, only supplies layout params for that root.
        final View rootView = inflater.inflate(R.layout.item_spot_price, parent, false);
        // attachToParent true requires a non-null parent, since the add is called directly on it.
        if (attachToParent) { parent.addView(rootView); }
        // Lookup is kept separate from inflation, so bind also accepts a root inflated by other
        // code, as long as it is a ConstraintLayout holding every listed ID.
        return bind(rootView);
    }



    /**
     * Bind a view to an instance of a binding class.
     * @param rootView a view to bind
     * @return the SpotPriceItemBinding from rootView
     */
    @NonNull
    public static SpotPriceItemBinding bind(@NonNull View rootView) {
        // The root view doubles as clData.
        ConstraintLayout clData = (ConstraintLayout)rootView;
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        id = R.id.ivLocation; 
        // findChildViewById scans the root's children only, never the root itself; a view with
        // this ID but of a different class throws ClassCastException instead of the missing-view
        // exception.
        ImageView ivLocation = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivLocation);

        if (ivLocation != null) {
            id = R.id.line; 
            // Each step runs only when the previous view was found, so if both line and tvUnit are
            // missing, the message names line.
            View line = ViewBindings.findChildViewById(rootView, R.id.line);

            if (line != null) {
                id = R.id.llLine; 
                LinearLayout llLine = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.llLine);

                if (llLine != null) {
                    id = R.id.llLocation; 
                    LinearLayout llLocation = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.llLocation);

                    if (llLocation != null) {
                        id = R.id.tvAverage; 
                        TextView tvAverage = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvAverage);

                        if (tvAverage != null) {
                            id = R.id.tvAvg; 
                            TextView tvAvg = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvAvg);

                            if (tvAvg != null) {
                                id = R.id.tvChange; 
                                TextView tvChange = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvChange);

                                if (tvChange != null) {
                                    id = R.id.tvChg; 
                                    TextView tvChg = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvChg);

                                    if (tvChg != null) {
                                        id = R.id.tvLineBottom; 
                                        TextView tvLineBottom = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvLineBottom);

                                        if (tvLineBottom != null) {
                                            id = R.id.tvLocation; 
                                            TextView tvLocation = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvLocation);

                                            if (tvLocation != null) {
                                                id = R.id.tvProductName; 
                                                TextView tvProductName = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvProductName);

                                                if (tvProductName != null) {
                                                    id = R.id.tvUnit; 
                                                    TextView tvUnit = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvUnit);

                                                    if (tvUnit != null) {
                                                        id = R.id.tvUpdateDate; 
                                                        TextView tvUpdateDate = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvUpdateDate);

                                                        if (tvUpdateDate != null) {
                                                            id = R.id.vLocation; 
                                                            // This is the last lookup in the chain; adding a
                                                            // view means one more nested step here and a
                                                            // matching argument, in the same order, in the
                                                            // constructor call.
                                                            View vLocation = ViewBindings.findChildViewById(rootView, R.id.vLocation);
                            
                                                            if (vLocation != null) {
                                                                // clData fills both the rootView and clData
                                                                // parameters, so the two fields always match for
                                                                // bindings made by bind.
                                                                return new SpotPriceItemBinding(clData,clData, ivLocation,line,llLine,llLocation,tvAverage,tvAvg,tvChange,tvChg,tvLineBottom,tvLocation,tvProductName,tvUnit,tvUpdateDate,vLocation);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup, with id left at that lookup's ID; getResourceName
        // expands it to a "package:type/entry" name.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here keeps every field of a bind-built instance non-null, matching the NonNull
        // annotations.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
