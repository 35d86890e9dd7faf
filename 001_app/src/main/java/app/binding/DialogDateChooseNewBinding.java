/*
 * Binds the dialog_date_choose_new layout, a date chooser with day, month and year wheels plus a
 * close icon and two text views. bind looks up six children by id and takes the root itself as
 * viewChoose. It constructs the binding only when every lookup succeeds; a missing child produces
 * a NullPointerException naming it. inflate creates the tree from the layout and routes it through
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.wheel.WheelView;

public final class DialogDateChooseNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectTitle;

  /**
   * Refers to the same object as root, because bind passes the root view for both arguments.
   */
  @NonNull
  public final LinearLayout viewChoose;

  @NonNull
  public final WheelView wvDay;

  @NonNull
  public final WheelView wvMonth;

  @NonNull
  public final WheelView wvYear;

  public DialogDateChooseNewBinding(@NonNull LinearLayout root, @NonNull ImageView ivClose,
      @NonNull TextView tvSelect, @NonNull TextView tvSelectTitle,
      @NonNull LinearLayout viewChoose, @NonNull WheelView wvDay, @NonNull WheelView wvMonth,
      @NonNull WheelView wvYear) {
    this.root = root;
    this.ivClose = ivClose;
    this.tvSelect = tvSelect;
    this.tvSelectTitle = tvSelectTitle;
    this.viewChoose = viewChoose;
    this.wvDay = wvDay;
    this.wvMonth = wvMonth;
    this.wvYear = wvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDateChooseNewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateChooseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached; when attachToParent is true it is added with addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_date_choose_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateChooseNewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing child view can be reported by name.
    int id;
    // A null from any lookup breaks to the throw below; reaching the return means all six children
    // were found.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, R.id.tvSelect);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvSelectTitle;
      TextView tvSelectTitle = ViewBindings.findChildViewById(rootView, R.id.tvSelectTitle);
      if (tvSelectTitle == null) {
        break missingId;
      }

      // The root layout itself is the chooser view.
      LinearLayout viewChoose = (LinearLayout) rootView;

      // viewChoose needs no lookup and cannot fail, so id is not updated for it and the next
      // tracked id is the day wheel's.
      id = R.id.wvDay;
      WheelView wvDay = ViewBindings.findChildViewById(rootView, R.id.wvDay);
      if (wvDay == null) {
        break missingId;
      }

      id = R.id.wvMonth;
      WheelView wvMonth = ViewBindings.findChildViewById(rootView, R.id.wvMonth);
      if (wvMonth == null) {
        break missingId;
      }

      id = R.id.wvYear;
      WheelView wvYear = ViewBindings.findChildViewById(rootView, R.id.wvYear);
      if (wvYear == null) {
        break missingId;
      }

      // rootView serves both as root and as viewChoose, so both fields require a LinearLayout root
      // for the casts.
      return new DialogDateChooseNewBinding((LinearLayout) rootView, ivClose, tvSelect,
          tvSelectTitle, viewChoose, wvDay, wvMonth, wvYear);
    }
    // Example: a layout lacking wvMonth leaves id at R.id.wvMonth, so the message ends with
    // id/wvMonth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
