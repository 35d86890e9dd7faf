package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewProvider;
import app.viewbinding.ViewFinder;

import cn.lanlenix.en.R;
import cn.lanlenix.en.R.ViewIds;

import annotation.NonNull;
import annotation.Nullable;

/**
 * Holds the root LinearLayout and the eighteen child views of R.layout.act_register_user_info.
 * Every field is final.
 */
public final class ActRegisterUserInfoBinding implements RootViewProvider {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clTitle;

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

    /**
     * The constructor makes no null checks. bind is the path that passes only views whose lookup
     * returned non-null.
     */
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

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActRegisterUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static ActRegisterUserInfoBinding inflateInto(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the root is added to parent at most once.
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.act_register_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActRegisterUserInfoBinding bind(@NonNull View rootView) {
        // There are eighteen lookups in field order, each made only after the previous one
        // succeeded. A layout missing several IDs reports only the earliest. For example, with
        // both etEmail and tvSave absent, the message names etEmail and nothing after it is looked
        // up.
        int id = ViewIds.cl_title;
        ConstraintLayout clTitle = (ConstraintLayout) ViewFinder.findViewByIdRecursive(rootView, id);
        if (clTitle != null) {
            id = ViewIds.etCompany;
            // Each cast checks the class of the found view. A view with the right ID but another
            // class throws ClassCastException, not the missing-view exception.
            EditText etCompany = (EditText) ViewFinder.findViewByIdRecursive(rootView, id);
            if (etCompany != null) {
                id = ViewIds.etEmail;
                EditText etEmail = (EditText) ViewFinder.findViewByIdRecursive(rootView, id);
                if (etEmail != null) {
                    id = ViewIds.etFirstName;
                    EditText etFirstName = (EditText) ViewFinder.findViewByIdRecursive(rootView, id);
                    if (etFirstName != null) {
                        id = ViewIds.etJob;
                        EditText etJob = (EditText) ViewFinder.findViewByIdRecursive(rootView, id);
                        if (etJob != null) {
                            id = ViewIds.etLastName;
                            EditText etLastName = (EditText) ViewFinder.findViewByIdRecursive(rootView, id);
                            if (etLastName != null) {
                                id = ViewIds.etMobile;
                                EditText etMobile = (EditText) ViewFinder.findViewByIdRecursive(rootView, id);
                                if (etMobile != null) {
                                    id = ViewIds.ivBack;
                                    ImageView ivBack = (ImageView) ViewFinder.findViewByIdRecursive(rootView, id);
                                    if (ivBack != null) {
                                        id = ViewIds.ivLeft;
                                        ImageView ivLeft = (ImageView) ViewFinder.findViewByIdRecursive(rootView, id);
                                        if (ivLeft != null) {
                                            id = ViewIds.ivRight;
                                            ImageView ivRight = (ImageView) ViewFinder.findViewByIdRecursive(rootView, id);
                                            if (ivRight != null) {
                                                id = ViewIds.line;
                                                // line is kept as a plain View with no cast, so any
                                                // view class under this ID is accepted.
                                                View line = ViewFinder.findViewByIdRecursive(rootView, id);
                                                if (line != null) {
                                                    id = ViewIds.llPhone;
                                                    LinearLayout llPhone = (LinearLayout) ViewFinder.findViewByIdRecursive(rootView, id);
                                                    if (llPhone != null) {
                                                        id = ViewIds.tvCountry;
                                                        TextView tvCountry = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
                                                        if (tvCountry != null) {
                                                            id = ViewIds.tvId;
                                                            TextView tvId = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
                                                            if (tvId != null) {
                                                                id = ViewIds.tvIndustry;
                                                                TextView tvIndustry = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
                                                                if (tvIndustry != null) {
                                                                    id = ViewIds.tvSave;
                                                                    TextView tvSave = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
                                                                    if (tvSave != null) {
                                                                        id = ViewIds.tvStatusBar;
                                                                        TextView tvStatusBar = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
                                                                        if (tvStatusBar != null) {
                                                                            id = ViewIds.tvTopTitle;
                                                                            TextView tvTopTitle = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
                                                                            if (tvTopTitle != null) {
                                                                                // The root is cast to LinearLayout only here, after
                                                                                // all eighteen lookups have succeeded.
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
        // id still holds the ID whose lookup returned null. The name comes out as
        // package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
