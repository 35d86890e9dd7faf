/*
 * Binds the activity_signin layout, including its two text inputs, image views, row layouts and
 * text views, to typed final fields. inflate and inflateAttached inflate the layout and pass its
 * top view to bind. bind resolves every required child by id in a fixed order and only then calls
 * the constructor. The first id that is not found ends the process with an exception naming it.
 * The instance holds nothing but these view references, all from one inflated tree when it is
 * built through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

/**
 * getRoot exposes the LinearLayout root, so the whole sign-in tree can be handed on as a single
 * view.
 */
public final class SignInBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Typed as EditText, so a plain TextView under this id makes the assignment in bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final EditText signNameInput;

  @NonNull
  public final EditText signPwdInput;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final ImageView passIcon;

  @NonNull
  public final ImageView signTypeIcon;

  @NonNull
  public final LinearLayout countryCodeLayout;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final LinearLayout facebookLayout;

  @NonNull
  public final LinearLayout googleLayout;

  @NonNull
  public final LinearLayout signTypeLayout;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView policyText;

  /**
   * Unlike its renamed neighbours, this field keeps the constructor parameter's name, as tvSignUp
   * does.
   */
  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView forgotPwdText;

  @NonNull
  public final TextView signTypeText;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Found by id like the other children, so it is a descendant view and never the top LinearLayout
   * held in root.
   */
  @NonNull
  public final LinearLayout signInLayout;

  /**
   * Stores each argument without checks; parameter names follow the layout ids, e.g.
   * tvSignPwdforgot becomes forgotPwdText and llSignFacebook becomes facebookLayout.
   */
  public SignInBinding(@NonNull LinearLayout rootView, @NonNull EditText etSignName,
      @NonNull EditText etSignPwd, @NonNull ImageView ivBack, @NonNull ImageView ivLogo,
      @NonNull ImageView ivPass, @NonNull ImageView ivSignType, @NonNull LinearLayout llCountryCode,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llSignFacebook,
      @NonNull LinearLayout llSignGoogle, @NonNull LinearLayout llSignType, @NonNull TextView tvId,
      @NonNull TextView tvPolicy, @NonNull TextView tvSign, @NonNull TextView tvSignPwdforgot,
      @NonNull TextView tvSignType, @NonNull TextView tvSignUp, @NonNull TextView tvTerms,
      @NonNull RelativeLayout vTop, @NonNull LinearLayout viewSignIn) {
    this.root = rootView;
    this.signNameInput = etSignName;
    this.signPwdInput = etSignPwd;
    this.backIcon = ivBack;
    this.logoIcon = ivLogo;
    this.passIcon = ivPass;
    this.signTypeIcon = ivSignType;
    this.countryCodeLayout = llCountryCode;
    this.passwordLayout = llPassword;
    this.facebookLayout = llSignFacebook;
    this.googleLayout = llSignGoogle;
    this.signTypeLayout = llSignType;
    this.idText = tvId;
    this.policyText = tvPolicy;
    this.tvSign = tvSign;
    this.forgotPwdText = tvSignPwdforgot;
    this.signTypeText = tvSignType;
    this.tvSignUp = tvSignUp;
    this.termsText = tvTerms;
    this.topLayout = vTop;
    this.signInLayout = viewSignIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * No parent is given, so the root is neither attached nor given parent-based layout parameters.
   */
  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static SignInBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own top view, which bind casts to
    // LinearLayout; attaching to parent happens afterwards.
    View view = inflater.inflate(R.layout.activity_signin, parent, false);
    // Passing true with a null parent fails at addView, so attachToParent requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Resolves the children in the listed order and stops at the first miss. For example, with
   * ivLogo absent, the two inputs and the back icon resolve, id then holds R.id.ivLogo, and the
   * error names it. The ids mix camel case and underscores (etSignName, et_sign_pwd), so each
   * constant must match the layout exactly.
   */
  @NonNull
  public static SignInBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the shared error path and skips the constructor
    // call.
    missingId: {
      id = R.id.etSignName;
      EditText etSignName = ViewBindings.findChildViewById(rootView, id);
      if (etSignName == null) {
        break missingId;
      }

      id = R.id.et_sign_pwd;
      EditText etSignPwd = ViewBindings.findChildViewById(rootView, id);
      if (etSignPwd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPass;
      ImageView ivPass = ViewBindings.findChildViewById(rootView, id);
      if (ivPass == null) {
        break missingId;
      }

      id = R.id.ivSignType;
      ImageView ivSignType = ViewBindings.findChildViewById(rootView, id);
      if (ivSignType == null) {
        break missingId;
      }

      id = R.id.llCountryCode;
      LinearLayout llCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (llCountryCode == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_sign_facebook;
      LinearLayout llSignFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llSignFacebook == null) {
        break missingId;
      }

      id = R.id.ll_sign_google;
      LinearLayout llSignGoogle = ViewBindings.findChildViewById(rootView, id);
      if (llSignGoogle == null) {
        break missingId;
      }

      id = R.id.llSignType;
      LinearLayout llSignType = ViewBindings.findChildViewById(rootView, id);
      if (llSignType == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_pwdforgot;
      TextView tvSignPwdforgot = ViewBindings.findChildViewById(rootView, id);
      if (tvSignPwdforgot == null) {
        break missingId;
      }

      id = R.id.tvSignType;
      TextView tvSignType = ViewBindings.findChildViewById(rootView, id);
      if (tvSignType == null) {
        break missingId;
      }

      id = R.id.tvSignUp;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.v_top;
      RelativeLayout vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.view_sign_in;
      LinearLayout viewSignIn = ViewBindings.findChildViewById(rootView, id);
      if (viewSignIn == null) {
        break missingId;
      }

      // The root is cast, not looked up; if the layout's top view is not a LinearLayout, this
      // throws a ClassCastException after every lookup has passed.
      return new SignInBinding((LinearLayout) rootView, etSignName, etSignPwd, ivBack, ivLogo,
          ivPass, ivSignType, llCountryCode, llPassword, llSignFacebook, llSignGoogle, llSignType,
          tvId, tvPolicy, tvSign, tvSignPwdforgot, tvSignType, tvSignUp, tvTerms, vTop,
          viewSignIn);
    }
    // Reached only through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
