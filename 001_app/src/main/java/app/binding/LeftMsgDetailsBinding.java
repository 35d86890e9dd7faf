/*
 * Gives typed access to the fourteen child views of R.layout.item_left_msg_details plus its
 * LinearLayout root. inflate creates the tree and hands it to bind. bind resolves each id in turn
 * and either constructs the binding or throws a NullPointerException naming the first id it could
 * not find.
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
import cn.lanlenix.en.view.clipview.RadiusImageView;
import cn.lanlenix.smmlib.view.CircleImageView;

/**
 * Instances are immutable once built; every field is final and assigned only in the constructor.
 */
public final class LeftMsgDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final RadiusImageView ivPic;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Accepts any views of the right types; nothing here checks that they belong to the same tree or
   * to this layout.
   */
  public LeftMsgDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDate,
      @NonNull CircleImageView ivHead, @NonNull ImageView ivLocation,
      @NonNull ImageView ivMsg, @NonNull RadiusImageView ivPic, @NonNull LinearLayout llCard,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvLeftBtn,
      @NonNull TextView tvLocation, @NonNull TextView tvMsg, @NonNull TextView tvRightBtn,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDate = ivDate;
    this.ivHead = ivHead;
    this.ivLocation = ivLocation;
    this.ivMsg = ivMsg;
    this.ivPic = ivPic;
    this.llCard = llCard;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvLeftBtn = tvLeftBtn;
    this.tvLocation = tvLocation;
    this.tvMsg = tvMsg;
    this.tvRightBtn = tvRightBtn;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftMsgDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftMsgDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater. The inflater then returns this
    // layout's root itself, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.item_left_msg_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftMsgDetailsBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried, which is the failing one whenever the labeled block is
    // left by break.
    int id;
    // Each lookup records its id so a missing view can be named in the exception below.
    missingId: {
      // Ids are checked in alphabetical order. If both ivMsg and tvTime are absent, ivMsg is
      // checked first, so R.id.ivMsg is the one reported.
      id = R.id.ivDate;
      
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivHead;
      
      // The assignment target fixes the expected type. A view with this id but a different class
      // causes a ClassCastException rather than a null result.
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivMsg;
      
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.ivPic;
      
      RadiusImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.llCard;
      
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.tvContent;
      
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLeftBtn;
      
      TextView tvLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvRightBtn;
      
      TextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Runs only when none of the fourteen lookups returned null.
      return new LeftMsgDetailsBinding((LinearLayout) rootView, ivDate, ivHead, ivLocation, ivMsg,
          ivPic, llCard, tvContent, tvDate, tvLeftBtn, tvLocation, tvMsg, tvRightBtn, tvStatus,
          tvTime);
    }
    // Converts the numeric id to its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
