package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.viewbinding.RootViewProvider;
import app.viewbinding.ViewFinder;

import cn.lanlenix.en.R;

/**
 * Holds typed references to the views of the act_supplement_user_info layout. The root must be a
 * LinearLayout. Every field is non-null once the binding is built through bind.
 */
public final class SupplementUserInfoBinding implements RootViewProvider {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText etCompany;

    @NonNull
    public final EditText etFirstName;

    @NonNull
    public final EditText etJob;

    @NonNull
    public final EditText etLastName;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvPolicy;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTerms;

    @NonNull
    public final LinearLayout vTop;

    public SupplementUserInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etCompany,
            @NonNull EditText etFirstName, @NonNull EditText etJob, @NonNull EditText etLastName,
            @NonNull EditText etMobile, @NonNull ImageView ivBack, @NonNull TextView tvCountry,
            @NonNull TextView tvId, @NonNull TextView tvPolicy, @NonNull TextView tvSave,
            @NonNull TextView tvTerms, @NonNull LinearLayout vTop) {
        this.rootView = rootView;
        this.etCompany = etCompany;
        this.etFirstName = etFirstName;
        this.etJob = etJob;
        this.etLastName = etLastName;
        this.etMobile = etMobile;
        this.ivBack = ivBack;
        this.tvCountry = tvCountry;
        this.tvId = tvId;
        this.tvPolicy = tvPolicy;
        this.tvSave = tvSave;
        this.tvTerms = tvTerms;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SupplementUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached root. With no parent, the root gets no layout parameters from one and
        // is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SupplementUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // Attaching is done separately below, so bind always receives the inflated root and never
        // the parent.
        View root = inflater.inflate(R.layout.act_supplement_user_info, parent, false);
        // If attachToParent is true with a null parent, the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SupplementUserInfoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Any failed lookup leaves this labelled block and jumps to the error report below. Only a
        // complete set of views reaches the return.
        missingId:
        {
            // id is assigned before each lookup so that, after a break, it holds the ID of the
            // view that was not found.
            id = R.ViewIds.etCompany;
            EditText etCompany = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.etCompany);
            if (etCompany == null) {
                break missingId;
            }

            id = R.ViewIds.etFirstName;
            EditText etFirstName = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.etFirstName);
            if (etFirstName == null) {
                break missingId;
            }

            id = R.ViewIds.etJob;
            EditText etJob = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.etJob);
            if (etJob == null) {
                break missingId;
            }

            id = R.ViewIds.etLastName;
            EditText etLastName = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.etLastName);
            if (etLastName == null) {
                break missingId;
            }

            id = R.ViewIds.etMobile;
            EditText etMobile = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.etMobile);
            if (etMobile == null) {
                break missingId;
            }

            id = R.ViewIds.ivBack;
            ImageView ivBack = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.ivBack);
            if (ivBack == null) {
                break missingId;
            }

            id = R.ViewIds.tvCountry;
            TextView tvCountry = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tvCountry);
            if (tvCountry == null) {
                break missingId;
            }

            id = R.ViewIds.tvId;
            TextView tvId = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tvId);
            if (tvId == null) {
                break missingId;
            }

            // The resource ID uses underscores while the field uses camel case. The field name
            // does not have to match the ID.
            id = R.ViewIds.tv_policy;
            TextView tvPolicy = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tv_policy);
            if (tvPolicy == null) {
                break missingId;
            }

            id = R.ViewIds.tvSave;
            TextView tvSave = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tvSave);
            if (tvSave == null) {
                break missingId;
            }

            id = R.ViewIds.tv_terms;
            TextView tvTerms = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tv_terms);
            if (tvTerms == null) {
                break missingId;
            }

            id = R.ViewIds.v_top;
            LinearLayout vTop = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.v_top);
            if (vTop == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, even when every child
            // was found.
            return new SupplementUserInfoBinding((LinearLayout) rootView, etCompany, etFirstName, etJob, etLastName, etMobile, ivBack, tvCountry, tvId, tvPolicy, tvSave, tvTerms, vTop);
        }
        // Reached only through a break, so id is the first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
