/*
 * Binds the eight required child views of fragment_newsletter_v1 through a labelled block of
 * sequential lookups, keeping the root private behind getRoot. Each lookup sets id before
 * searching, so a break out of the block leaves id naming the missing view. The code after the
 * block turns that id into a resource name for the exception. inflate inflates detached, attaches
 * to the parent only when asked, and then binds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/** Binding for fragment_newsletter_v1, the older news-flash page: search, dates, new-item count, list and empty text. */
public final class FragmentNewsletterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvNewsletterNum;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvNewsletter;

  @NonNull
  public final TextView tvNoData;

  private FragmentNewsletterBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView imgSearch, @NonNull TextView tvUpdateTime, @NonNull TextView tvSecond,
      @NonNull TextView tvNewsletterNum, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvNewsletter, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgSearch = imgSearch;
    this.tvUpdateTime = tvUpdateTime;
    this.tvSecond = tvSecond;
    this.tvNewsletterNum = tvNewsletterNum;
    this.refreshLayout = refreshLayout;
    this.rvNewsletter = rvNewsletter;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsletterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent, if any, only supplies layout parameters; the root is
    // added once, below.
    View root = inflater.inflate(R.layout.fragment_newsletter_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsletterBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break; it is always assigned
    // before any break can happen.
    int id;
    missingId: {
      // Lookup order sets the reported id: with both etSearch and tvNoData absent, the message
      // names etSearch.
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.tvUpdateTime;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvNewsletterNum;
      TextView tvNewsletterNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsletterNum == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvNewsletter;
      RecyclerView rvNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (rvNewsletter == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reachable only when all eight lookups returned non-null; the call also casts the root to
      // LinearLayout, which throws if the layout's top view is something else.
      return new FragmentNewsletterBinding((LinearLayout) rootView, etSearch, imgSearch,
          tvUpdateTime, tvSecond, tvNewsletterNum, refreshLayout, rvNewsletter, tvNoData);
    }
    // Runs only after a break, since the block's last statement returns; getResourceName gives the
    // package:type/name form of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
