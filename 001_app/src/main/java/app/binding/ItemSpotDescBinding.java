/*
 * Binds the item_spot_desc layout, a LinearLayout root with an ImageView, an inner LinearLayout
 * and two TextViews, to typed fields. bind searches beneath the given root for each ID, throws
 * NullPointerException naming the first one missing, and casts the root to LinearLayout when
 * building the binding; inflate and inflateWithParent inflate the layout first and then call bind.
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

public final class ItemSpotDescBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final ImageView ivTips;
  @NonNull
  public final LinearLayout llTips;
  @NonNull
  public final TextView tvKey;
  @NonNull
  public final TextView tvValue;
  public ItemSpotDescBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTips,
      @NonNull LinearLayout llTips, @NonNull TextView tvKey, @NonNull TextView tvValue) {
      this.root = rootView;
      this.ivTips = ivTips;
      this.llTips = llTips;
      this.tvKey = tvKey;
      this.tvValue = tvValue;
  }

  @NonNull
  public static ItemSpotDescBinding bind(@NonNull View rootView) {
    int viewId_id;
    ImageView ivTips_ivTips;
    viewId_id = R.id.ivTips;
    // A view of another class under ivTips would throw ClassCastException here, since the generic
    // result is cast to ImageView on assignment.
    ivTips_ivTips =  ViewBindings.findChildViewById(rootView, R.id.ivTips);
    if (ivTips_ivTips == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    LinearLayout llTips_LinearLayout;
    viewId_id = R.id.llTips;
    llTips_LinearLayout =  ViewBindings.findChildViewById(rootView, R.id.llTips);
    if (llTips_LinearLayout == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    TextView tvKey_TextView;
    viewId_id = R.id.tvKey;
    tvKey_TextView =  ViewBindings.findChildViewById(rootView, R.id.tvKey);
    if (tvKey_TextView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    TextView tvValue_TextView;
    viewId_id = R.id.tvValue;
    tvValue_TextView =  ViewBindings.findChildViewById(rootView, R.id.tvValue);
    if (tvValue_TextView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException after
    // all four lookups have passed.
    return new ItemSpotDescBinding((LinearLayout) rootView, ivTips_ivTips, llTips_LinearLayout, tvKey_TextView, tvValue_TextView);
  }

  @NonNull
  public static ItemSpotDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ItemSpotDescBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the optional addView below is how the root joins parent,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_spot_desc,  parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemSpotDescBinding.bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
