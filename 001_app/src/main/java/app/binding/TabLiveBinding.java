/*
 * Binds the tab_live layout, a LinearLayout root holding one TextView, so callers reach that text
 * through tvTabName. bind finds tvTabName beneath the root or throws NullPointerException naming
 * the ID, then casts the root to LinearLayout; the inflate methods inflate the layout and pass its
 * root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class TabLiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final TextView tvTabName;
  public TabLiveBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTabName) {
      this.root = rootView;
      this.tvTabName = tvTabName;
  }

  @NonNull
  public static TabLiveBinding bind(@NonNull View rootView) {
    int viewId_id;
    TextView tvTabName_TextView;
    viewId_id = R.id.tvTabName;
    tvTabName_TextView =  ViewBindings.findChildViewById(rootView, R.id.tvTabName);
    if (tvTabName_TextView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    // A root of another layout type fails here with ClassCastException.
    return new TabLiveBinding((LinearLayout) rootView, tvTabName_TextView);
  }

  @NonNull
  public static TabLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static TabLiveBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_live,  parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root, so tvTabName must sit below it, not be it.
    return TabLiveBinding.bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
