package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.viewbinding.b_2;
import app.viewbinding.c_2;

import cn.lanlenix.en.R;

/**
 * Holds one final reference per view of the downtime layout. Every field is set once in the
 * constructor, and bind either fills all of them or throws.
 */
public final class MeetingDowntimeBinding implements b_2 {

  @i.n0_2
  public final LinearLayout root;

  @i.n0_2
  public final TextView contactInfo;

  @i.n0_2
  public final TextView daysValue;

  @i.n0_2
  public final TextView hoursValue;

  @i.n0_2
  public final ImageView ivBack;

  @i.n0_2
  public final View line;

  @i.n0_2
  public final LinearLayout llBg;

  @i.n0_2
  public final LinearLayout llDownTime;

  @i.n0_2
  public final LinearLayout llNoAuth;

  @i.n0_2
  public final LinearLayout llShareIcon;

  @i.n0_2
  public final TextView mainTitle;

  @i.n0_2
  public final TextView minutesValue;

  @i.n0_2
  public final ProgressBar pbSchedule;

  @i.n0_2
  public final RelativeLayout rlTitle;

  @i.n0_2
  public final TextView secondsValue;

  @i.n0_2
  public final TextView subTitle;

  @i.n0_2
  public final LinearLayout timeContainer;

  @i.n0_2
  public final TextView tvEmailUs;

  @i.n0_2
  public final TextView viewAttendeesButton;

  /**
   * Arguments are positional and many share the type TextView or LinearLayout. Swapping two of
   * them still compiles and silently binds the wrong view, so the order must match the call at the
   * end of bind.
   */
  public MeetingDowntimeBinding(@i.n0_2 LinearLayout rootView,
      @i.n0_2 TextView contactInfo, @i.n0_2 TextView daysValue,
      @i.n0_2 TextView hoursValue, @i.n0_2 ImageView ivBack, @i.n0_2 View line,
      @i.n0_2 LinearLayout llBg, @i.n0_2 LinearLayout llDownTime,
      @i.n0_2 LinearLayout llNoAuth, @i.n0_2 LinearLayout llShareIcon,
      @i.n0_2 TextView mainTitle, @i.n0_2 TextView minutesValue,
      @i.n0_2 ProgressBar pbSchedule, @i.n0_2 RelativeLayout rlTitle,
      @i.n0_2 TextView secondsValue, @i.n0_2 TextView subTitle,
      @i.n0_2 LinearLayout timeContainer, @i.n0_2 TextView tvEmailUs,
      @i.n0_2 TextView viewAttendeesButton) {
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

  @i.n0_2
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from any container.
   */
  @i.n0_2
  public static MeetingDowntimeBinding inflate(@i.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached and only added with addView afterwards. When
   * attachToParent is true, parent must be non-null or addView throws a NullPointerException. A
   * non-null parent without attaching still lets the inflater derive layout params from it.
   */
  @i.n0_2
  public static MeetingDowntimeBinding inflate(@i.n0_2 LayoutInflater inflater,
      @i.p0_2 ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.act_meeting_downtime, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Checks each required view in a fixed order. The first null result stops the checks, so only
   * that one view is reported even if several are absent.
   */
  @i.n0_2
  public static MeetingDowntimeBinding bind(@i.n0_2 View rootView) {
    // Reassigned before every lookup so that, after a break, it holds the ID of the view that
    // failed.
    int id;
    missingId: {
      id = R.ViewIds.contactInfo;
      TextView contactInfo = c_2.a(rootView, R.ViewIds.contactInfo);
      if (contactInfo == null) {
        break missingId;
      }

      id = R.ViewIds.daysValue;
      TextView daysValue = c_2.a(rootView, R.ViewIds.daysValue);
      if (daysValue == null) {
        break missingId;
      }

      id = R.ViewIds.hoursValue;
      TextView hoursValue = c_2.a(rootView, R.ViewIds.hoursValue);
      if (hoursValue == null) {
        break missingId;
      }

      id = R.ViewIds.ivBack;
      ImageView ivBack = c_2.a(rootView, R.ViewIds.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.line;
      View line = c_2.a(rootView, R.ViewIds.line);
      if (line == null) {
        break missingId;
      }

      // The root view itself serves as llBg.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.ViewIds.llDownTime;
      LinearLayout llDownTime = c_2.a(rootView, R.ViewIds.llDownTime);
      if (llDownTime == null) {
        break missingId;
      }

      id = R.ViewIds.llNoAuth;
      LinearLayout llNoAuth = c_2.a(rootView, R.ViewIds.llNoAuth);
      if (llNoAuth == null) {
        break missingId;
      }

      id = R.ViewIds.llShareIcon;
      LinearLayout llShareIcon = c_2.a(rootView, R.ViewIds.llShareIcon);
      if (llShareIcon == null) {
        break missingId;
      }

      id = R.ViewIds.mainTitle;
      TextView mainTitle = c_2.a(rootView, R.ViewIds.mainTitle);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.ViewIds.minutesValue;
      TextView minutesValue = c_2.a(rootView, R.ViewIds.minutesValue);
      if (minutesValue == null) {
        break missingId;
      }

      id = R.ViewIds.pbSchedule;
      ProgressBar pbSchedule = c_2.a(rootView, R.ViewIds.pbSchedule);
      if (pbSchedule == null) {
        break missingId;
      }

      id = R.ViewIds.rlTitle;
      RelativeLayout rlTitle = c_2.a(rootView, R.ViewIds.rlTitle);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.ViewIds.secondsValue;
      TextView secondsValue = c_2.a(rootView, R.ViewIds.secondsValue);
      if (secondsValue == null) {
        break missingId;
      }

      id = R.ViewIds.subTitle;
      TextView subTitle = c_2.a(rootView, R.ViewIds.subTitle);
      if (subTitle == null) {
        break missingId;
      }

      id = R.ViewIds.timeContainer;
      LinearLayout timeContainer = c_2.a(rootView, R.ViewIds.timeContainer);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.ViewIds.tvEmailUs;
      TextView tvEmailUs = c_2.a(rootView, R.ViewIds.tvEmailUs);
      if (tvEmailUs == null) {
        break missingId;
      }

      id = R.ViewIds.viewAttendeesButton;
      TextView viewAttendeesButton = c_2.a(rootView, R.ViewIds.viewAttendeesButton);
      if (viewAttendeesButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here and again for llBg, so root and llBg are the same
      // object. A layout whose root is another type fails with ClassCastException, not the
      // missing-view error.
      return new MeetingDowntimeBinding((LinearLayout) rootView, contactInfo, daysValue,
          hoursValue, ivBack, line, llBg, llDownTime, llNoAuth, llShareIcon, mainTitle,
          minutesValue, pbSchedule, rlTitle, secondsValue, subTitle, timeContainer, tvEmailUs,
          viewAttendeesButton);
    }
    // The resource name has the form "package:type/entry", so an absent daysValue gives a message
    // ending in ":id/daysValue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
