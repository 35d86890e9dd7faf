package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlenix.en.R;
import app.viewbinding.b_2;
import app.viewbinding.c_2;
import i.n0_2;
import i.p0_2;

/**
 * Binds act_my_subscription. The root must be a LinearLayout, and all eight child views must be
 * present or bind throws naming the first one missing.
 */
public final class ActMySubscriptionBinding implements b_2 {
  @n0_2
  public final LinearLayout root;

  @n0_2
  public final ConstraintLayout titleLayout;

  @n0_2
  public final ImageView backIcon;

  @n0_2
  public final View divider;

  @n0_2
  public final LinearLayout emptyLayout;

  @n0_2
  public final RecyclerView subscriptionList;

  @n0_2
  public final TextView subscribeText;

  @n0_2
  public final TextView titleText;

  @n0_2
  public final TextView topTitleText;

  public ActMySubscriptionBinding(@n0_2 LinearLayout rootView,
      @n0_2 ConstraintLayout clTitle, @n0_2 ImageView ivBack, @n0_2 View line,
      @n0_2 LinearLayout llNone, @n0_2 RecyclerView rvSubscription,
      @n0_2 TextView tvSubscribe, @n0_2 TextView tvTitle, @n0_2 TextView tvTopTitle) {
    this.root = rootView;
    this.titleLayout = clTitle;
    this.backIcon = ivBack;
    this.divider = line;
    this.emptyLayout = llNone;
    this.subscriptionList = rvSubscription;
    this.subscribeText = tvSubscribe;
    this.titleText = tvTitle;
    this.topTitleText = tvTopTitle;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return root;
  }

  @n0_2
  public static ActMySubscriptionBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ActMySubscriptionBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the layout params; the inflater itself never attaches.
    View root = inflater.inflate(R.layout.act_my_subscription, parent, false);
    // A null parent with attachToParent set makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ActMySubscriptionBinding bind(@n0_2 View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Children are checked in this fixed order, so when several are missing the exception names
      // the earliest, starting with cl_title.
      id = R.id.cl_title;
      ConstraintLayout clTitle = (ConstraintLayout) c_2.a(rootView, id);
      if (clTitle == null) {
        break missingId;
      }
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) c_2.a(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.line;
      // line is kept as a plain View, so the layout may use any view class for it.
      View line = c_2.a(rootView, id);
      if (line == null) {
        break missingId;
      }
      id = R.id.llNone;
      LinearLayout llNone = (LinearLayout) c_2.a(rootView, id);
      if (llNone == null) {
        break missingId;
      }
      id = R.id.rvSubscription;
      RecyclerView rvSubscription = (RecyclerView) c_2.a(rootView, id);
      if (rvSubscription == null) {
        break missingId;
      }
      id = R.id.tvSubscribe;
      TextView tvSubscribe = (TextView) c_2.a(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) c_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvTopTitle;
      TextView tvTopTitle = (TextView) c_2.a(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }
      // The root cast happens last, after all eight lookups, so a root of another type fails here
      // with ClassCastException.
      return new ActMySubscriptionBinding((LinearLayout) rootView, clTitle, ivBack, line, llNone,
          rvSubscription, tvSubscribe, tvTitle, tvTopTitle);
    }
    // getResourceName throws Resources.NotFoundException if the failed id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
