/*
 * Binds the views of the item_meet_msg layout, whose root is an EasySwipeMenuLayout, to typed
 * fields. The inflate methods build the tree and pass its root to bind. bind finds ten children by
 * id in a fixed order and constructs the binding only when every one is present; otherwise it
 * throws with the first missing id's resource name. The binding holds view references and no other
 * state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.smmlib.view.CircleImageView;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemMeetMsgBinding implements ViewBinding {
  /**
   * Typed as the swipe layout itself, so callers get its own methods through getRoot without a
   * cast.
   */
  @NonNull
  public final EasySwipeMenuLayout rootView;

  /**
   * Found by the id content under the root; it is a separate ConstraintLayout, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CircleImageView ivHead;

  /**
   * Found by the id right; the lookup requires it to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout right;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvUserName;

  public ItemMeetMsgBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ConstraintLayout content, @NonNull CircleImageView ivHead,
      @NonNull LinearLayout right, @NonNull TextView tvDelete, @NonNull TextView tvMsgContent,
      @NonNull TextView tvMsgNum, @NonNull TextView tvPin, @NonNull TextView tvTime,
      @NonNull TextView tvUserInfo, @NonNull TextView tvUserName) {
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

  @NonNull
  @Override
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView does the attaching, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_meet_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // No cast precedes the lookups, so each missing view is reported by id even when the root
      // has the wrong type.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivHead;
      // The generic lookup result is cast at this assignment, so a view with this id that is not a
      // CircleImageView throws ClassCastException instead of giving the missing-id message.
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, R.id.ivHead);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, R.id.right);
      if (right == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, R.id.tvDelete);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvMsgContent;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, R.id.tvMsgContent);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tvMsgNum;
      TextView tvMsgNum = ViewBindings.findChildViewById(rootView, R.id.tvMsgNum);
      if (tvMsgNum == null) {
        break missingId;
      }

      id = R.id.tvPin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, R.id.tvPin);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, R.id.tvUserInfo);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, R.id.tvUserName);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not an EasySwipeMenuLayout throws
      // ClassCastException after all ten lookups succeed.
      return new ItemMeetMsgBinding((EasySwipeMenuLayout) rootView, content, ivHead, right,
          tvDelete, tvMsgContent, tvMsgNum, tvPin, tvTime, tvUserInfo, tvUserName);
    }
    // Reached only by a break. With tvMsgNum missing, id holds tvMsgNum, tvPin and the later ids
    // are never searched, and the message names tvMsgNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
