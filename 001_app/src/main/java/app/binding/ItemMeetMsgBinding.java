package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.b_2;
import app.viewbinding.c_2;

import cn.lanlenix.en.R;
import cn.lanlenix.smmlib.view.CircleImageView;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

/**
 * Holds the views of item_meet_msg, whose root is an EasySwipeMenuLayout rather than a plain
 * layout.
 */
public final class ItemMeetMsgBinding implements b_2 {
  @i.n0_2
  public final EasySwipeMenuLayout rootView;

  @i.n0_2
  public final ConstraintLayout content;

  @i.n0_2
  public final CircleImageView ivHead;

  @i.n0_2
  public final LinearLayout right;

  @i.n0_2
  public final TextView tvDelete;

  @i.n0_2
  public final TextView tvMsgContent;

  @i.n0_2
  public final TextView tvMsgNum;

  @i.n0_2
  public final TextView tvPin;

  @i.n0_2
  public final TextView tvTime;

  @i.n0_2
  public final TextView tvUserInfo;

  @i.n0_2
  public final TextView tvUserName;

  /**
   * Fields are stored in parameter order. bind passes them by position, so swapping two TextView
   * parameters would compile and silently swap the views.
   */
  public ItemMeetMsgBinding(@i.n0_2 EasySwipeMenuLayout rootView,
      @i.n0_2 ConstraintLayout content, @i.n0_2 CircleImageView ivHead,
      @i.n0_2 LinearLayout right, @i.n0_2 TextView tvDelete, @i.n0_2 TextView tvMsgContent,
      @i.n0_2 TextView tvMsgNum, @i.n0_2 TextView tvPin, @i.n0_2 TextView tvTime,
      @i.n0_2 TextView tvUserInfo, @i.n0_2 TextView tvUserName) {
    this.rootView = rootView;
    this.content = content;
    this.ivHead = ivHead;
    this.right = right;
    this.tvDelete = tvDelete;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgNum = tvMsgNum;
    this.tvPin = tvPin;
    this.tvTime = tvTime;
    this.tvUserInfo = tvUserInfo;
    this.tvUserName = tvUserName;
  }

  @i.n0_2
  @Override
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @i.n0_2
  public static ItemMeetMsgBinding inflate(@i.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i.n0_2
  public static ItemMeetMsgBinding inflate(@i.n0_2 LayoutInflater inflater,
      @i.p0_2 ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The root is added below only when attachToParent is
    // true, so true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_meet_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i.n0_2
  public static ItemMeetMsgBinding bind(@i.n0_2 View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so only the earliest missing view is
      // named, starting with content.
      id = R.ViewIds.content;
      ConstraintLayout content = c_2.a(rootView, R.ViewIds.content);
      if (content == null) {
        break missingId;
      }

      id = R.ViewIds.ivHead;
      CircleImageView ivHead = c_2.a(rootView, R.ViewIds.ivHead);
      if (ivHead == null) {
        break missingId;
      }

      id = R.ViewIds.right;
      LinearLayout right = c_2.a(rootView, R.ViewIds.right);
      if (right == null) {
        break missingId;
      }

      id = R.ViewIds.tvDelete;
      TextView tvDelete = c_2.a(rootView, R.ViewIds.tvDelete);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.ViewIds.tvMsgContent;
      TextView tvMsgContent = c_2.a(rootView, R.ViewIds.tvMsgContent);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.ViewIds.tvMsgNum;
      TextView tvMsgNum = c_2.a(rootView, R.ViewIds.tvMsgNum);
      if (tvMsgNum == null) {
        break missingId;
      }

      id = R.ViewIds.tvPin;
      TextView tvPin = c_2.a(rootView, R.ViewIds.tvPin);
      if (tvPin == null) {
        break missingId;
      }

      id = R.ViewIds.tvTime;
      TextView tvTime = c_2.a(rootView, R.ViewIds.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      id = R.ViewIds.tvUserInfo;
      TextView tvUserInfo = c_2.a(rootView, R.ViewIds.tvUserInfo);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.ViewIds.tvUserName;
      TextView tvUserName = c_2.a(rootView, R.ViewIds.tvUserName);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of another type throws ClassCastException
      // only once every child was found.
      return new ItemMeetMsgBinding((EasySwipeMenuLayout) rootView, content, ivHead, right,
          tvDelete, tvMsgContent, tvMsgNum, tvPin, tvTime, tvUserInfo, tvUserName);
    }
    // If the id is unknown to the resources, getResourceName throws its own not-found exception in
    // place of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
