/*
 * Binds the fragment_live_replays layout, a RelativeLayout root holding one RecyclerView. inflate
 * inflates the layout and passes it to bind, which looks up rvReplays under the root and throws if
 * it is absent. Otherwise bind returns a binding that exposes both views through final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

/**
 * View Binding for R.layout.fragment_live_replays
 */
public final class LiveReplaysBinding implements ViewBinding {
  @NonNull public final RelativeLayout root;

  @NonNull public final RecyclerView rvReplays;

  public LiveReplaysBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvReplays) {
    this.root = rootView;
    this.rvReplays = rvReplays;
  }

  @NonNull
  public static LiveReplaysBinding bind(@NonNull View rootView) {
    int viewId;
    RecyclerView rvReplays;
    // With a single child there is no nesting; viewId is set before the lookup only so the error
    // branch can resolve the missing id's name.
    viewId = R.id.rvReplays;
    rvReplays = ViewBindings.findChildViewById(rootView, R.id.rvReplays);
    if (rvReplays == null) {
      String resourceName = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The root cast happens after the child lookup, so a root that is not a RelativeLayout throws
    // ClassCastException only when rvReplays was found.
    return new LiveReplaysBinding((RelativeLayout) rootView, rvReplays);
  }

  @NonNull
  public static LiveReplaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveReplaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.fragment_live_replays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
