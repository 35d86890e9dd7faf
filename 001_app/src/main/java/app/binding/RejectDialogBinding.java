package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.viewbinding.b_2;
import app.viewbinding.c_2;

import cn.lanlenix.en.R;

/**
 * Holds the root and five child views of the reject dialog. Every field is final, and bind fills
 * all of them or throws.
 */
public final class RejectDialogBinding implements b_2 {

  @i.n0_2
  public final LinearLayout root;

  @i.n0_2
  public final EditText etReason;

  @i.n0_2
  public final ImageView ivClose;

  @i.n0_2
  public final TextView tvContent;

  @i.n0_2
  public final TextView tvFinish;

  @i.n0_2
  public final TextView tvTitle;

  public RejectDialogBinding(@i.n0_2 LinearLayout rootView, @i.n0_2 EditText etReason,
      @i.n0_2 ImageView ivClose, @i.n0_2 TextView tvContent, @i.n0_2 TextView tvFinish,
      @i.n0_2 TextView tvTitle) {
    this.root = rootView;
    this.etReason = etReason;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
  }

  @i.n0_2
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @i.n0_2
  public static RejectDialogBinding inflate(@i.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i.n0_2
  public static RejectDialogBinding inflate(@i.n0_2 LayoutInflater inflater,
      @i.p0_2 ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.dialog_reject, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Checks run in a fixed order and stop at the first null. If etReason and tvTitle are both
   * absent, only etReason is reported.
   */
  @i.n0_2
  public static RejectDialogBinding bind(@i.n0_2 View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.etReason;
      EditText etReason = c_2.a(rootView, R.ViewIds.etReason);
      if (etReason == null) {
        break missingId;
      }

      id = R.ViewIds.ivClose;
      ImageView ivClose = c_2.a(rootView, R.ViewIds.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.tvContent;
      TextView tvContent = c_2.a(rootView, R.ViewIds.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      id = R.ViewIds.tvFinish;
      TextView tvFinish = c_2.a(rootView, R.ViewIds.tvFinish);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      TextView tvTitle = c_2.a(rootView, R.ViewIds.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view error.
      return new RejectDialogBinding((LinearLayout) rootView, etReason, ivClose, tvContent, tvFinish,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
