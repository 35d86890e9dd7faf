/*
 * Wires the act_appointment_details layout to typed fields for its views. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds each required child by id, casts it
 * to its widget type and hands all of them, plus the root cast to RelativeLayout, to the
 * constructor. Because the fields are final and set once, a binding stays tied to the one tree it
 * was built from. If any required view is absent, bind stops at the first one in lookup order and
 * throws with that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusTextView;
import cn.lanlenix.smmlib.view.CircleImageView;

import com.view.text.view.TagTextView;

/**
 * Holds the root and every looked-up child as public final references. Callers read these fields
 * directly instead of calling findViewById.
 */
public final class ActAppointmentDetailsBinding implements ViewBinding {
  /**
   * This is the same object that getRoot returns. bind fills it by casting the view it was given,
   * so that view must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivSendMsg;

  @NonNull
  public final ImageView ivSetCalendar;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final ConstraintLayout llDateTips;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBottomOperate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExhibitorNumber;

  @NonNull
  public final RadiusTextView tvHeadIdentity;

  @NonNull
  public final RadiusTextView tvInfoIdentity;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationDesc;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final RadiusTextView tvStatus;

  @NonNull
  public final RadiusTextView tvStatusReason;

  @NonNull
  public final TagTextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToSchedule;

  @NonNull
  public final TextView tvTopDate;

  @NonNull
  public final TextView tvTopOperate;

  @NonNull
  public final TextView tvUserCompany;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPosition;

  /**
   * Only stores the references it is given. It makes no lookups and no checks of its own, so
   * callers that skip bind must pass views that really belong to the same tree.
   */
  public ActAppointmentDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clUserInfo, @NonNull ImageView ivDate,
      @NonNull CircleImageView ivHead, @NonNull ImageView ivLocation, @NonNull ImageView ivMsg,
      @NonNull ImageView ivSendMsg, @NonNull ImageView ivSetCalendar,
      @NonNull ImageView ivTitleLeft, @NonNull ConstraintLayout llDateTips,
      @NonNull LinearLayout llUserInfo, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvBottomOperate, @NonNull TextView tvDate,
      @NonNull TextView tvExhibitorNumber, @NonNull RadiusTextView tvHeadIdentity,
      @NonNull RadiusTextView tvInfoIdentity, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationDesc, @NonNull TextView tvMsg, @NonNull TextView tvNote, @NonNull RadiusTextView tvStatus,
      @NonNull RadiusTextView tvStatusReason, @NonNull TagTextView tvTips,
      @NonNull TextView tvTitle, @NonNull TextView tvToSchedule, @NonNull TextView tvTopDate,
      @NonNull TextView tvTopOperate, @NonNull TextView tvUserCompany, @NonNull TextView tvUserName,
      @NonNull TextView tvUserPosition) {
    this.rootView = rootView;
    this.clUserInfo = clUserInfo;
    this.ivDate = ivDate;
    this.ivHead = ivHead;
    this.ivLocation = ivLocation;
    this.ivMsg = ivMsg;
    this.ivSendMsg = ivSendMsg;
    this.ivSetCalendar = ivSetCalendar;
    this.ivTitleLeft = ivTitleLeft;
    this.llDateTips = llDateTips;
    this.llUserInfo = llUserInfo;
    this.rlTitle = rlTitle;
    this.tvBottomOperate = tvBottomOperate;
    this.tvDate = tvDate;
    this.tvExhibitorNumber = tvExhibitorNumber;
    this.tvHeadIdentity = tvHeadIdentity;
    this.tvInfoIdentity = tvInfoIdentity;
    this.tvLocation = tvLocation;
    this.tvLocationDesc = tvLocationDesc;
    this.tvMsg = tvMsg;
    this.tvNote = tvNote;
    this.tvStatus = tvStatus;
    this.tvStatusReason = tvStatusReason;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvToSchedule = tvToSchedule;
    this.tvTopDate = tvTopDate;
    this.tvTopOperate = tvTopOperate;
    this.tvUserCompany = tvUserCompany;
    this.tvUserName = tvUserName;
    this.tvUserPosition = tvUserPosition;
  }

  /**
   * Returns the top of the bound tree, typed as RelativeLayout. This is the view to pass to
   * setContentView or to add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. Without a parent, the inflater has no parent to
   * build the root's layout params from.
   */
  @NonNull
  public static ActAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only to shape the root's layout params. attachToParent decides
   * separately whether the root is added to it. If attachToParent is true, parent must not be
   * null, because addView is then called on it.
   */
  @NonNull
  public static ActAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the inflated root itself is returned rather
    // than the parent. That root is what bind must receive.
    View root = inflater.inflate(R.layout.act_appointment_details, parent, false);
    // Attaching by hand after inflating keeps the returned view the layout's root whatever the
    // flag is. The result is the same as letting the inflater attach it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw here, and a view attached just above stays attached when it does.
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static ActAppointmentDetailsBinding bind(@NonNull View rootView) {
    // Each step stores the id being looked up before the lookup. After a break, this variable
    // therefore still holds the id of the view that was not found.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call to the
    // error path. The checks run in the order written, so the first missing id wins.
    missingId: {
      id = R.id.clUserInfo;
      // findChildViewById returns null when no view with this id is in the tree. A null passes the
      // cast and is caught by the check below. A view of the wrong type instead fails the cast
      // with ClassCastException, not the missing-view error.
      ConstraintLayout clUserInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.ivDate;
      ImageView ivDate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivHead;
      // The cast needs the view with this id to be a CircleImageView or a subclass of it. A plain
      // ImageView with the same id would throw ClassCastException.
      CircleImageView ivHead = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivMsg;
      ImageView ivMsg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.ivSendMsg;
      ImageView ivSendMsg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSendMsg == null) {
        break missingId;
      }

      id = R.id.ivSetCalendar;
      ImageView ivSetCalendar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSetCalendar == null) {
        break missingId;
      }

      id = R.id.ivTitleLeft;
      ImageView ivTitleLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.llDateTips;
      ConstraintLayout llDateTips = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDateTips == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvBottomOperate;
      TextView tvBottomOperate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBottomOperate == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvExhibitorNumber;
      TextView tvExhibitorNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExhibitorNumber == null) {
        break missingId;
      }

      id = R.id.tvHeadIdentity;
      // Both identity views and the two status views are looked up as RadiusTextView. Each one
      // still goes through its own null check.
      RadiusTextView tvHeadIdentity = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeadIdentity == null) {
        break missingId;
      }

      id = R.id.tvInfoIdentity;
      RadiusTextView tvInfoIdentity = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfoIdentity == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationDesc;
      TextView tvLocationDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDesc == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      RadiusTextView tvStatus = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusReason;
      RadiusTextView tvStatusReason = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatusReason == null) {
        break missingId;
      }

      id = R.id.tvTips;
      // Looked up as TagTextView. The layout must declare this exact type or a subclass of it for
      // the cast to succeed.
      TagTextView tvTips = (TagTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToSchedule;
      TextView tvToSchedule = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToSchedule == null) {
        break missingId;
      }

      id = R.id.tvTopDate;
      TextView tvTopDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopDate == null) {
        break missingId;
      }

      id = R.id.tvTopOperate;
      TextView tvTopOperate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopOperate == null) {
        break missingId;
      }

      id = R.id.tvUserCompany;
      TextView tvUserCompany = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserCompany == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserPosition;
      TextView tvUserPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserPosition == null) {
        break missingId;
      }

      // This point is reached only when every lookup above found its view. The root cast to
      // RelativeLayout happens here, after all child checks, so a root of the wrong type fails
      // only once its children are all present.
      return new ActAppointmentDetailsBinding((RelativeLayout) rootView, clUserInfo, ivDate,
          ivHead, ivLocation, ivMsg, ivSendMsg, ivSetCalendar, ivTitleLeft, llDateTips,
          llUserInfo, rlTitle, tvBottomOperate, tvDate, tvExhibitorNumber, tvHeadIdentity,
          tvInfoIdentity, tvLocation, tvLocationDesc, tvMsg, tvNote, tvStatus, tvStatusReason, tvTips,
          tvTitle, tvToSchedule, tvTopDate, tvTopOperate, tvUserCompany, tvUserName,
          tvUserPosition);
    }
    // Converts the failed id into its full resource name. For example, a missing tvDate gives a
    // name of the form package:id/tvDate, which makes the error point to the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name. The exception type is
    // NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
