/*
 * Gives typed access to the views of the view_watermark layout: a LinearLayout root holding three
 * text views. Either inflate method, or a direct bind call on an existing tree, yields a binding
 * only when all three are found, and throws on the first that is missing.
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

public final class ViewWatermarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvWatermark1;

  @NonNull
  public final TextView tvWatermark2;

  @NonNull
  public final TextView tvWatermark3;

  public ViewWatermarkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWatermark1,
      @NonNull TextView tvWatermark2, @NonNull TextView tvWatermark3) {
    this.root = rootView;
    this.tvWatermark1 = tvWatermark1;
    this.tvWatermark2 = tvWatermark2;
    this.tvWatermark3 = tvWatermark3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the returned view is the LinearLayout root that bind casts. An
    // optional attach follows.
    View root = inflater.inflate(R.layout.view_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWatermarkBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The three text views are checked in numeric order. If several are missing, only the
    // lowest-numbered one is named, because the block is left at the first null.
    missingId: {
      id = R.id.tvWatermark1;
      TextView tvWatermark1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermark1 == null) {
        break missingId;
      }

      id = R.id.tvWatermark2;
      TextView tvWatermark2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermark2 == null) {
        break missingId;
      }

      id = R.id.tvWatermark3;
      TextView tvWatermark3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermark3 == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after the lookups, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new ViewWatermarkBinding((LinearLayout) rootView, tvWatermark1, tvWatermark2,
          tvWatermark3);
    }
    // getResourceName gives the full name of the id that failed, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
