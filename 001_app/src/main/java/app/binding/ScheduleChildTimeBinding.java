/*
 * Binds the item_schedule_child_time layout, a LinearLayout root with an ImageView and a TextView.
 * inflate inflates the layout and passes the root to bind. bind looks up ivTime and then tvTime,
 * and returns a binding holding all three views or throws if either child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

/**
 * View Binding for R.layout.item_schedule_child_time
 */
public final class ScheduleChildTimeBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final ImageView ivTime;

  @NonNull public final TextView tvTime;

  public ScheduleChildTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTime,
      @NonNull TextView tvTime) {
    this.root = rootView;
    this.ivTime = ivTime;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ScheduleChildTimeBinding bind(@NonNull View rootView) {
    // viewId is overwritten before each lookup, so if ivTime is found but tvTime is not, the
    // exception names tvTime rather than ivTime.
    int viewId;
    ImageView ivTime;
    viewId = R.id.ivTime;
    ivTime = ViewBindings.findChildViewById(rootView, R.id.ivTime);
    if (ivTime != null) {
      TextView tvTime;
      viewId = R.id.tvTime;
      tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
      if (tvTime != null) {
        // The root must be a LinearLayout; otherwise this cast throws ClassCastException after
        // both children were found.
        return new ScheduleChildTimeBinding((LinearLayout) rootView, ivTime,
            tvTime);
      }
    }
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ScheduleChildTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleChildTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true it must be non-null,
    // because the add is done by addView.
    View root = inflater.inflate(R.layout.item_schedule_child_time, parent, false);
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
