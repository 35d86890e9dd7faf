/*
 * Holds the act_supply_details layout's LinearLayout root and its eleven named children as final
 * fields. The inflate methods inflate the layout, optionally add it to a parent and hand the root
 * to bind. bind checks the children in a fixed order and constructs the binding only if every one
 * exists. The fields are never reassigned, so each binding stays tied to the one view tree it was
 * built from.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusLinearLayout;
import cn.lanlenix.en.view.other.TitleView;
import cn.lanlenix.smmlib.view.CircleImageView;

import com.view.text.view.TagTextView;

public final class ActSupplyDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivSendMsg;

  @NonNull
  public final RadiusLinearLayout llContact;

  @NonNull
  public final TextView tvPubTime;

  @NonNull
  public final TagTextView tvPurchase;

  @NonNull
  public final TagTextView tvSales;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vLine;

  @NonNull
  public final TitleView vTitle;

  /**
   * Arguments are stored as given, without checks. Three TextView parameters and two TagTextView
   * parameters sit side by side, so swapping same-typed arguments would compile yet bind the wrong
   * views. The call in bind must keep this order.
   */
  public ActSupplyDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clContent,
      @NonNull CircleImageView ivHead, @NonNull ImageView ivSendMsg,
      @NonNull RadiusLinearLayout llContact, @NonNull TextView tvPubTime,
      @NonNull TagTextView tvPurchase, @NonNull TagTextView tvSales, @NonNull TextView tvUserInfo,
      @NonNull TextView tvUserName, @NonNull View vLine, @NonNull TitleView vTitle) {
    this.root = rootView;
    this.clContent = clContent;
    this.ivHead = ivHead;
    this.ivSendMsg = ivSendMsg;
    this.llContact = llContact;
    this.tvPubTime = tvPubTime;
    this.tvPurchase = tvPurchase;
    this.tvSales = tvSales;
    this.tvUserInfo = tvUserInfo;
    this.tvUserName = tvUserName;
    this.vLine = vLine;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActSupplyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSupplyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With attachToParent true the parent must be non-null,
    // because addView is called on it directly, before bind runs.
    View root = inflater.inflate(R.layout.act_supply_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSupplyDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.clContent;
      LinearLayout clContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivHead;
      // Each cast assumes the view found under that id has the named class. A view of another
      // class throws ClassCastException rather than reaching the null check.
      CircleImageView ivHead = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivSendMsg;
      ImageView ivSendMsg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSendMsg == null) {
        break missingId;
      }

      id = R.id.llContact;
      RadiusLinearLayout llContact = (RadiusLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.tvPubTime;
      TextView tvPubTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPubTime == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      TagTextView tvPurchase = (TagTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tvSales;
      TagTextView tvSales = (TagTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      TextView tvUserInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The resource id is v_title while the field is vTitle, so a missing title is reported as
      // package:id/v_title.
      id = R.id.v_title;
      TitleView vTitle = (TitleView) ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every child has been found.
      return new ActSupplyDetailsBinding((LinearLayout) rootView, clContent, ivHead, ivSendMsg,
          llContact, tvPubTime, tvPurchase, tvSales, tvUserInfo, tvUserName, vLine, vTitle);
    }
    // id is the id of the lookup that failed. Checks stop at the first gap, so with both tvSales
    // and vLine absent, only tvSales is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
