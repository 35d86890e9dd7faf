/*
 * Wraps one inflated item_schedule_coming layout, exposing fifteen looked-up child views plus the
 * ConstraintLayout root, which is exposed a second time as clContent. The children include several
 * ImageViews, a CircleImageView, two RadiusTextViews, two LinearLayouts, a plain View and several
 * TextViews. inflate and inflateAndAttach inflate the layout and delegate to bind. bind casts the
 * root first, then resolves the rest in order and throws on the first miss, so a returned binding
 * has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusTextView;
import cn.lanlenix.smmlib.view.CircleImageView;

public final class ItemScheduleComingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This field is not looked up by id: bind fills it with the root itself, so clContent and root
   * are the same object when built there.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout clTop;

  @NonNull
  public final View guidLine;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivSendMsg;

  @NonNull
  public final ImageView ivSetCalendar;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView tvAppointmentNum;

  @NonNull
  public final RadiusTextView tvHeadIdentity;

  @NonNull
  public final RadiusTextView tvInfoIdentity;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserCompany;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPosition;

  /**
   * Arguments are positional; bind passes the same view as rootView and clContent, but a direct
   * constructor call may pass different ones.
   */
  public ItemScheduleComingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull LinearLayout clTop, @NonNull View guidLine,
      @NonNull ImageView ivFollow, @NonNull CircleImageView ivHead, @NonNull ImageView ivSendMsg,
      @NonNull ImageView ivSetCalendar, @NonNull ImageView ivTime, @NonNull LinearLayout llUserInfo,
      @NonNull TextView tvAppointmentNum, @NonNull RadiusTextView tvHeadIdentity,
      @NonNull RadiusTextView tvInfoIdentity, @NonNull TextView tvTime,
      @NonNull TextView tvUserCompany, @NonNull TextView tvUserName,
      @NonNull TextView tvUserPosition) {
    this.root = rootView;
    this.clContent = clContent;
    this.clTop = clTop;
    this.guidLine = guidLine;
    this.ivFollow = ivFollow;
    this.ivHead = ivHead;
    this.ivSendMsg = ivSendMsg;
    this.ivSetCalendar = ivSetCalendar;
    this.ivTime = ivTime;
    this.llUserInfo = llUserInfo;
    this.tvAppointmentNum = tvAppointmentNum;
    this.tvHeadIdentity = tvHeadIdentity;
    this.tvInfoIdentity = tvInfoIdentity;
    this.tvTime = tvTime;
    this.tvUserCompany = tvUserCompany;
    this.tvUserName = tvUserName;
    this.tvUserPosition = tvUserPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemScheduleComingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleComingBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View rootView = inflater.inflate(R.layout.item_schedule_coming, parent, false);
    if (attachToParent) {
        parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ItemScheduleComingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before id is ever assigned. No break can occur before id is set to
      // R.id.clTop, which keeps id assigned for the error path.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // Lookups stop at the first absence. With clTop, guidLine and ivFollow found but ivHead
      // missing, id equals R.id.ivHead at the break and the remaining eleven ids are not checked.
      id = R.id.clTop;
      LinearLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.guidLine;
      View guidLine = ViewBindings.findChildViewById(rootView, id);
      if (guidLine == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ivHead;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment rather than yielding null.
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivSendMsg;
      ImageView ivSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMsg == null) {
        break missingId;
      }

      id = R.id.ivSetCalendar;
      ImageView ivSetCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivSetCalendar == null) {
        break missingId;
      }

      id = R.id.ivTime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.tvAppointmentNum;
      TextView tvAppointmentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentNum == null) {
        break missingId;
      }

      id = R.id.tvHeadIdentity;
      RadiusTextView tvHeadIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadIdentity == null) {
        break missingId;
      }

      id = R.id.tvInfoIdentity;
      RadiusTextView tvInfoIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoIdentity == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserCompany;
      TextView tvUserCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCompany == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserPosition;
      TextView tvUserPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPosition == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root cast repeats the one above, which
      // already succeeded.
      return new ItemScheduleComingBinding((ConstraintLayout) rootView, clContent, clTop, guidLine,
          ivFollow, ivHead, ivSendMsg, ivSetCalendar, ivTime, llUserInfo, tvAppointmentNum,
          tvHeadIdentity, tvInfoIdentity, tvTime, tvUserCompany, tvUserName, tvUserPosition);
    }
    // The stored id is converted to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
