/*
 * Gives typed references to the views of the act_bind_email layout, so callers can reach the email
 * field, the verification-code field, the buttons and the labels without their own id lookups.
 * inflate and inflateWithParent build the view tree from R.layout.act_bind_email and pass its root
 * to bind. bind looks up sixteen child ids in a fixed order and hands the results, with the root
 * cast to LinearLayout, to the constructor. bind stops at the first id it cannot find and throws,
 * so an instance it returns has every field set.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusImageView;
import cn.lanlenix.en.view.clipview.RadiusTextView;

/**
 * View binding for the {@code act_bind_email} layout.
 */
public final class ActBindEmailBinding implements ViewBinding {

    /**
     * The view given to bind, cast to LinearLayout; getRoot returns this same object.
     */
    @NonNull
    public final LinearLayout root;
    /**
     * Taken from R.id.cl_title, which is the first id bind checks, so a layout without it fails
     * before any other lookup.
     */
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final EditText etEmail;
    /**
     * Taken from R.id.etVerCode; the field name differs from the id, so search the layout for
     * etVerCode when changing this view.
     */
    @NonNull
    public final EditText verCodeInput;
    @NonNull
    public final ImageView backButton;
    /**
     * Taken from R.id.ivClear and typed as the app's RadiusImageView; if the layout puts another
     * class under that id, the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RadiusImageView clearButton;
    /**
     * Taken from R.id.line and kept as a plain View, so any view class is accepted under that id.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout countryCodeLayout;
    @NonNull
    public final TextView accountLabel;
    @NonNull
    public final TextView changeTipsText;
    @NonNull
    public final TextView changeWhatsAppText;
    @NonNull
    public final TextView tvEmailError;
    @NonNull
    public final TextView idText;
    @NonNull
    public final TextView saveButton;
    /**
     * Taken from R.id.tvSend as a RadiusTextView, so the same class rule as clearButton applies.
     */
    @NonNull
    public final RadiusTextView sendButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView topTitleText;

    /**
     * Stores each argument without checks; only bind guarantees that all views exist and come from
     * one tree, so direct callers must supply non-null views themselves.
     */
    public ActBindEmailBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clTitle, @NonNull EditText etEmail, @NonNull EditText etVerCode, @NonNull ImageView ivBack, @NonNull RadiusImageView ivClear, @NonNull View line, @NonNull LinearLayout llCountryCode, @NonNull TextView tvAccountLabel, @NonNull TextView tvChangeTips, @NonNull TextView tvChangeWhatsApp, @NonNull TextView tvEmailError, @NonNull TextView tvId, @NonNull TextView tvSave, @NonNull RadiusTextView tvSend, @NonNull TextView tvTitle, @NonNull TextView tvTopTitle) {
        this.root = rootView;
        this.titleLayout = clTitle;
        this.etEmail = etEmail;
        this.verCodeInput = etVerCode;
        this.backButton = ivBack;
        this.clearButton = ivClear;
        this.divider = line;
        this.countryCodeLayout = llCountryCode;
        this.accountLabel = tvAccountLabel;
        this.changeTipsText = tvChangeTips;
        this.changeWhatsAppText = tvChangeWhatsApp;
        this.tvEmailError = tvEmailError;
        this.idText = tvId;
        this.saveButton = tvSave;
        this.sendButton = tvSend;
        this.titleText = tvTitle;
        this.topTitleText = tvTopTitle;
    }

    /**
     * rootView must be inflated from act_bind_email and be a LinearLayout, otherwise the cast at
     * the constructor call throws ClassCastException after all lookups have passed.
     */
    @NonNull
    public static ActBindEmailBinding bind(@NonNull View rootView) {
        // viewId always holds the id of the lookup last attempted, so when a lookup returns null
        // the code after the nested blocks names exactly that id.
        int viewId;
        // Each step sets the next id, searches the descendants of rootView for it and nests deeper
        // only on a non-null result; the lookup order matches the constructor's parameter order.
        viewId = R.id.cl_title;
        ConstraintLayout cl_titleLayout = ViewBindings.findChildViewById(rootView, viewId);
        if (cl_titleLayout != null) {
            viewId = R.id.etEmail;
            EditText etEmailEditText = ViewBindings.findChildViewById(rootView, viewId);
            if (etEmailEditText != null) {
                viewId = R.id.etVerCode;
                EditText etVerCodeEditText = ViewBindings.findChildViewById(rootView, viewId);
                if (etVerCodeEditText != null) {
                    viewId = R.id.ivBack;
                    ImageView ivBackImage = ViewBindings.findChildViewById(rootView, viewId);
                    if (ivBackImage != null) {
                        viewId = R.id.ivClear;
                        RadiusImageView ivClearImage = ViewBindings.findChildViewById(rootView, viewId);
                        if (ivClearImage != null) {
                            viewId = R.id.line;
                            View lineView = ViewBindings.findChildViewById(rootView, viewId);
                            if (lineView != null) {
                                viewId = R.id.llCountryCode;
                                LinearLayout ll_countryCodeLayout = ViewBindings.findChildViewById(rootView, viewId);
                                if (ll_countryCodeLayout != null) {
                                    viewId = R.id.tvAccountLabel;
                                    TextView tv_accountLabelText = ViewBindings.findChildViewById(rootView, viewId);
                                    if (tv_accountLabelText != null) {
                                        viewId = R.id.tvChangeTips;
                                        TextView tv_changeTipsText = ViewBindings.findChildViewById(rootView, viewId);
                                        if (tv_changeTipsText != null) {
                                            viewId = R.id.tvChangeWhatsApp;
                                            TextView tv_changeWhatsAppText = ViewBindings.findChildViewById(rootView, viewId);
                                            if (tv_changeWhatsAppText != null) {
                                                viewId = R.id.tvEmailError;
                                                TextView tv_emailErrorText = ViewBindings.findChildViewById(rootView, viewId);
                                                if (tv_emailErrorText != null) {
                                                    viewId = R.id.tvId;
                                                    TextView tv_idText = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (tv_idText != null) {
                                                        viewId = R.id.tvSave;
                                                        TextView tv_saveText = ViewBindings.findChildViewById(rootView, viewId);
                                                        if (tv_saveText != null) {
                                                            viewId = R.id.tvSend;
                                                            RadiusTextView tv_sendRadiusTextView = ViewBindings.findChildViewById(rootView, viewId);
                                                            if (tv_sendRadiusTextView != null) {
                                                                viewId = R.id.tvTitle;
                                                                TextView tv_titleText = ViewBindings.findChildViewById(rootView, viewId);
                                                                if (tv_titleText != null) {
                                                                    viewId = R.id.tvTopTitle;
                                                                    TextView tv_topTitleText = ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (tv_topTitleText != null) {
                                                                        // Reached only when all sixteen lookups return a
                                                                        // view; this is the single successful exit of bind.
                                                                        return new ActBindEmailBinding((LinearLayout) rootView, cl_titleLayout, etEmailEditText, etVerCodeEditText, ivBackImage, ivClearImage, lineView, ll_countryCodeLayout, tv_accountLabelText, tv_changeTipsText, tv_changeWhatsAppText, tv_emailErrorText, tv_idText, tv_saveText, tv_sendRadiusTextView, tv_titleText, tv_topTitleText);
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
        // Example: if cl_title through ivClear are found but line is not, viewId is R.id.line, and
        // getResourceName turns it into its full package:id/line resource name for the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        // Throws instead of returning null, so callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout parameters from a
     * container and stays detached.
     */
    @NonNull
    public static ActBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static ActBindEmailBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout parameters for its type;
        // attachToRoot is always false, so the value returned here is the layout's own root and
        // not parent.
        View root = inflater.inflate(R.layout.act_bind_email, parent, false);
        if (attachToParent) {
            // addView runs before bind, so a missing id throws after root has already been added
            // to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // For instances built by bind this is the view bind received, not any parent it was
        // attached to.
        return root;
    }
}
