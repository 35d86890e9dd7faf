/*
 * Gives typed access to the views of the act_edit_user_info layout, so callers can reach each view
 * without looking up its id again. A caller gets an instance through inflate, inflateAttached or
 * bind. inflate delegates to inflateAttached, which inflates the layout and hands its top view to
 * bind. bind looks up each required child by id and passes all of them, with the root, to the
 * constructor. The instance holds only these final view references, so it stays tied to the one
 * tree it was built from, and bind throws rather than return a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.smmlib.view.CircleImageView;

/**
 * Implements ViewBinding so generic code can reach the bound tree through getRoot; when an
 * instance comes from bind, every field is non-null, because bind never calls the constructor
 * after a failed lookup.
 */
public final class EditUserInfoBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the passed root to LinearLayout, so a layout whose top view
   * has another class fails with a ClassCastException instead of the named missing-view error.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView backIcon;

  /**
   * Typed as CircleImageView, so if the view under this id has another class, the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final View lineView;

  /**
   * Typed as plain View, like lineView, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View teamLineView;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final LinearLayout metalLayout;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final LinearLayout termLayout;

  @NonNull
  public final TextView boothText;

  @NonNull
  public final TextView boothTipsText;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView firstNameText;

  @NonNull
  public final TextView groupText;

  @NonNull
  public final TextView industryText;

  @NonNull
  public final TextView interestsText;

  @NonNull
  public final TextView introductionText;

  @NonNull
  public final TextView introductionHintText;

  @NonNull
  public final TextView jobTitleText;

  @NonNull
  public final TextView lastNameText;

  @NonNull
  public final TextView metalDetailsText;

  @NonNull
  public final TextView myTeamText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView productDetailsText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView topTitleText;

  /**
   * Only stores the references and checks nothing itself; a caller that skips bind must make sure
   * the views belong to the same inflated tree.
   */
  public EditUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView ivBack, @NonNull CircleImageView ivHead, @NonNull View line,
      @NonNull View lineTeam, @NonNull LinearLayout llGroup, @NonNull LinearLayout llMetal,
      @NonNull LinearLayout llProduct, @NonNull LinearLayout llTerm, @NonNull TextView tvBooth,
      @NonNull TextView tvBoothTips, @NonNull TextView tvCompany, @NonNull TextView tvCountry,
      @NonNull TextView tvFirstName, @NonNull TextView tvGroup, @NonNull TextView tvIndustry,
      @NonNull TextView tvInterests, @NonNull TextView tvIntroduction,
      @NonNull TextView tvIntroductionHint, @NonNull TextView tvJobTitle,
      @NonNull TextView tvLastName, @NonNull TextView tvMetalDetails, @NonNull TextView tvMyTeam,
      @NonNull TextView tvPhone, @NonNull TextView tvProductDetails, @NonNull TextView tvSave,
      @NonNull TextView tvTitle, @NonNull TextView tvTopTitle) {
    // Parameter names follow the layout ids while fields use other names, e.g. ivBack is stored as
    // backIcon and tvSave as saveText, so search by id when mapping a field back to bind.
    this.root = rootView;
    this.titleLayout = clTitle;
    this.backIcon = ivBack;
    this.headImage = ivHead;
    this.lineView = line;
    this.teamLineView = lineTeam;
    this.groupLayout = llGroup;
    this.metalLayout = llMetal;
    this.productLayout = llProduct;
    this.termLayout = llTerm;
    this.boothText = tvBooth;
    this.boothTipsText = tvBoothTips;
    this.companyText = tvCompany;
    this.countryText = tvCountry;
    this.firstNameText = tvFirstName;
    this.groupText = tvGroup;
    this.industryText = tvIndustry;
    this.interestsText = tvInterests;
    this.introductionText = tvIntroduction;
    this.introductionHintText = tvIntroductionHint;
    this.jobTitleText = tvJobTitle;
    this.lastNameText = tvLastName;
    this.metalDetailsText = tvMetalDetails;
    this.myTeamText = tvMyTeam;
    this.phoneText = tvPhone;
    this.productDetailsText = tvProductDetails;
    this.saveText = tvSave;
    this.titleText = tvTitle;
    this.topTitleText = tvTopTitle;
  }

  /**
   * Returns the same LinearLayout given to the constructor, which after inflation is the layout's
   * top view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With a null parent the inflater has no container to resolve the root's layout parameters
   * against, and nothing is attached.
   */
  @NonNull
  public static EditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static EditUserInfoBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even with a parent: the parent only supplies matching
    // layout parameters, and attaching happens below so that bind receives the layout's own top
    // view rather than the parent.
    View view = inflater.inflate(R.layout.act_edit_user_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Resolves the required ids in a fixed order through ViewBindings.findChildViewById, which
   * searches below rootView, and stops at the first miss. For example, if tvCountry were absent,
   * the earlier lookups succeed, id holds R.id.tvCountry when the block is left, and the exception
   * names that resource.
   */
  @NonNull
  public static EditUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip the constructor call with a single break and
    // reach the shared error path, while full success returns from inside the block.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHead;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineTeam;
      View lineTeam = ViewBindings.findChildViewById(rootView, id);
      if (lineTeam == null) {
        break missingId;
      }

      id = R.id.llGroup;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.llMetal;
      LinearLayout llMetal = ViewBindings.findChildViewById(rootView, id);
      if (llMetal == null) {
        break missingId;
      }

      id = R.id.llProduct;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.llTerm;
      LinearLayout llTerm = ViewBindings.findChildViewById(rootView, id);
      if (llTerm == null) {
        break missingId;
      }

      id = R.id.tvBooth;
      TextView tvBooth = ViewBindings.findChildViewById(rootView, id);
      if (tvBooth == null) {
        break missingId;
      }

      id = R.id.tvBoothTips;
      TextView tvBoothTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBoothTips == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvIndustry;
      TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tvInterests;
      TextView tvInterests = ViewBindings.findChildViewById(rootView, id);
      if (tvInterests == null) {
        break missingId;
      }

      id = R.id.tvIntroduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tvIntroductionHint;
      TextView tvIntroductionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroductionHint == null) {
        break missingId;
      }

      id = R.id.tvJobTitle;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tvLastName;
      TextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tvMetalDetails;
      TextView tvMetalDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMetalDetails == null) {
        break missingId;
      }

      id = R.id.tvMyTeam;
      TextView tvMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTeam == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvProductDetails;
      TextView tvProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetails == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above has found its view; the root is cast rather than
      // looked up, so it needs no id.
      return new EditUserInfoBinding((LinearLayout) rootView, clTitle, ivBack, ivHead, line,
          lineTeam, llGroup, llMetal, llProduct, llTerm, tvBooth, tvBoothTips, tvCompany, tvCountry,
          tvFirstName, tvGroup, tvIndustry, tvInterests, tvIntroduction, tvIntroductionHint,
          tvJobTitle, tvLastName, tvMetalDetails, tvMyTeam, tvPhone, tvProductDetails, tvSave,
          tvTitle, tvTopTitle);
    }
    // id still holds the lookup that failed; getResourceName turns it into a package:type/entry
    // name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is raised at bind time, so a layout that lacks a view fails here rather than
    // later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
