/*
 * Binds the two views of the fragment_search layout, a RecyclerView and a ViewPager2, to typed
 * fields. The inflate methods build the tree and call bind, which finds both children by id and
 * throws naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final ViewPager2 vpSearch;

  public FragmentSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvTab, @NonNull ViewPager2 vpSearch) {
    this.rootView = rootView;
    this.rvTab = rvTab;
    this.vpSearch = vpSearch;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is left to addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rvTab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, R.id.rvTab);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.vpSearch;
      ViewPager2 vpSearch = ViewBindings.findChildViewById(rootView, R.id.vpSearch);
      if (vpSearch == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout throws
      // ClassCastException, and only after both lookups succeed.
      return new FragmentSearchBinding((RelativeLayout) rootView, rvTab, vpSearch);
    }
    // If rvTab is found but vpSearch is not, id still holds vpSearch, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
