/*
 * Binds the dialog_reason layout: a LinearLayout root with an EditText, an ImageView and four
 * TextViews. Either inflate overload inflates the layout and passes the root to bind. bind
 * searches the root's descendants for each id in the order etReason, ivClose, tvCancel, tvNum,
 * tvSend, tvTitle, and builds the binding only when all six are found. Callers then reach the
 * views through the public final fields, which never change after construction.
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

/**
 * View Binding for R.layout.dialog_reason
 */
public final class ReasonDialogBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final EditText etReason;

  @NonNull public final ImageView ivClose;

  @NonNull public final TextView tvCancel;

  @NonNull public final TextView tvNum;

  @NonNull public final TextView tvSend;

  @NonNull public final TextView tvTitle;

  public ReasonDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText etReason,
      @NonNull ImageView ivClose, @NonNull TextView tvCancel, @NonNull TextView tvNum,
      @NonNull TextView tvSend, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.etReason = etReason;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvNum = tvNum;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ReasonDialogBinding bind(@NonNull View rootView) {
    // viewId tracks the id currently being looked up. If, say, etReason and ivClose are found but
    // tvCancel is not, control skips to the throw with viewId equal to tvCancel's id.
    int viewId;
    EditText etReason;
    viewId = R.id.etReason;
    etReason = ViewBindings.findChildViewById(rootView, R.id.etReason);
    if (etReason != null) {
      ImageView ivClose;
      viewId = R.id.ivClose;
      ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (ivClose != null) {
        TextView tvCancel;
        viewId = R.id.tvCancel;
        tvCancel = ViewBindings.findChildViewById(rootView, R.id.tvCancel);
        if (tvCancel != null) {
          TextView tvNum;
          viewId = R.id.tvNum;
          tvNum = ViewBindings.findChildViewById(rootView, R.id.tvNum);
          if (tvNum != null) {
            TextView tvSend;
            viewId = R.id.tvSend;
            tvSend = ViewBindings.findChildViewById(rootView, R.id.tvSend);
            if (tvSend != null) {
              TextView tvTitle;
              viewId = R.id.tvTitle;
              tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
              if (tvTitle != null) {
                // The cast requires a LinearLayout root; any other type throws ClassCastException
                // once all lookups have succeeded.
                return new ReasonDialogBinding((LinearLayout) rootView, etReason,
                    ivClose, tvCancel, tvNum, tvSend,
                    tvTitle);
              }
            }
          }
        }
      }
    }
    // This is reached only when some lookup returned null, and the message carries that id's
    // resource name.
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ReasonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
