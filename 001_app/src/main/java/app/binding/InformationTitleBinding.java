/*
 * Exposes the two text views of the information_main_title layout as typed fields under a
 * RelativeLayout root. Inflating builds that layout and passes its root to bind. Bind looks up
 * both children by ID and returns a binding, or throws with the name of the first child it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlenix.en.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class InformationTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvInformationTitle;

  /**
   * Holds the text view with ID tv_information_title_hongdian; bind looks it up only after
   * tv_information_title has been found.
   */
  @NonNull
  public final TextView tvInformationTitleHongdian;

  public InformationTitleBinding(@NonNull RelativeLayout root,
      @NonNull TextView tvInformationTitle, @NonNull TextView tvInformationTitleHongdian) {
    this.root = root;
    this.tvInformationTitle = tvInformationTitle;
    this.tvInformationTitleHongdian = tvInformationTitleHongdian;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static InformationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the inflated root itself rather than parent; parent is used only
    // for layout params, and attaching, if asked for, happens just below.
    View root = inflater.inflate(R.layout.information_main_title, parent, false);
    if (attachToParent) {
      // Parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break leaves id set to the lookup that failed, so the name built after the block matches
    // the absent view.
    missingId: {
      id = R.id.tv_information_title;
      TextView tvInformationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInformationTitle == null) {
        break missingId;
      }
      id = R.id.tv_information_title_hongdian;
      TextView tvInformationTitleHongdian = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInformationTitleHongdian == null) {
        break missingId;
      }
      // The root is cast to RelativeLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new InformationTitleBinding((RelativeLayout) rootView, tvInformationTitle,
          tvInformationTitleHongdian);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
