/*
 * Binds the zixuan_edit_item layout, a RelativeLayout row with delete, drag and top icons and a
 * name text view. inflate creates the row from the layout and passes it to bind. bind looks up the
 * four children by id and constructs the binding only when all exist; otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class ZixuanEditItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvName;

  public ZixuanEditItemBinding(@NonNull RelativeLayout root, @NonNull ImageView ivDel,
      @NonNull ImageView ivDrag, @NonNull ImageView ivTop, @NonNull TextView tvName) {
    this.root = root;
    this.ivDel = ivDel;
    this.ivDrag = ivDrag;
    this.ivTop = ivTop;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ZixuanEditItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  @NonNull
  public static ZixuanEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and then added with addView if requested; a parent passed
    // without attaching still supplies the row's LayoutParams.
    View root = inflater.inflate(R.layout.zixuan_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZixuanEditItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing child view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, bypassing the return and reaching the throw.
    missingId: {
      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, R.id.ivDel);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_drag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, R.id.iv_drag);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, R.id.iv_top);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the row's root element to be a RelativeLayout.
      return new ZixuanEditItemBinding((RelativeLayout) rootView, ivDel, ivDrag, ivTop, tvName);
    }
    // Example: without iv_drag, id still holds R.id.iv_drag, so the message names id/iv_drag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
