/*
 * Gives typed access to the views of the act_notice layout: a title bar, a divider, a notice list,
 * a tab list, a swipe-refresh container and a no-data text. Callers inflate through inflate, or
 * wrap an already inflated tree with bind. Either way bind resolves all six children once, in a
 * fixed order, and either returns a complete binding or throws on the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.other.TitleView;

public final class ActNoticeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TitleView clTitle;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvNotice;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final SwipeRefreshLayout swipeRef;

  @NonNull
  public final TextView tvNoData;

  public ActNoticeBinding(@NonNull RelativeLayout rootView, @NonNull TitleView clTitle,
      @NonNull View line, @NonNull RecyclerView rvNotice, @NonNull RecyclerView rvTab,
      @NonNull SwipeRefreshLayout swipeRef, @NonNull TextView tvNoData) {
    this.root = rootView;
    this.clTitle = clTitle;
    this.line = line;
    this.rvNotice = rvNotice;
    this.rvTab = rvTab;
    this.swipeRef = swipeRef;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the layout root, which bind
    // requires. When attachToParent is true, the root is added afterwards.
    View root = inflater.inflate(R.layout.act_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNoticeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order title, line, notice list, tab list, refresh container, no-data
    // text. If both rvTab and tvNoData are missing, only rvTab is reported, because the block is
    // left at the first null.
    missingId: {
      id = R.id.cl_title;
      TitleView clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // rvNotice and rvTab are both RecyclerViews and differ only by id, so swapping these ids in
      // the layout would not fail here but would hand each field the other list.
      id = R.id.rvNotice;
      RecyclerView rvNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvNotice == null) {
        break missingId;
      }

      id = R.id.rvTab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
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

      // The cast is checked only after every child is found, so a root of the wrong type throws
      // ClassCastException even when all ids exist.
      return new ActNoticeBinding((RelativeLayout) rootView, clTitle, line, rvNotice, rvTab,
          swipeRef, tvNoData);
    }
    // id still holds the value that failed, which getResourceName turns into its full name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
