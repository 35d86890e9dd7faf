/*
 * Binds the adapter_price_future layout: bind looks up four TextViews under a LinearLayout root,
 * and the constructor stores them in final fields. Both inflate overloads inflate the layout
 * without attaching, optionally add it to the parent, then delegate to bind, so every path checks
 * the same IDs. A missing ID ends in a NullPointerException that names it.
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

public final class PriceFutureBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvPriceFutureName;

  @NonNull
  public final TextView tvPriceFutureOne;

  @NonNull
  public final TextView tvPriceFutureThree;

  @NonNull
  public final TextView tvPriceFutureTwo;

  public PriceFutureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPriceFutureName, @NonNull TextView tvPriceFutureOne,
      @NonNull TextView tvPriceFutureThree, @NonNull TextView tvPriceFutureTwo) {
    this.root = rootView;
    this.tvPriceFutureName = tvPriceFutureName;
    this.tvPriceFutureOne = tvPriceFutureOne;
    this.tvPriceFutureThree = tvPriceFutureThree;
    this.tvPriceFutureTwo = tvPriceFutureTwo;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PriceFutureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceFutureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must not be null, since addView is then called on it
    // directly.
    View view = inflater.inflate(R.layout.adapter_price_future, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PriceFutureBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in the order name, one, three, two, so when several are missing the message
    // names the earliest in this order. For example, tv_price_future_three is reported before
    // tv_price_future_two.
    missingId: {
      id = R.id.tv_price_future_name;
      TextView tvPriceFutureName = ViewBindings.findChildViewById(rootView, R.id.tv_price_future_name);
      if (tvPriceFutureName == null) {
        break missingId;
      }

      id = R.id.tv_price_future_one;
      TextView tvPriceFutureOne = ViewBindings.findChildViewById(rootView, R.id.tv_price_future_one);
      if (tvPriceFutureOne == null) {
        break missingId;
      }

      id = R.id.tv_price_future_three;
      TextView tvPriceFutureThree = ViewBindings.findChildViewById(rootView, R.id.tv_price_future_three);
      if (tvPriceFutureThree == null) {
        break missingId;
      }

      id = R.id.tv_price_future_two;
      TextView tvPriceFutureTwo = ViewBindings.findChildViewById(rootView, R.id.tv_price_future_two);
      if (tvPriceFutureTwo == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new PriceFutureBinding((LinearLayout) rootView, tvPriceFutureName, tvPriceFutureOne,
          tvPriceFutureThree, tvPriceFutureTwo);
    }
    // Only reached by break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
