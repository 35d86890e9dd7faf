/*
 * Ties the three views of the dialog_ad layout, two ImageViews and a RadiusTextView, to final
 * fields so callers reach them without repeated lookups. Both factory paths inflate the layout and
 * hand its root to bind, which looks up each child and either builds the binding or throws, naming
 * the first view it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusTextView;

public final class AdDialogBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RadiusTextView goAd;

  /**
   * Stores the views as given, with no lookup or null check, so bind is the path that guarantees
   * each one exists.
   */
  public AdDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAd,
      @NonNull ImageView ivClose, @NonNull RadiusTextView tvGoAd) {
    this.root = rootView;
    this.adImage = ivAd;
    this.closeImage = ivClose;
    this.goAd = tvGoAd;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }

  @NonNull
  public static AdDialogBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout's own root rather
    // than parent. A non-null parent still supplies layout params, and the next step does any
    // attaching.
    View root = inflater.inflate(R.layout.dialog_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ivAd;
      ImageView adImage = ViewBindings.findChildViewById(rootView, R.id.ivAd);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tvGoAd;
      RadiusTextView goAd = ViewBindings.findChildViewById(rootView, R.id.tvGoAd);
      if (goAd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AdDialogBinding((ConstraintLayout) rootView, adImage, closeImage, goAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
