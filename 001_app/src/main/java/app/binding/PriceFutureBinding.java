package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.viewbinding.b_2;
import app.viewbinding.c_2;

import cn.lanlenix.en.R;

/**
 * Holds the root and four text views of one price row. bind fails unless all four are found.
 */
public final class PriceFutureBinding implements b_2 {

  @i.n0_2
  public final LinearLayout root;

  @i.n0_2
  public final TextView tvPriceFutureName;

  @i.n0_2
  public final TextView tvPriceFutureOne;

  @i.n0_2
  public final TextView tvPriceFutureThree;

  @i.n0_2
  public final TextView tvPriceFutureTwo;

  /**
   * Three comes before Two here and in bind's call. The arguments are all TextView, so reordering
   * them compiles and silently swaps the columns.
   */
  public PriceFutureBinding(@i.n0_2 LinearLayout rootView,
      @i.n0_2 TextView tvPriceFutureName, @i.n0_2 TextView tvPriceFutureOne,
      @i.n0_2 TextView tvPriceFutureThree, @i.n0_2 TextView tvPriceFutureTwo) {
    this.root = rootView;
    this.tvPriceFutureName = tvPriceFutureName;
    this.tvPriceFutureOne = tvPriceFutureOne;
    this.tvPriceFutureThree = tvPriceFutureThree;
    this.tvPriceFutureTwo = tvPriceFutureTwo;
  }

  @i.n0_2
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @i.n0_2
  public static PriceFutureBinding inflate(@i.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i.n0_2
  public static PriceFutureBinding inflate(@i.n0_2 LayoutInflater inflater,
      @i.p0_2 ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.adapter_price_future, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @i.n0_2
  public static PriceFutureBinding bind(@i.n0_2 View rootView) {
    int id;
    missingId: {
      // The resource IDs are snake_case while the fields are camelCase. An error message therefore
      // shows, for example, ":id/tv_price_future_two".
      id = R.ViewIds.tv_price_future_name;
      TextView tvPriceFutureName = c_2.a(rootView, R.ViewIds.tv_price_future_name);
      if (tvPriceFutureName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_price_future_one;
      TextView tvPriceFutureOne = c_2.a(rootView, R.ViewIds.tv_price_future_one);
      if (tvPriceFutureOne == null) {
        break missingId;
      }

      id = R.ViewIds.tv_price_future_three;
      TextView tvPriceFutureThree = c_2.a(rootView, R.ViewIds.tv_price_future_three);
      if (tvPriceFutureThree == null) {
        break missingId;
      }

      id = R.ViewIds.tv_price_future_two;
      TextView tvPriceFutureTwo = c_2.a(rootView, R.ViewIds.tv_price_future_two);
      if (tvPriceFutureTwo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new PriceFutureBinding((LinearLayout) rootView, tvPriceFutureName, tvPriceFutureOne,
          tvPriceFutureThree, tvPriceFutureTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
