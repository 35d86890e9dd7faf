/*
 * Builds or wraps the act_register layout and binds sixteen required child views, from the email
 * field to the sign-in containers, as final fields. The inflate overloads build the tree and hand
 * the root to bind, and bind resolves every id in declaration order before it calls the
 * constructor. The first id that is not found stops the lookup and becomes an exception naming
 * that resource. A returned binding therefore always has every field set.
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

public final class ActRegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llCountryCode;

  @NonNull
  public final LinearLayout llSignIn;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvWhatsApp;

  @NonNull
  public final LinearLayout vTop;

  @NonNull
  public final LinearLayout viewSignIn;

  /**
   * The parameter order must match the argument order in bind. Many parameters share the TextView
   * type, so swapping two would still compile and would silently bind the wrong views.
   */
  public ActRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAgreement,
      @NonNull LinearLayout llCountryCode, @NonNull LinearLayout llSignIn,
      @NonNull TextView tvAgreement, @NonNull TextView tvContinue, @NonNull TextView tvHint,
      @NonNull TextView tvId, @NonNull TextView tvPolicy, @NonNull TextView tvSignIn,
      @NonNull TextView tvTerms, @NonNull TextView tvTop, @NonNull TextView tvWhatsApp,
      @NonNull LinearLayout vTop, @NonNull LinearLayout viewSignIn) {
    this.root = rootView;
    this.etEmail = etEmail;
    this.ivBack = ivBack;
    this.llAgreement = llAgreement;
    this.llCountryCode = llCountryCode;
    this.llSignIn = llSignIn;
    this.tvAgreement = tvAgreement;
    this.tvContinue = tvContinue;
    this.tvHint = tvHint;
    this.tvId = tvId;
    this.tvPolicy = tvPolicy;
    this.tvSignIn = tvSignIn;
    this.tvTerms = tvTerms;
    this.tvTop = tvTop;
    this.tvWhatsApp = tvWhatsApp;
    this.vTop = vTop;
    this.viewSignIn = viewSignIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment; the caller decides where the root goes, for example
   * as an activity's content view.
   */
  @NonNull
  public static ActRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because attachment is done separately below and
    // the inflater always returns the layout root.
    View root = inflater.inflate(R.layout.act_register, parent, false);
    // When this is true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Each step writes id before the lookup. That way the value left in id when the block is
      // exited names the view that failed.
      id = R.id.etEmail;
      // A view with this id but a different type throws ClassCastException at this cast, not the
      // missing-view exception below. Only absence reaches the shared error path.
      EditText etEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // Most ids here are camel case, but iv_back, tv_policy, tv_terms, v_top and view_sign_in use
      // underscores. Renaming an id in the layout means changing the matching R.id reference here.
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llAgreement;
      LinearLayout llAgreement = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.llCountryCode;
      LinearLayout llCountryCode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCountryCode == null) {
        break missingId;
      }

      id = R.id.llSignIn;
      LinearLayout llSignIn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSignIn == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      TextView tvSignIn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tvWhatsApp;
      TextView tvWhatsApp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsApp == null) {
        break missingId;
      }

      id = R.id.v_top;
      LinearLayout vTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.view_sign_in;
      LinearLayout viewSignIn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSignIn == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout. The arguments follow the
      // constructor's parameter order.
      return new ActRegisterBinding((LinearLayout) rootView, etEmail, ivBack, llAgreement,
          llCountryCode, llSignIn, tvAgreement, tvContinue, tvHint, tvId, tvPolicy, tvSignIn,
          tvTerms, tvTop, tvWhatsApp, vTop, viewSignIn);
    }
    // For example, if etEmail through tvTerms are found but tvTop is not, id holds R.id.tvTop.
    // getResourceName turns it into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
