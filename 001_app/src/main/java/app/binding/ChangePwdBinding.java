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

/**
 * Holds the views of activity_change_pwd: three EditTexts, their rows, icons and error texts. All
 * nineteen references are required, and bind fails rather than return a partial binding.
 */
public final class ChangePwdBinding implements RootViewProvider {
    @annotation.NonNull
    public final LinearLayout root;

    @annotation.NonNull
    public final ConstraintLayout clTitle;

    @annotation.NonNull
    public final EditText etSecurityNew;

    @annotation.NonNull
    public final EditText etSecurityOld;

    @annotation.NonNull
    public final EditText etSecurityRetype;

    @annotation.NonNull
    public final ImageView ivBack;

    @annotation.NonNull
    public final ImageView ivNewPass;

    @annotation.NonNull
    public final ImageView ivPass;

    @annotation.NonNull
    public final ImageView ivSurePass;

    @annotation.NonNull
    public final View line;

    @annotation.NonNull
    public final LinearLayout llNewPwd;

    @annotation.NonNull
    public final LinearLayout llOld;

    @annotation.NonNull
    public final LinearLayout llSurePwd;

    @annotation.NonNull
    public final TextView tvConfirmationError;

    @annotation.NonNull
    public final TextView tvNewPwdError;

    @annotation.NonNull
    public final TextView tvOldPwdError;

    @annotation.NonNull
    public final TextView tvSave;

    @annotation.NonNull
    public final TextView tvTitle;

    @annotation.NonNull
    public final TextView tvTopTitle;

    /**
     * Stores the given references as they are, with no checks of its own. bind is the path that
     * guarantees each one was found.
     */
    public ChangePwdBinding(
        @annotation.NonNull LinearLayout rootView,
        @annotation.NonNull ConstraintLayout clTitle,
        @annotation.NonNull EditText etSecurityNew,
        @annotation.NonNull EditText etSecurityOld,
        @annotation.NonNull EditText etSecurityRetype,
        @annotation.NonNull ImageView ivBack,
        @annotation.NonNull ImageView ivNewPass,
        @annotation.NonNull ImageView ivPass,
        @annotation.NonNull ImageView ivSurePass,
        @annotation.NonNull View line,
        @annotation.NonNull LinearLayout llNewPwd,
        @annotation.NonNull LinearLayout llOld,
        @annotation.NonNull LinearLayout llSurePwd,
        @annotation.NonNull TextView tvConfirmationError,
        @annotation.NonNull TextView tvNewPwdError,
        @annotation.NonNull TextView tvOldPwdError,
        @annotation.NonNull TextView tvSave,
        @annotation.NonNull TextView tvTitle,
        @annotation.NonNull TextView tvTopTitle
    ) {
        this.root = rootView;
        this.clTitle = clTitle;
        this.etSecurityNew = etSecurityNew;
        this.etSecurityOld = etSecurityOld;
        this.etSecurityRetype = etSecurityRetype;
        this.ivBack = ivBack;
        this.ivNewPass = ivNewPass;
        this.ivPass = ivPass;
        this.ivSurePass = ivSurePass;
        this.line = line;
        this.llNewPwd = llNewPwd;
        this.llOld = llOld;
        this.llSurePwd = llSurePwd;
        this.tvConfirmationError = tvConfirmationError;
        this.tvNewPwdError = tvNewPwdError;
        this.tvOldPwdError = tvOldPwdError;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
        this.tvTopTitle = tvTopTitle;
    }

    @Override
    @annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @annotation.NonNull
    public static ChangePwdBinding inflate(@annotation.NonNull LayoutInflater inflater) {
        // Inflates without a parent. The root then gets no layout params from a container, so the
        // caller must attach it somewhere.
        return inflate(inflater, null, false);
    }

    @annotation.NonNull
    public static ChangePwdBinding inflate(@annotation.NonNull LayoutInflater inflater, @annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets its layout params apply while the view stays
        // unattached until the step below.
        View view = inflater.inflate(R.layout.activity_change_pwd, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @annotation.NonNull
    public static ChangePwdBinding bind(@annotation.NonNull View rootView) {
        int id;
        // Lookups run in the order written, and id is set just before each one. Once one view is
        // missing, the later ones are not searched. Reordering these blocks changes which id a
        // failing layout reports.
        missingId: {
        id = R.ViewIds.cl_title;
        ConstraintLayout clTitle = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.cl_title);
        if (clTitle == null) {
            break missingId;
        }
        id = R.ViewIds.et_security_new;
        EditText etSecurityNew = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.et_security_new);
        if (etSecurityNew == null) {
            break missingId;
        }
        id = R.ViewIds.et_security_old;
        EditText etSecurityOld = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.et_security_old);
        if (etSecurityOld == null) {
            break missingId;
        }
        id = R.ViewIds.et_security_retype;
        EditText etSecurityRetype = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.et_security_retype);
        if (etSecurityRetype == null) {
            break missingId;
        }
        id = R.ViewIds.ivBack;
        ImageView ivBack = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.ivBack);
        if (ivBack == null) {
            break missingId;
        }
        id = R.ViewIds.ivNewPass;
        ImageView ivNewPass = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.ivNewPass);
        if (ivNewPass == null) {
            break missingId;
        }
        id = R.ViewIds.ivPass;
        ImageView ivPass = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.ivPass);
        if (ivPass == null) {
            break missingId;
        }
        id = R.ViewIds.ivSurePass;
        ImageView ivSurePass = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.ivSurePass);
        if (ivSurePass == null) {
            break missingId;
        }
        // line is typed as a plain View, so any view class carrying this id is accepted.
        id = R.ViewIds.line;
        View line = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.line);
        if (line == null) {
            break missingId;
        }
        id = R.ViewIds.llNewPwd;
        LinearLayout llNewPwd = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.llNewPwd);
        if (llNewPwd == null) {
            break missingId;
        }
        id = R.ViewIds.llOld;
        LinearLayout llOld = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.llOld);
        if (llOld == null) {
            break missingId;
        }
        id = R.ViewIds.llSurePwd;
        LinearLayout llSurePwd = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.llSurePwd);
        if (llSurePwd == null) {
            break missingId;
        }
        id = R.ViewIds.tvConfirmationError;
        TextView tvConfirmationError = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tvConfirmationError);
        if (tvConfirmationError == null) {
            break missingId;
        }
        id = R.ViewIds.tvNewPwdError;
        TextView tvNewPwdError = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tvNewPwdError);
        if (tvNewPwdError == null) {
            break missingId;
        }
        id = R.ViewIds.tvOldPwdError;
        TextView tvOldPwdError = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tvOldPwdError);
        if (tvOldPwdError == null) {
            break missingId;
        }
        id = R.ViewIds.tvSave;
        TextView tvSave = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tvSave);
        if (tvSave == null) {
            break missingId;
        }
        id = R.ViewIds.tvTitle;
        TextView tvTitle = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tvTitle);
        if (tvTitle == null) {
            break missingId;
        }
        id = R.ViewIds.tvTopTitle;
        TextView tvTopTitle = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tvTopTitle);
        if (tvTopTitle == null) {
            break missingId;
        }

        // The root cast throws ClassCastException, not the NullPointerException below, if the
        // layout's root is not a LinearLayout.
        return new ChangePwdBinding((LinearLayout) rootView, clTitle, etSecurityNew, etSecurityOld,
            etSecurityRetype, ivBack, ivNewPass, ivPass, ivSurePass, line, llNewPwd, llOld,
            llSurePwd, tvConfirmationError, tvNewPwdError, tvOldPwdError, tvSave, tvTitle, tvTopTitle);
        }
        // Reached only by a break, so id is the last id set: the first view not found. For
        // example, a missing tvSave yields a message ending in id/tvSave.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
