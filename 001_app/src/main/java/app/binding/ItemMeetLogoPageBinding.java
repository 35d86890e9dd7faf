/*
 * Binds the item_meet_logo_page layout, whose LinearLayout root holds a single RecyclerView. The
 * inflate overloads build the layout and delegate to bind. bind fails with a NullPointerException
 * naming rvLogo if that child is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class ItemMeetLogoPageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvLogo;

    public ItemMeetLogoPageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvLogo) {
        this.rootView = rootView;
        this.rvLogo = rvLogo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMeetLogoPageBinding bind(@NonNull View rootView) {
        // A single required child, so one null check stands in for the nested checks used when
        // there are several views.
        RecyclerView rvLogo;
        int id = R.id.rvLogo;
        rvLogo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rvLogo == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Casting the root to LinearLayout fails with ClassCastException if the layout's root is
        // another type.
        return new ItemMeetLogoPageBinding((LinearLayout) rootView, rvLogo);
    }

    @NonNull
    public static ItemMeetLogoPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeetLogoPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params; attachToParent true needs a
        // non-null parent for the addView call.
        View rootView = inflater.inflate(R.layout.item_meet_logo_page, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
