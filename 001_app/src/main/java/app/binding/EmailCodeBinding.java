/*
 * Binds the act_email_code layout, a LinearLayout root holding thirteen required child views: a
 * back icon, a PinView, text views and nested layouts. inflate and inflateAttached inflate the
 * layout and always end in bind. bind looks up each child by id in a fixed order and builds the
 * binding only when every lookup succeeds. The first missing view stops the search and raises an
 * exception naming that view's resource. Callers then read views straight from the public final
 * fields; they never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

import com.chaos.view.PinView;

public final class EmailCodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final LinearLayout agreementLayout;

    @NonNull
    public final LinearLayout resendLayout;

    @NonNull
    public final PinView passwordPinView;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final TextView continueText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView policyText;

    @NonNull
    public final TextView resendText;

    @NonNull
    public final TextView termsText;

    @NonNull
    public final TextView topTipsText;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout signInLayout;

    /**
     * Stores each view exactly as given, with no checks. Only bind ensures that every argument was
     * actually found in the layout.
     */
    public EmailCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull LinearLayout llAgreement, @NonNull LinearLayout llResend,
            @NonNull PinView passwordPinView, @NonNull TextView tvAgreement,
            @NonNull TextView tvContinue, @NonNull TextView tvEmail, @NonNull TextView tvPolicy,
            @NonNull TextView tvResend, @NonNull TextView tvTerms, @NonNull TextView tvTopTips,
            @NonNull LinearLayout vTop, @NonNull LinearLayout viewSignIn) {
        this.root = rootView;
        this.backIcon = ivBack;
        this.agreementLayout = llAgreement;
        this.resendLayout = llResend;
        this.passwordPinView = passwordPinView;
        this.agreementText = tvAgreement;
        this.continueText = tvContinue;
        this.emailText = tvEmail;
        this.policyText = tvPolicy;
        this.resendText = tvResend;
        this.termsText = tvTerms;
        this.topTipsText = tvTopTips;
        this.topLayout = vTop;
        this.signInLayout = viewSignIn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static EmailCodeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is set just before each lookup, so on a miss it holds the id of that one view. For
        // example, if iv_back through tv_policy are found but tvResend is not, the block ends with
        // id equal to R.id.tvResend. The message then reads "Missing required view with ID: "
        // followed by a name of the form package:id/tvResend. tv_terms, tvTopTips, v_top and
        // view_sign_in are never looked up in that case.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.llAgreement;
            LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, R.id.llAgreement);
            if (llAgreement == null) {
                break missingId;
            }

            id = R.id.llResend;
            LinearLayout llResend = ViewBindings.findChildViewById(rootView, R.id.llResend);
            if (llResend == null) {
                break missingId;
            }

            id = R.id.passwordPinView;
            // findChildViewById is generic, so its result is cast to PinView at this assignment. A
            // view with this id but another class would fail here with ClassCastException rather
            // than return null.
            PinView passwordPinView = ViewBindings.findChildViewById(rootView, R.id.passwordPinView);
            if (passwordPinView == null) {
                break missingId;
            }

            id = R.id.tvAgreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, R.id.tvAgreement);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tvContinue;
            TextView tvContinue = ViewBindings.findChildViewById(rootView, R.id.tvContinue);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, R.id.tvEmail);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_policy;
            TextView tvPolicy = ViewBindings.findChildViewById(rootView, R.id.tv_policy);
            if (tvPolicy == null) {
                break missingId;
            }

            id = R.id.tvResend;
            TextView tvResend = ViewBindings.findChildViewById(rootView, R.id.tvResend);
            if (tvResend == null) {
                break missingId;
            }

            id = R.id.tv_terms;
            TextView tvTerms = ViewBindings.findChildViewById(rootView, R.id.tv_terms);
            if (tvTerms == null) {
                break missingId;
            }

            id = R.id.tvTopTips;
            TextView tvTopTips = ViewBindings.findChildViewById(rootView, R.id.tvTopTips);
            if (tvTopTips == null) {
                break missingId;
            }

            id = R.id.v_top;
            LinearLayout vTop = ViewBindings.findChildViewById(rootView, R.id.v_top);
            if (vTop == null) {
                break missingId;
            }

            id = R.id.view_sign_in;
            LinearLayout viewSignIn = ViewBindings.findChildViewById(rootView, R.id.view_sign_in);
            if (viewSignIn == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null. The root itself is cast
            // here, so a root that is not a LinearLayout fails with ClassCastException.
            return new EmailCodeBinding((LinearLayout) rootView, ivBack, llAgreement, llResend,
                    passwordPinView, tvAgreement, tvContinue, tvEmail, tvPolicy, tvResend, tvTerms,
                    tvTopTips, vTop, viewSignIn);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EmailCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a container.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static EmailCodeBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached by inflate itself. It is added with addView only when asked,
        // so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.act_email_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
