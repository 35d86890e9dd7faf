/*
 * Binds the search screen layout to typed references for its twelve children, covering the history
 * list, search field, icons, empty state and title. bind looks the children up under a given root
 * in a fixed order and stops at the first one missing. The inflate overloads create the tree from
 * R.layout.act_search before delegating to bind. getRoot returns the LinearLayout passed to bind,
 * unchanged.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;

public final class ActSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final ImageView iconSearchClose;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor stores each argument without checking it. Only bind guarantees that every
   * reference comes from one inflated tree and none is null.
   */
  public ActSearchBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout clHistory,
      @NonNull EditText etSearch, @NonNull FrameLayout flSearch,
      @NonNull ImageView iconSearchClose, @NonNull ImageView ivDel,
      @NonNull ImageView ivSearchIcon, @NonNull LinearLayout llEmpty,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvSearchHistory,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.root = root;
    this.clHistory = clHistory;
    this.etSearch = etSearch;
    this.flSearch = flSearch;
    this.iconSearchClose = iconSearchClose;
    this.ivDel = ivDel;
    this.ivSearchIcon = ivSearchIcon;
    this.llEmpty = llEmpty;
    this.rlSearch = rlSearch;
    this.rvSearchHistory = rvSearchHistory;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActSearchBinding bind(@NonNull View view) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups follow the field order, so when several children are absent the error names only the
    // earliest one in that order.
    missingId: {
      id = R.id.cl_history;
      ConstraintLayout clHistory = ViewBindings.findChildViewById(view, R.id.cl_history);
      if (clHistory == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(view, R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flSearch;
      FrameLayout flSearch = ViewBindings.findChildViewById(view, R.id.flSearch);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.icon_search_close;
      ImageView iconSearchClose = ViewBindings.findChildViewById(view, R.id.icon_search_close);
      if (iconSearchClose == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(view, R.id.iv_del);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(view, R.id.iv_search_icon);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(view, R.id.llEmpty);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(view, R.id.rl_search);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_search_history;
      // The RecyclerView is only located here. Its adapter and layout manager are left for the
      // caller to set.
      RecyclerView rvSearchHistory = ViewBindings.findChildViewById(view, R.id.rv_search_history);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(view, R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException at this
      // cast instead of reporting a missing id.
      return new ActSearchBinding((LinearLayout) view, clHistory, etSearch, flSearch,
          iconSearchClose, ivDel, ivSearchIcon, llEmpty, rlSearch, rvSearchHistory, tvCancel,
          tvTitle);
    }
    // When et_search is the first child not found, id is R.id.et_search. The message then carries
    // that id's full resource name, and none of the nine lookups after it are tried.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives the view no parent, so the root has no layout params from a container
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the new root, which bind needs. attaching to
    // the parent through inflate would return the parent instead. The parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.act_search, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
