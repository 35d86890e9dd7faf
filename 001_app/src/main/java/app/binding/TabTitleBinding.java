/*
 * Holds typed references to the two TextViews of the tab_title layout under a LinearLayout root,
 * created either by inflating the layout or by binding an existing view. Both routes end in bind,
 * which throws a NullPointerException naming the first of tab or tabLine it cannot find.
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

public final class TabTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tab;

  @NonNull
  public final TextView tabLine;

  public TabTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tab,
      @NonNull TextView tabLine) {
    this.root = rootView;
    this.tab = tab;
    this.tabLine = tabLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind receives the layout root; a null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.tab_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tab;
      TextView tab = ViewBindings.findChildViewById(rootView, R.id.tab);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tabLine;
      TextView tabLine = ViewBindings.findChildViewById(rootView, R.id.tabLine);
      if (tabLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TabTitleBinding((LinearLayout) rootView, tab, tabLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
