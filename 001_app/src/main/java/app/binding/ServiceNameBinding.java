/*
 * Binds R.layout.item_service_name, a LinearLayout root holding two required TextViews,
 * tvServiceName and tvTimeLimit. inflate creates the tree and calls bind. bind checks the two ids
 * in that order and throws a NullPointerException naming the first one missing, or returns a
 * binding holding both.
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

public final class ServiceNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvTimeLimit;

  public ServiceNameBinding(@NonNull LinearLayout rootView, @NonNull TextView tvServiceName,
      @NonNull TextView tvTimeLimit) {
    this.rootView = rootView;
    this.tvServiceName = tvServiceName;
    this.tvTimeLimit = tvTimeLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually afterwards, so the inflater's return value is this item's root
    // and bind sees the expected view.
    View root = inflater.inflate(R.layout.item_service_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceNameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id so a missing view can be named in the exception below.
    missingId: {
      id = R.id.tvServiceName;
      
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      // Reached only if tvServiceName was found; when both are missing, only tvServiceName is
      // reported.
      id = R.id.tvTimeLimit;
      
      TextView tvTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLimit == null) {
        break missingId;
      }

      return new ServiceNameBinding((LinearLayout) rootView, tvServiceName, tvTimeLimit);
    }
    // getResourceName maps the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
