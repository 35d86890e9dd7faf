/*
 * Wraps the views of the act_my_subscription layout as typed fields, so callers avoid repeated
 * lookups. Either inflate overload builds the layout and hands the new root to bind. Bind finds
 * eight required children by ID, then either returns a binding holding them or throws, naming the
 * first child that is absent. Bind can also be called directly on a view that is already inflated,
 * and every field is final once the binding is constructed.
 */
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActMySubscriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Holds the view with ID cl_title; the later fields likewise hold the views with IDs ivBack,
   * line, llNone, rvSubscription, tvSubscribe, tvTitle and tvTopTitle, in declaration order.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView backIcon;

  /**
   * Typed as a plain View, so any view class under the ID line satisfies bind without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView subscriptionList;

  @NonNull
  public final TextView subscribeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView topTitleText;

  public ActMySubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack, @NonNull View line,
      @NonNull LinearLayout llNone, @NonNull RecyclerView rvSubscription,
      @NonNull TextView tvSubscribe, @NonNull TextView tvTitle, @NonNull TextView tvTopTitle) {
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
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActMySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind needs; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.act_my_subscription, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMySubscriptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break leaves id holding the ID that was just searched. For example, if cl_title is found
    // but ivBack is not, id equals R.id.ivBack at the break and the message names that ID.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      id = R.id.llNone;
      LinearLayout llNone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNone == null) {
        break missingId;
      }
      id = R.id.rvSubscription;
      RecyclerView rvSubscription = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSubscription == null) {
        break missingId;
      }
      id = R.id.tvSubscribe;
      TextView tvSubscribe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvTopTitle;
      TextView tvTopTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }
      // This line is reached only when all eight lookups succeed; casting rootView to LinearLayout
      // throws ClassCastException if the layout root is another type.
      return new ActMySubscriptionBinding((LinearLayout) rootView, clTitle, ivBack, line, llNone,
          rvSubscription, tvSubscribe, tvTitle, tvTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
