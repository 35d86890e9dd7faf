/*
 * Holds the act_my_collection layout's RelativeLayout root and six named children as final fields.
 * Both inflate methods end in bind, which looks up each child under the root and builds the
 * instance only when all six are found, and throws otherwise. As a result, a binding built by bind
 * never holds a null view.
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

public final class ActMyCollectionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TitleView clTitle;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final SwipeRefreshLayout swipeRef;

  public ActMyCollectionBinding(@NonNull RelativeLayout rootView, @NonNull TitleView clTitle,
      @NonNull View line, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvOrder,
      @NonNull RecyclerView rvTab, @NonNull SwipeRefreshLayout swipeRef) {
    this.root = rootView;
    this.clTitle = clTitle;
    this.line = line;
    this.llEmpty = llEmpty;
    this.rvOrder = rvOrder;
    this.rvTab = rvTab;
    this.swipeRef = swipeRef;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent, when given, only supplies
    // layout parameters. The attach is done by addView below, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.act_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyCollectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cl_title;
      TitleView clTitle = (TitleView) ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rvOrder;
      RecyclerView rvOrder = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.rvTab;
      RecyclerView rvTab = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.swipeRef;
      SwipeRefreshLayout swipeRef = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRef == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root is cast last, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new ActMyCollectionBinding((RelativeLayout) rootView, clTitle, line, llEmpty, rvOrder,
          rvTab, swipeRef);
    }
    // id still holds the id whose lookup returned null. If line is absent, for example, the
    // message ends with its name in the form package:id/line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
