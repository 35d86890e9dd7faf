/*
 * Gives typed access to the views of the bind-new fragment layout: three TextInputEditText fields,
 * a back ImageView, a RelativeLayout row, four TextViews and an inner LinearLayout. Both inflate
 * overloads lead into bind. bind resolves ten child IDs in the order they appear and either
 * returns a fully filled binding or throws a NullPointerException carrying the name of the first
 * ID it could not find. The fields are final and are set once in the constructor.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View binding for R.layout.fragment_bind_new
 */
public final class BindNewFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Field names drop the et_, iv_, rl_, tv_ and view_ prefixes of the layout IDs. For example,
     * et_sign_code becomes signCode, rl_sign_code becomes signCodeLayout and tv_sign_sendmsg
     * becomes signSendMsg. Trace a field back to the XML through the ID used in bind, not through
     * the field name.
     */
    @NonNull
    public final TextInputEditText signCode;

    @NonNull
    public final TextInputEditText signUpName;

    @NonNull
    public final TextInputEditText signUpPwd;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RelativeLayout signCodeLayout;

    @NonNull
    public final TextView createBind;

    @NonNull
    public final TextView policy;

    @NonNull
    public final TextView signSendMsg;

    @NonNull
    public final TextView terms;

    @NonNull
    public final LinearLayout signUpView;

    /**
     * Assigns the views without checking them; only views reached through bind are known to be
     * non-null.
     */
    public BindNewFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText etSignCode,
            @NonNull TextInputEditText etSignUpName, @NonNull TextInputEditText etSignUpPwd,
            @NonNull ImageView ivBack, @NonNull RelativeLayout rlSignCode, @NonNull TextView tvCreateBind,
            @NonNull TextView tvPolicy, @NonNull TextView tvSignSendmsg, @NonNull TextView tvTerms,
            @NonNull LinearLayout viewSignUp) {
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
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static BindNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BindNewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used here only to build layout params. Attaching is left to the explicit
        // addView below, so bind gets the fragment's own root and not the parent.
        View root = inflater.inflate(R.layout.fragment_bind_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BindNewFragmentBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so that after a break it names the view that was
        // missing.
        int id;
        missingId: {

          id = R.id.et_sign_code;
          // Each of the three edit fields must really be a TextInputEditText. Any other view under
          // the same ID throws ClassCastException.
          TextInputEditText etSignCode = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
          if (etSignCode == null) {
            break missingId;
          }

          id = R.id.et_sign_up_name;
          TextInputEditText etSignUpName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
          if (etSignUpName == null) {
            break missingId;
          }

          id = R.id.et_sign_up_pwd;
          TextInputEditText etSignUpPwd = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
          if (etSignUpPwd == null) {
            break missingId;
          }

          id = R.id.iv_back;
          ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (ivBack == null) {
            break missingId;
          }

          id = R.id.rl_sign_code;
          RelativeLayout rlSignCode = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
          if (rlSignCode == null) {
            break missingId;
          }

          id = R.id.tv_create_bind;
          TextView tvCreateBind = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvCreateBind == null) {
            break missingId;
          }

          id = R.id.tv_policy;
          TextView tvPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvPolicy == null) {
            break missingId;
          }

          id = R.id.tv_sign_sendmsg;
          TextView tvSignSendmsg = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvSignSendmsg == null) {
            break missingId;
          }

          id = R.id.tv_terms;
          TextView tvTerms = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvTerms == null) {
            break missingId;
          }

          // Checked last, so a layout that lacks only view_sign_up still fails, but only after the
          // nine earlier lookups have passed.
          id = R.id.view_sign_up;
          LinearLayout viewSignUp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
          if (viewSignUp == null) {
            break missingId;
          }

          // Runs only after all ten lookups succeed. rootView must be a LinearLayout for this
          // cast.
          return new BindNewFragmentBinding((LinearLayout) rootView, etSignCode, etSignUpName, etSignUpPwd,
              ivBack, rlSignCode, tvCreateBind, tvPolicy, tvSignSendmsg, tvTerms, viewSignUp);
        }
        // Converts the failing numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
