/*
 * Binds the act_order layout, a RelativeLayout holding a RecyclerView, a SwipeRefreshLayout, a
 * TextView and a TitleView, to typed fields. inflate and inflateWithParent inflate the layout and
 * pass its root to bind, which looks up each of the four IDs beneath the root, throws
 * NullPointerException with the resource name of the first missing one, and then hands the views
 * to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.other.TitleView;

public final class ActOrderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;
  @NonNull
  public final RecyclerView rvOrder;
  @NonNull
  public final SwipeRefreshLayout swipeRef;
  @NonNull
  public final TextView tvNoData;
  @NonNull
  public final TitleView vTitle;
  public ActOrderBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvOrder,
      @NonNull SwipeRefreshLayout swipeRef, @NonNull TextView tvNoData,
      @NonNull TitleView vTitle) {
      this.root = rootView;
      this.rvOrder = rvOrder;
      this.swipeRef = swipeRef;
      this.tvNoData = tvNoData;
      this.vTitle = vTitle;
  }

  /**
   * Lookups run in field order and stop at the first absent ID; the root is cast to RelativeLayout
   * only in the final constructor call, so a missing view is reported before a wrong root type.
   */
  @NonNull
  public static ActOrderBinding bind(@NonNull View rootView) {
    int viewId_id;
    RecyclerView rvOrder_RecyclerView;
    viewId_id = R.id.rvOrder;
    rvOrder_RecyclerView =  ViewBindings.findChildViewById(rootView, R.id.rvOrder);
    if (rvOrder_RecyclerView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    SwipeRefreshLayout swipeRef_SwipeRefreshLayout;
    viewId_id = R.id.swipeRef;
    swipeRef_SwipeRefreshLayout =  ViewBindings.findChildViewById(rootView, R.id.swipeRef);
    if (swipeRef_SwipeRefreshLayout == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    TextView tvNoData_TextView;
    viewId_id = R.id.tvNoData;
    tvNoData_TextView =  ViewBindings.findChildViewById(rootView, R.id.tvNoData);
    if (tvNoData_TextView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    TitleView vTitle_TitleView;
    // This layout names its title view v_title, unlike the checkout layout's vTitle, though both
    // bind to a field called vTitle.
    viewId_id = R.id.v_title;
    vTitle_TitleView =  ViewBindings.findChildViewById(rootView, R.id.v_title);
    if (vTitle_TitleView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    return new ActOrderBinding((RelativeLayout) rootView, rvOrder_RecyclerView, swipeRef_SwipeRefreshLayout, tvNoData_TextView, vTitle_TitleView);
  }

  @NonNull
  public static ActOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ActOrderBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the inflater returns the layout root; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.act_order,  parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return ActOrderBinding.bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
