/*
 * Binds the fragment_spot layout: a RelativeLayout root with a FrameLayout, a LinearLayout, a
 * SwipeRefreshLayout, a second RelativeLayout and a RecyclerView. inflate inflates the layout and
 * passes it to bind, which resolves the five children by id in a fixed order. The binding is built
 * only when every child is found. Lookups search all descendants of the root, so a child nested
 * inside another bound view is still found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

/**
 * View Binding for R.layout.fragment_spot
 */
public final class SpotFragmentBinding implements ViewBinding {
  @NonNull public final RelativeLayout root;

  @NonNull public final FrameLayout flTitle;

  @NonNull public final LinearLayout llNone;

  @NonNull public final SwipeRefreshLayout refData;

  /**
   * rlMain is found among the root's descendants, so it is a different RelativeLayout from root,
   * even though both have the same type.
   */
  @NonNull public final RelativeLayout rlMain;

  @NonNull public final RecyclerView rvSpot;

  public SpotFragmentBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flTitle,
      @NonNull LinearLayout llNone, @NonNull SwipeRefreshLayout refData,
      @NonNull RelativeLayout rlMain, @NonNull RecyclerView rvSpot) {
    this.root = rootView;
    this.flTitle = flTitle;
    this.llNone = llNone;
    this.refData = refData;
    this.rlMain = rlMain;
    this.rvSpot = rvSpot;
  }

  @NonNull
  public static SpotFragmentBinding bind(@NonNull View rootView) {
    // viewId is set before each lookup; the first null result falls through to the throw with that
    // id. For example, if flTitle and llNone exist but refData does not, the message names
    // refData.
    int viewId;
    FrameLayout flTitle;
    viewId = R.id.flTitle;
    flTitle = ViewBindings.findChildViewById(rootView, R.id.flTitle);
    if (flTitle != null) {
      LinearLayout llNone;
      viewId = R.id.llNone;
      llNone = ViewBindings.findChildViewById(rootView, R.id.llNone);
      if (llNone != null) {
        SwipeRefreshLayout refData;
        viewId = R.id.refData;
        refData = ViewBindings.findChildViewById(rootView, R.id.refData);
        if (refData != null) {
          RelativeLayout rlMain;
          viewId = R.id.rlMain;
          rlMain = ViewBindings.findChildViewById(rootView, R.id.rlMain);
          if (rlMain != null) {
            RecyclerView rvSpot;
            viewId = R.id.rvSpot;
            rvSpot = ViewBindings.findChildViewById(rootView, R.id.rvSpot);
            if (rvSpot != null) {
              // The cast requires a RelativeLayout root and throws ClassCastException otherwise,
              // after all five lookups succeed.
              return new SpotFragmentBinding((RelativeLayout) rootView, flTitle,
                  llNone, refData, rlMain,
                  rvSpot);
            }
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static SpotFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params; the add happens through addView and only on request,
    // so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
