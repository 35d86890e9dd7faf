/*
 * Binds a schedule item, rooted at a ConstraintLayout, to a nested list and two text labels. bind
 * resolves the three children in order and throws on the first absent one. The inflate overloads
 * build R.layout.item_schedule and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;

public final class ItemScheduleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvSchedule;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRound;

  public ItemScheduleBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView rvSchedule, @NonNull TextView tvDate, @NonNull TextView tvRound) {
    this.root = root;
    this.rvSchedule = rvSchedule;
    this.tvDate = tvDate;
    this.tvRound = tvRound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemScheduleBinding bind(@NonNull View view) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.rvSchedule;
      // Only the nested RecyclerView is found here. It has no adapter until the caller assigns
      // one.
      RecyclerView rvSchedule = ViewBindings.findChildViewById(view, R.id.rvSchedule);
      if (rvSchedule == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(view, R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvRound;
      TextView tvRound = ViewBindings.findChildViewById(view, R.id.tvRound);
      if (tvRound == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three children were found.
      return new ItemScheduleBinding((ConstraintLayout) view, rvSchedule, tvDate, tvRound);
    }
    // If rvSchedule and tvDate exist but tvRound does not, id ends as R.id.tvRound. The message
    // then shows that resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the item root as the return value. The parent only informs
    // layout params, and the row is attached below only on request, which a null parent cannot
    // satisfy.
    View root = inflater.inflate(R.layout.item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
