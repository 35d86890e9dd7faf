package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlenix.en.R;

import app.viewbinding.RootViewProvider;
import app.viewbinding.ViewFinder;

/**
 * View binding for R.layout.item_smm_office
 */
public final class SmmOfficeItemBinding implements RootViewProvider {
    @annotation.NonNull
    public final LinearLayout root;

    @annotation.NonNull
    public final ImageView country;

    @annotation.NonNull
    public final ImageView select;

    /**
     * Holds the view with id tvCountry.
     */
    @annotation.NonNull
    public final TextView countryName;

    public SmmOfficeItemBinding(@annotation.NonNull LinearLayout rootView, @annotation.NonNull ImageView ivCountry,
            @annotation.NonNull ImageView ivSelect, @annotation.NonNull TextView tvCountry) {
        this.root = rootView;
        this.country = ivCountry;
        this.select = ivSelect;
        this.countryName = tvCountry;
    }

    @Override
    @annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @annotation.NonNull
    public static SmmOfficeItemBinding inflate(@annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @annotation.NonNull
    public static SmmOfficeItemBinding inflate(@annotation.NonNull LayoutInflater inflater, @annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; a null parent with attachToParent true throws NullPointerException
        // below.
        View root = inflater.inflate(R.layout.item_smm_office, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @annotation.NonNull
    public static SmmOfficeItemBinding bind(@annotation.NonNull View rootView) {
        // Set before each lookup, so after a break it names the missing view.
        int id;
        // Three lookups in fixed order; only the first absent view is reported.
        missingId: {

          id = R.ViewIds.ivCountry;
          ImageView ivCountry = (ImageView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (ivCountry == null) {
            break missingId;
          }

          id = R.ViewIds.ivSelect;
          ImageView ivSelect = (ImageView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (ivSelect == null) {
            break missingId;
          }

          id = R.ViewIds.tvCountry;
          TextView tvCountry = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (tvCountry == null) {
            break missingId;
          }

          // Reached only after all three lookups succeed. This cast requires the layout's root to
          // be a LinearLayout.
          return new SmmOfficeItemBinding((LinearLayout) rootView, ivCountry, ivSelect, tvCountry);
        }
        // getResourceName throws Resources.NotFoundException if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
