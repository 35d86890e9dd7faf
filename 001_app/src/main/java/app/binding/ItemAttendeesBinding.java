package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.viewbinding.RootViewProvider;
import app.viewbinding.ViewFinder;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusLinearLayout;

/**
 * Holds the two texts of item_attendees. The root is a RadiusLinearLayout.
 */
public final class ItemAttendeesBinding implements RootViewProvider {
    @annotation.NonNull
    public final RadiusLinearLayout root;

    @annotation.NonNull
    public final TextView tvCompany;

    @annotation.NonNull
    public final TextView tvTitle;

    public ItemAttendeesBinding(
        @annotation.NonNull RadiusLinearLayout rootView,
        @annotation.NonNull TextView tvCompany,
        @annotation.NonNull TextView tvTitle
    ) {
        this.root = rootView;
        this.tvCompany = tvCompany;
        this.tvTitle = tvTitle;
    }

    @Override
    @annotation.NonNull
    public RadiusLinearLayout getRoot() {
        return root;
    }

    @annotation.NonNull
    public static ItemAttendeesBinding inflate(@annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @annotation.NonNull
    public static ItemAttendeesBinding inflate(@annotation.NonNull LayoutInflater inflater, @annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the parent only supplies layout params. Attaching
        // happens next, on request.
        View view = inflater.inflate(R.layout.item_attendees, parent, false);
        // attachToParent true needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @annotation.NonNull
    public static ItemAttendeesBinding bind(@annotation.NonNull View rootView) {
        int id;
        // A break leaves id set to the first view not found, and later lookups are skipped.
        missingId: {
        id = R.ViewIds.tvCompany;
        TextView tvCompany = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tvCompany);
        if (tvCompany == null) {
            break missingId;
        }
        id = R.ViewIds.tvTitle;
        TextView tvTitle = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tvTitle);
        if (tvTitle == null) {
            break missingId;
        }

        // The cast throws ClassCastException unless the root is a RadiusLinearLayout.
        return new ItemAttendeesBinding((RadiusLinearLayout) rootView, tvCompany, tvTitle);
        }
        // For example, a missing tvCompany gives a message ending in id/tvCompany.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
