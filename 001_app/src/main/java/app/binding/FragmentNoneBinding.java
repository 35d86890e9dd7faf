/*
 * Binds the fragment_none layout, a NestedScrollView root holding a RecyclerView and three text
 * views. bind resolves those four children by id and builds the binding, or throws a
 * NullPointerException naming the first one it cannot find. inflate builds the tree from the
 * layout and passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class FragmentNoneBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final RecyclerView rvNoneData;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNoneClick;

  @NonNull
  public final TextView tvTips;

  public FragmentNoneBinding(@NonNull NestedScrollView root, @NonNull RecyclerView rvNoneData,
      @NonNull TextView tvNoData, @NonNull TextView tvNoneClick, @NonNull TextView tvTips) {
    this.root = root;
    this.rvNoneData = rvNoneData;
    this.tvNoData = tvNoData;
    this.tvNoneClick = tvNoneClick;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNoneBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView runs afterwards only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoneBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing child view can be reported by name.
    int id;
    // The four lookups share one exit: a null result breaks here to the throw, so the constructor
    // only ever receives found views.
    missingId: {
      // Setting id ahead of each lookup means, for instance, that a missing tvTips leaves id at
      // R.id.tvTips for the message.
      id = R.id.rvNoneData;
      RecyclerView rvNoneData = ViewBindings.findChildViewById(rootView, R.id.rvNoneData);
      if (rvNoneData == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, R.id.tvNoData);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvNoneClick;
      TextView tvNoneClick = ViewBindings.findChildViewById(rootView, R.id.tvNoneClick);
      if (tvNoneClick == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tvTips);
      if (tvTips == null) {
        break missingId;
      }

      // The root is not searched for; it must itself be a NestedScrollView for this cast.
      return new FragmentNoneBinding((NestedScrollView) rootView, rvNoneData, tvNoData, tvNoneClick,
          tvTips);
    }
    // Converts the tracked id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
