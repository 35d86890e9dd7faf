/*
 * Gathers the views of the fragment_meet_message layout into one object whose root is a
 * SwipeRefreshLayout. inflate creates the tree and passes it to bind, which looks up sixteen
 * required children by id in a fixed order and then builds the binding, or throws naming the first
 * id it could not find. The root is never looked up by id; bind casts the given view and stores it
 * in both root and swipeRefresh, so in a binding made by bind those two fields are the same
 * object. Every field is public and final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;

/**
 * View binding for R.layout.fragment_meet_message
 */
public final class FragmentMeetMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot with the SwipeRefreshLayout type, so callers need no cast.
   */
  @NonNull
  public final SwipeRefreshLayout root;

  @NonNull
  public final ConstraintLayout settingLayout;

  @NonNull
  public final FrameLayout noDataLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final LinearLayout recordsLayout;

  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final RecyclerView messageList;

  /**
   * Not resolved by id: bind assigns the root view itself here, so refresh state set through this
   * field is the root's own state.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Field names differ from layout ids; for example settingLayout holds R.id.clSetting,
   * messageList holds R.id.rvMsg and allText holds R.id.vTvAll.
   */
  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView settingTimeText;

  @NonNull
  public final TextView tipsAText;

  @NonNull
  public final TextView tipsBText;

  /**
   * Typed as plain View, so bind accepts any view class carrying R.id.vLineAll, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View allLine;

  @NonNull
  public final View recordsLine;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView recordsText;

  /**
   * Parameters follow the order in which bind finds the views; nothing is checked here, so code
   * calling this directly must supply the non-null views itself.
   */
  public FragmentMeetMessageBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout clSetting, @NonNull FrameLayout flNoData,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAll, @NonNull LinearLayout llRecords,
      @NonNull RelativeLayout rlTab, @NonNull RecyclerView rvMsg,
      @NonNull SwipeRefreshLayout swipeRef, @NonNull TextView tvError, @NonNull TextView tvNoData,
      @NonNull TextView tvSettingTime, @NonNull TextView tvTipsA, @NonNull TextView tvTipsB,
      @NonNull View vLineAll, @NonNull View vLineRecords, @NonNull TextView vTvAll,
      @NonNull TextView vTvRecords) {
    this.root = rootView;
    this.settingLayout = clSetting;
    this.noDataLayout = flNoData;
    this.closeImage = ivClose;
    this.allLayout = llAll;
    this.recordsLayout = llRecords;
    this.tabLayout = rlTab;
    this.messageList = rvMsg;
    this.swipeRefresh = swipeRef;
    this.errorText = tvError;
    this.noDataText = tvNoData;
    this.settingTimeText = tvSettingTime;
    this.tipsAText = tvTipsA;
    this.tipsBText = tvTipsB;
    this.allLine = vLineAll;
    this.recordsLine = vLineRecords;
    this.allText = vTvAll;
    this.recordsText = vTvRecords;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMeetMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets parent supply layout parameters; the view
    // is added below only when asked.
    View view = inflater.inflate(R.layout.fragment_meet_message, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, as addView is called on it without a
      // check.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentMeetMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup so that a break leaves it naming the view that was
    // missing; the order matters when several are absent, for example clSetting is reported before
    // rvMsg.
    missingId: {
      id = R.id.clSetting;
      ConstraintLayout clSetting = ViewBindings.findChildViewById(rootView, R.id.clSetting);
      if (clSetting == null) {
        break missingId;
      }

      id = R.id.flNoData;
      FrameLayout flNoData = ViewBindings.findChildViewById(rootView, R.id.flNoData);
      if (flNoData == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llAll;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, R.id.llAll);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.llRecords;
      LinearLayout llRecords = ViewBindings.findChildViewById(rootView, R.id.llRecords);
      if (llRecords == null) {
        break missingId;
      }

      id = R.id.rlTab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, R.id.rlTab);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.rvMsg;
      RecyclerView rvMsg = ViewBindings.findChildViewById(rootView, R.id.rvMsg);
      if (rvMsg == null) {
        break missingId;
      }

      // This cast sits between the rvMsg and tvError lookups and does not update id, so a root of
      // another type throws ClassCastException here instead of the missing-view error.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, R.id.tvError);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, R.id.tvNoData);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvSettingTime;
      TextView tvSettingTime = ViewBindings.findChildViewById(rootView, R.id.tvSettingTime);
      if (tvSettingTime == null) {
        break missingId;
      }

      id = R.id.tvTipsA;
      TextView tvTipsA = ViewBindings.findChildViewById(rootView, R.id.tvTipsA);
      if (tvTipsA == null) {
        break missingId;
      }

      id = R.id.tvTipsB;
      TextView tvTipsB = ViewBindings.findChildViewById(rootView, R.id.tvTipsB);
      if (tvTipsB == null) {
        break missingId;
      }

      id = R.id.vLineAll;
      View vLineAll = ViewBindings.findChildViewById(rootView, R.id.vLineAll);
      if (vLineAll == null) {
        break missingId;
      }

      id = R.id.vLineRecords;
      View vLineRecords = ViewBindings.findChildViewById(rootView, R.id.vLineRecords);
      if (vLineRecords == null) {
        break missingId;
      }

      id = R.id.vTvAll;
      TextView vTvAll = ViewBindings.findChildViewById(rootView, R.id.vTvAll);
      if (vTvAll == null) {
        break missingId;
      }

      id = R.id.vTvRecords;
      TextView vTvRecords = ViewBindings.findChildViewById(rootView, R.id.vTvRecords);
      if (vTvRecords == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; rootView is cast again for root, so root
      // and swipeRefresh hold the same reference.
      return new FragmentMeetMessageBinding((SwipeRefreshLayout) rootView, clSetting, flNoData,
          ivClose, llAll, llRecords, rlTab, rvMsg, swipeRefresh, tvError, tvNoData, tvSettingTime,
          tvTipsA, tvTipsB, vLineAll, vLineRecords, vTvAll, vTvRecords);
    }
    // getResourceName gives the package:type/entry name of the recorded id, so the message names
    // the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
