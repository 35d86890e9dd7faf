/*
 * Binds R.layout.view_suspend, which has no child views with ids, so the binding holds only its
 * LinearLayout root. inflate creates the tree and bind wraps it without any lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import cn.lanlenix.en.R;

public final class SuspendViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public SuspendViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuspendViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuspendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so the returned View is the layout root itself.
    View root = inflater.inflate(R.layout.view_suspend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuspendViewBinding bind(@NonNull View rootView) {
    // Annotations are not enforced at runtime, so a null root is rejected explicitly here rather
    // than failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails if the root of view_suspend is not a LinearLayout.
    return new SuspendViewBinding((LinearLayout) rootView);
  }
}
