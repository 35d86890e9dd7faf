/*
 * Wraps the empty_view_layout layout, a LinearLayout root with one TextView, and exposes both as
 * fields. inflate, inflateAttach and bind all lead to the same single lookup.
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

public final class EmptyViewBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView emptyText;

  public EmptyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyLoadingViewEmptyText) {
    this.root = rootView;
    this.emptyText = emptyLoadingViewEmptyText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root. Attaching
    // happens in the next step, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // With only one view to look up, a plain if takes the place of the labeled block used for the
    // larger layouts. id is still kept for the error message.
    int id = R.id.emptyLoadingViewEmptyText;
    TextView emptyText = ViewBindings.findChildViewById(rootView, R.id.emptyLoadingViewEmptyText);
    if (emptyText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new EmptyViewBinding((LinearLayout) rootView, emptyText);
  }
}
