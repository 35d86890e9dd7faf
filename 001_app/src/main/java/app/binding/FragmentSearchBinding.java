package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.viewbinding.b_2;
import app.viewbinding.c_2;

import cn.lanlenix.en.R;

/**
 * Holds the tab list and pager of fragment_search. Both views are required, and the root must be a
 * RelativeLayout.
 */
public final class FragmentSearchBinding implements b_2 {
  @i.n0_2
  public final RelativeLayout rootView;

  @i.n0_2
  public final RecyclerView rvTab;

  @i.n0_2
  public final ViewPager2 vpSearch;

  public FragmentSearchBinding(@i.n0_2 RelativeLayout rootView,
      @i.n0_2 RecyclerView rvTab, @i.n0_2 ViewPager2 vpSearch) {
    this.rootView = rootView;
    this.rvTab = rvTab;
    this.vpSearch = vpSearch;
  }

  @i.n0_2
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @i.n0_2
  public static FragmentSearchBinding inflate(@i.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i.n0_2
  public static FragmentSearchBinding inflate(@i.n0_2 LayoutInflater inflater,
      @i.p0_2 ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The add below runs only for attachToParent, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i.n0_2
  public static FragmentSearchBinding bind(@i.n0_2 View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.ViewIds.rvTab;
      RecyclerView rvTab = c_2.a(rootView, R.ViewIds.rvTab);
      if (rvTab == null) {
        break missingId;
      }

      id = R.ViewIds.vpSearch;
      ViewPager2 vpSearch = c_2.a(rootView, R.ViewIds.vpSearch);
      if (vpSearch == null) {
        break missingId;
      }

      // The root cast runs last, so a missing rvTab or vpSearch is reported before a wrong root
      // type.
      return new FragmentSearchBinding((RelativeLayout) rootView, rvTab, vpSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
