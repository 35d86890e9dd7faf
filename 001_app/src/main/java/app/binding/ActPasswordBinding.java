/*
 * Binds the password-entry layout act_password to one typed field per view the screen's code uses.
 * Either inflate overload builds the view tree and hands it to bind. bind looks up each of the
 * seventeen required children by id and constructs the binding only when every lookup succeeds. A
 * single missing child aborts the whole bind with a NullPointerException naming that child's
 * resource, so callers never receive a partly filled binding. All fields are final and set once in
 * the constructor, tying each instance to one inflated tree.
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

public final class ActPasswordBinding implements ViewBinding {
  /**
   * Top of the view tree; bind fills it with the rootView it was given, cast to LinearLayout, so
   * it is an ancestor of every other field's view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSurePassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPass;

  @NonNull
  public final ImageView ivSurePass;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llPass;

  @NonNull
  public final LinearLayout llSurePassword;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvPwdError;

  @NonNull
  public final TextView tvRuleTips;

  @NonNull
  public final TextView tvSurePwdError;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final LinearLayout vTop;

  @NonNull
  public final LinearLayout viewSignIn;

  /**
   * Stores each argument as given without checking it; only bind ensures all views come from one
   * tree and are non-null, so a direct caller must ensure that itself.
   */
  public ActPasswordBinding(@NonNull LinearLayout root, @NonNull EditText etPassword,
      @NonNull EditText etSurePassword, @NonNull ImageView ivBack, @NonNull ImageView ivPass,
      @NonNull ImageView ivSurePass, @NonNull LinearLayout llAgreement,
      @NonNull LinearLayout llPass, @NonNull LinearLayout llSurePassword,
      @NonNull TextView tvAgreement, @NonNull TextView tvContinue, @NonNull TextView tvPolicy,
      @NonNull TextView tvPwdError, @NonNull TextView tvRuleTips, @NonNull TextView tvSurePwdError,
      @NonNull TextView tvTerms, @NonNull LinearLayout vTop, @NonNull LinearLayout viewSignIn) {
    this.root = root;
    this.etPassword = etPassword;
    this.etSurePassword = etSurePassword;
    this.ivBack = ivBack;
    this.ivPass = ivPass;
    this.ivSurePass = ivSurePass;
    this.llAgreement = llAgreement;
    this.llPass = llPass;
    this.llSurePassword = llSurePassword;
    this.tvAgreement = tvAgreement;
    this.tvContinue = tvContinue;
    this.tvPolicy = tvPolicy;
    this.tvPwdError = tvPwdError;
    this.tvRuleTips = tvRuleTips;
    this.tvSurePwdError = tvSurePwdError;
    this.tvTerms = tvTerms;
    this.vTop = vTop;
    this.viewSignIn = viewSignIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActPasswordBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with no parent, so nothing is attached and the root gets no LayoutParams from a
      // parent.
      return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still letting a non-null
    // parent generate the root's LayoutParams; attaching, when asked, happens on the next lines.
    View root = inflater.inflate(R.layout.act_password, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every required child under rootView and returns a binding over them, or throws if any is
   * absent. The lookups run in field order, so with several views missing, the first one listed is
   * the one reported.
   */
  @NonNull
  public static ActPasswordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing child view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the error code after it, so the
    // constructor call at its end runs only after all seventeen views are found.
    missingId: {
      id = R.id.etPassword;
      // findChildViewById searches rootView's descendants by id and yields null when none matches,
      // which triggers the break below.
      EditText etPassword = ViewBindings.findChildViewById(rootView, R.id.etPassword);
      if (etPassword == null) {
        break missingId;
      }

      // Because id is reassigned before each lookup, a break here leaves id at R.id.etSurePassword
      // even though etPassword was found, so the message names this view.
      id = R.id.etSurePassword;
      EditText etSurePassword = ViewBindings.findChildViewById(rootView, R.id.etSurePassword);
      if (etSurePassword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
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

      id = R.id.llAgreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, R.id.llAgreement);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.llPass;
      LinearLayout llPass = ViewBindings.findChildViewById(rootView, R.id.llPass);
      if (llPass == null) {
        break missingId;
      }

      id = R.id.llSurePassword;
      LinearLayout llSurePassword = ViewBindings.findChildViewById(rootView, R.id.llSurePassword);
      if (llSurePassword == null) {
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

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, R.id.tv_policy);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvPwdError;
      TextView tvPwdError = ViewBindings.findChildViewById(rootView, R.id.tvPwdError);
      if (tvPwdError == null) {
        break missingId;
      }

      id = R.id.tvRuleTips;
      TextView tvRuleTips = ViewBindings.findChildViewById(rootView, R.id.tvRuleTips);
      if (tvRuleTips == null) {
        break missingId;
      }

      id = R.id.tvSurePwdError;
      TextView tvSurePwdError = ViewBindings.findChildViewById(rootView, R.id.tvSurePwdError);
      if (tvSurePwdError == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, R.id.tv_terms);
      if (tvTerms == null) {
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

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with a ClassCastException.
      return new ActPasswordBinding((LinearLayout) rootView, etPassword, etSurePassword, ivBack,
          ivPass, ivSurePass, llAgreement, llPass, llSurePassword, tvAgreement, tvContinue,
          tvPolicy, tvPwdError, tvRuleTips, tvSurePwdError, tvTerms, vTop, viewSignIn);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, for example
    // ending in id/tv_policy when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
