/*
 * Holds the views of R.layout.item_attendees, whose root is a RadiusLinearLayout containing the
 * TextViews tvCompany and tvTitle. inflate builds the tree and calls bind, which finds tvCompany
 * and then tvTitle. bind then constructs the holder, or throws a NullPointerException naming the
 * first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusLinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemAttendeesBinding implements ViewBinding {
    @NonNull
    public final RadiusLinearLayout root;

    @NonNull
    public final TextView tvCompany;

    @NonNull
    public final TextView tvTitle;

    public ItemAttendeesBinding(
        @NonNull RadiusLinearLayout rootView,
        @NonNull TextView tvCompany,
        @NonNull TextView tvTitle
    ) {
        this.root = rootView;
        this.tvCompany = tvCompany;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RadiusLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemAttendeesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAttendeesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The three-argument form lets a caller pass a parent for layout parameters while keeping
        // attachToParent false. Passing true adds the row to parent and requires parent to be
        // non-null.
        View view = inflater.inflate(R.layout.item_attendees, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemAttendeesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        id = R.id.tvCompany;
        TextView tvCompany = ViewBindings.findChildViewById(rootView, R.id.tvCompany);
        if (tvCompany == null) {
            break missingId;
        }
        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle == null) {
            break missingId;
        }

        // The root is cast to RadiusLinearLayout, so the layout's root element must be that type
        // or a subclass; otherwise a ClassCastException is thrown.
        return new ItemAttendeesBinding((RadiusLinearLayout) rootView, tvCompany, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
