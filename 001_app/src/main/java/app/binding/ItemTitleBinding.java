/*
 * Binds the item_title layout, a LinearLayout holding three TextViews, tvItem1 to tvItem3. inflate
 * delegates to bind, which verifies each child and returns an instance whose final fields keep
 * those views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootField;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  public ItemTitleBinding(@NonNull LinearLayout root, @NonNull TextView tvItem1,
      @NonNull TextView tvItem2, @NonNull TextView tvItem3) {
    this.rootField = root;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootField;
  }

  /**
   * Lookups run tvItem1, tvItem2, then tvItem3, and the first null stops the chain. For example,
   * if only tvItem3 is absent, id was last set to R.id.tvItem3 and the exception names it.
   */
  @NonNull
  public static ItemTitleBinding bind(@NonNull View view) {
    int id;
    missingId:
    {
      id = R.id.tvItem1;
      TextView tvItem1 = ViewBindings.findChildViewById(view, R.id.tvItem1);
      if (tvItem1 != null) {
        id = R.id.tvItem2;
        TextView tvItem2 = ViewBindings.findChildViewById(view, R.id.tvItem2);
        if (tvItem2 != null) {
          id = R.id.tvItem3;
          TextView tvItem3 = ViewBindings.findChildViewById(view, R.id.tvItem3);
          if (tvItem3 != null) {
            // A root that is not a LinearLayout fails here with ClassCastException, even when all
            // three children exist.
            return new ItemTitleBinding((LinearLayout) view, tvItem1, tvItem2, tvItem3);
          }
          break missingId;
        }
        break missingId;
      }
      break missingId;
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The one-argument form uses no parent and does no attaching, leaving the caller to place the
   * returned root.
   */
  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
