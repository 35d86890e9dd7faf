/*
 * Binds the act_subscription layout under a RelativeLayout root. bind checks twenty-four child IDs
 * in order, from ivBack to tvViewIncluded, throws a NullPointerException naming the first missing
 * one, and otherwise calls the constructor. The constructor stores those views and also looks up
 * vProfessionalSpace and tvSubscribe itself. bind never verifies those two, so they are null when
 * the layout lacks them. Both inflate overloads inflate without attaching, add the view to the
 * parent only on request, and end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Instances come from bind or from calling the constructor directly. In both cases the two extra
 * views are resolved in the constructor against the root passed in.
 */
public final class SubscriptionBinding implements ViewBinding {

  /**
   * Also the search root for the constructor's own two lookups.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMost;

  @NonNull
  public final LinearLayout llEnterprise;

  @NonNull
  public final LinearLayout llProfessional;

  @NonNull
  public final LinearLayout llStandard;

  @NonNull
  public final LinearLayout llSubscribe;

  /**
   * Typed as the androidx RecyclerView, so the view with ID rvStandard must be that class for the
   * cast in bind to succeed.
   */
  @NonNull
  public final RecyclerView rvStandard;

  @NonNull
  public final TextView tvBuyCycle;

  @NonNull
  public final TextView tvBuyPrice;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvEnterpriseAmount;

  @NonNull
  public final TextView tvEnterpriseCycle;

  @NonNull
  public final TextView tvProfessionalAmount;

  @NonNull
  public final TextView tvProfessionalCycle;

  @NonNull
  public final TextView tvStandardAmount;

  @NonNull
  public final TextView tvStandardCycle;

  @NonNull
  public final TextView tvSubTips;

  @NonNull
  public final TextView tvSubscriptionType;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTips3;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvViewIncluded;
  // Views of the newer subscription screen, looked up from the same root.
  @NonNull
  public final View vProfessionalSpace;
  /**
   * Like vProfessionalSpace, this is filled by the constructor rather than passed in, and it is
   * left null if no view under root has ID tvSubscribe. Unlike the other TextView fields, bind
   * does not require it.
   */
  @NonNull
  public final TextView tvSubscribe;

  /**
   * Takes twenty-four views from bind. The two remaining fields are not parameters, so a direct
   * caller cannot supply them and gets whatever the lookup under rootView finds.
   */
  public SubscriptionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMost, @NonNull LinearLayout llEnterprise,
      @NonNull LinearLayout llProfessional, @NonNull LinearLayout llStandard,
      @NonNull LinearLayout llSubscribe, @NonNull RecyclerView rvStandard,
      @NonNull TextView tvBuyCycle, @NonNull TextView tvBuyPrice,
      @NonNull TextView tvContactUs, @NonNull TextView tvEnterpriseAmount,
      @NonNull TextView tvEnterpriseCycle, @NonNull TextView tvProfessionalAmount,
      @NonNull TextView tvProfessionalCycle, @NonNull TextView tvStandardAmount,
      @NonNull TextView tvStandardCycle, @NonNull TextView tvSubTips,
      @NonNull TextView tvSubscriptionType, @NonNull TextView tvTips,
      @NonNull TextView tvTips1, @NonNull TextView tvTips2, @NonNull TextView tvTips3,
      @NonNull TextView tvTopTitle, @NonNull TextView tvViewIncluded) {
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
    // findChildViewById returns null when nothing matches, and no check follows.
    // vProfessionalSpace is therefore null whenever the layout has no such view, and callers must
    // test it before use.
    this.vProfessionalSpace = ViewBindings.findChildViewById(rootView, R.id.vProfessionalSpace);
    // The same rule holds for tvSubscribe. A view with that ID that is not a TextView throws
    // ClassCastException here, during construction.
    this.tvSubscribe = ViewBindings.findChildViewById(rootView, R.id.tvSubscribe);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent, so the root's layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params without
    // attaching. The manual addView below needs a non-null parent when attachToParent is true.
    View view = inflater.inflate(R.layout.act_subscription, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static SubscriptionBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup, so the error after the block names exactly the view that was
    // missing.
    int id;
    // Lookups run in the fixed order shown, and the first null breaks out. For example, if both
    // tvTips1 and tvTopTitle are absent, the message names tvTips1 and the later IDs are never
    // looked up.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMost;
      ImageView ivMost = ViewBindings.findChildViewById(rootView, R.id.ivMost);
      if (ivMost == null) {
        break missingId;
      }

      id = R.id.llEnterprise;
      LinearLayout llEnterprise = ViewBindings.findChildViewById(rootView, R.id.llEnterprise);
      if (llEnterprise == null) {
        break missingId;
      }

      id = R.id.llProfessional;
      LinearLayout llProfessional = ViewBindings.findChildViewById(rootView, R.id.llProfessional);
      if (llProfessional == null) {
        break missingId;
      }

      id = R.id.llStandard;
      LinearLayout llStandard = ViewBindings.findChildViewById(rootView, R.id.llStandard);
      if (llStandard == null) {
        break missingId;
      }

      id = R.id.llSubscribe;
      LinearLayout llSubscribe = ViewBindings.findChildViewById(rootView, R.id.llSubscribe);
      if (llSubscribe == null) {
        break missingId;
      }

      id = R.id.rvStandard;
      // The generic result is cast to RecyclerView, so a view with this ID of another class throws
      // ClassCastException instead of the missing-ID error.
      RecyclerView rvStandard = ViewBindings.findChildViewById(rootView, R.id.rvStandard);
      if (rvStandard == null) {
        break missingId;
      }

      id = R.id.tvBuyCycle;
      TextView tvBuyCycle = ViewBindings.findChildViewById(rootView, R.id.tvBuyCycle);
      if (tvBuyCycle == null) {
        break missingId;
      }

      id = R.id.tvBuyPrice;
      TextView tvBuyPrice = ViewBindings.findChildViewById(rootView, R.id.tvBuyPrice);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, R.id.tvContactUs);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvEnterpriseAmount;
      TextView tvEnterpriseAmount = ViewBindings.findChildViewById(rootView, R.id.tvEnterpriseAmount);
      if (tvEnterpriseAmount == null) {
        break missingId;
      }

      id = R.id.tvEnterpriseCycle;
      TextView tvEnterpriseCycle = ViewBindings.findChildViewById(rootView, R.id.tvEnterpriseCycle);
      if (tvEnterpriseCycle == null) {
        break missingId;
      }

      id = R.id.tvProfessionalAmount;
      TextView tvProfessionalAmount = ViewBindings.findChildViewById(rootView, R.id.tvProfessionalAmount);
      if (tvProfessionalAmount == null) {
        break missingId;
      }

      id = R.id.tvProfessionalCycle;
      TextView tvProfessionalCycle = ViewBindings.findChildViewById(rootView, R.id.tvProfessionalCycle);
      if (tvProfessionalCycle == null) {
        break missingId;
      }

      id = R.id.tvStandardAmount;
      TextView tvStandardAmount = ViewBindings.findChildViewById(rootView, R.id.tvStandardAmount);
      if (tvStandardAmount == null) {
        break missingId;
      }

      id = R.id.tvStandardCycle;
      TextView tvStandardCycle = ViewBindings.findChildViewById(rootView, R.id.tvStandardCycle);
      if (tvStandardCycle == null) {
        break missingId;
      }

      id = R.id.tvSubTips;
      TextView tvSubTips = ViewBindings.findChildViewById(rootView, R.id.tvSubTips);
      if (tvSubTips == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionType;
      TextView tvSubscriptionType = ViewBindings.findChildViewById(rootView, R.id.tvSubscriptionType);
      if (tvSubscriptionType == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tvTips);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, R.id.tvTips1);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tvTips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, R.id.tvTips2);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tvTips3;
      TextView tvTips3 = ViewBindings.findChildViewById(rootView, R.id.tvTips3);
      if (tvTips3 == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, R.id.tvTopTitle);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tvViewIncluded;
      TextView tvViewIncluded = ViewBindings.findChildViewById(rootView, R.id.tvViewIncluded);
      if (tvViewIncluded == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every required lookup has succeeded, and the
      // constructor then performs the two unchecked lookups.
      return new SubscriptionBinding((RelativeLayout) rootView, ivBack, ivMost, llEnterprise,
          llProfessional, llStandard, llSubscribe, rvStandard, tvBuyCycle, tvBuyPrice,
          tvContactUs, tvEnterpriseAmount, tvEnterpriseCycle, tvProfessionalAmount,
          tvProfessionalCycle, tvStandardAmount, tvStandardCycle, tvSubTips, tvSubscriptionType,
          tvTips, tvTips1, tvTips2, tvTips3, tvTopTitle, tvViewIncluded);
    }
    // getResourceName turns the stored numeric ID into its full resource name for the message;
    // this line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, so no partially bound
    // instance leaves bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
