/*
 * Binds the birth-year list item, a LinearLayout root holding one TextView that is found under
 * R.id.tempValue and exposed as value. inflate creates the item and hands it to bind, which looks
 * up that single child. bind throws a NullPointerException naming the resource if the child is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlenix.en.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View binding for R.layout.item_birth_year
 */
public final class BirthYearItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Found under the ID tempValue; this is the only child view the item exposes.
     */
    @NonNull
    public final TextView value;

    public BirthYearItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tempValue) {
        this.root = rootView;
        this.value = tempValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static BirthYearItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BirthYearItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; attaching is done separately so bind sees the
        // item root.
        View root = inflater.inflate(R.layout.item_birth_year, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BirthYearItemBinding bind(@NonNull View rootView) {
        // id only ever holds R.id.tempValue, so any failure always reports that one name.
        int id;
        missingId: {

          id = R.id.tempValue;
          TextView tempValue = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tempValue == null) {
            break missingId;
          }

          // The cast requires the item's root to be a LinearLayout.
          return new BirthYearItemBinding((LinearLayout) rootView, tempValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
