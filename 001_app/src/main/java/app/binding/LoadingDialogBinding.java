/*
 * Binds the dialog_loading layout: a LinearLayout root containing a material LoadingIndicator
 * under pb_load and a TextView under tv_load_dialog. The inflate overloads create the view and
 * pass it to bind. bind finds both children in that order and builds the holder, or throws a
 * NullPointerException naming the first id not found.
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

import com.google.android.material.loadingindicator.LoadingIndicator;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LoadingIndicator pbLoad;

  @NonNull
  public final TextView tvLoadDialog;

  public LoadingDialogBinding(@NonNull LinearLayout rootView, @NonNull LoadingIndicator pbLoad,
      @NonNull TextView tvLoadDialog) {
    this.root = rootView;
    this.pbLoad = pbLoad;
    this.tvLoadDialog = tvLoadDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used just for layout params. The addView below is the only
    // attachment, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
      int id;
      // A missing view breaks out with its id set.
      missingId: {
          // If pb_load is missing, the method breaks before tv_load_dialog is searched, so the
          // message names pb_load even when both are absent.
          id = R.id.pb_load;
          LoadingIndicator pbLoad = ViewBindings.findChildViewById(rootView, R.id.pb_load);
          if (pbLoad == null) {
              break missingId;
          }

          id = R.id.tv_load_dialog;
          TextView tvLoadDialog = ViewBindings.findChildViewById(rootView, R.id.tv_load_dialog);
          if (tvLoadDialog == null) {
              break missingId;
          }

          // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
          return new LoadingDialogBinding((LinearLayout) rootView, pbLoad, tvLoadDialog); }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
