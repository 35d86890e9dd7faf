/*
 * Builds or wraps the act_events layout and exposes its six required child views as final fields
 * on one object. The inflate overloads create the view tree and pass its root to bind; bind can
 * also be called directly on a tree that already exists. bind looks up each view by id in a fixed
 * order and builds the binding only after all six are found. If any lookup fails it throws, so a
 * caller never gets a partly filled binding and never needs null checks on the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.other.TitleView;

public final class ActEventsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout rlEvents;

  @NonNull
  public final RecyclerView rvEvents;

  @NonNull
  public final RecyclerView rvMyEvents;

  @NonNull
  public final TextView tvEvents;

  @NonNull
  public final TextView tvEventsPosition;

  @NonNull
  public final TitleView vTitle;

  /**
   * Only stores the references and does no lookup, so a caller who passes views directly must pass
   * the real children of rootView.
   */
  public ActEventsBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout rlEvents,
      @NonNull RecyclerView rvEvents, @NonNull RecyclerView rvMyEvents, @NonNull TextView tvEvents,
      @NonNull TextView tvEventsPosition, @NonNull TitleView vTitle) {
    this.root = rootView;
    this.rlEvents = rlEvents;
    this.rvEvents = rvEvents;
    this.rvMyEvents = rvMyEvents;
    this.tvEvents = tvEvents;
    this.tvEventsPosition = tvEventsPosition;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the returned root has no layout parent until the caller adds it.
   */
  @NonNull
  public static ActEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout params, while the false flag
    // keeps it from attaching; bind therefore always receives the layout's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.act_events, parent, false);
    // A true flag with a null parent throws a NullPointerException on the next line, so attaching
    // needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEventsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.rlEvents;
      ConstraintLayout rlEvents = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlEvents == null) {
        break missingId;
      }

      id = R.id.rvEvents;
      RecyclerView rvEvents = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvEvents == null) {
        break missingId;
      }

      id = R.id.rvMyEvents;
      RecyclerView rvMyEvents = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMyEvents == null) {
        break missingId;
      }

      id = R.id.tvEvents;
      TextView tvEvents = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEvents == null) {
        break missingId;
      }

      id = R.id.tvEventsPosition;
      TextView tvEventsPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEventsPosition == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView vTitle = (TitleView) ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActEventsBinding((LinearLayout) rootView, rlEvents, rvEvents, rvMyEvents, tvEvents,
          tvEventsPosition, vTitle);
    }
    // Reached only through a break. For example, if rlEvents is found but rvEvents is not, id
    // still holds R.id.rvEvents and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
