/*
 * Holds typed references to the views of the item_live layout: the ConstraintLayout root, a
 * RadiusImageView, a plain View, a LinearLayout and two TextViews. Both inflate overloads inflate
 * the layout without attaching it, optionally add it to the parent, and hand the root to bind.
 * bind finds the five children in a fixed order and throws on the first one that is absent.
 * Because the constructor is public, an instance built directly skips those lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusImageView;

public final class ItemLiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadiusImageView ivThumb;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  public ItemLiveBinding(@NonNull ConstraintLayout rootView, @NonNull RadiusImageView ivThumb,
      @NonNull View line3, @NonNull LinearLayout llData, @NonNull TextView tvDate,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.line3 = line3;
    this.llData = llData;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build the root's layout parameters
    // from. The three-argument form supplies one when the item is meant for a particular parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivThumb;
      // findChildViewById searches below rootView, so the lookups succeed only on a root that
      // actually contains these ids.
      RadiusImageView ivThumb = ViewBindings.findChildViewById(rootView, R.id.ivThumb);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, R.id.line3);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, R.id.llData);
      if (llData == null) {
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

      // rootView is cast to ConstraintLayout only here, after all five lookups pass. A root of
      // another type would raise ClassCastException rather than the missing-view error.
      return new ItemLiveBinding((ConstraintLayout) rootView, ivThumb, line3, llData, tvDate,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
