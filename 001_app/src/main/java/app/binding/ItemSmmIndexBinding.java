/*
 * Binds the item_smm_index layout. Its ConstraintLayout root also serves as clData, and there are
 * fourteen looked-up children: an ImageView, two plain Views, two LinearLayouts and nine
 * TextViews. The inflate overloads create the root and feed it to bind. bind first takes the root
 * as clData, then resolves the children in the order the constructor takes them, throwing for the
 * first one that is absent. Every field is final and set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class ItemSmmIndexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * When built by bind, this refers to the same object as rootView, so any change made through one
   * is visible through the other.
   */
  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvChg;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvIndexPrice;

  @NonNull
  public final TextView tvLineBottom;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSmmIndexId;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUpdateDate;

  @NonNull
  public final View vLocation;

  /**
   * When the constructor is called directly, nothing ties clData to rootView; that identity holds
   * only for instances made by bind.
   */
  public ItemSmmIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clData, @NonNull ImageView ivLocation, @NonNull View line,
      @NonNull LinearLayout llLine, @NonNull LinearLayout llLocation, @NonNull TextView tvChange,
      @NonNull TextView tvChg, @NonNull TextView tvIndex, @NonNull TextView tvIndexPrice,
      @NonNull TextView tvLineBottom, @NonNull TextView tvLocation, @NonNull TextView tvSmmIndexId,
      @NonNull TextView tvUnit, @NonNull TextView tvUpdateDate, @NonNull View vLocation) {
    this.rootView = rootView;
    this.clData = clData;
    this.ivLocation = ivLocation;
    this.line = line;
    this.llLine = llLine;
    this.llLocation = llLocation;
    this.tvChange = tvChange;
    this.tvChg = tvChg;
    this.tvIndex = tvIndex;
    this.tvIndexPrice = tvIndexPrice;
    this.tvLineBottom = tvLineBottom;
    this.tvLocation = tvLocation;
    this.tvSmmIndexId = tvSmmIndexId;
    this.tvUnit = tvUnit;
    this.tvUpdateDate = tvUpdateDate;
    this.vLocation = vLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmmIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmmIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind accepts any root that carries the expected ids, not only one inflated from this layout.
    View root = inflater.inflate(R.layout.item_smm_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmmIndexBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // The root is cast before any lookup. A root that is not a ConstraintLayout therefore fails
    // with ClassCastException even when every child is present, and no missing-view message is
    // produced.
    missingId: {
      // The root layout itself serves as clData.
      ConstraintLayout clData = (ConstraintLayout) rootView;

      // No id is recorded for clData because it is never searched for. The first id tried is that
      // of ivLocation.
      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, R.id.ivLocation);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.llLine;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, R.id.llLine);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, R.id.llLocation);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, R.id.tvChange);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvChg;
      TextView tvChg = ViewBindings.findChildViewById(rootView, R.id.tvChg);
      if (tvChg == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, R.id.tvIndex);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvIndexPrice;
      TextView tvIndexPrice = ViewBindings.findChildViewById(rootView, R.id.tvIndexPrice);
      if (tvIndexPrice == null) {
        break missingId;
      }

      id = R.id.tvLineBottom;
      TextView tvLineBottom = ViewBindings.findChildViewById(rootView, R.id.tvLineBottom);
      if (tvLineBottom == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, R.id.tvLocation);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvSmmIndexId;
      TextView tvSmmIndexId = ViewBindings.findChildViewById(rootView, R.id.tvSmmIndexId);
      if (tvSmmIndexId == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, R.id.tvUnit);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvUpdateDate;
      TextView tvUpdateDate = ViewBindings.findChildViewById(rootView, R.id.tvUpdateDate);
      if (tvUpdateDate == null) {
        break missingId;
      }

      id = R.id.vLocation;
      View vLocation = ViewBindings.findChildViewById(rootView, R.id.vLocation);
      if (vLocation == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clData, and the second cast is
      // applied to the same object that already passed the first.
      return new ItemSmmIndexBinding((ConstraintLayout) rootView, clData, ivLocation, line, llLine,
          llLocation, tvChange, tvChg, tvIndex, tvIndexPrice, tvLineBottom, tvLocation, tvSmmIndexId,
          tvUnit, tvUpdateDate, vLocation);
    }
    // Reached only by a break, when id holds the id of the last lookup tried. For example, it is
    // R.id.tvUnit when every view before tvUnit in the sequence was found but tvUnit was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
