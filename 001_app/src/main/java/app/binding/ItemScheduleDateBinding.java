/*
 * Gives typed access to the item_schedule_date layout: a LinearLayout root holding a
 * RadiusTextView with id tvTabDate. Inflation goes through inflateWithParent into bind. bind
 * either returns a holder with both references set or throws if tvTabDate is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.lanlenix.en.view.clipview.RadiusTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemScheduleDateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RadiusTextView tvTabDate;

    public ItemScheduleDateBinding(
        @NonNull LinearLayout root,
        @NonNull RadiusTextView tvTabDate
    ) {
        this.root = root;
        this.tvTabDate = tvTabDate;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemScheduleDateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the caller must add the returned root to a container
        // itself.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemScheduleDateBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View r = inflater.inflate(cn.lanlenix.en.R.layout.item_schedule_date, parent, false);
        if (attachToParent) {
            parent.addView(r);
        }
        return bind(r);
    }

    @NonNull
    public static ItemScheduleDateBinding bind(@NonNull View root) {
        int missingId;

        missingId: {
        // Only one id is required, so missingId can only ever be set to tvTabDate here.
        RadiusTextView tvTabDate = (RadiusTextView) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.tvTabDate);
        if (tvTabDate == null) {
            missingId = cn.lanlenix.en.R.id.tvTabDate;
            break missingId;
        }

        // Casting root to LinearLayout throws ClassCastException if the inflated or supplied root
        // is another view type.
        return new ItemScheduleDateBinding((LinearLayout) root, tvTabDate);
        }

        String missingFmt = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingFmt));
    }
}
