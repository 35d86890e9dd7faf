package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.b_2;
import app.viewbinding.c_2;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusImageView;

import com.view.text.view.TagTextView;

/**
 * Holds the views of item_events_masonry_layout_list. llBackground and rootView are the same
 * LinearLayout.
 */
public final class ItemEventsMasonryBinding implements b_2 {
  @i.n0_2
  public final LinearLayout rootView;

  @i.n0_2
  public final ConstraintLayout clData;

  @i.n0_2
  public final ImageView ivLive;

  @i.n0_2
  public final RadiusImageView ivThumb;

  @i.n0_2
  public final RadiusImageView ivThumbBlur;

  @i.n0_2
  public final LinearLayout llContainer;

  @i.n0_2
  public final LinearLayout llBackground;

  @i.n0_2
  public final LinearLayout llName;

  @i.n0_2
  public final TextView tvDate;

  @i.n0_2
  public final TextView tvEventsType;

  @i.n0_2
  public final TextView tvMeeting;

  @i.n0_2
  public final TagTextView tvName;

  @i.n0_2
  public final TextView tvWebinar;

  /**
   * The parameters ll and llBg are stored as llContainer and llBackground. bind passes them by
   * position, so their order must match, and same-typed parameters can be swapped without a
   * compile error.
   */
  public ItemEventsMasonryBinding(@i.n0_2 LinearLayout rootView,
      @i.n0_2 ConstraintLayout clData, @i.n0_2 ImageView ivLive,
      @i.n0_2 RadiusImageView ivThumb, @i.n0_2 RadiusImageView ivThumbBlur,
      @i.n0_2 LinearLayout ll, @i.n0_2 LinearLayout llBg,
      @i.n0_2 LinearLayout llName, @i.n0_2 TextView tvDate,
      @i.n0_2 TextView tvEventsType, @i.n0_2 TextView tvMeeting,
      @i.n0_2 TagTextView tvName, @i.n0_2 TextView tvWebinar) {
    this.rootView = rootView;
    this.clData = clData;
    this.ivLive = ivLive;
    this.ivThumb = ivThumb;
    this.ivThumbBlur = ivThumbBlur;
    this.llContainer = ll;
    this.llBackground = llBg;
    this.llName = llName;
    this.tvDate = tvDate;
    this.tvEventsType = tvEventsType;
    this.tvMeeting = tvMeeting;
    this.tvName = tvName;
    this.tvWebinar = tvWebinar;
  }

  @i.n0_2
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @i.n0_2
  public static ItemEventsMasonryBinding inflate(@i.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i.n0_2
  public static ItemEventsMasonryBinding inflate(@i.n0_2 LayoutInflater inflater,
      @i.p0_2 ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below, and only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_events_masonry_layout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i.n0_2
  public static ItemEventsMasonryBinding bind(@i.n0_2 View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Only the first missing view in this order is named, and the rest are not checked.
      id = R.ViewIds.clData;
      ConstraintLayout clData = c_2.a(rootView, R.ViewIds.clData);
      if (clData == null) {
        break missingId;
      }

      id = R.ViewIds.ivLive;
      ImageView ivLive = c_2.a(rootView, R.ViewIds.ivLive);
      if (ivLive == null) {
        break missingId;
      }

      id = R.ViewIds.ivThumb;
      RadiusImageView ivThumb = c_2.a(rootView, R.ViewIds.ivThumb);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.ViewIds.ivThumbBlur;
      RadiusImageView ivThumbBlur = c_2.a(rootView, R.ViewIds.ivThumbBlur);
      if (ivThumbBlur == null) {
        break missingId;
      }

      // The field is llContainer but the layout id is ll, so renaming one does not rename the
      // other.
      id = R.ViewIds.ll;
      LinearLayout llContainer = c_2.a(rootView, R.ViewIds.ll);
      if (llContainer == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing clData through ll is reported first. A root that
      // is not a LinearLayout fails here with ClassCastException before llName is checked.
      LinearLayout llBackground = (LinearLayout) rootView;

      id = R.ViewIds.llName;
      LinearLayout llName = c_2.a(rootView, R.ViewIds.llName);
      if (llName == null) {
        break missingId;
      }

      id = R.ViewIds.tvDate;
      TextView tvDate = c_2.a(rootView, R.ViewIds.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tvEventsType;
      TextView tvEventsType = c_2.a(rootView, R.ViewIds.tvEventsType);
      if (tvEventsType == null) {
        break missingId;
      }

      id = R.ViewIds.tvMeeting;
      TextView tvMeeting = c_2.a(rootView, R.ViewIds.tvMeeting);
      if (tvMeeting == null) {
        break missingId;
      }

      id = R.ViewIds.tvName;
      TagTextView tvName = c_2.a(rootView, R.ViewIds.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tvWebinar;
      TextView tvWebinar = c_2.a(rootView, R.ViewIds.tvWebinar);
      if (tvWebinar == null) {
        break missingId;
      }

      return new ItemEventsMasonryBinding((LinearLayout) rootView, clData, ivLive, ivThumb,
          ivThumbBlur, llContainer, llBackground, llName, tvDate, tvEventsType, tvMeeting, tvName,
          tvWebinar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
