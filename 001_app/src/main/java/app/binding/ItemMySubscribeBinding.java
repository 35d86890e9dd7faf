/*
 * Wraps the item_my_subscribe layout: a LinearLayout root holding one required RadiusTextView.
 * inflate creates the views and passes them to bind, which finds tvSubscribeName and returns a
 * binding, or throws if it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusTextView;

/**
 * View binding for R.layout.item_my_subscribe
 */
public final class ItemMySubscribeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Set from R.id.tvSubscribeName; a view of another type under that id fails the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final RadiusTextView subscribeNameText;

  public ItemMySubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusTextView tvSubscribeName) {
    this.root = rootView;
    this.subscribeNameText = tvSubscribeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_my_subscribe, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and addView is called on parent directly, so
      // parent must then be non-null.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemMySubscribeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvSubscribeName;
      RadiusTextView tvSubscribeName = ViewBindings.findChildViewById(rootView, R.id.tvSubscribeName);
      if (tvSubscribeName == null) {
        break missingId;
      }

      // The root cast requires the inflated layout's top view to be a LinearLayout.
      return new ItemMySubscribeBinding((LinearLayout) rootView, tvSubscribeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
