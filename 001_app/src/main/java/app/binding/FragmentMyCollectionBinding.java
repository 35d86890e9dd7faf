/*
 * Wraps an inflated fragment_my_collection view hierarchy in typed final fields, so callers reach
 * each child without their own lookups. An instance comes either from inflate, which inflates the
 * layout and passes its root to bind, or from bind called on a view inflated elsewhere. bind
 * resolves eight children in a fixed order and stops at the first one that is absent. The fields
 * are final, so the references never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class FragmentMyCollectionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llPriceNoFavorite;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final LinearLayout rlTop;

  @NonNull
  public final RecyclerView rvMyCollection;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Stores the views bind resolved and checks nothing itself, so a direct caller must supply views
   * from one hierarchy.
   */
  public FragmentMyCollectionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEdit,
      @NonNull LinearLayout llPriceNoFavorite, @NonNull RelativeLayout rlMain,
      @NonNull LinearLayout rlTop, @NonNull RecyclerView rvMyCollection,
      @NonNull RecyclerView rvTab, @NonNull SwipeRefreshLayout swipe, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.llPriceNoFavorite = llPriceNoFavorite;
    this.rlMain = rlMain;
    this.rlTop = rlTop;
    this.rvMyCollection = rvMyCollection;
    this.rvTab = rvTab;
    this.swipe = swipe;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's ID. For
    // example, if ivEdit and llPriceNoFavorite are found but rlMain is not, id is R.id.rlMain, the
    // message names rlMain, and rvTab and the views after it are never searched.
    missingId: {
      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, R.id.ivEdit);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.llPriceNoFavorite;
      LinearLayout llPriceNoFavorite = ViewBindings.findChildViewById(rootView, R.id.llPriceNoFavorite);
      if (llPriceNoFavorite == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, R.id.rlMain);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rlTop;
      LinearLayout rlTop = ViewBindings.findChildViewById(rootView, R.id.rlTop);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rvMyCollection;
      RecyclerView rvMyCollection = ViewBindings.findChildViewById(rootView, R.id.rvMyCollection);
      if (rvMyCollection == null) {
        break missingId;
      }

      id = R.id.rvTab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, R.id.rvTab);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, R.id.swipe);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, R.id.tvEmpty);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException instead of the missing-view message.
      return new FragmentMyCollectionBinding((RelativeLayout) rootView, ivEdit, llPriceNoFavorite,
          rlMain, rlTop, rvMyCollection, rvTab, swipe, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for that
    // parent without adding the view. The add happens below only when asked, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
