/*
 * Binds the item_industry layout: a RelativeLayout root holding a delete icon and a text view,
 * found by the IDs ivDel and tvIndustry. Either inflate overload builds the layout and calls bind.
 * Bind returns the binding or throws, naming the first of the two IDs it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlenix.en.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemIndustryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView delIcon;

  @NonNull
  public final TextView industryText;

  public ItemIndustryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDel,
      @NonNull TextView tvIndustry) {
    this.root = rootView;
    this.delIcon = ivDel;
    this.industryText = tvIndustry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root stays detached and gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_industry, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndustryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in the order ivDel, then tvIndustry; if both are missing, only ivDel is named,
    // because the first break ends the block.
    missingId: {
      id = R.id.ivDel;
      ImageView ivDel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }
      id = R.id.tvIndustry;
      TextView industryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (industryText == null) {
        break missingId;
      }
      // Casting to RelativeLayout throws ClassCastException if the layout root is of another type.
      return new ItemIndustryBinding((RelativeLayout) rootView, ivDel, industryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
