/*
 * Wraps the item_order layout, exposing its ConstraintLayout root plus eighteen required child
 * views: two LinearLayouts, an ImageView, two plain Views and thirteen TextViews. An instance is
 * normally created through bind, either directly on a view inflated elsewhere or by way of the
 * inflate overloads. bind checks the children one at a time, in the same order the constructor
 * takes them. The instance keeps no other state; each field is final and refers into the one view
 * tree it was bound to.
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

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout. The assignment in bind casts whatever view carries this id to that
   * type, so a view of another type there fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout clModify;

  @NonNull
  public final ImageView ivSubOrder;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llAllServiceName;

  /**
   * A separate view from tvQuantity. The two ids are looked up independently, and each must be
   * present for bind to succeed.
   */
  @NonNull
  public final TextView tQuantity;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvTerm;

  /**
   * Takes the views in the order bind finds them. The arguments are stored without checks, so the
   * non-null guarantee holds only for instances made through bind.
   */
  public ItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout clModify,
      @NonNull ImageView ivSubOrder, @NonNull View line, @NonNull View line1,
      @NonNull LinearLayout llAllServiceName, @NonNull TextView tQuantity,
      @NonNull TextView tvAmount, @NonNull TextView tvCancel, @NonNull TextView tvCycle,
      @NonNull TextView tvOk, @NonNull TextView tvOrderId, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPayType, @NonNull TextView tvQuantity,
      @NonNull TextView tvService, @NonNull TextView tvServiceName, @NonNull TextView tvTerm) {
    this.rootView = rootView;
    this.clModify = clModify;
    this.ivSubOrder = ivSubOrder;
    this.line = line;
    this.line1 = line1;
    this.llAllServiceName = llAllServiceName;
    this.tQuantity = tQuantity;
    this.tvAmount = tvAmount;
    this.tvCancel = tvCancel;
    this.tvCycle = tvCycle;
    this.tvOk = tvOk;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvPayType = tvPayType;
    this.tvQuantity = tvQuantity;
    this.tvService = tvService;
    this.tvServiceName = tvServiceName;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the inflated root as the value returned
    // by inflate. Letting the inflater attach would return the parent instead, and bind needs the
    // item root.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // All eighteen lookups share one id variable. Each assignment happens before its lookup, so
    // after a break id names exactly the view that was not found. If both line and tvOk were
    // missing, only line is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.clModify;
      LinearLayout clModify = ViewBindings.findChildViewById(rootView, R.id.clModify);
      if (clModify == null) {
        break missingId;
      }

      id = R.id.ivSubOrder;
      ImageView ivSubOrder = ViewBindings.findChildViewById(rootView, R.id.ivSubOrder);
      if (ivSubOrder == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.llAllServiceName;
      LinearLayout llAllServiceName = ViewBindings.findChildViewById(rootView, R.id.llAllServiceName);
      if (llAllServiceName == null) {
        break missingId;
      }

      id = R.id.tQuantity;
      TextView tQuantity = ViewBindings.findChildViewById(rootView, R.id.tQuantity);
      if (tQuantity == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, R.id.tvAmount);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCycle;
      TextView tvCycle = ViewBindings.findChildViewById(rootView, R.id.tvCycle);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, R.id.tvOk);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, R.id.tvOrderId);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, R.id.tvOrderStatus);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, R.id.tvOrderTime);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, R.id.tvPayType);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, R.id.tvQuantity);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, R.id.tvService);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, R.id.tvServiceName);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tvTerm;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, R.id.tvTerm);
      if (tvTerm == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a root of the wrong type with all
      // children present still fails, but with ClassCastException instead of the missing-view
      // message.
      return new ItemOrderBinding((ConstraintLayout) rootView, clModify, ivSubOrder, line, line1,
          llAllServiceName, tQuantity, tvAmount, tvCancel, tvCycle, tvOk, tvOrderId, tvOrderStatus,
          tvOrderTime, tvPayType, tvQuantity, tvService, tvServiceName, tvTerm);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
