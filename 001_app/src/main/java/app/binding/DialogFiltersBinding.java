/*
 * Builds or wraps the dialog_filters layout and binds ten required child views, including two
 * RecyclerViews and three RadiusTextViews, as final fields. inflate builds the tree and hands the
 * root to bind. bind checks each id in turn and constructs the binding only when all ten are
 * present. Otherwise it throws an exception naming the first missing view, so callers can rely on
 * every field being non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusTextView;

public final class DialogFiltersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvFirstLetter;

  @NonNull
  public final RecyclerView rvIndustry;

  @NonNull
  public final TextView tvAz;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Declared as RadiusTextView, not TextView, so the layout must use that class for this id, as it
   * must for tvMedia and tvSpeaker.
   */
  @NonNull
  public final RadiusTextView tvExhibitor;

  @NonNull
  public final RadiusTextView tvMedia;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final RadiusTextView tvSpeaker;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given views without checking them; bind is the path that guarantees they come from
   * one layout.
   */
  public DialogFiltersBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvFirstLetter, @NonNull RecyclerView rvIndustry, @NonNull TextView tvAz,
      @NonNull TextView tvConfirm, @NonNull RadiusTextView tvExhibitor,
      @NonNull RadiusTextView tvMedia, @NonNull TextView tvReset,
      @NonNull RadiusTextView tvSpeaker, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.ivClose = ivClose;
    this.rvFirstLetter = rvFirstLetter;
    this.rvIndustry = rvIndustry;
    this.tvAz = tvAz;
    this.tvConfirm = tvConfirm;
    this.tvExhibitor = tvExhibitor;
    this.tvMedia = tvMedia;
    this.tvReset = tvReset;
    this.tvSpeaker = tvSpeaker;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root, for example as a
   * dialog's content.
   */
  @NonNull
  public static DialogFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the separate addView below keeps the returned view
    // as the layout root whatever the flag is.
    View root = inflater.inflate(R.layout.dialog_filters, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFiltersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the error names the earliest
      // one.
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvFirstLetter;
      RecyclerView rvFirstLetter = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFirstLetter == null) {
        break missingId;
      }

      id = R.id.rvIndustry;
      RecyclerView rvIndustry = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvIndustry == null) {
        break missingId;
      }

      id = R.id.tvAz;
      TextView tvAz = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAz == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvExhibitor;
      // The cast to RadiusTextView throws ClassCastException if the view with this id has another
      // type. That case never reaches the missing-view path, which reports only absence.
      RadiusTextView tvExhibitor = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExhibitor == null) {
        break missingId;
      }

      id = R.id.tvMedia;
      RadiusTextView tvMedia = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMedia == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSpeaker;
      RadiusTextView tvSpeaker = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeaker == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor. Several arguments share the TextView or
      // RadiusTextView type, so a swap would compile and bind the wrong view.
      return new DialogFiltersBinding((LinearLayout) rootView, ivClose, rvFirstLetter, rvIndustry,
          tvAz, tvConfirm, tvExhibitor, tvMedia, tvReset, tvSpeaker, tvTitle);
    }
    // Reached only by a break. For example, if ivClose through tvMedia are found but tvReset is
    // absent, id holds R.id.tvReset and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
