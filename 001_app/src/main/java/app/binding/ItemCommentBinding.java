/*
 * Holds typed references to the views of the item_comment layout, rooted at a ConstraintLayout.
 * Both inflate overloads pass the inflated root to bind, which resolves nine children by id in a
 * fixed order and stops at the first one missing. The llContent field is not looked up; it is the
 * root view itself, so root and llContent always refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusTextView;
import cn.lanlenix.smmlib.view.CircleImageView;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivCommentStatus;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llCommentStatus;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentStatus;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RadiusTextView tvTag;

  /**
   * Stores the given views without checks; when built through bind, every argument has already
   * been found non-null.
   */
  public ItemCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCommentStatus,
      @NonNull CircleImageView ivHead, @NonNull LinearLayout llCommentStatus,
      @NonNull ConstraintLayout llContent, @NonNull RelativeLayout rlHead,
      @NonNull TextView tvComment, @NonNull TextView tvCommentStatus,
      @NonNull TextView tvCommentTime, @NonNull TextView tvName, @NonNull RadiusTextView tvTag) {
    this.root = rootView;
    this.ivCommentStatus = ivCommentStatus;
    this.ivHead = ivHead;
    this.llCommentStatus = llCommentStatus;
    this.llContent = llContent;
    this.rlHead = rlHead;
    this.tvComment = tvComment;
    this.tvCommentStatus = tvCommentStatus;
    this.tvCommentTime = tvCommentTime;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so the view handed to bind is the item
    // root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with null this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block jumps past the return to the exception below, so the id
    // recorded last names the view that failed. For example, if tvComment is absent, the message
    // names id/tvComment and the later views are never searched.
    missingId: {
      id = R.id.ivCommentStatus;
      ImageView ivCommentStatus = ViewBindings.findChildViewById(rootView, R.id.ivCommentStatus);
      if (ivCommentStatus == null) {
        break missingId;
      }

      id = R.id.ivHead;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, R.id.ivHead);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.llCommentStatus;
      LinearLayout llCommentStatus = ViewBindings.findChildViewById(rootView, R.id.llCommentStatus);
      if (llCommentStatus == null) {
        break missingId;
      }

      // llContent is not searched among the children but reuses rootView through a cast; a root of
      // another type throws ClassCastException here.
      ConstraintLayout llContent = (ConstraintLayout) rootView;

      id = R.id.rlHead;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, R.id.rlHead);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, R.id.tvComment);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentStatus;
      TextView tvCommentStatus = ViewBindings.findChildViewById(rootView, R.id.tvCommentStatus);
      if (tvCommentStatus == null) {
        break missingId;
      }

      id = R.id.tvCommentTime;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, R.id.tvCommentTime);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      RadiusTextView tvTag = ViewBindings.findChildViewById(rootView, R.id.tvTag);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemCommentBinding((ConstraintLayout) rootView, ivCommentStatus, ivHead,
          llCommentStatus, llContent, rlHead, tvComment, tvCommentStatus, tvCommentTime, tvName,
          tvTag);
    }
    // getResourceName yields a string of the form package:id/entry, so the message reads like
    // "Missing required view with ID: <package>:id/tvName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
