/*
 * Binds the item_news_thump_search layout, whose ConstraintLayout root holds a start icon, a
 * RadiusImageView thumbnail, a divider, and date and title text views. Inflating builds the layout
 * and passes the root to bind. Bind looks up the five children by ID and returns a binding, or
 * throws naming the first one missing. Root and contentLayout refer to the same object, so a
 * change made through either field shows in the other.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemNewsThumbSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView startIcon;

  /**
   * Declared as RadiusImageView, so the view with ID ivThumb must be of that class or bind fails
   * on the cast.
   */
  @NonNull
  public final RadiusImageView thumbImage;

  /**
   * Holds the view with ID line3; it is typed as a plain View, so any view class satisfies it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  public ItemNewsThumbSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clData, @NonNull ImageView ivStart,
      @NonNull RadiusImageView ivThumb, @NonNull View line3, @NonNull TextView tvDate,
      @NonNull TextView tvNewsTitle) {
    this.root = rootView;
    this.contentLayout = clData;
    this.startIcon = ivStart;
    this.thumbImage = ivThumb;
    this.divider = line3;
    this.dateText = tvDate;
    this.titleText = tvNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNewsThumbSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsThumbSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout's own root, which bind needs; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_news_thump_search, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsThumbSearchBinding bind(@NonNull View rootView) {
    // The root itself doubles as the content layout; each required child is looked up in turn
    // and the first missing one is reported by name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException ahead of any missing-view error.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;
      id = R.id.ivStart;
      ImageView ivStart = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }
      id = R.id.ivThumb;
      RadiusImageView ivThumb = (RadiusImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }
      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }
      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }
      id = R.id.tvNewsTitle;
      TextView tvNewsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }
      return new ItemNewsThumbSearchBinding(rootView_, rootView_, ivStart, ivThumb, line3, tvDate,
          tvNewsTitle);
    }
    // Id holds the last lookup tried; for example, it is R.id.line3 when ivStart and ivThumb were
    // found but line3 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
