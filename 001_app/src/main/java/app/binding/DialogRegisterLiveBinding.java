/*
 * Wraps one inflated dialog_register_live layout, exposing an EditText and two TextViews on a
 * LinearLayout root. Callers get an instance from inflate, inflateAndAttach or bind. The first two
 * inflate the layout and then delegate to bind, which finds the three children in order and throws
 * if one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class DialogRegisterLiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRegister;

  public DialogRegisterLiveBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail,
      @NonNull TextView tvCancel, @NonNull TextView tvRegister) {
    this.root = rootView;
    this.etEmail = etEmail;
    this.tvCancel = tvCancel;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRegisterLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterLiveBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params at this point. addView below does the
    // attaching and needs a non-null parent.
    View rootView = inflater.inflate(R.layout.dialog_register_live, parent, false);
    if (attachToParent) {
        parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static DialogRegisterLiveBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // id is updated before each lookup so the exception below can name the first missing child.
      // If etEmail exists but tvCancel does not, the message names tvCancel and tvRegister is not
      // checked.
      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, the cast throws ClassCastException, not the
      // missing-view exception.
      return new DialogRegisterLiveBinding((LinearLayout) rootView, etEmail, tvCancel, tvRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
