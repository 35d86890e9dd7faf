/*
 * Binds the act_reminders_setting layout, a LinearLayout root with three SwitchCompat views and a
 * TitleView. Both inflate overloads lead into bind, which resolves switchEmail, switchMeeting,
 * switchPush and v_title in that order. The first missing id stops the search and is reported by
 * resource name in a NullPointerException. When all are found, they go to the constructor in the
 * same order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.other.TitleView;

public final class RemindersSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SwitchCompat switchEmail;

  @NonNull
  public final SwitchCompat switchMeeting;

  @NonNull
  public final SwitchCompat switchPush;

  @NonNull
  public final TitleView vTitle;

  /**
   * The three switch parameters share one type, so only matching the call at the end of bind keeps
   * their order right. A swap compiles and binds the wrong switch to each field.
   */
  public RemindersSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat switchEmail, @NonNull SwitchCompat switchMeeting,
      @NonNull SwitchCompat switchPush, @NonNull TitleView vTitle) {
    this.root = rootView;
    this.switchEmail = switchEmail;
    this.switchMeeting = switchMeeting;
    this.switchPush = switchPush;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RemindersSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemindersSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view is returned detached. When attachToParent is true it is
    // added below, and a null parent then throws.
    View root = inflater.inflate(R.layout.act_reminders_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemindersSettingBinding bind(@NonNull View rootView) {
      int id;
      // A missing view breaks out with its id set.
      missingId: {
          id = R.id.switchEmail;
          SwitchCompat switchEmail = ViewBindings.findChildViewById(rootView, R.id.switchEmail);
          if (switchEmail == null) {
              break missingId;
          }

          id = R.id.switchMeeting;
          SwitchCompat switchMeeting = ViewBindings.findChildViewById(rootView, R.id.switchMeeting);
          if (switchMeeting == null) {
              break missingId;
          }

          id = R.id.switchPush;
          SwitchCompat switchPush = ViewBindings.findChildViewById(rootView, R.id.switchPush);
          if (switchPush == null) {
              break missingId;
          }

          // The id here is R.id.v_title, not R.id.vTitle as in the appointment binding. Each
          // lookup must use the id spelled as it is in this layout.
          id = R.id.v_title;
          TitleView vTitle = ViewBindings.findChildViewById(rootView, R.id.v_title);
          if (vTitle == null) {
              break missingId;
          }

          return new RemindersSettingBinding((LinearLayout) rootView, switchEmail, switchMeeting, switchPush, vTitle); }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
