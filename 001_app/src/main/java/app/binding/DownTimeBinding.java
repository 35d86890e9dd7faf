/*
 * Holds direct references to the root LinearLayout and six TextViews of the view_down_time layout,
 * so callers can reach them without repeated lookups. Either inflate overload inflates the layout
 * and hands the root to bind. bind resolves each child by id in a fixed order and builds the
 * instance, and it can also be called on a view inflated elsewhere. All fields are final and set
 * once in the constructor, so a binding stays tied to the one view tree it was built from.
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
 * View Binding for R.layout.view_down_time
 */
public final class DownTimeBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final TextView tvDay;

  @NonNull public final TextView tvDayTips;

  @NonNull public final TextView tvDownTimeTips;

  @NonNull public final TextView tvHour;

  @NonNull public final TextView tvMinute;

  @NonNull public final TextView tvSecond;

  public DownTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay,
      @NonNull TextView tvDayTips, @NonNull TextView tvDownTimeTips, @NonNull TextView tvHour,
      @NonNull TextView tvMinute, @NonNull TextView tvSecond) {
    this.root = rootView;
    this.tvDay = tvDay;
    this.tvDayTips = tvDayTips;
    this.tvDownTimeTips = tvDownTimeTips;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
  }

  @NonNull
  public static DownTimeBinding bind(@NonNull View rootView) {
    // viewId always holds the id of the most recent lookup, so when a lookup returns null the
    // nested ifs fall through with that id and the exception names the first missing child. For
    // example, if tvHour is absent, tvDay, tvDayTips and tvDownTimeTips are found and the message
    // reports tvHour's resource name.
    int viewId;
    TextView tvDay;
    viewId = R.id.tvDay;
    tvDay = ViewBindings.findChildViewById(rootView, R.id.tvDay);
    if (tvDay != null) {
      TextView tvDayTips;
      viewId = R.id.tvDayTips;
      tvDayTips = ViewBindings.findChildViewById(rootView, R.id.tvDayTips);
      if (tvDayTips != null) {
        TextView tvDownTimeTips;
        viewId = R.id.tvDownTimeTips;
        tvDownTimeTips = ViewBindings.findChildViewById(rootView, R.id.tvDownTimeTips);
        if (tvDownTimeTips != null) {
          TextView tvHour;
          viewId = R.id.tvHour;
          tvHour = ViewBindings.findChildViewById(rootView, R.id.tvHour);
          if (tvHour != null) {
            TextView tvMinute;
            viewId = R.id.tvMinute;
            tvMinute = ViewBindings.findChildViewById(rootView, R.id.tvMinute);
            if (tvMinute != null) {
              TextView tvSecond;
              viewId = R.id.tvSecond;
              tvSecond = ViewBindings.findChildViewById(rootView, R.id.tvSecond);
              if (tvSecond != null) {
                // The cast assumes the layout's root is a LinearLayout; any other root type throws
                // ClassCastException here, and only after all six lookups succeed.
                return new DownTimeBinding((LinearLayout) rootView, tvDay,
                    tvDayTips, tvDownTimeTips, tvHour,
                    tvMinute, tvSecond);
              }
            }
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static DownTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params, and the
    // returned view is the inflated root rather than the parent. When attachToParent is true the
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_down_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
