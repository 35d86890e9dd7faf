/*
 * Holds typed references to the two children of the item_meet_events layout, an image and a text
 * view under a LinearLayout root. Inflation and binding both end in bind, which fails with a
 * NullPointerException naming the first id it cannot find.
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
import cn.lanlenix.en.view.clipview.RadiusImageView;

public final class ItemMeetEventsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RadiusImageView ivTop;

  @NonNull
  public final TextView tvTop;

  public ItemMeetEventsBinding(@NonNull LinearLayout rootView, @NonNull RadiusImageView ivTop,
      @NonNull TextView tvTop) {
    this.root = rootView;
    this.ivTop = ivTop;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMeetEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_meet_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetEventsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivTop;
      // ivTop is searched first, so if both children are missing the exception names ivTop.
      RadiusImageView ivTop = ViewBindings.findChildViewById(rootView, R.id.ivTop);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, R.id.tvTop);
      if (tvTop == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemMeetEventsBinding((LinearLayout) rootView, ivTop, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
