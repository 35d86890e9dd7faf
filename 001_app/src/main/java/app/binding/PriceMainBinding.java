/*
 * Binds the fragment_new_pricemain layout to twelve child views under a LinearLayout root: four
 * ImageViews, a RelativeLayout, a SwipeRefreshLayout, a FrameLayout, a TabLayoutView, two
 * TextViews, a ViewFlipper and a ViewPager2. Field names differ from the layout ids, for example
 * iv_notice becomes noticeImage and vp_price becomes pricePager, so searching for an id will not
 * find its field. inflate and inflateAttach both end in bind, which looks the children up in order
 * and throws, naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.TabLayoutView;

public final class PriceMainBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView noticeImage;

  @NonNull
  public final ImageView noticeClose;

  @NonNull
  public final ImageView priceShowMore;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final RelativeLayout noticeLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final FrameLayout swipeContainer;

  @NonNull
  public final TabLayoutView tabFirst;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final ViewPager2 pricePager;

  /**
   * Parameter names follow the layout ids while the fields do not. With four ImageView and two
   * TextView parameters, a swapped pair still compiles, so keep this order matched to the
   * constructor call in bind.
   */
  public PriceMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNotice,
      @NonNull ImageView ivNoticeClose, @NonNull ImageView ivPriceShowmore,
      @NonNull ImageView ivSearch, @NonNull RelativeLayout notice,
      @NonNull SwipeRefreshLayout swipeRef, @NonNull FrameLayout swipeRefContainer,
      @NonNull TabLayoutView tabFirst, @NonNull TextView tvNotice, @NonNull TextView tvTitle,
      @NonNull ViewFlipper vf, @NonNull ViewPager2 vpPrice) {
    this.root = rootView;
    this.noticeImage = ivNotice;
    this.noticeClose = ivNoticeClose;
    this.priceShowMore = ivPriceShowmore;
    this.searchImage = ivSearch;
    this.noticeLayout = notice;
    this.swipeRefresh = swipeRef;
    this.swipeContainer = swipeRefContainer;
    this.tabFirst = tabFirst;
    this.noticeText = tvNotice;
    this.titleText = tvTitle;
    this.viewFlipper = vf;
    this.pricePager = vpPrice;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PriceMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout params from XML are not applied. Prefer
    // inflateAttach with a container when they matter.
    return inflateAttach(inflater, null, false);
  }

  @NonNull
  public static PriceMainBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout root itself rather
    // than parent. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_new_pricemain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The twelve lookups run in field order. If both iv_notice and tv_notice are absent, the break
    // at iv_notice comes first and only that name reaches the message.
    missingId: {
      id = R.id.iv_notice;
      ImageView noticeImage = ViewBindings.findChildViewById(rootView, R.id.iv_notice);
      if (noticeImage == null) {
        break missingId;
      }

      id = R.id.iv_notice_close;
      ImageView noticeClose = ViewBindings.findChildViewById(rootView, R.id.iv_notice_close);
      if (noticeClose == null) {
        break missingId;
      }

      id = R.id.iv_price_showmore;
      ImageView priceShowMore = ViewBindings.findChildViewById(rootView, R.id.iv_price_showmore);
      if (priceShowMore == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, R.id.ivSearch);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.notice;
      RelativeLayout noticeLayout = ViewBindings.findChildViewById(rootView, R.id.notice);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.swipeRef;
      SwipeRefreshLayout swipeRef = ViewBindings.findChildViewById(rootView, R.id.swipeRef);
      if (swipeRef == null) {
        break missingId;
      }

      id = R.id.swipeRefContainer;
      FrameLayout swipeRefContainer = ViewBindings.findChildViewById(rootView, R.id.swipeRefContainer);
      if (swipeRefContainer == null) {
        break missingId;
      }

      id = R.id.tabFirst;
      TabLayoutView tabFirst = ViewBindings.findChildViewById(rootView, R.id.tabFirst);
      if (tabFirst == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      // The locals tvNotice, tvTitle, vf and vpPrice keep id-style names. They reach the
      // constructor by position, not by name.
      TextView tvNotice = ViewBindings.findChildViewById(rootView, R.id.tv_notice);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vf;
      ViewFlipper vf = ViewBindings.findChildViewById(rootView, R.id.vf);
      if (vf == null) {
        break missingId;
      }

      id = R.id.vp_price;
      ViewPager2 vpPrice = ViewBindings.findChildViewById(rootView, R.id.vp_price);
      if (vpPrice == null) {
        break missingId;
      }

      // Runs only after every lookup above returned non-null. The LinearLayout cast throws
      // ClassCastException for a layout with another root type.
      return new PriceMainBinding((LinearLayout) rootView, noticeImage, noticeClose, priceShowMore,
          searchImage, noticeLayout, swipeRef, swipeRefContainer, tabFirst, tvNotice, tvTitle, vf,
          vpPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
