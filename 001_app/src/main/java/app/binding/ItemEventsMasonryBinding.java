/*
 * Binds the views of the item_events_masonry_layout_list layout to typed fields for one list item:
 * two RadiusImageViews, an ImageView, a TagTextView, several TextViews and some layouts. The
 * inflate methods build the tree and pass its root to bind. bind finds eleven children by id,
 * takes the root itself as the background layout, and throws naming the first id not found. The
 * constructor's ll and llBg parameters feed the llContainer and llBackground fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusImageView;

import com.view.text.view.TagTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemEventsMasonryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final RadiusImageView ivThumb;

  @NonNull
  public final RadiusImageView ivThumbBlur;

  /**
   * Looked up by the id ll. The field name differs from the id, so code that uses R.id.ll maps to
   * this field.
   */
  @NonNull
  public final LinearLayout llContainer;

  /**
   * When built by bind, this is the root LinearLayout itself, the same object as rootView, not a
   * separate child.
   */
  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEventsType;

  @NonNull
  public final TextView tvMeeting;

  @NonNull
  public final TagTextView tvName;

  @NonNull
  public final TextView tvWebinar;

  public ItemEventsMasonryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clData, @NonNull ImageView ivLive,
      @NonNull RadiusImageView ivThumb, @NonNull RadiusImageView ivThumbBlur,
      @NonNull LinearLayout ll, @NonNull LinearLayout llBg,
      @NonNull LinearLayout llName, @NonNull TextView tvDate,
      @NonNull TextView tvEventsType, @NonNull TextView tvMeeting,
      @NonNull TagTextView tvName, @NonNull TextView tvWebinar) {
    this.rootView = rootView;
    this.clData = clData;
    this.ivLive = ivLive;
    this.ivThumb = ivThumb;
    this.ivThumbBlur = ivThumbBlur;
    // Parameter ll is stored as llContainer and llBg as llBackground. Only the argument order
    // pairs them, so callers must pass the container before the background.
    this.llContainer = ll;
    this.llBackground = llBg;
    this.llName = llName;
    this.tvDate = tvDate;
    this.tvEventsType = tvEventsType;
    this.tvMeeting = tvMeeting;
    this.tvName = tvName;
    this.tvWebinar = tvWebinar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventsMasonryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventsMasonryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; addView below does the attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_events_masonry_layout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventsMasonryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.clData;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, R.id.clData);
      if (clData == null) {
        break missingId;
      }

      id = R.id.ivLive;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, R.id.ivLive);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RadiusImageView ivThumb = ViewBindings.findChildViewById(rootView, R.id.ivThumb);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivThumbBlur;
      RadiusImageView ivThumbBlur = ViewBindings.findChildViewById(rootView, R.id.ivThumbBlur);
      if (ivThumbBlur == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, R.id.ll);
      if (llContainer == null) {
        break missingId;
      }

      // The root is cast here, after the first five lookups. A root that is not a LinearLayout
      // fails with ClassCastException only if clData through ll were all found; otherwise the
      // missing-id path is taken first.
      LinearLayout llBackground = (LinearLayout) rootView;

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, R.id.llName);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEventsType;
      TextView tvEventsType = ViewBindings.findChildViewById(rootView, R.id.tvEventsType);
      if (tvEventsType == null) {
        break missingId;
      }

      id = R.id.tvMeeting;
      TextView tvMeeting = ViewBindings.findChildViewById(rootView, R.id.tvMeeting);
      if (tvMeeting == null) {
        break missingId;
      }

      id = R.id.tvName;
      // The generic lookup result is cast at this assignment, so a view with this id of another
      // class throws ClassCastException rather than taking the missing-id path.
      TagTextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvWebinar;
      TextView tvWebinar = ViewBindings.findChildViewById(rootView, R.id.tvWebinar);
      if (tvWebinar == null) {
        break missingId;
      }

      return new ItemEventsMasonryBinding((LinearLayout) rootView, clData, ivLive, ivThumb,
          ivThumbBlur, llContainer, llBackground, llName, tvDate, tvEventsType, tvMeeting, tvName,
          tvWebinar);
    }
    // id is the first lookup that returned null. For example, with ivThumbBlur missing, ll and
    // everything after it are never searched and the message names ivThumbBlur.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
