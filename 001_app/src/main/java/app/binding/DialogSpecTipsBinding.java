/*
 * Binds the dialog_spec_tips layout to typed fields: a LinearLayout root plus four children found
 * in bind. Both inflate overloads end in bind, so a layout lacking any of those ids fails at
 * inflation with a NullPointerException rather than later at first use.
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

public final class DialogSpecTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDesc;

  /**
   * Declared as a plain View, so the layout element behind tvLine may be of any view class.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvTitle;

  public DialogSpecTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvDesc, @NonNull View tvLine, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvLine = tvLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSpecTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.dialog_spec_tips, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DialogSpecTipsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivClose, tvDesc, tvLine, tvTitle and stop at the first miss; if
    // both tvDesc and tvTitle were absent, only tvDesc would be reported.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tvDesc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLine;
      View tvLine = ViewBindings.findChildViewById(rootView, R.id.tvLine);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so the root must be one for the binding to be
      // built.
      return new DialogSpecTipsBinding((LinearLayout) rootView, ivClose, tvDesc, tvLine, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
