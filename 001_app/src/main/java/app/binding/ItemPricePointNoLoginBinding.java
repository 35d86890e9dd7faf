/*
 * Binds the item_price_point_no_login layout, a ConstraintLayout root with an ImageView and two
 * TextViews. bind reuses the root as clPricePoint, then finds ivArrow, tvAverage and tvPriceName
 * by ID in that order. It throws a NullPointerException with the first missing ID's resource name.
 * inflate produces the view tree and always ends in bind, and the fields are final and fixed at
 * construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;

public final class ItemPricePointNoLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Same object as root, since bind casts rootView for both.
     */
    @NonNull
    public final ConstraintLayout clPricePoint;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvAverage;

    @NonNull
    public final TextView tvPriceName;

    public ItemPricePointNoLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clPricePoint, @NonNull ImageView ivArrow, @NonNull TextView tvAverage, @NonNull TextView tvPriceName) {
        this.root = rootView;
        this.clPricePoint = clPricePoint;
        this.ivArrow = ivArrow;
        this.tvAverage = tvAverage;
        this.tvPriceName = tvPriceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemPricePointNoLoginBinding bind(@NonNull View rootView) {
        // The cast comes before the labelled block, so a root of the wrong type fails with
        // ClassCastException rather than the missing-view message.
        ConstraintLayout clPricePoint = (ConstraintLayout) rootView;
        // id follows the lookup in progress and is updated before each search. A layout with
        // ivArrow and tvAverage but no tvPriceName therefore reaches the throw with id equal to
        // R.id.tvPriceName.
        int id = R.id.ivArrow;
        ivMissing: {
        View viewIvArrow = ViewBindings.findChildViewById(rootView, id);
        if (viewIvArrow == null) {
            break ivMissing;
        }
        ImageView ivArrow = (ImageView) viewIvArrow;
        id = R.id.tvAverage;
        View viewTvAverage = ViewBindings.findChildViewById(rootView, id);
        if (viewTvAverage == null) {
            break ivMissing;
        }
        TextView tvAverage = (TextView) viewTvAverage;
        id = R.id.tvPriceName;
        View viewTvPriceName = ViewBindings.findChildViewById(rootView, id);
        if (viewTvPriceName == null) {
            break ivMissing;
        }
        TextView tvPriceName = (TextView) viewTvPriceName;
        return new ItemPricePointNoLoginBinding((ConstraintLayout) rootView, clPricePoint, ivArrow, tvAverage, tvPriceName);
        }
        // getResourceName returns a name of the form package:type/entry, which makes the message
        // name the exact view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemPricePointNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPricePointNoLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.item_price_point_no_login, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
