/*
 * Holds typed references to the twenty-three child views of the act_initiate_appointment layout,
 * under a LinearLayout root. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated view straight to bind. bind
 * resolves every id in a fixed order and stops at the first one that is absent, throwing with that
 * id's resource name. Otherwise it casts the root and passes all views to the constructor by
 * position.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.ui.ErrorEditText;
import cn.lanlenix.en.view.clipview.RadiusLinearLayout;
import cn.lanlenix.en.view.clipview.RadiusTextView;
import cn.lanlenix.en.view.other.TitleView;
import cn.lanlenix.smmlib.view.CircleImageView;

import com.view.text.view.TagTextView;

public final class InitiateAppointmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ErrorEditText etLocation;

  @NonNull
  public final ErrorEditText etNote;

  @NonNull
  public final View guidLine;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final RadiusLinearLayout llDateTips;

  @NonNull
  public final RadiusLinearLayout llTableTips;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RadioGroup rbGroup;

  /**
   * rbTableNo and rbTableYes are looked up by their own ids rather than through rbGroup, so each
   * is found wherever it sits beneath the root.
   */
  @NonNull
  public final RadioButton rbTableNo;

  @NonNull
  public final RadioButton rbTableYes;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TagTextView tvDateTips;

  @NonNull
  public final TextView tvExhibitorNumber;

  /**
   * tvHeadIdentity and tvInfoIdentity share the RadiusTextView type, so the compiler would not
   * catch a swap between them in the constructor call.
   */
  @NonNull
  public final RadiusTextView tvHeadIdentity;

  @NonNull
  public final RadiusTextView tvInfoIdentity;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserCompany;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPosition;

  @NonNull
  public final TitleView vTitle;

  /**
   * Stores the given views as they are. Many parameters share the TextView type, so swapping two
   * arguments still compiles and binds the wrong view without any error. Keep this order in step
   * with the call at the end of bind.
   */
  public InitiateAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull ErrorEditText etLocation,
      @NonNull ErrorEditText etNote, @NonNull View guidLine, @NonNull CircleImageView ivHead,
      @NonNull RadiusLinearLayout llDateTips, @NonNull RadiusLinearLayout llTableTips,
      @NonNull LinearLayout llUserInfo, @NonNull RadioGroup rbGroup,
      @NonNull RadioButton rbTableNo, @NonNull RadioButton rbTableYes,
      @NonNull TextView tvDate, @NonNull TagTextView tvDateTips,
      @NonNull TextView tvExhibitorNumber, @NonNull RadiusTextView tvHeadIdentity,
      @NonNull RadiusTextView tvInfoIdentity, @NonNull TextView tvNum,
      @NonNull TextView tvSend, @NonNull TextView tvTime, @NonNull TextView tvUserCompany,
      @NonNull TextView tvUserName, @NonNull TextView tvUserPosition,
      @NonNull TitleView vTitle) {
    this.root = rootView;
    this.clHead = clHead;
    this.etLocation = etLocation;
    this.etNote = etNote;
    this.guidLine = guidLine;
    this.ivHead = ivHead;
    this.llDateTips = llDateTips;
    this.llTableTips = llTableTips;
    this.llUserInfo = llUserInfo;
    this.rbGroup = rbGroup;
    this.rbTableNo = rbTableNo;
    this.rbTableYes = rbTableYes;
    this.tvDate = tvDate;
    this.tvDateTips = tvDateTips;
    this.tvExhibitorNumber = tvExhibitorNumber;
    this.tvHeadIdentity = tvHeadIdentity;
    this.tvInfoIdentity = tvInfoIdentity;
    this.tvNum = tvNum;
    this.tvSend = tvSend;
    this.tvTime = tvTime;
    this.tvUserCompany = tvUserCompany;
    this.tvUserName = tvUserName;
    this.tvUserPosition = tvUserPosition;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static InitiateAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the layout root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitiateAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; the only attachment happens below. With attachToParent true, parent
    // must be non-null or the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.act_initiate_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws after the view may already sit inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static InitiateAppointmentBinding bind(@NonNull View rootView) {
      // Holds the id of the lookup in progress. It is read only after a break, to name the view
      // that was not found.
      int id;
      // A missing view breaks out with its id set.
      missingId: {
          // Lookups run in field order, and the first null breaks out, so one exception names one
          // id even when several are absent. For example, if clHead and etLocation resolve but
          // etNote does not, id is left at R.id.etNote and guidLine and every later id are never
          // searched.
          id = R.id.clHead;
          // findChildViewById is generic, so a view that has the right id but the wrong class
          // fails here with ClassCastException rather than this method's NullPointerException.
          ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, R.id.clHead);
          if (clHead == null) {
              break missingId;
          }

          id = R.id.etLocation;
          ErrorEditText etLocation = ViewBindings.findChildViewById(rootView, R.id.etLocation);
          if (etLocation == null) {
              break missingId;
          }

          id = R.id.etNote;
          ErrorEditText etNote = ViewBindings.findChildViewById(rootView, R.id.etNote);
          if (etNote == null) {
              break missingId;
          }

          id = R.id.guidLine;
          View guidLine = ViewBindings.findChildViewById(rootView, R.id.guidLine);
          if (guidLine == null) {
              break missingId;
          }

          id = R.id.ivHead;
          CircleImageView ivHead = ViewBindings.findChildViewById(rootView, R.id.ivHead);
          if (ivHead == null) {
              break missingId;
          }

          id = R.id.llDateTips;
          RadiusLinearLayout llDateTips = ViewBindings.findChildViewById(rootView, R.id.llDateTips);
          if (llDateTips == null) {
              break missingId;
          }

          id = R.id.llTableTips;
          RadiusLinearLayout llTableTips = ViewBindings.findChildViewById(rootView, R.id.llTableTips);
          if (llTableTips == null) {
              break missingId;
          }

          id = R.id.llUserInfo;
          LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, R.id.llUserInfo);
          if (llUserInfo == null) {
              break missingId;
          }

          id = R.id.rbGroup;
          RadioGroup rbGroup = ViewBindings.findChildViewById(rootView, R.id.rbGroup);
          if (rbGroup == null) {
              break missingId;
          }

          id = R.id.rbTableNo;
          RadioButton rbTableNo = ViewBindings.findChildViewById(rootView, R.id.rbTableNo);
          if (rbTableNo == null) {
              break missingId;
          }

          id = R.id.rbTableYes;
          RadioButton rbTableYes = ViewBindings.findChildViewById(rootView, R.id.rbTableYes);
          if (rbTableYes == null) {
              break missingId;
          }

          id = R.id.tvDate;
          TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
          if (tvDate == null) {
              break missingId;
          }

          id = R.id.tvDateTips;
          TagTextView tvDateTips = ViewBindings.findChildViewById(rootView, R.id.tvDateTips);
          if (tvDateTips == null) {
              break missingId;
          }

          id = R.id.tvExhibitorNumber;
          TextView tvExhibitorNumber = ViewBindings.findChildViewById(rootView, R.id.tvExhibitorNumber);
          if (tvExhibitorNumber == null) {
              break missingId;
          }

          id = R.id.tvHeadIdentity;
          RadiusTextView tvHeadIdentity = ViewBindings.findChildViewById(rootView, R.id.tvHeadIdentity);
          if (tvHeadIdentity == null) {
              break missingId;
          }

          id = R.id.tvInfoIdentity;
          RadiusTextView tvInfoIdentity = ViewBindings.findChildViewById(rootView, R.id.tvInfoIdentity);
          if (tvInfoIdentity == null) {
              break missingId;
          }

          id = R.id.tvNum;
          TextView tvNum = ViewBindings.findChildViewById(rootView, R.id.tvNum);
          if (tvNum == null) {
              break missingId;
          }

          id = R.id.tvSend;
          TextView tvSend = ViewBindings.findChildViewById(rootView, R.id.tvSend);
          if (tvSend == null) {
              break missingId;
          }

          id = R.id.tvTime;
          TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
          if (tvTime == null) {
              break missingId;
          }

          id = R.id.tvUserCompany;
          TextView tvUserCompany = ViewBindings.findChildViewById(rootView, R.id.tvUserCompany);
          if (tvUserCompany == null) {
              break missingId;
          }

          id = R.id.tvUserName;
          TextView tvUserName = ViewBindings.findChildViewById(rootView, R.id.tvUserName);
          if (tvUserName == null) {
              break missingId;
          }

          id = R.id.tvUserPosition;
          TextView tvUserPosition = ViewBindings.findChildViewById(rootView, R.id.tvUserPosition);
          if (tvUserPosition == null) {
              break missingId;
          }

          id = R.id.vTitle;
          // vTitle is searched last, so a layout missing both vTitle and an earlier view reports
          // the earlier one.
          TitleView vTitle = ViewBindings.findChildViewById(rootView, R.id.vTitle);
          if (vTitle == null) {
              break missingId;
          }

          // If the layout root is not a LinearLayout, this cast throws ClassCastException, not the
          // missing-view NullPointerException.
          return new InitiateAppointmentBinding((LinearLayout) rootView, clHead, etLocation, etNote, guidLine, ivHead, llDateTips, llTableTips, llUserInfo, rbGroup, rbTableNo, rbTableYes, tvDate, tvDateTips, tvExhibitorNumber, tvHeadIdentity, tvInfoIdentity, tvNum, tvSend, tvTime, tvUserCompany, tvUserName, tvUserPosition, vTitle); }
      // getResourceName turns the int id into its package:type/entry name, which makes the message
      // readable.
      String missingId = rootView.getResources().getResourceName(id);
      // Thrown before any binding object exists, so callers never receive a partial set of views.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
