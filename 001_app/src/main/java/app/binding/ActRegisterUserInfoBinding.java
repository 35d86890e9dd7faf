/*
 * Collects the views of the act_register_user_info layout into one final field each: a
 * LinearLayout root with a ConstraintLayout, six edit fields, three images, a divider view, a
 * phone row and six texts. inflate and inflateInto inflate the layout and hand the root to bind,
 * which may also be given an existing view of this layout. bind searches for eighteen children in
 * a fixed order and constructs the binding only after all are found, so a returned binding has no
 * null field. When a lookup fails it throws a NullPointerException that names the first missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActRegisterUserInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Looked up under R.id.cl_title, the first id bind checks, so if it is absent it is reported
     * before any field below.
     */
    @NonNull
    public final ConstraintLayout clTitle;

    /**
     * The six EditText fields are searched in alphabetical order by id, etCompany through
     * etMobile, which is also the order in which a missing one would be reported.
     */
    @NonNull
    public final EditText etCompany;

    @NonNull
    public final EditText etEmail;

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
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    /**
     * Typed as a plain View, so bind stores whatever view carries R.id.line without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llPhone;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvIndustry;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvStatusBar;

    @NonNull
    public final TextView tvTopTitle;

    public ActRegisterUserInfoBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clTitle, @NonNull EditText etCompany,
            @NonNull EditText etEmail, @NonNull EditText etFirstName, @NonNull EditText etJob,
            @NonNull EditText etLastName, @NonNull EditText etMobile, @NonNull ImageView ivBack,
            @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull View line,
            @NonNull LinearLayout llPhone, @NonNull TextView tvCountry, @NonNull TextView tvId,
            @NonNull TextView tvIndustry, @NonNull TextView tvSave, @NonNull TextView tvStatusBar,
            @NonNull TextView tvTopTitle) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.etCompany = etCompany;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etJob = etJob;
        this.etLastName = etLastName;
        this.etMobile = etMobile;
        this.ivBack = ivBack;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.line = line;
        this.llPhone = llPhone;
        this.tvCountry = tvCountry;
        this.tvId = tvId;
        this.tvIndustry = tvIndustry;
        this.tvSave = tvSave;
        this.tvStatusBar = tvStatusBar;
        this.tvTopTitle = tvTopTitle;
    }

    /**
     * Returns the root that bind cast to LinearLayout, the outermost view of the bound tree.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root's layout attributes are not turned
     * into layout params.
     */
    @NonNull
    public static ActRegisterUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static ActRegisterUserInfoBinding inflateInto(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, the inflater returns the layout root itself, which bind
        // needs. Adding to the parent happens separately and only when attachToParent is true, in
        // which case parent must not be null.
        View root = inflater.inflate(R.layout.act_register_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActRegisterUserInfoBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so at the throw it names the lookup that returned
        // null. The ids cl_title, ivBack, ivLeft, ivRight and tvTopTitle are also looked up by
        // TitleManagerBinding.bind.
        int id = R.id.cl_title;
        ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clTitle != null) {
            id = R.id.etCompany;
            // Each cast assumes that the view with that id has the declared type; a view of
            // another type under the right id throws ClassCastException instead of the
            // missing-view message.
            EditText etCompany = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etCompany != null) {
                id = R.id.etEmail;
                EditText etEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (etEmail != null) {
                    id = R.id.etFirstName;
                    EditText etFirstName = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (etFirstName != null) {
                        id = R.id.etJob;
                        EditText etJob = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if (etJob != null) {
                            id = R.id.etLastName;
                            EditText etLastName = (EditText) ViewBindings.findChildViewById(rootView, id);
                            if (etLastName != null) {
                                id = R.id.etMobile;
                                EditText etMobile = (EditText) ViewBindings.findChildViewById(rootView, id);
                                if (etMobile != null) {
                                    id = R.id.ivBack;
                                    ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivBack != null) {
                                        id = R.id.ivLeft;
                                        ImageView ivLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (ivLeft != null) {
                                            id = R.id.ivRight;
                                            ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (ivRight != null) {
                                                id = R.id.line;
                                                // No cast here because the field is declared as
                                                // View; any view type under R.id.line is accepted.
                                                View line = ViewBindings.findChildViewById(rootView, id);
                                                if (line != null) {
                                                    id = R.id.llPhone;
                                                    LinearLayout llPhone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (llPhone != null) {
                                                        id = R.id.tvCountry;
                                                        TextView tvCountry = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvCountry != null) {
                                                            id = R.id.tvId;
                                                            TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvId != null) {
                                                                id = R.id.tvIndustry;
                                                                TextView tvIndustry = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvIndustry != null) {
                                                                    id = R.id.tvSave;
                                                                    TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvSave != null) {
                                                                        id = R.id.tvStatusBar;
                                                                        TextView tvStatusBar = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvStatusBar != null) {
                                                                            id = R.id.tvTopTitle;
                                                                            TextView tvTopTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvTopTitle != null) {
                                                                                // Reached only when all eighteen lookups have
                                                                                // succeeded. The cast of rootView happens here, so a
                                                                                // root that is not a LinearLayout fails with
                                                                                // ClassCastException after all the searches have
                                                                                // run.
                                                                                return new ActRegisterUserInfoBinding((LinearLayout) rootView, clTitle, etCompany, etEmail, etFirstName, etJob, etLastName, etMobile, ivBack, ivLeft, ivRight, line, llPhone, tvCountry, tvId, tvIndustry, tvSave, tvStatusBar, tvTopTitle);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if etFirstName is absent, the cl_title, etCompany and etEmail lookups have
        // already succeeded. id then holds R.id.etFirstName, the remaining fourteen views are not
        // searched, and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
