/*
 * Binds the views of the ad_lunbo_layout resource after merging it into a caller-supplied parent,
 * so the parent itself becomes the root. inflateInto inflates into parent and hands parent to
 * bind. bind looks up the iv, ll_dot and vp children in that order and either builds the holder or
 * throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.lanlenix.en.R;

public final class AdLunboBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llDot;

  @NonNull
  public final ViewPager viewPager;

  public AdLunboBinding(@NonNull View rootView, @NonNull ImageView iv,
      @NonNull LinearLayout llDot, @NonNull ViewPager vp) {
    this.root = rootView;
    this.image = iv;
    this.llDot = llDot;
    this.viewPager = vp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static AdLunboBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the layout is attached straight into parent and bind then uses
    // parent as the root. This class has no detached inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ad_lunbo_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AdLunboBinding bind(@NonNull View rootView) {
      int id;
      // A missing view breaks out with its id set.
      missingId: {
          // id is set before each lookup, so a break leaves it on the view that failed. For
          // example, if iv and ll_dot resolve but vp does not, the message names vp.
          id = R.id.iv;
          ImageView image = ViewBindings.findChildViewById(rootView, R.id.iv);
          if (image == null) {
              break missingId;
          }

          id = R.id.ll_dot;
          LinearLayout llDot = ViewBindings.findChildViewById(rootView, R.id.ll_dot);
          if (llDot == null) {
              break missingId;
          }

          id = R.id.vp;
          ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.vp);
          if (viewPager == null) {
              break missingId;
          }

          return new AdLunboBinding(rootView, image, llDot, viewPager); }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
