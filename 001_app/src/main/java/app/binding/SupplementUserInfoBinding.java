/*
 * Supplies typed, non-null references to the twelve required children of
 * R.layout.act_supplement_user_info under a LinearLayout root: five EditTexts, an ImageView, five
 * TextViews and a nested LinearLayout. inflate builds the tree and calls bind. bind looks each
 * child up in the order the fields are declared, then either constructs the binding with all of
 * them or throws naming the first ID it could not find. Nothing is kept between calls, so each
 * bind repeats every lookup on the root it is given.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class SupplementUserInfoBinding implements ViewBinding {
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

    /**
     * A LinearLayout child bound from R.id.v_top. It is distinct from rootView even though both
     * share the type, so the layout needs a separate element with this ID.
     */
    @NonNull
    public final LinearLayout vTop;

    /**
     * The twelve views are stored as passed and nothing here checks them; their being non-null
     * relies on construction through bind.
     */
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
        // The one-argument form inflates with no parent, so the root gets no parent layout
        // parameters and stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SupplementUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout's own LinearLayout root. Had true been passed
        // here, the inflater would return parent, and the cast in bind could fail or bind the
        // wrong view.
        View root = inflater.inflate(R.layout.act_supplement_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SupplementUserInfoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId:
        {
            // id tracks the lookup under way, so a null result followed by break leaves it naming
            // that view for the message after the block.
            id = R.id.etCompany;
            EditText etCompany = ViewBindings.findChildViewById(rootView, R.id.etCompany);
            if (etCompany == null) {
                break missingId;
            }

            id = R.id.etFirstName;
            EditText etFirstName = ViewBindings.findChildViewById(rootView, R.id.etFirstName);
            if (etFirstName == null) {
                break missingId;
            }

            id = R.id.etJob;
            EditText etJob = ViewBindings.findChildViewById(rootView, R.id.etJob);
            if (etJob == null) {
                break missingId;
            }

            id = R.id.etLastName;
            EditText etLastName = ViewBindings.findChildViewById(rootView, R.id.etLastName);
            if (etLastName == null) {
                break missingId;
            }

            id = R.id.etMobile;
            EditText etMobile = ViewBindings.findChildViewById(rootView, R.id.etMobile);
            if (etMobile == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvCountry;
            TextView tvCountry = ViewBindings.findChildViewById(rootView, R.id.tvCountry);
            if (tvCountry == null) {
                break missingId;
            }

            id = R.id.tvId;
            TextView tvId = ViewBindings.findChildViewById(rootView, R.id.tvId);
            if (tvId == null) {
                break missingId;
            }

            // Example of the ordering rule: if tv_policy and tv_terms are both missing, the first
            // eight lookups succeed and id is R.id.tv_policy when the break happens. tv_terms is
            // never checked, so only tv_policy is named.
            id = R.id.tv_policy;
            TextView tvPolicy = ViewBindings.findChildViewById(rootView, R.id.tv_policy);
            if (tvPolicy == null) {
                break missingId;
            }

            id = R.id.tvSave;
            TextView tvSave = ViewBindings.findChildViewById(rootView, R.id.tvSave);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_terms;
            TextView tvTerms = ViewBindings.findChildViewById(rootView, R.id.tv_terms);
            if (tvTerms == null) {
                break missingId;
            }

            id = R.id.v_top;
            LinearLayout vTop = ViewBindings.findChildViewById(rootView, R.id.v_top);
            if (vTop == null) {
                break missingId;
            }

            // Reached only after all twelve lookups returned non-null. The cast requires the
            // layout's root element to be a LinearLayout.
            return new SupplementUserInfoBinding((LinearLayout) rootView, etCompany, etFirstName, etJob, etLastName, etMobile, ivBack, tvCountry, tvId, tvPolicy, tvSave, tvTerms, vTop);
        }
        // getResourceName yields the fully qualified package:type/entry name, which the message
        // appends after a fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
