/*
 * Binds the fragment_live_info layout, whose LinearLayout root must hold one TextView under
 * tv_liveInfo. Both inflate methods end in bind, which can also be called on a view inflated
 * elsewhere.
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

public final class LiveInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvLiveInfo;

  public LiveInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLiveInfo) {
    this.root = rootView;
    this.tvLiveInfo = tvLiveInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added to parent only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveInfoBinding bind(@NonNull View rootView) {
      // With a single required view, the id is checked directly instead of through a labelled
      // block. A miss throws naming tv_liveInfo by its resource name.
      TextView tvLiveInfo = ViewBindings.findChildViewById(rootView, R.id.tv_liveInfo);
      if (tvLiveInfo == null) {
          String missingId = rootView.getResources().getResourceName(R.id.tv_liveInfo);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      return new LiveInfoBinding((LinearLayout) rootView, tvLiveInfo);
  }
}
