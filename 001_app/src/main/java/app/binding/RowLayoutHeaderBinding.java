/*
 * Gives typed access to the row_layout_header layout: a ConstraintLayout root, four Guidelines and
 * four TextViews named tvKey1 to tvKey4. The inflate overloads create the root and pass it to
 * bind. bind resolves the eight children, guidelines first, and constructs the binding only if all
 * of them are present. The fields are final and refer into the single view tree that was bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class RowLayoutHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The guideline fields are camel-case forms of the underscore ids used in bind: guideline_avg,
   * guideline_date, guideline_high and guideline_low.
   */
  @NonNull
  public final Guideline guidelineAvg;

  @NonNull
  public final Guideline guidelineDate;

  @NonNull
  public final Guideline guidelineHigh;

  @NonNull
  public final Guideline guidelineLow;

  @NonNull
  public final TextView tvKey1;

  @NonNull
  public final TextView tvKey2;

  @NonNull
  public final TextView tvKey3;

  @NonNull
  public final TextView tvKey4;

  public RowLayoutHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineAvg, @NonNull Guideline guidelineDate,
      @NonNull Guideline guidelineHigh, @NonNull Guideline guidelineLow,
      @NonNull TextView tvKey1, @NonNull TextView tvKey2, @NonNull TextView tvKey3,
      @NonNull TextView tvKey4) {
    this.rootView = rootView;
    this.guidelineAvg = guidelineAvg;
    this.guidelineDate = guidelineDate;
    this.guidelineHigh = guidelineHigh;
    this.guidelineLow = guidelineLow;
    this.tvKey1 = tvKey1;
    this.tvKey2 = tvKey2;
    this.tvKey3 = tvKey3;
    this.tvKey4 = tvKey4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attach, so the root gets no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here regardless of attachToParent means inflate returns the header root
    // itself, which is what bind needs. Attaching, when requested, is done by addView on the next
    // line and requires a non-null parent.
    View root = inflater.inflate(R.layout.row_layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Guidelines are looked up the same way as the text views, so they must exist as views under
    // the root. A missing guideline_date, for instance, leaves the block with id set to
    // R.id.guideline_date before any tvKey is searched.
    missingId: {
      id = R.id.guideline_avg;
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

      id = R.id.tvKey1;
      TextView tvKey1 = ViewBindings.findChildViewById(rootView, R.id.tvKey1);
      if (tvKey1 == null) {
        break missingId;
      }

      id = R.id.tvKey2;
      TextView tvKey2 = ViewBindings.findChildViewById(rootView, R.id.tvKey2);
      if (tvKey2 == null) {
        break missingId;
      }

      id = R.id.tvKey3;
      TextView tvKey3 = ViewBindings.findChildViewById(rootView, R.id.tvKey3);
      if (tvKey3 == null) {
        break missingId;
      }

      id = R.id.tvKey4;
      TextView tvKey4 = ViewBindings.findChildViewById(rootView, R.id.tvKey4);
      if (tvKey4 == null) {
        break missingId;
      }

      // The root is cast only at this point. A root of another type can pass all eight lookups and
      // then fail here with ClassCastException.
      return new RowLayoutHeaderBinding((ConstraintLayout) rootView, guidelineAvg, guidelineDate,
          guidelineHigh, guidelineLow, tvKey1, tvKey2, tvKey3, tvKey4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
