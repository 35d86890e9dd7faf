/*
 * Gives typed access to the views of R.layout.act_appointment_history so callers avoid repeated id
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * seventeen child views by id. If one is missing it throws a NullPointerException naming the first
 * absent id; otherwise it builds an instance whose public final fields point at those views. The
 * instance holds no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusLinearLayout;
import cn.lanlenix.en.view.other.TitleView;

public final class AppointmentHistoryBinding implements ViewBinding {
  /**
   * bind casts whatever root it receives to LinearLayout, so a root of another type fails there
   * with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llReceived;

  @NonNull
  public final LinearLayout llSent;

  @NonNull
  public final RadiusLinearLayout rlSetReminders;

  @NonNull
  public final RecyclerView rvAppointmentList;

  @NonNull
  public final RecyclerView rvTypes;

  @NonNull
  public final SwipeRefreshLayout swipeRef;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View vLineAll;

  @NonNull
  public final View vLineReceived;

  @NonNull
  public final View vLineSent;

  @NonNull
  public final TitleView vTitle;

  @NonNull
  public final TextView vTvAll;

  @NonNull
  public final TextView vTvReceived;

  @NonNull
  public final TextView vTvSent;

  /**
   * Stores the views as given without checking them; only bind guarantees each one was actually
   * found in the tree.
   */
  public AppointmentHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llReceived,
      @NonNull LinearLayout llSent, @NonNull RadiusLinearLayout rlSetReminders,
      @NonNull RecyclerView rvAppointmentList, @NonNull RecyclerView rvTypes,
      @NonNull SwipeRefreshLayout swipeRef, @NonNull TextView tvNoData,
      @NonNull TextView tvTips, @NonNull View vLineAll, @NonNull View vLineReceived,
      @NonNull View vLineSent, @NonNull TitleView vTitle, @NonNull TextView vTvAll,
      @NonNull TextView vTvReceived, @NonNull TextView vTvSent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llAll = llAll;
    this.llReceived = llReceived;
    this.llSent = llSent;
    this.rlSetReminders = rlSetReminders;
    this.rvAppointmentList = rvAppointmentList;
    this.rvTypes = rvTypes;
    this.swipeRef = swipeRef;
    this.tvNoData = tvNoData;
    this.tvTips = tvTips;
    this.vLineAll = vLineAll;
    this.vLineReceived = vLineReceived;
    this.vLineSent = vLineSent;
    this.vTitle = vTitle;
    this.vTvAll = vTvAll;
    this.vTvReceived = vTvReceived;
    this.vTvSent = vTvSent;
  }

  /**
   * Returns the constructor's root typed as LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not generated from any container.
   */
  @NonNull
  public static AppointmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here, so the returned View is the layout root rather than the
    // parent, while a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.act_appointment_history, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // view is added before bind runs, so a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id so a missing view can be named in the exception below.
    missingId: {
      // Lookups run in alphabetical id order, which decides what is reported when several views
      // are missing. For example, if ivClose and llAll are found but llReceived and llSent are
      // not, id holds R.id.llReceived at the break, so only that name is reported.
      id = R.id.ivClose;
      
      // findChildViewById searches beneath rootView and returns null rather than throwing when the
      // id is absent.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llAll;
      
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.llReceived;
      
      LinearLayout llReceived = ViewBindings.findChildViewById(rootView, id);
      if (llReceived == null) {
        break missingId;
      }

      id = R.id.llSent;
      
      LinearLayout llSent = ViewBindings.findChildViewById(rootView, id);
      if (llSent == null) {
        break missingId;
      }

      id = R.id.rlSetReminders;
      
      RadiusLinearLayout rlSetReminders = ViewBindings.findChildViewById(rootView, id);
      if (rlSetReminders == null) {
        break missingId;
      }

      id = R.id.rvAppointmentList;
      
      RecyclerView rvAppointmentList = ViewBindings.findChildViewById(rootView, id);
      if (rvAppointmentList == null) {
        break missingId;
      }

      id = R.id.rvTypes;
      
      RecyclerView rvTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvTypes == null) {
        break missingId;
      }

      id = R.id.swipeRef;
      
      SwipeRefreshLayout swipeRef = ViewBindings.findChildViewById(rootView, id);
      if (swipeRef == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTips;
      
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.vLineAll;
      
      View vLineAll = ViewBindings.findChildViewById(rootView, id);
      if (vLineAll == null) {
        break missingId;
      }

      id = R.id.vLineReceived;
      
      View vLineReceived = ViewBindings.findChildViewById(rootView, id);
      if (vLineReceived == null) {
        break missingId;
      }

      id = R.id.vLineSent;
      
      View vLineSent = ViewBindings.findChildViewById(rootView, id);
      if (vLineSent == null) {
        break missingId;
      }

      id = R.id.vTitle;
      
      TitleView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.vTvAll;
      
      TextView vTvAll = ViewBindings.findChildViewById(rootView, id);
      if (vTvAll == null) {
        break missingId;
      }

      id = R.id.vTvReceived;
      
      TextView vTvReceived = ViewBindings.findChildViewById(rootView, id);
      if (vTvReceived == null) {
        break missingId;
      }

      id = R.id.vTvSent;
      
      TextView vTvSent = ViewBindings.findChildViewById(rootView, id);
      if (vTvSent == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root is cast only after every child
      // is confirmed.
      return new AppointmentHistoryBinding((LinearLayout) rootView, ivClose, llAll, llReceived,
          llSent, rlSetReminders, rvAppointmentList, rvTypes, swipeRef, tvNoData, tvTips, vLineAll,
          vLineReceived, vLineSent, vTitle, vTvAll, vTvReceived, vTvSent);
    }
    // Reached only through a break, so id is the first missing one; getResourceName turns it into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
