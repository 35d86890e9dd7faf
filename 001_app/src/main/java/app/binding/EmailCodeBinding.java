package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.viewbinding.RootViewProvider;
import app.viewbinding.ViewFinder;

import cn.lanlenix.en.R;

import com.chaos.view.PinView;

/**
 * Binding for act_email_code: a LinearLayout root with thirteen required child views.
 */
public final class EmailCodeBinding implements RootViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final LinearLayout agreementLayout;

    @NonNull
    public final LinearLayout resendLayout;

    /**
     * Holds the view found under the passwordPinView id.
     */
    @NonNull
    public final PinView pinView;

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
     * The argument order must match the call in bind. Views passed here are not checked.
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
        this.pinView = passwordPinView;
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
        missingId: {
            // The ids mix naming styles (iv_back, tv_policy, v_top beside llResend and tvEmail).
            // Each lookup uses the id exactly as the layout names it. Renaming an id there means
            // changing both the assignment to id and the lookup here.
            id = R.ViewIds.iv_back;
            ImageView ivBack = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            id = R.ViewIds.llAgreement;
            LinearLayout llAgreement = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.llAgreement);
            if (llAgreement == null) {
                break missingId;
            }

            id = R.ViewIds.llResend;
            LinearLayout llResend = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.llResend);
            if (llResend == null) {
                break missingId;
            }

            // Looked up as a PinView. A view of another class under this id does not match the
            // declared type.
            id = R.ViewIds.passwordPinView;
            PinView passwordPinView = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.passwordPinView);
            if (passwordPinView == null) {
                break missingId;
            }

            id = R.ViewIds.tvAgreement;
            TextView tvAgreement = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tvAgreement);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.ViewIds.tvContinue;
            TextView tvContinue = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tvContinue);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.ViewIds.tvEmail;
            TextView tvEmail = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tvEmail);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.ViewIds.tv_policy;
            TextView tvPolicy = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tv_policy);
            if (tvPolicy == null) {
                break missingId;
            }

            id = R.ViewIds.tvResend;
            TextView tvResend = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tvResend);
            if (tvResend == null) {
                break missingId;
            }

            id = R.ViewIds.tv_terms;
            TextView tvTerms = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tv_terms);
            if (tvTerms == null) {
                break missingId;
            }

            id = R.ViewIds.tvTopTips;
            TextView tvTopTips = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tvTopTips);
            if (tvTopTips == null) {
                break missingId;
            }

            id = R.ViewIds.v_top;
            LinearLayout vTop = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.v_top);
            if (vTop == null) {
                break missingId;
            }

            id = R.ViewIds.view_sign_in;
            LinearLayout viewSignIn = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.view_sign_in);
            if (viewSignIn == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. The root must still be a
            // LinearLayout for this cast.
            return new EmailCodeBinding((LinearLayout) rootView, ivBack, llAgreement, llResend,
                    passwordPinView, tvAgreement, tvContinue, tvEmail, tvPolicy, tvResend, tvTerms,
                    tvTopTips, vTop, viewSignIn);
        }
        // Names the first missing view in check order, which starts from iv_back and ends at
        // view_sign_in.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EmailCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static EmailCodeBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned View is the layout root, which bind
        // requires. The parent only supplies layout params.
        View root = inflater.inflate(R.layout.act_email_code, parent, false);
        // A null parent with attachToParent true throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
