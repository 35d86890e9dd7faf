/*
 * Binds R.layout.pop_search, whose LinearLayout root must contain one RecyclerView, rvSearchPop.
 * inflate builds the tree and passes it to bind. bind either wraps both views or throws a
 * NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;

public final class SearchPopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSearchPop;

  public SearchPopBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSearchPop) {
    this.rootView = rootView;
    this.rvSearchPop = rvSearchPop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when requested, the root is added to parent afterwards, which
    // then must not be null.
    View root = inflater.inflate(R.layout.pop_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPopBinding bind(@NonNull View rootView) {
    int id;
    // The lookup records its id so a missing view can be named in the exception below.
    missingId: {
      id = R.id.rvSearchPop;
      
      // Returns null instead of throwing when no view under rootView carries this id, which sends
      // control to the break.
      RecyclerView rvSearchPop = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchPop == null) {
        break missingId;
      }

      return new SearchPopBinding((LinearLayout) rootView, rvSearchPop);
    }
    // id can only be R.id.rvSearchPop here, since that is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
