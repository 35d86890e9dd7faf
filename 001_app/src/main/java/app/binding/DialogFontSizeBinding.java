/*
 * Gives typed access to the views of the dialog_font_size layout: a SeekTextSizeView and two
 * TextViews. Both inflate methods build the tree and hand its root to bind. bind casts the root to
 * ConstraintLayout, then looks up seekTextSize, tvBig and tvSmall in that order, failing on the
 * first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.SeekTextSizeView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogFontSizeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled by bind with the root itself, so this field and rootView name the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clBase;

  @NonNull
  public final SeekTextSizeView seekTextSize;

  @NonNull
  public final TextView tvBig;

  @NonNull
  public final TextView tvSmall;

  public DialogFontSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBase, @NonNull SeekTextSizeView seekTextSize,
      @NonNull TextView tvBig, @NonNull TextView tvSmall) {
    this.rootView = rootView;
    this.clBase = clBase;
    this.seekTextSize = seekTextSize;
    this.tvBig = tvBig;
    this.tvSmall = tvSmall;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_font_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFontSizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Casting first means a root of another type throws ClassCastException before any id is
      // checked.
      ConstraintLayout clBase = (ConstraintLayout) rootView;

      id = R.id.seekTextSize;
      SeekTextSizeView seekTextSize = ViewBindings.findChildViewById(rootView, R.id.seekTextSize);
      if (seekTextSize == null) {
        break missingId;
      }

      id = R.id.tvBig;
      TextView tvBig = ViewBindings.findChildViewById(rootView, R.id.tvBig);
      if (tvBig == null) {
        break missingId;
      }

      id = R.id.tvSmall;
      TextView tvSmall = ViewBindings.findChildViewById(rootView, R.id.tvSmall);
      if (tvSmall == null) {
        break missingId;
      }

      return new DialogFontSizeBinding((ConstraintLayout) rootView, clBase, seekTextSize, tvBig,
          tvSmall);
    }
    // id is the first lookup that returned null. With tvBig missing, tvSmall is never searched and
    // the message names tvBig.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
