/*
 * Binds the activity_forgetpwd layout under a LinearLayout root: three TextInputEditText inputs, a
 * RelativeLayout around the code input, a TitleView and two TextViews. Callers get a binding from
 * inflate or inflateAttach, which inflate the layout and delegate to bind, or by calling bind on a
 * view already inflated. bind checks the seven children in declaration order and throws with the
 * name of the first one absent. It either returns a binding with every field set or throws, never
 * a partly filled one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.other.TitleView;

import com.google.android.material.textfield.TextInputEditText;

public final class ForgetPwdBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextInputEditText signCode;

  @NonNull
  public final TextInputEditText signUpName;

  @NonNull
  public final TextInputEditText signUpPwd;

  @NonNull
  public final RelativeLayout signCodeLayout;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView sendMsg;

  @NonNull
  public final TextView signUp;

  /**
   * The three TextInputEditText and two TextView parameters are positional. Swapping two of the
   * same type compiles but attaches the wrong view to signCode, signUpName, signUpPwd, sendMsg or
   * signUp.
   */
  public ForgetPwdBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText etSignCode,
      @NonNull TextInputEditText etSignUpName, @NonNull TextInputEditText etSignUpPwd,
      @NonNull RelativeLayout rlSignCode, @NonNull TitleView title, @NonNull TextView tvSignSendmsg,
      @NonNull TextView tvSignSignup) {
    this.root = rootView;
    this.signCode = etSignCode;
    this.signUpName = etSignUpName;
    this.signUpPwd = etSignUpPwd;
    this.signCodeLayout = rlSignCode;
    this.title = title;
    this.sendMsg = tvSignSendmsg;
    this.signUp = tvSignSignup;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }

  @NonNull
  public static ForgetPwdBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes a null parent here, so the root's XML layout params go unused. inflateAttach
    // with a parent keeps them even when it does not attach.
    View root = inflater.inflate(R.layout.activity_forgetpwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPwdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each break jumps past the return to the throw below, leaving id set to the view that failed.
    // For example, if et_sign_code is found but et_sign_up_name is not, the message names
    // et_sign_up_name.
    missingId: {
      id = R.id.et_sign_code;
      TextInputEditText signCode = ViewBindings.findChildViewById(rootView, R.id.et_sign_code);
      if (signCode == null) {
        break missingId;
      }

      id = R.id.et_sign_up_name;
      TextInputEditText signUpName = ViewBindings.findChildViewById(rootView, R.id.et_sign_up_name);
      if (signUpName == null) {
        break missingId;
      }

      id = R.id.et_sign_up_pwd;
      TextInputEditText signUpPwd = ViewBindings.findChildViewById(rootView, R.id.et_sign_up_pwd);
      if (signUpPwd == null) {
        break missingId;
      }

      id = R.id.rl_sign_code;
      RelativeLayout signCodeLayout = ViewBindings.findChildViewById(rootView, R.id.rl_sign_code);
      if (signCodeLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_sign_sendmsg;
      TextView sendMsg = ViewBindings.findChildViewById(rootView, R.id.tv_sign_sendmsg);
      if (sendMsg == null) {
        break missingId;
      }

      id = R.id.tv_sign_signup;
      TextView signUp = ViewBindings.findChildViewById(rootView, R.id.tv_sign_signup);
      if (signUp == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the passed view is not a LinearLayout.
      return new ForgetPwdBinding((LinearLayout) rootView, signCode, signUpName, signUpPwd,
          signCodeLayout, title, sendMsg, signUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
