package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlenix.en.R;

import com.google.android.material.textfield.TextInputEditText;

import app.viewbinding.RootViewProvider;
import app.viewbinding.ViewFinder;

/**
 * View binding for R.layout.fragment_bind_new
 */
public final class BindNewFragmentBinding implements RootViewProvider {
    /**
     * Every field here is set only through bind, which throws before construction if any view is
     * absent.
     */
    @annotation.NonNull
    public final LinearLayout root;

    @annotation.NonNull
    public final TextInputEditText signCode;

    @annotation.NonNull
    public final TextInputEditText signUpName;

    @annotation.NonNull
    public final TextInputEditText signUpPwd;

    @annotation.NonNull
    public final ImageView back;

    @annotation.NonNull
    public final RelativeLayout signCodeLayout;

    @annotation.NonNull
    public final TextView createBind;

    @annotation.NonNull
    public final TextView policy;

    @annotation.NonNull
    public final TextView signSendMsg;

    @annotation.NonNull
    public final TextView terms;

    @annotation.NonNull
    public final LinearLayout signUpView;

    /**
     * Parameter names follow the layout ids, while fields use shorter names. For example,
     * tvSignSendmsg is stored in signSendMsg and viewSignUp in signUpView.
     */
    public BindNewFragmentBinding(@annotation.NonNull LinearLayout rootView, @annotation.NonNull TextInputEditText etSignCode,
            @annotation.NonNull TextInputEditText etSignUpName, @annotation.NonNull TextInputEditText etSignUpPwd,
            @annotation.NonNull ImageView ivBack, @annotation.NonNull RelativeLayout rlSignCode, @annotation.NonNull TextView tvCreateBind,
            @annotation.NonNull TextView tvPolicy, @annotation.NonNull TextView tvSignSendmsg, @annotation.NonNull TextView tvTerms,
            @annotation.NonNull LinearLayout viewSignUp) {
        this.root = rootView;
        this.signCode = etSignCode;
        this.signUpName = etSignUpName;
        this.signUpPwd = etSignUpPwd;
        this.back = ivBack;
        this.signCodeLayout = rlSignCode;
        this.createBind = tvCreateBind;
        this.policy = tvPolicy;
        this.signSendMsg = tvSignSendmsg;
        this.terms = tvTerms;
        this.signUpView = viewSignUp;
    }

    @Override
    @annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @annotation.NonNull
    public static BindNewFragmentBinding inflate(@annotation.NonNull LayoutInflater inflater) {
        // Without a parent, root layout_* attributes from the layout are not applied.
        return inflate(inflater, null, false);
    }

    @annotation.NonNull
    public static BindNewFragmentBinding inflate(@annotation.NonNull LayoutInflater inflater, @annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so that the parent is used only for layout params.
        View root = inflater.inflate(R.layout.fragment_bind_new, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @annotation.NonNull
    public static BindNewFragmentBinding bind(@annotation.NonNull View rootView) {
        // Set before every lookup, so after a break it names the view that was missing.
        int id;
        // The ten lookups stop at the first absent view; any later missing ids stay unreported.
        missingId: {

          id = R.ViewIds.et_sign_code;
          // The three input fields must be TextInputEditText in the layout. Any other class under
          // the same id fails this cast.
          TextInputEditText etSignCode = (TextInputEditText) ViewFinder.findViewByIdRecursive(rootView, id);
          if (etSignCode == null) {
            break missingId;
          }

          id = R.ViewIds.et_sign_up_name;
          TextInputEditText etSignUpName = (TextInputEditText) ViewFinder.findViewByIdRecursive(rootView, id);
          if (etSignUpName == null) {
            break missingId;
          }

          id = R.ViewIds.et_sign_up_pwd;
          TextInputEditText etSignUpPwd = (TextInputEditText) ViewFinder.findViewByIdRecursive(rootView, id);
          if (etSignUpPwd == null) {
            break missingId;
          }

          id = R.ViewIds.iv_back;
          ImageView ivBack = (ImageView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (ivBack == null) {
            break missingId;
          }

          id = R.ViewIds.rl_sign_code;
          RelativeLayout rlSignCode = (RelativeLayout) ViewFinder.findViewByIdRecursive(rootView, id);
          if (rlSignCode == null) {
            break missingId;
          }

          id = R.ViewIds.tv_create_bind;
          TextView tvCreateBind = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (tvCreateBind == null) {
            break missingId;
          }

          id = R.ViewIds.tv_policy;
          TextView tvPolicy = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (tvPolicy == null) {
            break missingId;
          }

          id = R.ViewIds.tv_sign_sendmsg;
          TextView tvSignSendmsg = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (tvSignSendmsg == null) {
            break missingId;
          }

          id = R.ViewIds.tv_terms;
          TextView tvTerms = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (tvTerms == null) {
            break missingId;
          }

          id = R.ViewIds.view_sign_up;
          LinearLayout viewSignUp = (LinearLayout) ViewFinder.findViewByIdRecursive(rootView, id);
          if (viewSignUp == null) {
            break missingId;
          }

          // Reached only after all ten lookups succeed. This root cast fails if the layout's root
          // is not a LinearLayout.
          return new BindNewFragmentBinding((LinearLayout) rootView, etSignCode, etSignUpName, etSignUpPwd,
              ivBack, rlSignCode, tvCreateBind, tvPolicy, tvSignSendmsg, tvTerms, viewSignUp);
        }
        // getResourceName throws Resources.NotFoundException if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
