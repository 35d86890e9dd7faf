/*
 * Binds a toast layout whose root is a RadiusLinearLayout that also acts as its container, plus an
 * icon and a text view. bind casts the root and looks up the two children, throwing on the first
 * missing one. The inflate overloads build R.layout.layout_custom_toast before binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusLinearLayout;

public final class LayoutCustomToastBinding implements ViewBinding {
  @NonNull
  public final RadiusLinearLayout root;

  @NonNull
  public final RadiusLinearLayout customToastContainer;

  @NonNull
  public final ImageView toastIcon;

  @NonNull
  public final TextView toastText;

  public LayoutCustomToastBinding(@NonNull RadiusLinearLayout root,
      @NonNull RadiusLinearLayout customToastContainer, @NonNull ImageView toastIcon,
      @NonNull TextView toastText) {
    this.root = root;
    this.customToastContainer = customToastContainer;
    this.toastIcon = toastIcon;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutCustomToastBinding bind(@NonNull View view) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The container is the root itself, so it is cast rather than searched for among the
      // descendants. A different root class throws ClassCastException before any lookup.
      RadiusLinearLayout customToastContainer = (RadiusLinearLayout) view;

      id = R.id.toast_icon;
      ImageView toastIcon = ViewBindings.findChildViewById(view, R.id.toast_icon);
      if (toastIcon == null) {
        break missingId;
      }

      id = R.id.toast_text;
      TextView toastText = ViewBindings.findChildViewById(view, R.id.toast_text);
      if (toastText == null) {
        break missingId;
      }

      // The same root reference fills both root and customToastContainer. Changes made through
      // either field affect one view.
      return new LayoutCustomToastBinding((RadiusLinearLayout) view, customToastContainer,
          toastIcon, toastText);
    }
    // If toast_icon is found but toast_text is not, id holds R.id.toast_text, and the message
    // names that resource.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the toast root, which bind casts. Attaching inside inflate would
    // return the parent.
    View root = inflater.inflate(R.layout.layout_custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
