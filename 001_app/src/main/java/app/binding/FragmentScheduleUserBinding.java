/*
 * Builds or wraps the fragment_schedule_user layout, whose views range from a SwipeRefreshLayout
 * to a Material TabLayout, and holds them as final fields. inflate builds the tree and passes it
 * to bind, which looks up each id in field order. bind constructs the binding only when every
 * lookup succeeds. Otherwise it throws an exception naming the first id that failed, so a returned
 * binding needs no null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of R.layout.fragment_schedule_user; all eight child views are required.
 */
public final class FragmentScheduleUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout llNone;

  @NonNull
  public final RecyclerView rvSchedule;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNoneClick;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvType;

  /**
   * The parameter order must match the arguments in bind. Four of the parameters are TextView or
   * LinearLayout pairs of the same type, so a swap would compile and bind the wrong views.
   */
  public FragmentScheduleUserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNone,
      @NonNull RecyclerView rvSchedule, @NonNull TextView tvNoData,
      @NonNull TextView tvNoneClick, @NonNull LinearLayout llType,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TabLayout tabLayout,
      @NonNull TextView tvType) {
    this.root = rootView;
    this.llNone = llNone;
    this.rvSchedule = rvSchedule;
    this.tvNoData = tvNoData;
    this.tvNoneClick = tvNoneClick;
    this.llType = llType;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the caller must attach the root, for example by returning it from
   * a fragment's view creation.
   */
  @NonNull
  public static FragmentScheduleUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; bind then always receives the layout root and never
    // the parent.
    View root = inflater.inflate(R.layout.fragment_schedule_user, parent, false);
    // When this is true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Assigning id before each lookup means the value left in id on a break always names the
      // view that failed.
      id = R.id.llNone;
      LinearLayout llNone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNone == null) {
        break missingId;
      }

      id = R.id.rvSchedule;
      RecyclerView rvSchedule = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSchedule == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvNoneClick;
      TextView tvNoneClick = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoneClick == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // Any view with this id that is not a SwipeRefreshLayout throws ClassCastException here
      // rather than being reported as missing.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // This lookup needs the Material components library's TabLayout class under this id, not the
      // platform's or another tab widget.
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout; any other type throws
      // ClassCastException.
      return new FragmentScheduleUserBinding((LinearLayout) rootView, llNone, rvSchedule, tvNoData,
          tvNoneClick, llType, swipeRefresh, tabLayout, tvType);
    }
    // For example, if llNone through llType are found but swipeRefresh is absent, id holds
    // R.id.swipeRefresh and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
