package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.b_2;
import app.viewbinding.c_2;

import cn.lanlenix.en.R;

/**
 * Holds the views of the subscription layout, whose root is a RelativeLayout. bind succeeds only
 * if all 24 child views are found.
 */
public final class SubscriptionBinding implements b_2 {

  @i.n0_2
  public final RelativeLayout root;

  @i.n0_2
  public final ImageView ivBack;

  @i.n0_2
  public final ImageView ivMost;

  @i.n0_2
  public final LinearLayout llEnterprise;

  @i.n0_2
  public final LinearLayout llProfessional;

  @i.n0_2
  public final LinearLayout llStandard;

  @i.n0_2
  public final LinearLayout llSubscribe;

  @i.n0_2
  public final RecyclerView rvStandard;

  @i.n0_2
  public final TextView tvBuyCycle;

  @i.n0_2
  public final TextView tvBuyPrice;

  @i.n0_2
  public final TextView tvContactUs;

  @i.n0_2
  public final TextView tvEnterpriseAmount;

  @i.n0_2
  public final TextView tvEnterpriseCycle;

  @i.n0_2
  public final TextView tvProfessionalAmount;

  @i.n0_2
  public final TextView tvProfessionalCycle;

  @i.n0_2
  public final TextView tvStandardAmount;

  @i.n0_2
  public final TextView tvStandardCycle;

  @i.n0_2
  public final TextView tvSubTips;

  @i.n0_2
  public final TextView tvSubscriptionType;

  @i.n0_2
  public final TextView tvTips;

  @i.n0_2
  public final TextView tvTips1;

  @i.n0_2
  public final TextView tvTips2;

  @i.n0_2
  public final TextView tvTips3;

  @i.n0_2
  public final TextView tvTopTitle;

  @i.n0_2
  public final TextView tvViewIncluded;

  /**
   * All 25 arguments are positional, and 17 of them are TextView. A swap between two of them
   * compiles and binds the wrong view, so the order has to stay in step with the call at the end
   * of bind.
   */
  public SubscriptionBinding(@i.n0_2 RelativeLayout rootView, @i.n0_2 ImageView ivBack,
      @i.n0_2 ImageView ivMost, @i.n0_2 LinearLayout llEnterprise,
      @i.n0_2 LinearLayout llProfessional, @i.n0_2 LinearLayout llStandard,
      @i.n0_2 LinearLayout llSubscribe, @i.n0_2 RecyclerView rvStandard,
      @i.n0_2 TextView tvBuyCycle, @i.n0_2 TextView tvBuyPrice,
      @i.n0_2 TextView tvContactUs, @i.n0_2 TextView tvEnterpriseAmount,
      @i.n0_2 TextView tvEnterpriseCycle, @i.n0_2 TextView tvProfessionalAmount,
      @i.n0_2 TextView tvProfessionalCycle, @i.n0_2 TextView tvStandardAmount,
      @i.n0_2 TextView tvStandardCycle, @i.n0_2 TextView tvSubTips,
      @i.n0_2 TextView tvSubscriptionType, @i.n0_2 TextView tvTips,
      @i.n0_2 TextView tvTips1, @i.n0_2 TextView tvTips2, @i.n0_2 TextView tvTips3,
      @i.n0_2 TextView tvTopTitle, @i.n0_2 TextView tvViewIncluded) {
    this.root = rootView;
    this.ivBack = ivBack;
    this.ivMost = ivMost;
    this.llEnterprise = llEnterprise;
    this.llProfessional = llProfessional;
    this.llStandard = llStandard;
    this.llSubscribe = llSubscribe;
    this.rvStandard = rvStandard;
    this.tvBuyCycle = tvBuyCycle;
    this.tvBuyPrice = tvBuyPrice;
    this.tvContactUs = tvContactUs;
    this.tvEnterpriseAmount = tvEnterpriseAmount;
    this.tvEnterpriseCycle = tvEnterpriseCycle;
    this.tvProfessionalAmount = tvProfessionalAmount;
    this.tvProfessionalCycle = tvProfessionalCycle;
    this.tvStandardAmount = tvStandardAmount;
    this.tvStandardCycle = tvStandardCycle;
    this.tvSubTips = tvSubTips;
    this.tvSubscriptionType = tvSubscriptionType;
    this.tvTips = tvTips;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTips3 = tvTips3;
    this.tvTopTitle = tvTopTitle;
    this.tvViewIncluded = tvViewIncluded;
  }

  @i.n0_2
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @i.n0_2
  public static SubscriptionBinding inflate(@i.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; attaching happens through addView afterwards. When
   * attachToParent is true a null parent throws a NullPointerException. A parent that is passed
   * but not attached still supplies layout params to the inflated root.
   */
  @i.n0_2
  public static SubscriptionBinding inflate(@i.n0_2 LayoutInflater inflater,
      @i.p0_2 ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.act_subscription, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Checks the views in the same order as the constructor parameters and stops at the first null.
   * Only that first absent view is named in the exception, even when several are absent.
   */
  @i.n0_2
  public static SubscriptionBinding bind(@i.n0_2 View rootView) {
    // Updated before each lookup so the break leaves it pointing at the view that failed.
    int id;
    missingId: {
      id = R.ViewIds.ivBack;
      ImageView ivBack = c_2.a(rootView, R.ViewIds.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.ivMost;
      ImageView ivMost = c_2.a(rootView, R.ViewIds.ivMost);
      if (ivMost == null) {
        break missingId;
      }

      id = R.ViewIds.llEnterprise;
      LinearLayout llEnterprise = c_2.a(rootView, R.ViewIds.llEnterprise);
      if (llEnterprise == null) {
        break missingId;
      }

      id = R.ViewIds.llProfessional;
      LinearLayout llProfessional = c_2.a(rootView, R.ViewIds.llProfessional);
      if (llProfessional == null) {
        break missingId;
      }

      id = R.ViewIds.llStandard;
      LinearLayout llStandard = c_2.a(rootView, R.ViewIds.llStandard);
      if (llStandard == null) {
        break missingId;
      }

      id = R.ViewIds.llSubscribe;
      LinearLayout llSubscribe = c_2.a(rootView, R.ViewIds.llSubscribe);
      if (llSubscribe == null) {
        break missingId;
      }

      // This field is a RecyclerView, so the layout entry must be that type or a subclass for the
      // binding to be usable.
      id = R.ViewIds.rvStandard;
      RecyclerView rvStandard = c_2.a(rootView, R.ViewIds.rvStandard);
      if (rvStandard == null) {
        break missingId;
      }

      id = R.ViewIds.tvBuyCycle;
      TextView tvBuyCycle = c_2.a(rootView, R.ViewIds.tvBuyCycle);
      if (tvBuyCycle == null) {
        break missingId;
      }

      id = R.ViewIds.tvBuyPrice;
      TextView tvBuyPrice = c_2.a(rootView, R.ViewIds.tvBuyPrice);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tvContactUs;
      TextView tvContactUs = c_2.a(rootView, R.ViewIds.tvContactUs);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.ViewIds.tvEnterpriseAmount;
      TextView tvEnterpriseAmount = c_2.a(rootView, R.ViewIds.tvEnterpriseAmount);
      if (tvEnterpriseAmount == null) {
        break missingId;
      }

      id = R.ViewIds.tvEnterpriseCycle;
      TextView tvEnterpriseCycle = c_2.a(rootView, R.ViewIds.tvEnterpriseCycle);
      if (tvEnterpriseCycle == null) {
        break missingId;
      }

      id = R.ViewIds.tvProfessionalAmount;
      TextView tvProfessionalAmount = c_2.a(rootView, R.ViewIds.tvProfessionalAmount);
      if (tvProfessionalAmount == null) {
        break missingId;
      }

      id = R.ViewIds.tvProfessionalCycle;
      TextView tvProfessionalCycle = c_2.a(rootView, R.ViewIds.tvProfessionalCycle);
      if (tvProfessionalCycle == null) {
        break missingId;
      }

      id = R.ViewIds.tvStandardAmount;
      TextView tvStandardAmount = c_2.a(rootView, R.ViewIds.tvStandardAmount);
      if (tvStandardAmount == null) {
        break missingId;
      }

      id = R.ViewIds.tvStandardCycle;
      TextView tvStandardCycle = c_2.a(rootView, R.ViewIds.tvStandardCycle);
      if (tvStandardCycle == null) {
        break missingId;
      }

      id = R.ViewIds.tvSubTips;
      TextView tvSubTips = c_2.a(rootView, R.ViewIds.tvSubTips);
      if (tvSubTips == null) {
        break missingId;
      }

      id = R.ViewIds.tvSubscriptionType;
      TextView tvSubscriptionType = c_2.a(rootView, R.ViewIds.tvSubscriptionType);
      if (tvSubscriptionType == null) {
        break missingId;
      }

      id = R.ViewIds.tvTips;
      TextView tvTips = c_2.a(rootView, R.ViewIds.tvTips);
      if (tvTips == null) {
        break missingId;
      }

      id = R.ViewIds.tvTips1;
      TextView tvTips1 = c_2.a(rootView, R.ViewIds.tvTips1);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.ViewIds.tvTips2;
      TextView tvTips2 = c_2.a(rootView, R.ViewIds.tvTips2);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.ViewIds.tvTips3;
      TextView tvTips3 = c_2.a(rootView, R.ViewIds.tvTips3);
      if (tvTips3 == null) {
        break missingId;
      }

      id = R.ViewIds.tvTopTitle;
      TextView tvTopTitle = c_2.a(rootView, R.ViewIds.tvTopTitle);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvViewIncluded;
      TextView tvViewIncluded = c_2.a(rootView, R.ViewIds.tvViewIncluded);
      if (tvViewIncluded == null) {
        break missingId;
      }

      // The cast fails with ClassCastException, not the missing-view error, if the layout root is
      // not a RelativeLayout.
      return new SubscriptionBinding((RelativeLayout) rootView, ivBack, ivMost, llEnterprise,
          llProfessional, llStandard, llSubscribe, rvStandard, tvBuyCycle, tvBuyPrice,
          tvContactUs, tvEnterpriseAmount, tvEnterpriseCycle, tvProfessionalAmount,
          tvProfessionalCycle, tvStandardAmount, tvStandardCycle, tvSubTips, tvSubscriptionType,
          tvTips, tvTips1, tvTips2, tvTips3, tvTopTitle, tvViewIncluded);
    }
    // The resource name reads "package:type/entry"; an absent tvTips2, for example, yields a
    // message ending in ":id/tvTips2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
