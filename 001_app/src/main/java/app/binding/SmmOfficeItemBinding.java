/*
 * Binds the office list item: a LinearLayout root with two ImageViews and one TextView, found
 * under ivCountry, ivSelect and tvCountry. bind resolves them in that order and throws a
 * NullPointerException naming the first ID that is missing. The inflate overloads create the item
 * and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlenix.en.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View binding for R.layout.item_smm_office
 */
public final class SmmOfficeItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView country;

    @NonNull
    public final ImageView select;

    /**
     * Comes from tvCountry, while country is the ImageView from ivCountry, so field names do not
     * mirror the IDs one to one.
     */
    @NonNull
    public final TextView countryName;

    /**
     * No checks here; views that come through bind are guaranteed non-null.
     */
    public SmmOfficeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCountry,
            @NonNull ImageView ivSelect, @NonNull TextView tvCountry) {
        this.root = rootView;
        this.country = ivCountry;
        this.select = ivSelect;
        this.countryName = tvCountry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SmmOfficeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmmOfficeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only; attaching happens afterwards so bind receives the
        // item root.
        View root = inflater.inflate(R.layout.item_smm_office, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmmOfficeItemBinding bind(@NonNull View rootView) {
        // Set before each lookup so that a break leaves the unresolved ID available below.
        int id;
        missingId: {

          id = R.id.ivCountry;
          ImageView ivCountry = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (ivCountry == null) {
            break missingId;
          }

          id = R.id.ivSelect;
          ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (ivSelect == null) {
            break missingId;
          }

          id = R.id.tvCountry;
          TextView tvCountry = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvCountry == null) {
            break missingId;
          }

          // Reached after all three lookups; the root must be a LinearLayout.
          return new SmmOfficeItemBinding((LinearLayout) rootView, ivCountry, ivSelect, tvCountry);
        }
        // The numeric ID becomes its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
