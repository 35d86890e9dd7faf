/*
 * Binds the item_search_price layout to typed fields. inflate builds the tree and calls bind,
 * which takes the root as the LinearLayout stored in both rootView and clData. bind then finds
 * each remaining child by id and throws NullPointerException naming the first one that is missing.
 * Since rootView and clData are one object, changes made through either field affect the same
 * view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class ItemSearchPriceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout clData;

  @NonNull
  public final ImageView ivFutureDelay;

  @NonNull
  public final ImageView ivFutureMain;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvProductName;

  public ItemSearchPriceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clData,
      @NonNull ImageView ivFutureDelay, @NonNull ImageView ivFutureMain,
      @NonNull ImageView ivLocation, @NonNull View line1, @NonNull LinearLayout llLocation,
      @NonNull TextView tvLocation, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.clData = clData;
    this.ivFutureDelay = ivFutureDelay;
    this.ivFutureMain = ivFutureMain;
    this.ivLocation = ivLocation;
    this.line1 = line1;
    this.llLocation = llLocation;
    this.tvLocation = tvLocation;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the item's root comes back and its layout params still come
    // from any given parent.
    View root = inflater.inflate(R.layout.item_search_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static ItemSearchPriceBinding bind(@NonNull View rootView) {
    // The root view doubles as the clData container.
    LinearLayout clData = (LinearLayout) rootView;
    // The root cast above runs before any lookup. A root that is not a LinearLayout therefore
    // fails with ClassCastException before any missing view can be reported.
    int id;
    // Each lookup sets id first, so a break leaves it naming the view that was not found. Lookups
    // run in the order written.
    missingId: {
      id = R.id.ivFutureDelay;
      ImageView ivFutureDelay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFutureDelay == null) {
        break missingId;
      }

      id = R.id.ivFutureMain;
      ImageView ivFutureMain = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFutureMain == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.line1;
      // Kept as a plain View with no cast, so any widget type under this id is accepted. Only its
      // absence fails.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // clData is passed twice, once as rootView and once as clData. getRoot and the clData field
      // therefore return the same LinearLayout.
      return new ItemSearchPriceBinding(clData, clData, ivFutureDelay, ivFutureMain, ivLocation,
          line1, llLocation, tvLocation, tvProductName);
    }
    // Turns the failed id into a name such as package:id/tvLocation for the exception message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
