/*
 * Gives typed access to the two TextViews of the item_save_photo layout, tv_cancel and
 * tv_savePhoto, beneath a LinearLayout root. inflate produces the view tree, bind checks it and
 * wraps it, and the resulting fields are final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemSavePhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootField;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSavePhoto;

  public ItemSavePhotoBinding(@NonNull LinearLayout root, @NonNull TextView tvCancel,
      @NonNull TextView tvSavePhoto) {
    this.rootField = root;
    this.tvCancel = tvCancel;
    this.tvSavePhoto = tvSavePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootField;
  }

  @NonNull
  public static ItemSavePhotoBinding bind(@NonNull View view) {
    // id is set before each of the two lookups. If tv_cancel is missing, tv_savePhoto is never
    // searched and the message names tv_cancel.
    int id;
    missingId:
    {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(view, R.id.tv_cancel);
      if (tvCancel != null) {
        id = R.id.tv_savePhoto;
        TextView tvSavePhoto = ViewBindings.findChildViewById(view, R.id.tv_savePhoto);
        if (tvSavePhoto != null) {
          // The fields are named tvCancel and tvSavePhoto, but errors report the resource entries
          // tv_cancel and tv_savePhoto.
          return new ItemSavePhotoBinding((LinearLayout) view, tvCancel, tvSavePhoto);
        }
        break missingId;
      }
      break missingId;
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSavePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed to the inflater, so the
    // returned root is always this layout's own.
    View root = inflater.inflate(R.layout.item_save_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
