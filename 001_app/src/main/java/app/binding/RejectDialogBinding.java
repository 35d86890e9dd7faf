/*
 * Binds the dialog_reject layout: its LinearLayout root holds an EditText, an ImageView and three
 * TextViews, which bind resolves by ID before constructing the holder. inflate creates the view
 * without attaching, adds it to parent only on request, then calls bind. Lookups stop at the first
 * missing ID and throw a NullPointerException that names it, so no half-filled binding is
 * returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RejectDialogBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  /**
   * Declared as EditText, so the view with ID etReason must be an EditText or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the views as given; only bind checks that they exist.
   */
  public RejectDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText etReason,
      @NonNull ImageView ivClose, @NonNull TextView tvContent, @NonNull TextView tvFinish,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.etReason = etReason;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RejectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RejectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. With attachToParent true and a null parent, addView
    // throws.
    View view = inflater.inflate(R.layout.dialog_reject, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static RejectDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etReason;
      EditText etReason = ViewBindings.findChildViewById(rootView, R.id.etReason);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, R.id.tvFinish);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens after all five lookups succeed, so a wrong root type surfaces only
      // when every ID is present.
      return new RejectDialogBinding((LinearLayout) rootView, etReason, ivClose, tvContent, tvFinish,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
