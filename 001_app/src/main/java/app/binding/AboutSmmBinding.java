/*
 * Turns an inflated about-screen layout into typed references to its eighteen child views. inflate
 * builds the view tree from the layout resource and passes it to bind. bind finds each required
 * view by id, then either passes them all to the constructor or throws, naming the first id it
 * could not find. After that the binding only stores the references and does no further lookups;
 * getRoot returns the LinearLayout at the top of the tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.other.TitleView;

/**
 * Every field is final and is set once in the constructor, so a binding always refers to the tree
 * it was built from; a new tree needs a new binding.
 */
public final class AboutSmmBinding implements ViewBinding {
  /**
   * This is the same object as the rootView given to bind, cast to LinearLayout; getRoot returns
   * it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivRegionalEmail;

  @NonNull
  public final ImageView ivRegionalLocation;

  @NonNull
  public final RecyclerView rvMainOffice;

  @NonNull
  public final RecyclerView rvRegionalOffice;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRegionalCountryName;

  @NonNull
  public final TextView tvRegionalEmail;

  @NonNull
  public final TextView tvRegionalLocation;

  @NonNull
  public final TitleView vTitle;

  /**
   * Stores each argument as given and checks none of them; bind is the path that confirms every
   * view exists before calling this.
   */
  public AboutSmmBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCall,
      @NonNull ImageView ivEmail, @NonNull ImageView ivLocation, @NonNull ImageView ivPhone,
      @NonNull ImageView ivRegionalEmail, @NonNull ImageView ivRegionalLocation,
      @NonNull RecyclerView rvMainOffice, @NonNull RecyclerView rvRegionalOffice,
      @NonNull TextView tvAbout, @NonNull TextView tvCall, @NonNull TextView tvCountryName,
      @NonNull TextView tvEmail, @NonNull TextView tvLocation, @NonNull TextView tvPhone,
      @NonNull TextView tvRegionalCountryName, @NonNull TextView tvRegionalEmail,
      @NonNull TextView tvRegionalLocation, @NonNull TitleView vTitle) {
    this.root = rootView;
    this.ivCall = ivCall;
    this.ivEmail = ivEmail;
    this.ivLocation = ivLocation;
    this.ivPhone = ivPhone;
    this.ivRegionalEmail = ivRegionalEmail;
    this.ivRegionalLocation = ivRegionalLocation;
    this.rvMainOffice = rvMainOffice;
    this.rvRegionalOffice = rvRegionalOffice;
    this.tvAbout = tvAbout;
    this.tvCall = tvCall;
    this.tvCountryName = tvCountryName;
    this.tvEmail = tvEmail;
    this.tvLocation = tvLocation;
    this.tvPhone = tvPhone;
    this.tvRegionalCountryName = tvRegionalCountryName;
    this.tvRegionalEmail = tvRegionalEmail;
    this.tvRegionalLocation = tvRegionalLocation;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflating with no parent means the root's own layout_* attributes are not resolved against any
   * container, and the result is attached nowhere.
   */
  @NonNull
  public static AboutSmmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutSmmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root itself
    // rather than the parent. The parent is still used to build the root's layout params;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.act_about_smm, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order. The first null lookup leaves the
   * labeled block, so only that one id is reported even when several are missing.
   */
  @NonNull
  public static AboutSmmBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, R.id.ivCall);
      if (ivCall == null) {
        // Breaking out skips the return statement; id still holds this lookup's id, which the code
        // after the block turns into a name.
        break missingId;
      }

      id = R.id.ivEmail;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, R.id.ivEmail);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, R.id.ivLocation);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, R.id.ivPhone);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivRegionalEmail;
      ImageView ivRegionalEmail = ViewBindings.findChildViewById(rootView, R.id.ivRegionalEmail);
      if (ivRegionalEmail == null) {
        break missingId;
      }

      id = R.id.ivRegionalLocation;
      ImageView ivRegionalLocation = ViewBindings.findChildViewById(rootView, R.id.ivRegionalLocation);
      if (ivRegionalLocation == null) {
        break missingId;
      }

      id = R.id.rvMainOffice;
      RecyclerView rvMainOffice = ViewBindings.findChildViewById(rootView, R.id.rvMainOffice);
      if (rvMainOffice == null) {
        break missingId;
      }

      id = R.id.rvRegionalOffice;
      RecyclerView rvRegionalOffice = ViewBindings.findChildViewById(rootView, R.id.rvRegionalOffice);
      if (rvRegionalOffice == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, R.id.tvAbout);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvCall;
      TextView tvCall = ViewBindings.findChildViewById(rootView, R.id.tvCall);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, R.id.tvCountryName);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, R.id.tvEmail);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, R.id.tvLocation);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, R.id.tvPhone);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvRegionalCountryName;
      TextView tvRegionalCountryName = ViewBindings.findChildViewById(rootView, R.id.tvRegionalCountryName);
      if (tvRegionalCountryName == null) {
        break missingId;
      }

      id = R.id.tvRegionalEmail;
      TextView tvRegionalEmail = ViewBindings.findChildViewById(rootView, R.id.tvRegionalEmail);
      if (tvRegionalEmail == null) {
        break missingId;
      }

      id = R.id.tvRegionalLocation;
      TextView tvRegionalLocation = ViewBindings.findChildViewById(rootView, R.id.tvRegionalLocation);
      if (tvRegionalLocation == null) {
        break missingId;
      }

      // The resource id is v_title while the field is vTitle, so an error message would name
      // v_title.
      id = R.id.v_title;
      TitleView vTitle = ViewBindings.findChildViewById(rootView, R.id.v_title);
      if (vTitle == null) {
        break missingId;
      }

      // Every view has been found at this point; rootView must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new AboutSmmBinding((LinearLayout) rootView, ivCall, ivEmail, ivLocation, ivPhone,
          ivRegionalEmail, ivRegionalLocation, rvMainOffice, rvRegionalOffice, tvAbout, tvCall,
          tvCountryName, tvEmail, tvLocation, tvPhone, tvRegionalCountryName, tvRegionalEmail,
          tvRegionalLocation, vTitle);
    }
    // Resolves the recorded id to its full resource name in package:type/entry form. If tvPhone
    // were the first missing view, id would equal R.id.tvPhone and the name would end in
    // id/tvPhone.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so code that catches that type also sees
    // missing-view failures.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
