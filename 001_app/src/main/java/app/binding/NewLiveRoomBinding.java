/*
 * Binds an inflated live-room layout into typed fields, including two nested bindings for included
 * sub-layouts. inflate builds the tree from the layout resource and calls bind. bind looks up each
 * required view by id in a fixed order, hands the bottom sheet and video container to
 * BottomSheetLiveBinding.bind and VideoBinding.bind, then calls the constructor with everything it
 * found. A missing view stops the lookups at once and raises an exception naming that id. After
 * construction the binding only holds the references.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusLinearLayout;
import cn.lanlenix.en.view.clipview.RadiusTextView;

/**
 * Every field is final and annotated non-null; the object does not change once bind returns it.
 */
public final class NewLiveRoomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Holds a binding object, not a view: it wraps the view found under bottom_sheet_layout and
   * exposes that sub-layout's own children.
   */
  @NonNull
  public final BottomSheetLiveBinding bottomSheetLayout;

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExpendProfile;

  @NonNull
  public final ImageView ivJob;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivOpenNotes;

  @NonNull
  public final ImageView ivReminder;

  @NonNull
  public final ImageView ivRight;

  /**
   * Held as a plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View lineKeynote;

  @NonNull
  public final RadiusLinearLayout llPdf;

  @NonNull
  public final NestedScrollView mainContentScrollview;

  @NonNull
  public final RecyclerView rvPresented;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvKeynote;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as RadiusTextView, not TextView; the lookup in bind assigns to this type, so the layout
   * must use that class for this id.
   */
  @NonNull
  public final RadiusTextView tvPayType;

  @NonNull
  public final TextView tvPdfName;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final RadiusTextView tvRePlayStatus;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvViewers;

  /**
   * A nested binding built from the view found under video_container, not the view itself.
   */
  @NonNull
  public final VideoBinding videoContainer;

  /**
   * Assigns each argument unchanged and does no null checks; only bind guarantees the fields are
   * filled.
   */
  public NewLiveRoomBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetLiveBinding bottomSheetLayout,
      @NonNull CoordinatorLayout clContent,
      @NonNull ConstraintLayout clTitle,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivExpendProfile,
      @NonNull ImageView ivJob,
      @NonNull ImageView ivLeft,
      @NonNull ImageView ivOpenNotes,
      @NonNull ImageView ivReminder,
      @NonNull ImageView ivRight,
      @NonNull View line2,
      @NonNull View lineKeynote,
      @NonNull RadiusLinearLayout llPdf,
      @NonNull NestedScrollView mainContentScrollview,
      @NonNull RecyclerView rvPresented,
      @NonNull TextView tvDate,
      @NonNull TextView tvDesc,
      @NonNull TextView tvDuration,
      @NonNull TextView tvJob,
      @NonNull TextView tvKeynote,
      @NonNull TextView tvName,
      @NonNull RadiusTextView tvPayType,
      @NonNull TextView tvPdfName,
      @NonNull TextView tvProfile,
      @NonNull RadiusTextView tvRePlayStatus,
      @NonNull TextView tvStatusBar,
      @NonNull TextView tvTitle,
      @NonNull TextView tvTopTitle,
      @NonNull TextView tvType,
      @NonNull TextView tvViewers,
      @NonNull VideoBinding videoContainer) {
    this.root = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.clContent = clContent;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivExpendProfile = ivExpendProfile;
    this.ivJob = ivJob;
    this.ivLeft = ivLeft;
    this.ivOpenNotes = ivOpenNotes;
    this.ivReminder = ivReminder;
    this.ivRight = ivRight;
    this.line2 = line2;
    this.lineKeynote = lineKeynote;
    this.llPdf = llPdf;
    this.mainContentScrollview = mainContentScrollview;
    this.rvPresented = rvPresented;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvDuration = tvDuration;
    this.tvJob = tvJob;
    this.tvKeynote = tvKeynote;
    this.tvName = tvName;
    this.tvPayType = tvPayType;
    this.tvPdfName = tvPdfName;
    this.tvProfile = tvProfile;
    this.tvRePlayStatus = tvRePlayStatus;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
    this.tvTopTitle = tvTopTitle;
    this.tvType = tvType;
    this.tvViewers = tvViewers;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any container; the caller must add getRoot to a window or
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLiveRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, comes back and goes to bind;
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.act_new_live_room, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom in the same order as the constructor parameters. The first missing
   * id ends the search, so later missing views stay unreported until the earlier one is present.
   */
  @NonNull
  public static NewLiveRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottom_sheet_layout;
      // Found as a plain View first because it is the root of an included layout;
      // BottomSheetLiveBinding.bind decides its type.
      View bottomSheetLayoutView = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet_layout);
      if (bottomSheetLayoutView == null) {
        break missingId;
      }
      // The nested bind does its own lookups. It throws its own exception for a view missing
      // inside the sheet before any of the later lookups here run.
      BottomSheetLiveBinding bottomSheetLayout = BottomSheetLiveBinding.bind(bottomSheetLayoutView);

      id = R.id.clContent;
      CoordinatorLayout clContent = ViewBindings.findChildViewById(rootView, R.id.clContent);
      if (clContent == null) {
        break missingId;
      }

      // The resource id is cl_title while the field is clTitle, so an error message would name
      // cl_title.
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, R.id.cl_title);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivExpendProfile;
      ImageView ivExpendProfile = ViewBindings.findChildViewById(rootView, R.id.ivExpendProfile);
      if (ivExpendProfile == null) {
        break missingId;
      }

      id = R.id.ivJob;
      ImageView ivJob = ViewBindings.findChildViewById(rootView, R.id.ivJob);
      if (ivJob == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, R.id.ivLeft);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivOpenNotes;
      ImageView ivOpenNotes = ViewBindings.findChildViewById(rootView, R.id.ivOpenNotes);
      if (ivOpenNotes == null) {
        break missingId;
      }

      id = R.id.ivReminder;
      ImageView ivReminder = ViewBindings.findChildViewById(rootView, R.id.ivReminder);
      if (ivReminder == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, R.id.ivRight);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.lineKeynote;
      View lineKeynote = ViewBindings.findChildViewById(rootView, R.id.lineKeynote);
      if (lineKeynote == null) {
        break missingId;
      }

      id = R.id.llPdf;
      RadiusLinearLayout llPdf = ViewBindings.findChildViewById(rootView, R.id.llPdf);
      if (llPdf == null) {
        break missingId;
      }

      id = R.id.mainContentScrollview;
      NestedScrollView mainContentScrollview = ViewBindings.findChildViewById(rootView, R.id.mainContentScrollview);
      if (mainContentScrollview == null) {
        break missingId;
      }

      id = R.id.rvPresented;
      RecyclerView rvPresented = ViewBindings.findChildViewById(rootView, R.id.rvPresented);
      if (rvPresented == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tvDesc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, R.id.tvDuration);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvJob;
      TextView tvJob = ViewBindings.findChildViewById(rootView, R.id.tvJob);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tvKeynote;
      TextView tvKeynote = ViewBindings.findChildViewById(rootView, R.id.tvKeynote);
      if (tvKeynote == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      // The generic return is checked on assignment, so a view of another class with this id
      // throws ClassCastException here rather than a missing-view error.
      RadiusTextView tvPayType = ViewBindings.findChildViewById(rootView, R.id.tvPayType);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvPdfName;
      TextView tvPdfName = ViewBindings.findChildViewById(rootView, R.id.tvPdfName);
      if (tvPdfName == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, R.id.tvProfile);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tvRePlayStatus;
      RadiusTextView tvRePlayStatus = ViewBindings.findChildViewById(rootView, R.id.tvRePlayStatus);
      if (tvRePlayStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusBar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, R.id.tvStatusBar);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, R.id.tvTopTitle);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, R.id.tvType);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvViewers;
      TextView tvViewers = ViewBindings.findChildViewById(rootView, R.id.tvViewers);
      if (tvViewers == null) {
        break missingId;
      }

      // This is looked up last, so a failure here is reported only after every other view in this
      // layout was found.
      id = R.id.video_container;
      View videoContainerView = ViewBindings.findChildViewById(rootView, R.id.video_container);
      if (videoContainerView == null) {
        break missingId;
      }
      // VideoBinding's own checks throw here if the included video layout lacks one of its views.
      VideoBinding videoContainer = VideoBinding.bind(videoContainerView);

      // rootView must be a LinearLayout for this cast to succeed; the two nested bindings are
      // passed in already built.
      return new NewLiveRoomBinding((LinearLayout) rootView, bottomSheetLayout, clContent, clTitle,
          ivBack, ivExpendProfile, ivJob, ivLeft, ivOpenNotes, ivReminder, ivRight, line2,
          lineKeynote, llPdf, mainContentScrollview, rvPresented, tvDate, tvDesc, tvDuration, tvJob,
          tvKeynote, tvName, tvPayType, tvPdfName, tvProfile, tvRePlayStatus, tvStatusBar, tvTitle,
          tvTopTitle, tvType, tvViewers, videoContainer);
    }
    // id holds the last id assigned before the break, which is the failed lookup; getResourceName
    // turns it into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id appears in the message, even if more views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
