package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.viewbinding.RootViewProvider;
import app.viewbinding.ViewFinder;

import cn.lanlenix.en.R;

/**
 * Holds the two text views of item_save_photo. The constructor stores its arguments unchecked, so
 * only bind guarantees they exist.
 */
public final class ItemSavePhotoBinding implements RootViewProvider {
  @annotation.NonNull
  public final LinearLayout rootField;

  @annotation.NonNull
  public final TextView tvCancel;

  @annotation.NonNull
  public final TextView tvSavePhoto;

  public ItemSavePhotoBinding(@annotation.NonNull LinearLayout root, @annotation.NonNull TextView tvCancel,
      @annotation.NonNull TextView tvSavePhoto) {
    this.rootField = root;
    this.tvCancel = tvCancel;
    this.tvSavePhoto = tvSavePhoto;
  }

  @Override
  @annotation.NonNull
  public LinearLayout getRoot() {
    return rootField;
  }

  @annotation.NonNull
  public static ItemSavePhotoBinding bind(@annotation.NonNull View view) {
    // id is updated before each lookup so the error reports the first missing view. If both are
    // missing, only tv_cancel is named.
    int id;
    missingId:
    {
      id = R.ViewIds.tv_cancel;
      // The resource id is tv_cancel while the field is tvCancel. The error message shows the
      // resource name, not the field name.
      TextView tvCancel = ViewFinder.findViewByIdRecursive(view, R.ViewIds.tv_cancel);
      if (tvCancel != null) {
        id = R.ViewIds.tv_savePhoto;
        TextView tvSavePhoto = ViewFinder.findViewByIdRecursive(view, R.ViewIds.tv_savePhoto);
        if (tvSavePhoto != null) {
          // The unchecked cast throws ClassCastException if the layout root is not a LinearLayout.
          return new ItemSavePhotoBinding((LinearLayout) view, tvCancel, tvSavePhoto);
        }
        break missingId;
      }
      break missingId;
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @annotation.NonNull
  public static ItemSavePhotoBinding inflate(@annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @annotation.NonNull
  public static ItemSavePhotoBinding inflate(@annotation.NonNull LayoutInflater inflater,
      @annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added manually, so bind always gets the inflated view itself.
    View root = inflater.inflate(R.layout.item_save_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
