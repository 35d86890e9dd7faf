/*
 * Wraps the act_meeting_downtime layout so callers reach its views through typed final fields
 * instead of repeated lookups. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated root to bind directly. bind
 * resolves the required child IDs in a fixed order and only then calls the constructor, so a
 * binding built this way holds every required view. The first missing ID aborts with a
 * NullPointerException naming that resource. The root must be a LinearLayout, because bind casts
 * it for both root and llBg.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds no state beyond view references, each assigned once in the constructor, so an instance
 * stays tied to the one view tree it was bound from.
 */
public final class MeetingDowntimeBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView contactInfo;

  @NonNull
  public final TextView daysValue;

  @NonNull
  public final TextView hoursValue;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llDownTime;

  @NonNull
  public final LinearLayout llNoAuth;

  @NonNull
  public final LinearLayout llShareIcon;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView minutesValue;

  @NonNull
  public final ProgressBar pbSchedule;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView secondsValue;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final TextView tvEmailUs;

  @NonNull
  public final TextView viewAttendeesButton;

  /**
   * Stores the given views without checking them; bind is the path that proves none is missing, so
   * calling this directly skips that check.
   */
  public MeetingDowntimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactInfo, @NonNull TextView daysValue,
      @NonNull TextView hoursValue, @NonNull ImageView ivBack, @NonNull View line,
      @NonNull LinearLayout llBg, @NonNull LinearLayout llDownTime,
      @NonNull LinearLayout llNoAuth, @NonNull LinearLayout llShareIcon,
      @NonNull TextView mainTitle, @NonNull TextView minutesValue,
      @NonNull ProgressBar pbSchedule, @NonNull RelativeLayout rlTitle,
      @NonNull TextView secondsValue, @NonNull TextView subTitle,
      @NonNull LinearLayout timeContainer, @NonNull TextView tvEmailUs,
      @NonNull TextView viewAttendeesButton) {
    this.root = rootView;
    this.contactInfo = contactInfo;
    this.daysValue = daysValue;
    this.hoursValue = hoursValue;
    this.ivBack = ivBack;
    this.line = line;
    this.llBg = llBg;
    this.llDownTime = llDownTime;
    this.llNoAuth = llNoAuth;
    this.llShareIcon = llShareIcon;
    this.mainTitle = mainTitle;
    this.minutesValue = minutesValue;
    this.pbSchedule = pbSchedule;
    this.rlTitle = rlTitle;
    this.secondsValue = secondsValue;
    this.subTitle = subTitle;
    this.timeContainer = timeContainer;
    this.tvEmailUs = tvEmailUs;
    this.viewAttendeesButton = viewAttendeesButton;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MeetingDowntimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingDowntimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps it from
    // attaching. The attach happens below only when asked, so with attachToParent true the parent
    // must be non-null or addView throws a NullPointerException.
    View view = inflater.inflate(R.layout.act_meeting_downtime, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static MeetingDowntimeBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break the error names exactly the view
    // that was missing.
    int id;
    // Each lookup sets id first and breaks out of this block on null, so reaching the constructor
    // call proves every required view was found. For example, if daysValue is absent, id stays
    // R.id.daysValue and the lookups after it never run.
    missingId: {
      id = R.id.contactInfo;
      // The generic result is cast to the declared type, so a view with this ID but another widget
      // class fails with ClassCastException rather than the missing-ID error.
      TextView contactInfo = ViewBindings.findChildViewById(rootView, R.id.contactInfo);
      if (contactInfo == null) {
        break missingId;
      }

      id = R.id.daysValue;
      TextView daysValue = ViewBindings.findChildViewById(rootView, R.id.daysValue);
      if (daysValue == null) {
        break missingId;
      }

      id = R.id.hoursValue;
      TextView hoursValue = ViewBindings.findChildViewById(rootView, R.id.hoursValue);
      if (hoursValue == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      // The root view itself serves as llBg.
      LinearLayout llBg = (LinearLayout) rootView;

      // llBg needed no lookup, so id is not updated for it. A root that is not a LinearLayout
      // fails with ClassCastException at that cast, before llDownTime is searched.
      id = R.id.llDownTime;
      LinearLayout llDownTime = ViewBindings.findChildViewById(rootView, R.id.llDownTime);
      if (llDownTime == null) {
        break missingId;
      }

      id = R.id.llNoAuth;
      LinearLayout llNoAuth = ViewBindings.findChildViewById(rootView, R.id.llNoAuth);
      if (llNoAuth == null) {
        break missingId;
      }

      id = R.id.llShareIcon;
      LinearLayout llShareIcon = ViewBindings.findChildViewById(rootView, R.id.llShareIcon);
      if (llShareIcon == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, R.id.mainTitle);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.minutesValue;
      TextView minutesValue = ViewBindings.findChildViewById(rootView, R.id.minutesValue);
      if (minutesValue == null) {
        break missingId;
      }

      id = R.id.pbSchedule;
      ProgressBar pbSchedule = ViewBindings.findChildViewById(rootView, R.id.pbSchedule);
      if (pbSchedule == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, R.id.rlTitle);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.secondsValue;
      TextView secondsValue = ViewBindings.findChildViewById(rootView, R.id.secondsValue);
      if (secondsValue == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, R.id.subTitle);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.timeContainer;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, R.id.timeContainer);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.tvEmailUs;
      TextView tvEmailUs = ViewBindings.findChildViewById(rootView, R.id.tvEmailUs);
      if (tvEmailUs == null) {
        break missingId;
      }

      id = R.id.viewAttendeesButton;
      TextView viewAttendeesButton = ViewBindings.findChildViewById(rootView, R.id.viewAttendeesButton);
      if (viewAttendeesButton == null) {
        break missingId;
      }

      return new MeetingDowntimeBinding((LinearLayout) rootView, contactInfo, daysValue,
          hoursValue, ivBack, line, llBg, llDownTime, llNoAuth, llShareIcon, mainTitle,
          minutesValue, pbSchedule, rlTitle, secondsValue, subTitle, timeContainer, tvEmailUs,
          viewAttendeesButton);
    }
    // Reached only through a break; getResourceName turns the stored numeric ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, and no partially filled binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
