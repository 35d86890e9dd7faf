/*
 * Binds the act_price_all_motals layout to typed final fields through the same chain: inflate
 * calls inflateAttached, which inflates the layout and passes its top view to bind. bind resolves
 * each required child by id and builds the instance. One field, linearLayout, is not looked up but
 * is the root itself, so root and linearLayout refer to the same LinearLayout. A missing child
 * ends bind with an exception that names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.price.other.GridViewForBig;
import cn.lanlenix.en.view.other.TitleView;

public final class PriceAllMotalsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Typed as GridViewForBig, so a view of another class under this id makes the assignment in bind
   * fail with a ClassCastException.
   */
  @NonNull
  public final GridViewForBig priceGrid;

  /**
   * Same object as root; bind fills it from the cast root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView redianText;

  @NonNull
  public final TextView zixuanText;

  @NonNull
  public final TextView wuyongText;

  @NonNull
  public final TitleView titleView;

  public PriceAllMotalsBinding(@NonNull LinearLayout rootView,
      @NonNull GridViewForBig gvPriceAlimotals, @NonNull LinearLayout ll,
      @NonNull LinearLayout llPriceAlomptals, @NonNull TextView tvPriceAlimotalsRedian,
      @NonNull TextView tvPriceAlimotalsZixuan, @NonNull TextView tvPwPriceWuyong2,
      @NonNull TitleView vTitle) {
    this.root = rootView;
    this.priceGrid = gvPriceAlimotals;
    this.linearLayout = ll;
    this.priceLayout = llPriceAlomptals;
    this.redianText = tvPriceAlimotalsRedian;
    this.zixuanText = tvPriceAlimotalsZixuan;
    this.wuyongText = tvPwPriceWuyong2;
    this.titleView = vTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PriceAllMotalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static PriceAllMotalsBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that bind receives the inflated top view and not the
    // parent; here parent only shapes the root's layout parameters.
    View view = inflater.inflate(R.layout.act_price_all_motals, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Lookups run in the order below, and the first miss ends them. For example, if
   * tv_price_alimotals_zixuan were absent, the grid, layout and first text lookups succeed and the
   * error names that id.
   */
  @NonNull
  public static PriceAllMotalsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gv_price_alimotals;
      GridViewForBig gvPriceAlimotals = ViewBindings.findChildViewById(rootView, id);
      if (gvPriceAlimotals == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because findChildViewById looks only below
      // rootView. A root of another class fails here with a ClassCastException, before the
      // remaining lookups and without the named-id message.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.ll_price_alomptals;
      LinearLayout llPriceAlomptals = ViewBindings.findChildViewById(rootView, id);
      if (llPriceAlomptals == null) {
        break missingId;
      }

      id = R.id.tv_price_alimotals_redian;
      TextView tvPriceAlimotalsRedian = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAlimotalsRedian == null) {
        break missingId;
      }

      id = R.id.tv_price_alimotals_zixuan;
      TextView tvPriceAlimotalsZixuan = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAlimotalsZixuan == null) {
        break missingId;
      }

      id = R.id.tv_pw_price_wuyong2;
      TextView tvPwPriceWuyong2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPwPriceWuyong2 == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      return new PriceAllMotalsBinding((LinearLayout) rootView, gvPriceAlimotals, ll,
          llPriceAlomptals, tvPriceAlimotalsRedian, tvPriceAlimotalsZixuan, tvPwPriceWuyong2,
          vTitle);
    }
    // id holds the failing lookup's resource, because the cast of the root records no id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
