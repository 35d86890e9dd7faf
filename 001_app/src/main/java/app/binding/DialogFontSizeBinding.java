package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.b_2;
import app.viewbinding.c_2;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.SeekTextSizeView;

/**
 * Holds the views of dialog_font_size. clBase and rootView are the same ConstraintLayout.
 */
public final class DialogFontSizeBinding implements b_2 {
  @i.n0_2
  public final ConstraintLayout rootView;

  @i.n0_2
  public final ConstraintLayout clBase;

  @i.n0_2
  public final SeekTextSizeView seekTextSize;

  @i.n0_2
  public final TextView tvBig;

  @i.n0_2
  public final TextView tvSmall;

  public DialogFontSizeBinding(@i.n0_2 ConstraintLayout rootView,
      @i.n0_2 ConstraintLayout clBase, @i.n0_2 SeekTextSizeView seekTextSize,
      @i.n0_2 TextView tvBig, @i.n0_2 TextView tvSmall) {
    this.rootView = rootView;
    this.clBase = clBase;
    this.seekTextSize = seekTextSize;
    this.tvBig = tvBig;
    this.tvSmall = tvSmall;
  }

  @i.n0_2
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @i.n0_2
  public static DialogFontSizeBinding inflate(@i.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i.n0_2
  public static DialogFontSizeBinding inflate(@i.n0_2 LayoutInflater inflater,
      @i.p0_2 ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The root is attached below only when attachToParent
    // is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_font_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i.n0_2
  public static DialogFontSizeBinding bind(@i.n0_2 View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child
      // lookup runs.
      ConstraintLayout clBase = (ConstraintLayout) rootView;

      // Only the first missing view in this order is reported, and later ones are not checked.
      id = R.ViewIds.seekTextSize;
      SeekTextSizeView seekTextSize = c_2.a(rootView, R.ViewIds.seekTextSize);
      if (seekTextSize == null) {
        break missingId;
      }

      id = R.ViewIds.tvBig;
      TextView tvBig = c_2.a(rootView, R.ViewIds.tvBig);
      if (tvBig == null) {
        break missingId;
      }

      id = R.ViewIds.tvSmall;
      TextView tvSmall = c_2.a(rootView, R.ViewIds.tvSmall);
      if (tvSmall == null) {
        break missingId;
      }

      return new DialogFontSizeBinding((ConstraintLayout) rootView, clBase, seekTextSize, tvBig,
          tvSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
