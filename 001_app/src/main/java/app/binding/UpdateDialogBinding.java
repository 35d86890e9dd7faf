/*
 * Binds the update_dialog layout, whose root is a RelativeLayout rather than the LinearLayout used
 * by most bindings here. The inflate overloads inflate it and pass it to bind, which resolves
 * content, iv_close, tv_title, tv_update, tv_version and update_content in that order. A missing
 * id ends the search and its resource name goes into a NullPointerException. Otherwise the six
 * children and the cast root go to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView updateContent;

  /**
   * Four TextView parameters come in a row, so swapping any two still compiles. Keep this order
   * matched to the call at the end of bind.
   */
  public UpdateDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
      @NonNull ImageView ivClose, @NonNull TextView tvTitle, @NonNull TextView tvUpdate,
      @NonNull TextView tvVersion, @NonNull TextView updateContent) {
    this.root = rootView;
    this.content = content;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
    this.updateContent = updateContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the fully qualified R class, which is the same class imported
    // above. parent supplies layout params only, and addView below runs just when attachToParent
    // is true.
    View root = inflater.inflate(cn.lanlenix.en.R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
      int id;
      // A missing view breaks out with its id set.
      missingId: {
          id = R.id.content;
          LinearLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
          if (content == null) {
              break missingId;
          }

          id = R.id.iv_close;
          ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
          if (ivClose == null) {
              break missingId;
          }

          id = R.id.tv_title;
          TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
          if (tvTitle == null) {
              break missingId;
          }

          id = R.id.tv_update;
          TextView tvUpdate = ViewBindings.findChildViewById(rootView, R.id.tv_update);
          if (tvUpdate == null) {
              break missingId;
          }

          id = R.id.tv_version;
          TextView tvVersion = ViewBindings.findChildViewById(rootView, R.id.tv_version);
          if (tvVersion == null) {
              break missingId;
          }

          id = R.id.update_content;
          TextView updateContent = ViewBindings.findChildViewById(rootView, R.id.update_content);
          if (updateContent == null) {
              break missingId;
          }

          // A root that is not a RelativeLayout makes this cast throw ClassCastException instead
          // of the missing-view exception.
          return new UpdateDialogBinding((RelativeLayout) rootView, content, ivClose, tvTitle, tvUpdate, tvVersion, updateContent); }
      // getResourceName reports the id as package:type/entry. For example, a missing
      // update_content is named by its full resource name rather than its int value.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
