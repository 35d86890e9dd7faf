/*
 * Wraps an inflated item_newsletter row, with a ConstraintLayout root, in twelve typed final
 * fields covering images, three RadiusImageView thumbnails, two LinearLayouts and text views.
 * inflate inflates the layout and passes the root to bind. bind looks up the twelve children one
 * after another, stops at the first absent one, and reports it by resource name in a
 * NullPointerException. A caller can therefore rely on every field being non-null once it holds an
 * instance. The references are final and fixed at construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusImageView;

public final class ItemNewsletterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStart;

  /**
   * Despite its prefix, this field is typed as a TextView, and bind looks it up with that type.
   */
  @NonNull
  public final TextView ivState;

  /**
   * These three thumbnails are separate fields rather than a collection; code that fills them must
   * address ivThumb01, ivThumb02 and ivThumb03 by name.
   */
  @NonNull
  public final RadiusImageView ivThumb01;

  @NonNull
  public final RadiusImageView ivThumb02;

  @NonNull
  public final RadiusImageView ivThumb03;

  @NonNull
  public final LinearLayout llClick;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the twelve resolved children in the same order bind finds them; it validates nothing
   * itself.
   */
  public ItemNewsletterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLine,
      @NonNull ImageView ivShare, @NonNull ImageView ivStart, @NonNull TextView ivState,
      @NonNull RadiusImageView ivThumb01, @NonNull RadiusImageView ivThumb02,
      @NonNull RadiusImageView ivThumb03, @NonNull LinearLayout llClick,
      @NonNull LinearLayout llContent, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.ivShare = ivShare;
    this.ivStart = ivStart;
    this.ivState = ivState;
    this.ivThumb01 = ivThumb01;
    this.ivThumb02 = ivThumb02;
    this.ivThumb03 = ivThumb03;
    this.llClick = llClick;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsletterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // The order of the steps decides which ID is reported. Suppose a layout lacks both ivThumb02
    // and tvTime: the lookups stop at ivThumb02, id holds R.id.ivThumb02, and tvTime is never
    // checked, so only ivThumb02 appears in the message.
    missingId: {
      id = R.id.ivLine;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, R.id.ivLine);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, R.id.ivShare);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, R.id.ivStart);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ivState;
      // The requested type is TextView, matching the field. A view with this ID but an unrelated
      // type would fail on assignment rather than yield null.
      TextView ivState = ViewBindings.findChildViewById(rootView, R.id.ivState);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ivThumb01;
      RadiusImageView ivThumb01 = ViewBindings.findChildViewById(rootView, R.id.ivThumb01);
      if (ivThumb01 == null) {
        break missingId;
      }

      id = R.id.ivThumb02;
      RadiusImageView ivThumb02 = ViewBindings.findChildViewById(rootView, R.id.ivThumb02);
      if (ivThumb02 == null) {
        break missingId;
      }

      id = R.id.ivThumb03;
      RadiusImageView ivThumb03 = ViewBindings.findChildViewById(rootView, R.id.ivThumb03);
      if (ivThumb03 == null) {
        break missingId;
      }

      id = R.id.llClick;
      LinearLayout llClick = ViewBindings.findChildViewById(rootView, R.id.llClick);
      if (llClick == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, R.id.llContent);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemNewsletterBinding((ConstraintLayout) rootView, ivLine, ivShare, ivStart,
          ivState, ivThumb01, ivThumb02, ivThumb03, llClick, llContent, tvContent, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemNewsletterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind work on the row root. A true attachToParent with a
    // null parent fails when addView is called.
    View root = inflater.inflate(R.layout.item_newsletter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
