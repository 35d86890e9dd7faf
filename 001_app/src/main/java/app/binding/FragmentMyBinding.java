/*
 * Gives typed access to the views of the fragment_my layout: a LinearLayout root and 35
 * descendants found by id. Either inflate overload inflates the layout and passes the result to
 * bind. bind walks the ids in a fixed order, stops at the first one it cannot find and reports it
 * through a NullPointerException. Only when all 35 are present is the constructor called, and it
 * stores each view in a public final field that never changes afterwards. Views named in Sign and
 * NoSign pairs are all required together, and the binding holds both sets at once.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.smmlib.view.CircleImageView;

import com.view.text.view.TagTextView;

/**
 * Each field is assigned once in the constructor, and within this class only bind calls that
 * constructor. A null field can therefore come only from constructing the binding directly.
 */
public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Bound from the id cl_title, not clTitle, so the field name and the layout id are spelled
   * differently.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ImageView ivAnnouncements;

  /**
   * Typed as CircleImageView rather than ImageView, so the layout must declare that class for
   * ivAvatar or the typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * The NoSign and Sign image views are separate views with separate ids, and bind requires each
   * of them. The binding itself never chooses between them or changes their visibility.
   */
  @NonNull
  public final ImageView ivNoSignBg;

  @NonNull
  public final ImageView ivNoSignVip;

  @NonNull
  public final ImageView ivSignBg;

  @NonNull
  public final ImageView ivSignVip;

  @NonNull
  public final LinearLayout llAnnouncements;

  @NonNull
  public final LinearLayout llSecurity;

  /**
   * The NestedScrollView is looked up under the root like the other children, so views inside it
   * are reached through their own fields, not through nsView.
   */
  @NonNull
  public final NestedScrollView nsView;

  /**
   * Only the RecyclerView itself is bound; its item views get no fields here.
   */
  @NonNull
  public final RecyclerView rvSubscribe;

  @NonNull
  public final TextView tvAnnouncements;

  @NonNull
  public final TextView tvDelAccount;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMyAbout;

  @NonNull
  public final TextView tvMyActivities;

  @NonNull
  public final TextView tvMyCollection;

  @NonNull
  public final TextView tvMyContact;

  @NonNull
  public final TextView tvMyNotifications;

  @NonNull
  public final TextView tvMyOrders;

  @NonNull
  public final TextView tvMySubscription;

  @NonNull
  public final TextView tvMyTheme;

  @NonNull
  public final TextView tvMyVersion;

  /**
   * tvNoSignSubscribeClick and tvSignSubscribeClick, like the matching Membership fields, are
   * distinct TextViews with distinct ids.
   */
  @NonNull
  public final TextView tvNoSignSubscribeClick;

  @NonNull
  public final TextView tvNoSignSubscribeMembership;

  @NonNull
  public final TextView tvPwdSafe;

  @NonNull
  public final TextView tvSecurity;

  @NonNull
  public final TextView tvSignOut;

  @NonNull
  public final TextView tvSignSubscribeClick;

  @NonNull
  public final TextView tvSignSubscribeMembership;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopSign;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Typed as TagTextView from com.view.text, which the layout must use for tvUserName for the
   * typed lookup in bind to succeed.
   */
  @NonNull
  public final TagTextView tvUserName;

  /**
   * Takes 36 positional parameters, most of them TextView, so two swapped arguments still compile;
   * the order here must match the call at the end of bind.
   */
  public FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clTitle,
      @NonNull ConstraintLayout clUserInfo, @NonNull ImageView ivAnnouncements,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivNoSignBg,
      @NonNull ImageView ivNoSignVip, @NonNull ImageView ivSignBg, @NonNull ImageView ivSignVip,
      @NonNull LinearLayout llAnnouncements, @NonNull LinearLayout llSecurity,
      @NonNull NestedScrollView nsView, @NonNull RecyclerView rvSubscribe,
      @NonNull TextView tvAnnouncements, @NonNull TextView tvDelAccount, @NonNull TextView tvEmail,
      @NonNull TextView tvMyAbout, @NonNull TextView tvMyActivities,
      @NonNull TextView tvMyCollection, @NonNull TextView tvMyContact,
      @NonNull TextView tvMyNotifications, @NonNull TextView tvMyOrders,
      @NonNull TextView tvMySubscription, @NonNull TextView tvMyTheme, @NonNull TextView tvMyVersion,
      @NonNull TextView tvNoSignSubscribeClick, @NonNull TextView tvNoSignSubscribeMembership,
      @NonNull TextView tvPwdSafe, @NonNull TextView tvSecurity, @NonNull TextView tvSignOut,
      @NonNull TextView tvSignSubscribeClick, @NonNull TextView tvSignSubscribeMembership,
      @NonNull TextView tvTitle, @NonNull TextView tvTopSign, @NonNull TextView tvTopTitle,
      @NonNull TagTextView tvUserName) {
    this.root = rootView;
    this.clTitle = clTitle;
    this.clUserInfo = clUserInfo;
    this.ivAnnouncements = ivAnnouncements;
    this.ivAvatar = ivAvatar;
    this.ivNoSignBg = ivNoSignBg;
    this.ivNoSignVip = ivNoSignVip;
    this.ivSignBg = ivSignBg;
    this.ivSignVip = ivSignVip;
    this.llAnnouncements = llAnnouncements;
    this.llSecurity = llSecurity;
    this.nsView = nsView;
    this.rvSubscribe = rvSubscribe;
    this.tvAnnouncements = tvAnnouncements;
    this.tvDelAccount = tvDelAccount;
    this.tvEmail = tvEmail;
    this.tvMyAbout = tvMyAbout;
    this.tvMyActivities = tvMyActivities;
    this.tvMyCollection = tvMyCollection;
    this.tvMyContact = tvMyContact;
    this.tvMyNotifications = tvMyNotifications;
    this.tvMyOrders = tvMyOrders;
    this.tvMySubscription = tvMySubscription;
    this.tvMyTheme = tvMyTheme;
    this.tvMyVersion = tvMyVersion;
    this.tvNoSignSubscribeClick = tvNoSignSubscribeClick;
    this.tvNoSignSubscribeMembership = tvNoSignSubscribeMembership;
    this.tvPwdSafe = tvPwdSafe;
    this.tvSecurity = tvSecurity;
    this.tvSignOut = tvSignOut;
    this.tvSignSubscribeClick = tvSignSubscribeClick;
    this.tvSignSubscribeMembership = tvSignSubscribeMembership;
    this.tvTitle = tvTitle;
    this.tvTopSign = tvTopSign;
    this.tvTopTitle = tvTopTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout reference that bind was given.
    return root;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, the only combination in which a null parent
    // is accepted.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but always false for attaching, so layout params come from the
    // parent and the add below happens only when requested. A true flag with a null parent throws
    // from addView.
    View view = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out, id names
    // that view. Code after the block is reached only through a break, because the success path
    // returns.
    missingId: {
      id = R.id.cl_title;
      // For a layout missing only cl_title, this first check breaks and the message names
      // cl_title, so no later view is searched.
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, R.id.cl_title);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.clUserInfo;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, R.id.clUserInfo);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.ivAnnouncements;
      ImageView ivAnnouncements = ViewBindings.findChildViewById(rootView, R.id.ivAnnouncements);
      if (ivAnnouncements == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // findChildViewById is generic, so the typed local carries an unchecked cast. A view with
      // this id but another class fails with ClassCastException, not with the missing-id message.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivNoSignBg;
      ImageView ivNoSignBg = ViewBindings.findChildViewById(rootView, R.id.ivNoSignBg);
      if (ivNoSignBg == null) {
        break missingId;
      }

      id = R.id.ivNoSignVip;
      ImageView ivNoSignVip = ViewBindings.findChildViewById(rootView, R.id.ivNoSignVip);
      if (ivNoSignVip == null) {
        break missingId;
      }

      id = R.id.ivSignBg;
      ImageView ivSignBg = ViewBindings.findChildViewById(rootView, R.id.ivSignBg);
      if (ivSignBg == null) {
        break missingId;
      }

      id = R.id.ivSignVip;
      ImageView ivSignVip = ViewBindings.findChildViewById(rootView, R.id.ivSignVip);
      if (ivSignVip == null) {
        break missingId;
      }

      id = R.id.llAnnouncements;
      LinearLayout llAnnouncements = ViewBindings.findChildViewById(rootView, R.id.llAnnouncements);
      if (llAnnouncements == null) {
        break missingId;
      }

      id = R.id.llSecurity;
      LinearLayout llSecurity = ViewBindings.findChildViewById(rootView, R.id.llSecurity);
      if (llSecurity == null) {
        break missingId;
      }

      id = R.id.nsView;
      // Views nested inside nsView are still found, because each child's findViewById search
      // covers its descendants and not only the root's direct children.
      NestedScrollView nsView = ViewBindings.findChildViewById(rootView, R.id.nsView);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.rvSubscribe;
      RecyclerView rvSubscribe = ViewBindings.findChildViewById(rootView, R.id.rvSubscribe);
      if (rvSubscribe == null) {
        break missingId;
      }

      id = R.id.tvAnnouncements;
      TextView tvAnnouncements = ViewBindings.findChildViewById(rootView, R.id.tvAnnouncements);
      if (tvAnnouncements == null) {
        break missingId;
      }

      id = R.id.tvDelAccount;
      TextView tvDelAccount = ViewBindings.findChildViewById(rootView, R.id.tvDelAccount);
      if (tvDelAccount == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, R.id.tvEmail);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvMyAbout;
      TextView tvMyAbout = ViewBindings.findChildViewById(rootView, R.id.tvMyAbout);
      if (tvMyAbout == null) {
        break missingId;
      }

      id = R.id.tvMyActivities;
      TextView tvMyActivities = ViewBindings.findChildViewById(rootView, R.id.tvMyActivities);
      if (tvMyActivities == null) {
        break missingId;
      }

      id = R.id.tvMyCollection;
      TextView tvMyCollection = ViewBindings.findChildViewById(rootView, R.id.tvMyCollection);
      if (tvMyCollection == null) {
        break missingId;
      }

      id = R.id.tvMyContact;
      TextView tvMyContact = ViewBindings.findChildViewById(rootView, R.id.tvMyContact);
      if (tvMyContact == null) {
        break missingId;
      }

      id = R.id.tvMyNotifications;
      TextView tvMyNotifications = ViewBindings.findChildViewById(rootView, R.id.tvMyNotifications);
      if (tvMyNotifications == null) {
        break missingId;
      }

      id = R.id.tvMyOrders;
      TextView tvMyOrders = ViewBindings.findChildViewById(rootView, R.id.tvMyOrders);
      if (tvMyOrders == null) {
        break missingId;
      }

      id = R.id.tvMySubscription;
      TextView tvMySubscription = ViewBindings.findChildViewById(rootView, R.id.tvMySubscription);
      if (tvMySubscription == null) {
        break missingId;
      }

      id = R.id.tvMyTheme;
      TextView tvMyTheme = ViewBindings.findChildViewById(rootView, R.id.tvMyTheme);
      if (tvMyTheme == null) {
        break missingId;
      }

      id = R.id.tvMyVersion;
      TextView tvMyVersion = ViewBindings.findChildViewById(rootView, R.id.tvMyVersion);
      if (tvMyVersion == null) {
        break missingId;
      }

      id = R.id.tvNoSignSubscribeClick;
      // If tvNoSignSubscribeClick is missing, the 24 views found before it are dropped unused,
      // since nothing is stored until the constructor runs.
      TextView tvNoSignSubscribeClick = ViewBindings.findChildViewById(rootView, R.id.tvNoSignSubscribeClick);
      if (tvNoSignSubscribeClick == null) {
        break missingId;
      }

      id = R.id.tvNoSignSubscribeMembership;
      TextView tvNoSignSubscribeMembership = ViewBindings.findChildViewById(rootView, R.id.tvNoSignSubscribeMembership);
      if (tvNoSignSubscribeMembership == null) {
        break missingId;
      }

      id = R.id.tvPwdSafe;
      TextView tvPwdSafe = ViewBindings.findChildViewById(rootView, R.id.tvPwdSafe);
      if (tvPwdSafe == null) {
        break missingId;
      }

      id = R.id.tvSecurity;
      TextView tvSecurity = ViewBindings.findChildViewById(rootView, R.id.tvSecurity);
      if (tvSecurity == null) {
        break missingId;
      }

      id = R.id.tvSignOut;
      TextView tvSignOut = ViewBindings.findChildViewById(rootView, R.id.tvSignOut);
      if (tvSignOut == null) {
        break missingId;
      }

      id = R.id.tvSignSubscribeClick;
      TextView tvSignSubscribeClick = ViewBindings.findChildViewById(rootView, R.id.tvSignSubscribeClick);
      if (tvSignSubscribeClick == null) {
        break missingId;
      }

      id = R.id.tvSignSubscribeMembership;
      TextView tvSignSubscribeMembership = ViewBindings.findChildViewById(rootView, R.id.tvSignSubscribeMembership);
      if (tvSignSubscribeMembership == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopSign;
      TextView tvTopSign = ViewBindings.findChildViewById(rootView, R.id.tvTopSign);
      if (tvTopSign == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, R.id.tvTopTitle);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      // tvUserName is the last id checked, so reaching the return below means all 35 lookups
      // succeeded.
      TagTextView tvUserName = ViewBindings.findChildViewById(rootView, R.id.tvUserName);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all lookups, so a root of another type surfaces
      // as ClassCastException only once every child id exists.
      return new FragmentMyBinding((LinearLayout) rootView, clTitle, clUserInfo, ivAnnouncements,
          ivAvatar, ivNoSignBg, ivNoSignVip, ivSignBg, ivSignVip, llAnnouncements, llSecurity,
          nsView, rvSubscribe, tvAnnouncements, tvDelAccount, tvEmail, tvMyAbout, tvMyActivities,
          tvMyCollection, tvMyContact, tvMyNotifications, tvMyOrders, tvMySubscription, tvMyTheme,
          tvMyVersion, tvNoSignSubscribeClick, tvNoSignSubscribeMembership, tvPwdSafe, tvSecurity,
          tvSignOut, tvSignSubscribeClick, tvSignSubscribeMembership, tvTitle, tvTopSign, tvTopTitle,
          tvUserName);
    }
    // For a missing tvEmail, getResourceName returns a name of the form package:id/tvEmail, which
    // concat appends to the fixed prefix. id is always one of the R.id constants set above, so
    // there is always a resource name to look up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
