/*
 * Holds the fragment_meeting_my layout's RelativeLayout root and sixteen named children as final
 * fields. Both inflate methods end in bind, which walks the children in a fixed order under the
 * root. The first id that is not found stops the walk and is thrown as the error; only a full walk
 * builds the binding. Because every field is final and set through the constructor, code using a
 * binding built by bind can read any of the seventeen views without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusTextView;
import cn.lanlenix.smmlib.view.CircleImageView;

public final class FragmentMeetingMyBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout. getRoot returns it typed as RelativeLayout
   * rather than View.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llEvents;

  @NonNull
  public final LinearLayout llFollowing;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RelativeLayout rlMeetingHistory;

  @NonNull
  public final RelativeLayout rlMessageNotification;

  @NonNull
  public final RelativeLayout rlMySupply;

  @NonNull
  public final RelativeLayout rlTimeSet;

  @NonNull
  public final RadiusTextView tvEditProfile;

  @NonNull
  public final TextView tvEventsNum;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpcoming;

  @NonNull
  public final TextView tvUserName;

  public FragmentMeetingMyBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clUserInfo, @NonNull CircleImageView ivHead,
      @NonNull ImageView ivLeft, @NonNull LinearLayout llEvents, @NonNull LinearLayout llFollowing,
      @NonNull LinearLayout llUserInfo, @NonNull RelativeLayout rlMeetingHistory,
      @NonNull RelativeLayout rlMessageNotification, @NonNull RelativeLayout rlMySupply,
      @NonNull RelativeLayout rlTimeSet, @NonNull RadiusTextView tvEditProfile,
      @NonNull TextView tvEventsNum, @NonNull TextView tvFollowNum, @NonNull TextView tvTitle,
      @NonNull TextView tvUpcoming, @NonNull TextView tvUserName) {
    this.root = rootView;
    this.clUserInfo = clUserInfo;
    this.ivHead = ivHead;
    this.ivLeft = ivLeft;
    this.llEvents = llEvents;
    this.llFollowing = llFollowing;
    this.llUserInfo = llUserInfo;
    this.rlMeetingHistory = rlMeetingHistory;
    this.rlMessageNotification = rlMessageNotification;
    this.rlMySupply = rlMySupply;
    this.rlTimeSet = rlTimeSet;
    this.tvEditProfile = tvEditProfile;
    this.tvEventsNum = tvEventsNum;
    this.tvFollowNum = tvFollowNum;
    this.tvTitle = tvTitle;
    this.tvUpcoming = tvUpcoming;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMeetingMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetingMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout parameters. Attaching is done by addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_meeting_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing, the exception is thrown while the root
    // is already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMeetingMyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.clUserInfo;
      // Each lookup casts to the field's class. A view of another class under the id throws
      // ClassCastException instead of reaching the null check.
      ConstraintLayout clUserInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.ivHead;
      CircleImageView ivHead = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.llEvents;
      LinearLayout llEvents = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEvents == null) {
        break missingId;
      }

      id = R.id.llFollowing;
      LinearLayout llFollowing = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFollowing == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.rlMeetingHistory;
      RelativeLayout rlMeetingHistory = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlMeetingHistory == null) {
        break missingId;
      }

      id = R.id.rlMessageNotification;
      RelativeLayout rlMessageNotification = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlMessageNotification == null) {
        break missingId;
      }

      id = R.id.rlMySupply;
      RelativeLayout rlMySupply = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlMySupply == null) {
        break missingId;
      }

      id = R.id.rlTimeSet;
      RelativeLayout rlTimeSet = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTimeSet == null) {
        break missingId;
      }

      id = R.id.tvEditProfile;
      // tvEditProfile is typed RadiusTextView, so the view with this id must be that class or a
      // subclass.
      RadiusTextView tvEditProfile = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tvEventsNum;
      TextView tvEventsNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEventsNum == null) {
        break missingId;
      }

      id = R.id.tvFollowNum;
      TextView tvFollowNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpcoming;
      TextView tvUpcoming = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpcoming == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The root is cast here, after them, so a
      // root of the wrong class is detected only once every child exists.
      return new FragmentMeetingMyBinding((RelativeLayout) rootView, clUserInfo, ivHead, ivLeft,
          llEvents, llFollowing, llUserInfo, rlMeetingHistory, rlMessageNotification, rlMySupply,
          rlTimeSet, tvEditProfile, tvEventsNum, tvFollowNum, tvTitle, tvUpcoming, tvUserName);
    }
    // id holds the id of the failed lookup. With tvTitle and tvUserName both absent, checks stop
    // at tvTitle, and the message names it in the form package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
