/*
 * Binds the pop_price layout to typed fields. inflate builds the tree and calls bind. bind takes
 * the root as the RelativeLayout kept in both rootView and cardPaypal, then finds every text view
 * by id. The first missing one, in lookup order, ends bind with a NullPointerException carrying
 * that view's resource name. Since rootView and cardPaypal are one object, getRoot and cardPaypal
 * refer to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class PopPriceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardPaypal;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvAverageTips;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPriceChange;

  @NonNull
  public final TextView tvPriceChangeTips;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateTips;

  public PopPriceBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cardPaypal,
      @NonNull TextView tvAverage, @NonNull TextView tvAverageTips, @NonNull TextView tvDate,
      @NonNull TextView tvPriceChange, @NonNull TextView tvPriceChangeTips,
      @NonNull TextView tvRate, @NonNull TextView tvRateTips) {
    this.rootView = rootView;
    this.cardPaypal = cardPaypal;
    this.tvAverage = tvAverage;
    this.tvAverageTips = tvAverageTips;
    this.tvDate = tvDate;
    this.tvPriceChange = tvPriceChange;
    this.tvPriceChangeTips = tvPriceChangeTips;
    this.tvRate = tvRate;
    this.tvRateTips = tvRateTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and returned as is. Whether it joins parent is decided only
    // by the flag check below.
    View root = inflater.inflate(R.layout.pop_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static PopPriceBinding bind(@NonNull View rootView) {
    // The root view doubles as the cardPaypal container.
    RelativeLayout cardPaypal = (RelativeLayout) rootView;
    // The root cast just above happens before this point. A root of another type fails with
    // ClassCastException, not with the missing-view error.
    int id;
    // Every lookup writes its id here before searching. A break out of the block leaves id naming
    // the missing view, and the checks stop at the first failure.
    missingId: {
      id = R.id.tvAverage;
      TextView tvAverage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tvAverageTips;
      TextView tvAverageTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAverageTips == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPriceChange;
      TextView tvPriceChange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceChange == null) {
        break missingId;
      }

      id = R.id.tvPriceChangeTips;
      TextView tvPriceChangeTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceChangeTips == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvRateTips;
      TextView tvRateTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRateTips == null) {
        break missingId;
      }

      // cardPaypal fills both the rootView and cardPaypal parameters, so the binding holds one
      // RelativeLayout under two names.
      return new PopPriceBinding(cardPaypal, cardPaypal, tvAverage, tvAverageTips, tvDate,
          tvPriceChange, tvPriceChangeTips, tvRate, tvRateTips);
    }
    // For example, if tvRate is missing, id still holds R.id.tvRate, and the name returned has the
    // form package:id/tvRate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
