/*
 * Binds the view_snackbar layout, whose root is a RadiusLinearLayout holding the action and
 * message text views. inflate builds the tree and calls bind. bind finds both text views by id and
 * throws NullPointerException naming whichever is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusLinearLayout;

public final class ViewSnackbarBinding implements ViewBinding {
  @NonNull
  public final RadiusLinearLayout rootView;

  @NonNull
  public final TextView snackbarAction;

  @NonNull
  public final TextView snackbarText;

  public ViewSnackbarBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull TextView snackbarAction, @NonNull TextView snackbarText) {
    this.rootView = rootView;
    this.snackbarAction = snackbarAction;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static ViewSnackbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The action view is checked before the text view. If both are missing, the error names
      // snackbar_action.
      id = R.id.snackbar_action;
      TextView snackbarAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (snackbarAction == null) {
        break missingId;
      }

      id = R.id.snackbar_text;
      TextView snackbarText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (snackbarText == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root that is not a
      // RadiusLinearLayout then throws ClassCastException here.
      return new ViewSnackbarBinding((RadiusLinearLayout) rootView, snackbarAction, snackbarText);
    }
    // Gives the full resource name of the failed id, for example package:id/snackbar_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
