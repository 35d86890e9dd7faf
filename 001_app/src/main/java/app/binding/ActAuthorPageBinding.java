/*
 * Gives typed access to the views of the act_author_page layout: a title bar, a divider, an
 * empty-state container, a news list and a swipe-refresh container. Both inflate methods end in
 * bind, so views are looked up once, in one place, whether the caller inflates fresh or passes an
 * existing tree. Construction either succeeds with every field non-null or throws, so callers
 * never see a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.other.TitleView;

public final class ActAuthorPageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TitleView clTitle;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rlNews;

  @NonNull
  public final SwipeRefreshLayout swipeRef;

  public ActAuthorPageBinding(@NonNull RelativeLayout rootView, @NonNull TitleView clTitle,
      @NonNull View line, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rlNews,
      @NonNull SwipeRefreshLayout swipeRef) {
    this.root = rootView;
    this.clTitle = clTitle;
    this.line = line;
    this.llEmpty = llEmpty;
    this.rlNews = rlNews;
    this.swipeRef = swipeRef;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActAuthorPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no parent layout params for the root, and the root stays
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAuthorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is left to
    // the next step because inflating with attach set would return the parent, and bind needs the
    // inflated root.
    View root = inflater.inflate(R.layout.act_author_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAuthorPageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step stores its id before searching, and the first null jumps past the constructor. For
    // example, if llEmpty is absent, id still holds R.id.llEmpty when the block is left, and the
    // lookups for rlNews and swipeRef are never made.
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

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rlNews;
      RecyclerView rlNews = ViewBindings.findChildViewById(rootView, id);
      if (rlNews == null) {
        break missingId;
      }

      id = R.id.swipeRef;
      SwipeRefreshLayout swipeRef = ViewBindings.findChildViewById(rootView, id);
      if (swipeRef == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here, after all five lookups have succeeded.
      return new ActAuthorPageBinding((RelativeLayout) rootView, clTitle, line, llEmpty, rlNews,
          swipeRef);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
