/*
 * Binds the fragment_second_price layout, a LinearLayout root holding a RelativeLayout, a
 * RecyclerView and a ViewPager2. The inflate overloads produce the view and call bind. bind looks
 * up rlTop, rvTabSecond and vp_price in that order, then builds the holder or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.lanlenix.en.R;

public final class SecondPriceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvTabSecond;

  @NonNull
  public final ViewPager2 vpPrice;

  public SecondPriceBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvTabSecond, @NonNull ViewPager2 vpPrice) {
    this.root = rootView;
    this.rlTop = rlTop;
    this.rvTabSecond = rvTabSecond;
    this.vpPrice = vpPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SecondPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without the view being attached. Attachment happens only if
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_second_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondPriceBinding bind(@NonNull View rootView) {
      int id;
      // A missing view breaks out with its id set.
      missingId: {
          // Each step sets id before searching, so a break leaves id on the failed view. For
          // example, with rlTop found and rvTabSecond absent, the message carries rvTabSecond's
          // resource name and vp_price is never looked up.
          id = R.id.rlTop;
          RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, R.id.rlTop);
          if (rlTop == null) {
              break missingId;
          }

          id = R.id.rvTabSecond;
          RecyclerView rvTabSecond = ViewBindings.findChildViewById(rootView, R.id.rvTabSecond);
          if (rvTabSecond == null) {
              break missingId;
          }

          id = R.id.vp_price;
          ViewPager2 vpPrice = ViewBindings.findChildViewById(rootView, R.id.vp_price);
          if (vpPrice == null) {
              break missingId;
          }

          return new SecondPriceBinding((LinearLayout) rootView, rlTop, rvTabSecond, vpPrice); }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
