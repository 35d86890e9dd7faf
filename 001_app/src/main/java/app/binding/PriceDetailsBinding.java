/*
 * Binds a small layout into typed fields for the four text views at its head. inflate creates the
 * tree from the layout resource and passes it to bind. bind checks each of the four ids in order,
 * then either builds the binding or throws, naming the first missing one.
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

/**
 * All four text fields are required; bind fails if any one is absent.
 */
public final class PriceDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvPriceHeadView1;

  @NonNull
  public final TextView tvPriceHeadView2;

  @NonNull
  public final TextView tvPriceHeadView3;

  @NonNull
  public final TextView tvPriceHeadView4;

  public PriceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPriceHeadView1, @NonNull TextView tvPriceHeadView2,
      @NonNull TextView tvPriceHeadView3, @NonNull TextView tvPriceHeadView4) {
    this.root = rootView;
    this.tvPriceHeadView1 = tvPriceHeadView1;
    this.tvPriceHeadView2 = tvPriceHeadView2;
    this.tvPriceHeadView3 = tvPriceHeadView3;
    this.tvPriceHeadView4 = tvPriceHeadView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PriceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here; attaching happens by hand below, and the layout root itself is what goes
    // to bind.
    View root = inflater.inflate(R.layout.view_pricedetails_shengtieshui, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Checks the ids in numeric order, view1 through view4. If views 2 and 3 are both absent, the
    // block breaks at view 2 and the message names only tv_price_head_view2.
    missingId: {
      id = R.id.tv_price_head_view1;
      TextView tvPriceHeadView1 = ViewBindings.findChildViewById(rootView, R.id.tv_price_head_view1);
      if (tvPriceHeadView1 == null) {
        break missingId;
      }

      id = R.id.tv_price_head_view2;
      TextView tvPriceHeadView2 = ViewBindings.findChildViewById(rootView, R.id.tv_price_head_view2);
      if (tvPriceHeadView2 == null) {
        break missingId;
      }

      id = R.id.tv_price_head_view3;
      TextView tvPriceHeadView3 = ViewBindings.findChildViewById(rootView, R.id.tv_price_head_view3);
      if (tvPriceHeadView3 == null) {
        break missingId;
      }

      id = R.id.tv_price_head_view4;
      TextView tvPriceHeadView4 = ViewBindings.findChildViewById(rootView, R.id.tv_price_head_view4);
      if (tvPriceHeadView4 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new PriceDetailsBinding((LinearLayout) rootView, tvPriceHeadView1, tvPriceHeadView2,
          tvPriceHeadView3, tvPriceHeadView4);
    }
    // Converts the id recorded before the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
