/*
 * Binds the views of the change-password layout R.layout.activity_change_pwd into a holder with
 * one final field per view. Either inflate overload creates the view tree and hands it to bind.
 * bind looks up each required child by id in a fixed order. It then either builds the holder or
 * throws a NullPointerException naming the first id it could not find. Callers that already have a
 * view tree can call bind directly, and the constructor does no lookups or checks of its own.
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

/**
 * Instances cannot change after construction: every field is final and the constructor sets each
 * one once.
 */
public final class ChangePwdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final EditText etSecurityNew;

    @NonNull
    public final EditText etSecurityOld;

    @NonNull
    public final EditText etSecurityRetype;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivNewPass;

    @NonNull
    public final ImageView ivPass;

    @NonNull
    public final ImageView ivSurePass;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llNewPwd;

    @NonNull
    public final LinearLayout llOld;

    @NonNull
    public final LinearLayout llSurePwd;

    @NonNull
    public final TextView tvConfirmationError;

    @NonNull
    public final TextView tvNewPwdError;

    @NonNull
    public final TextView tvOldPwdError;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTopTitle;

    /**
     * Stores each view exactly as passed, with no null or type checks; bind is the path that
     * guarantees every argument was found in the tree.
     */
    public ChangePwdBinding(
        @NonNull LinearLayout rootView,
        @NonNull ConstraintLayout clTitle,
        @NonNull EditText etSecurityNew,
        @NonNull EditText etSecurityOld,
        @NonNull EditText etSecurityRetype,
        @NonNull ImageView ivBack,
        @NonNull ImageView ivNewPass,
        @NonNull ImageView ivPass,
        @NonNull ImageView ivSurePass,
        @NonNull View line,
        @NonNull LinearLayout llNewPwd,
        @NonNull LinearLayout llOld,
        @NonNull LinearLayout llSurePwd,
        @NonNull TextView tvConfirmationError,
        @NonNull TextView tvNewPwdError,
        @NonNull TextView tvOldPwdError,
        @NonNull TextView tvSave,
        @NonNull TextView tvTitle,
        @NonNull TextView tvTopTitle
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

    /**
     * Returns the LinearLayout that bind received as rootView, the top of the inflated tree.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout parameters are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; attaching is done by addView below. With
        // attachToParent true, parent must be non-null, since addView is called on it directly and
        // a null parent throws a NullPointerException.
        View view = inflater.inflate(R.layout.activity_change_pwd, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ChangePwdBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when a lookup returns null it still holds that
        // view's resource id for the error message after the block.
        int id;
        missingId: {
        // Lookups run in declaration order from cl_title to tvTopTitle, so if several views are
        // absent only the first in this order is reported. ViewBindings.findChildViewById searches
        // the children of rootView, not rootView itself.
        id = R.id.cl_title;
        ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, R.id.cl_title);
        if (clTitle == null) {
            // break skips the remaining lookups and the return, landing at the resource-name step
            // below the block.
            break missingId;
        }
        id = R.id.et_security_new;
        EditText etSecurityNew = ViewBindings.findChildViewById(rootView, R.id.et_security_new);
        if (etSecurityNew == null) {
            break missingId;
        }
        id = R.id.et_security_old;
        EditText etSecurityOld = ViewBindings.findChildViewById(rootView, R.id.et_security_old);
        if (etSecurityOld == null) {
            break missingId;
        }
        id = R.id.et_security_retype;
        EditText etSecurityRetype = ViewBindings.findChildViewById(rootView, R.id.et_security_retype);
        if (etSecurityRetype == null) {
            break missingId;
        }
        id = R.id.ivBack;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
        if (ivBack == null) {
            break missingId;
        }
        id = R.id.ivNewPass;
        ImageView ivNewPass = ViewBindings.findChildViewById(rootView, R.id.ivNewPass);
        if (ivNewPass == null) {
            break missingId;
        }
        id = R.id.ivPass;
        ImageView ivPass = ViewBindings.findChildViewById(rootView, R.id.ivPass);
        if (ivPass == null) {
            break missingId;
        }
        id = R.id.ivSurePass;
        ImageView ivSurePass = ViewBindings.findChildViewById(rootView, R.id.ivSurePass);
        if (ivSurePass == null) {
            break missingId;
        }
        id = R.id.line;
        View line = ViewBindings.findChildViewById(rootView, R.id.line);
        if (line == null) {
            break missingId;
        }
        id = R.id.llNewPwd;
        LinearLayout llNewPwd = ViewBindings.findChildViewById(rootView, R.id.llNewPwd);
        if (llNewPwd == null) {
            break missingId;
        }
        id = R.id.llOld;
        LinearLayout llOld = ViewBindings.findChildViewById(rootView, R.id.llOld);
        if (llOld == null) {
            break missingId;
        }
        id = R.id.llSurePwd;
        LinearLayout llSurePwd = ViewBindings.findChildViewById(rootView, R.id.llSurePwd);
        if (llSurePwd == null) {
            break missingId;
        }
        id = R.id.tvConfirmationError;
        TextView tvConfirmationError = ViewBindings.findChildViewById(rootView, R.id.tvConfirmationError);
        if (tvConfirmationError == null) {
            break missingId;
        }
        id = R.id.tvNewPwdError;
        TextView tvNewPwdError = ViewBindings.findChildViewById(rootView, R.id.tvNewPwdError);
        if (tvNewPwdError == null) {
            break missingId;
        }
        id = R.id.tvOldPwdError;
        TextView tvOldPwdError = ViewBindings.findChildViewById(rootView, R.id.tvOldPwdError);
        if (tvOldPwdError == null) {
            break missingId;
        }
        id = R.id.tvSave;
        TextView tvSave = ViewBindings.findChildViewById(rootView, R.id.tvSave);
        if (tvSave == null) {
            break missingId;
        }
        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle == null) {
            break missingId;
        }
        id = R.id.tvTopTitle;
        TextView tvTopTitle = ViewBindings.findChildViewById(rootView, R.id.tvTopTitle);
        if (tvTopTitle == null) {
            break missingId;
        }

        // Reached only when every lookup succeeded. The cast assumes the layout's root element is
        // a LinearLayout; any other root type throws ClassCastException here.
        return new ChangePwdBinding((LinearLayout) rootView, clTitle, etSecurityNew, etSecurityOld,
            etSecurityRetype, ivBack, ivNewPass, ivPass, ivSurePass, line, llNewPwd, llOld,
            llSurePwd, tvConfirmationError, tvNewPwdError, tvOldPwdError, tvSave, tvTitle, tvTopTitle);
        }
        // Converts the numeric id left by the failed lookup into its resource name, so if tvSave
        // is absent the message names tvSave rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
