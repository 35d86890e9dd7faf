/*
 * Wraps an inflated item_industry_shape view: a RelativeLayout root holding a single
 * RadiusTextView. inflate creates the view and calls bind. bind resolves that one child or throws
 * a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusTextView;

public final class ItemIndustryShapeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RadiusTextView tvIndustry;

  public ItemIndustryShapeBinding(@NonNull RelativeLayout rootView,
      @NonNull RadiusTextView tvIndustry) {
    this.rootView = rootView;
    this.tvIndustry = tvIndustry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndustryShapeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvIndustry;
      // This is the only required child, so a failure here always reports tvIndustry.
      RadiusTextView tvIndustry = ViewBindings.findChildViewById(rootView, R.id.tvIndustry);
      if (tvIndustry == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemIndustryShapeBinding((RelativeLayout) rootView, tvIndustry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemIndustryShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndustryShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; it is attached below only on request.
    View root = inflater.inflate(R.layout.item_industry_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
