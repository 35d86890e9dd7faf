/*
 * Holds typed references to the views of the item_price_table layout under a ConstraintLayout
 * root: four Guideline objects, a plain View and five TextViews. Both inflate overloads pass the
 * inflated root to bind, which resolves all ten children in declaration order and throws on the
 * first missing one. The guidelines are looked up like any other child, so removing one from the
 * layout makes bind fail even if no caller uses it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;

public final class ItemPriceTableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Guideline guidelineAvg;

  @NonNull
  public final Guideline guidelineDate;

  @NonNull
  public final Guideline guidelineHigh;

  @NonNull
  public final Guideline guidelineLow;

  /**
   * Typed as plain View, so a widget of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvChg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  public ItemPriceTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineAvg, @NonNull Guideline guidelineDate,
      @NonNull Guideline guidelineHigh, @NonNull Guideline guidelineLow, @NonNull View line,
      @NonNull TextView tvAvg, @NonNull TextView tvChg, @NonNull TextView tvDate,
      @NonNull TextView tvHigh, @NonNull TextView tvLow) {
    this.root = rootView;
    this.guidelineAvg = guidelineAvg;
    this.guidelineDate = guidelineDate;
    this.guidelineHigh = guidelineHigh;
    this.guidelineLow = guidelineLow;
    this.line = line;
    this.tvAvg = tvAvg;
    this.tvChg = tvChg;
    this.tvDate = tvDate;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPriceTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching is done by hand below so that bind receives
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_price_table, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceTableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.guideline_avg;
      // Guidelines are checked first, so a layout missing both a guideline and a text view reports
      // the guideline's id, for example guideline_avg before tvAvg.
      Guideline guidelineAvg = ViewBindings.findChildViewById(rootView, R.id.guideline_avg);
      if (guidelineAvg == null) {
        break missingId;
      }

      id = R.id.guideline_date;
      Guideline guidelineDate = ViewBindings.findChildViewById(rootView, R.id.guideline_date);
      if (guidelineDate == null) {
        break missingId;
      }

      id = R.id.guideline_high;
      Guideline guidelineHigh = ViewBindings.findChildViewById(rootView, R.id.guideline_high);
      if (guidelineHigh == null) {
        break missingId;
      }

      id = R.id.guideline_low;
      Guideline guidelineLow = ViewBindings.findChildViewById(rootView, R.id.guideline_low);
      if (guidelineLow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvAvg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, R.id.tvAvg);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tvChg;
      TextView tvChg = ViewBindings.findChildViewById(rootView, R.id.tvChg);
      if (tvChg == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHigh;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, R.id.tvHigh);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tvLow;
      TextView tvLow = ViewBindings.findChildViewById(rootView, R.id.tvLow);
      if (tvLow == null) {
        break missingId;
      }

      // All ten lookups have succeeded by this point; the cast throws ClassCastException unless
      // the root is a ConstraintLayout.
      return new ItemPriceTableBinding((ConstraintLayout) rootView, guidelineAvg, guidelineDate,
          guidelineHigh, guidelineLow, line, tvAvg, tvChg, tvDate, tvHigh, tvLow);
    }
    // The message carries the resource name, for example ending in id/guideline_low, rather than
    // the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
