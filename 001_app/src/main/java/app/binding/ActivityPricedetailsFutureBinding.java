/*
 * Binds the activity_pricedetails_future layout to typed fields for its frame container, five
 * image views and two text views. The inflate overloads create the tree from that layout and pass
 * its root to bind. bind resolves the eight children by id one after another and only then calls
 * the constructor. If any lookup returns null, bind stops and throws a NullPointerException
 * carrying the missing view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class ActivityPricedetailsFutureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout flDetailsFuture;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivDelay;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final TextView tvPriceDetailsTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain field assignment with no lookup, so views passed in directly are not checked against any
   * layout.
   */
  public ActivityPricedetailsFutureBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout flDetailsFuture, @NonNull ImageView ivCollection,
      @NonNull ImageView ivDelay, @NonNull ImageView ivMain, @NonNull ImageView ivShare,
      @NonNull ImageView ivTitleLeft, @NonNull TextView tvPriceDetailsTitle,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.flDetailsFuture = flDetailsFuture;
    this.ivCollection = ivCollection;
    this.ivDelay = ivDelay;
    this.ivMain = ivMain;
    this.ivShare = ivShare;
    this.ivTitleLeft = ivTitleLeft;
    this.tvPriceDetailsTitle = tvPriceDetailsTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPricedetailsFutureBinding inflate(@NonNull LayoutInflater inflater) {
      // Shorthand for inflating with no parent and no attachment, so the caller adds the returned
      // root to a container itself.
      return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPricedetailsFutureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only supplies LayoutParams, and the
    // explicit addView below performs the attach.
    View root = inflater.inflate(R.layout.activity_pricedetails_future, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPricedetailsFutureBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing child view can be reported by name.
    int id;
    // Any null lookup jumps past the constructor call to the throw after this block, so no binding
    // is ever built with a missing view.
    missingId: {
      // Example: if fl_details_future is absent, id still equals R.id.fl_details_future when the
      // break runs, so that name appears in the exception.
      id = R.id.fl_details_future;
      FrameLayout flDetailsFuture = ViewBindings.findChildViewById(rootView, R.id.fl_details_future);
      if (flDetailsFuture == null) {
        break missingId;
      }

      id = R.id.ivCollection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, R.id.ivCollection);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.ivDelay;
      ImageView ivDelay = ViewBindings.findChildViewById(rootView, R.id.ivDelay);
      if (ivDelay == null) {
        break missingId;
      }

      id = R.id.ivMain;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, R.id.ivMain);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, R.id.ivShare);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_title_left;
      ImageView ivTitleLeft = ViewBindings.findChildViewById(rootView, R.id.iv_title_left);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_price_details_title;
      TextView tvPriceDetailsTitle = ViewBindings.findChildViewById(rootView, R.id.tv_price_details_title);
      if (tvPriceDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is not looked up; it must be a LinearLayout for this cast to succeed.
      return new ActivityPricedetailsFutureBinding((LinearLayout) rootView, flDetailsFuture,
          ivCollection, ivDelay, ivMain, ivShare, ivTitleLeft, tvPriceDetailsTitle, tvTitle);
    }
    // getResourceName gives the package:type/entry name, which makes the message readable instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
