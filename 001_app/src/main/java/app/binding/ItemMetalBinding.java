/*
 * Binds a small row, rooted at a RelativeLayout, holding a delete icon and a text label. bind
 * finds both children or throws, and the inflate overloads build the row from R.layout.item_metal
 * first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;

public final class ItemMetalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvMetal;

  public ItemMetalBinding(@NonNull RelativeLayout root, @NonNull ImageView ivDel,
      @NonNull TextView tvMetal) {
    this.root = root;
    this.ivDel = ivDel;
    this.tvMetal = tvMetal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMetalBinding bind(@NonNull View view) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(view, R.id.ivDel);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tvMetal;
      TextView tvMetal = ViewBindings.findChildViewById(view, R.id.tvMetal);
      if (tvMetal == null) {
        break missingId;
      }

      // Both children were found, so only the root cast can fail now. It throws ClassCastException
      // if the root is not a RelativeLayout.
      return new ItemMetalBinding((RelativeLayout) view, ivDel, tvMetal);
    }
    // id records the failing lookup. If ivDel exists but tvMetal does not, the message names
    // tvMetal's resource.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemMetalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMetalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row root for bind. Attaching, when requested, is done
    // by hand below.
    View root = inflater.inflate(R.layout.item_metal, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
