/*
 * Binds the views of the dialog_day_choose layout: a root LinearLayout holding cancel and confirm
 * text views, a title, a nested child layout and three WheelViews for day, month and year. Both
 * inflate overloads end in bind, which fetches each child by id and packs the results into one
 * immutable holder. If any child is missing, bind throws, naming the id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;
import cn.lanlenix.en.view.wheel.WheelView;

public final class DialogDayChooseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnMyinfoCancel;

  @NonNull
  public final TextView btnMyinfoSure;

  /**
   * Refers to the same object as rootView, because bind passes the root itself rather than looking
   * up a child.
   */
  @NonNull
  public final LinearLayout lyMyinfoChangebirth;

  @NonNull
  public final LinearLayout lyMyinfoChangebirthChild;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final WheelView wvDayDay;

  @NonNull
  public final WheelView wvDayMonth;

  @NonNull
  public final WheelView wvDayYear;

  public DialogDayChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMyinfoCancel,
      @NonNull TextView btnMyinfoSure, @NonNull LinearLayout lyMyinfoChangebirth,
      @NonNull LinearLayout lyMyinfoChangebirthChild, @NonNull TextView tvShareTitle,
      @NonNull WheelView wvDayDay, @NonNull WheelView wvDayMonth, @NonNull WheelView wvDayYear) {
    this.rootView = rootView;
    this.btnMyinfoCancel = btnMyinfoCancel;
    this.btnMyinfoSure = btnMyinfoSure;
    this.lyMyinfoChangebirth = lyMyinfoChangebirth;
    this.lyMyinfoChangebirthChild = lyMyinfoChangebirthChild;
    this.tvShareTitle = tvShareTitle;
    this.wvDayDay = wvDayDay;
    this.wvDayMonth = wvDayMonth;
    this.wvDayYear = wvDayYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDayChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root is detached and the caller must
    // add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDayChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that layout params still come from parent. When attachToParent
    // is true, parent must be non-null or the addView call below throws.
    View root = inflater.inflate(R.layout.dialog_day_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDayChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and falling through to the
    // exception code after it.
    missingId: {
      id = R.id.btn_myinfo_cancel;
      TextView btnMyinfoCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnMyinfoCancel == null) {
        break missingId;
      }

      id = R.id.btn_myinfo_sure;
      TextView btnMyinfoSure = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnMyinfoSure == null) {
        break missingId;
      }

      // This view is not looked up, so no id is recorded for it. If the inflated root is not a
      // LinearLayout, the cast throws ClassCastException instead of the missing-view error.
      LinearLayout lyMyinfoChangebirth = (LinearLayout) rootView;

      id = R.id.ly_myinfo_changebirth_child;
      LinearLayout lyMyinfoChangebirthChild = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyMyinfoChangebirthChild == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.wv_day_day;
      WheelView wvDayDay = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (wvDayDay == null) {
        break missingId;
      }

      id = R.id.wv_day_month;
      WheelView wvDayMonth = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (wvDayMonth == null) {
        break missingId;
      }

      id = R.id.wv_day_year;
      WheelView wvDayYear = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (wvDayYear == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new DialogDayChooseBinding((LinearLayout) rootView, btnMyinfoCancel, btnMyinfoSure,
          lyMyinfoChangebirth, lyMyinfoChangebirthChild, tvShareTitle, wvDayDay, wvDayMonth,
          wvDayYear);
    }
    // id still holds the value set just before the lookup that failed. For example, a missing year
    // wheel leaves R.id.wv_day_year, which getResourceName turns into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
