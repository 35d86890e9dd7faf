/*
 * Holds typed references to the item_date layout, which is a LinearLayout root with one TextView.
 * inflate and inflateAttached inflate the layout and pass the new root to bind. bind finds the
 * text view by id and throws if it is absent, so a binding made through bind has both fields set.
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

public final class DateItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView dateText;

    public DateItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate) {
        this.root = rootView;
        this.dateText = tvDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DateItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // bind throws NullPointerException naming tvDate when no view with that id is found below
        // rootView. If the root is not a LinearLayout, the cast on return throws
        // ClassCastException instead.
        missingId: {
            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
            if (tvDate == null) {
                break missingId;
            }

            return new DateItemBinding((LinearLayout) rootView, tvDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static DateItemBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while inflating unattached still lets the inflater build layout params
        // from it. Attaching is then done here by addView, so attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
