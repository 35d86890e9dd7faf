/*
 * Gives typed access to the views of the row_layout_header_smm_index layout: two guidelines and
 * two key labels on a ConstraintLayout root. Both inflate paths hand the inflated root to bind,
 * which requires all four children and throws on the first one missing.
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

public final class RowLayoutHeaderSmmIndexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Guidelines are positioning aids inside the ConstraintLayout. They are held here so code can
   * read or move the split points.
   */
  @NonNull
  public final Guideline guidelineAvg;

  @NonNull
  public final Guideline guidelineDate;

  @NonNull
  public final TextView tvKey1;

  @NonNull
  public final TextView tvKey4;

  public RowLayoutHeaderSmmIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineAvg, @NonNull Guideline guidelineDate,
      @NonNull TextView tvKey1, @NonNull TextView tvKey4) {
    this.root = rootView;
    this.guidelineAvg = guidelineAvg;
    this.guidelineDate = guidelineDate;
    this.tvKey1 = tvKey1;
    this.tvKey4 = tvKey4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RowLayoutHeaderSmmIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and keeps it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutHeaderSmmIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done afterwards, so bind receives
    // the row root and not the parent.
    View root = inflater.inflate(R.layout.row_layout_header_smm_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutHeaderSmmIndexBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Guidelines are checked like any other child, so a layout lacking either guideline fails bind
    // even though a guideline draws nothing. The order is avg guideline, date guideline, tvKey1,
    // tvKey4.
    missingId: {
      id = R.id.guideline_avg;
      Guideline guidelineAvg = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAvg == null) {
        break missingId;
      }

      id = R.id.guideline_date;
      Guideline guidelineDate = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDate == null) {
        break missingId;
      }

      id = R.id.tvKey1;
      TextView tvKey1 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey1 == null) {
        break missingId;
      }

      id = R.id.tvKey4;
      TextView tvKey4 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey4 == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all four children are found.
      return new RowLayoutHeaderSmmIndexBinding((ConstraintLayout) rootView, guidelineAvg,
          guidelineDate, tvKey1, tvKey4);
    }
    // The message uses the id of the first failed lookup, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
