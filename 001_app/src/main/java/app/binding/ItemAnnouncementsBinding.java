/*
 * Wraps an inflated item_announcements row, whose root is a ConstraintLayout, in typed final
 * fields for its two images, two text views and one RadiusTextView. inflate produces the view and
 * hands it to bind. bind looks up the five children in order and throws a NullPointerException
 * naming the first one that is absent. Nothing is stored beyond these references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusTextView;

public final class ItemAnnouncementsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivToRight;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RadiusTextView tvType;

  /**
   * Assigns the views bind resolved and performs no checks of its own.
   */
  public ItemAnnouncementsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStart,
      @NonNull ImageView ivToRight, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull RadiusTextView tvType) {
    this.rootView = rootView;
    this.ivStart = ivStart;
    this.ivToRight = ivToRight;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // The lookups run ivStart, ivToRight, tvDate, tvName, tvType. If only tvDate is missing, the
    // first two succeed, id becomes R.id.tvDate, and the break skips tvName and tvType.
    missingId: {
      id = R.id.ivStart;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, R.id.ivStart);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ivToRight;
      ImageView ivToRight = ViewBindings.findChildViewById(rootView, R.id.ivToRight);
      if (ivToRight == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvType;
      RadiusTextView tvType = ViewBindings.findChildViewById(rootView, R.id.tvType);
      if (tvType == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemAnnouncementsBinding((ConstraintLayout) rootView, ivStart, ivToRight, tvDate,
          tvName, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAnnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the inflated root itself. Adding the
    // view is done separately, and it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_announcements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
