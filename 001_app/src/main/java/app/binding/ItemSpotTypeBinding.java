/*
 * Holds typed references to the views of the item_spot_type layout, rooted at a RelativeLayout.
 * Inflation goes through bind, which resolves thirteen children in a fixed order and stops at the
 * first missing id with a NullPointerException that names it. The rlContent field is not searched
 * for but reuses the root view, so root and rlContent always point to the same RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;

public final class ItemSpotTypeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llFutureTitle;

  @NonNull
  public final LinearLayout llTypeData;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvFutureItem1;

  @NonNull
  public final TextView tvFutureItem2;

  @NonNull
  public final TextView tvFutureItem3;

  @NonNull
  public final TextView tvFutureItem4;

  @NonNull
  public final TextView tvFutureItem5;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvTypeName;

  /**
   * bind passes the same object as both rootView and rlContent, so the two fields alias one view.
   */
  public ItemSpotTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivState,
      @NonNull LinearLayout llFutureTitle, @NonNull LinearLayout llTypeData,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvFutureItem1,
      @NonNull TextView tvFutureItem2, @NonNull TextView tvFutureItem3,
      @NonNull TextView tvFutureItem4, @NonNull TextView tvFutureItem5, @NonNull TextView tvItem1,
      @NonNull TextView tvItem2, @NonNull TextView tvItem3, @NonNull TextView tvLine,
      @NonNull TextView tvTypeName) {
    this.root = rootView;
    this.ivState = ivState;
    this.llFutureTitle = llFutureTitle;
    this.llTypeData = llTypeData;
    this.rlContent = rlContent;
    this.tvFutureItem1 = tvFutureItem1;
    this.tvFutureItem2 = tvFutureItem2;
    this.tvFutureItem3 = tvFutureItem3;
    this.tvFutureItem4 = tvFutureItem4;
    this.tvFutureItem5 = tvFutureItem5;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvLine = tvLine;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSpotTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so layout params from a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; the manual addView below keeps the returned view equal to the
    // layout root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.item_spot_type, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpotTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break leaves id at the failing lookup; for example, if tvFutureItem3 is absent,
    // tvFutureItem4 onward are never searched and the exception names tvFutureItem3.
    missingId: {
      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, R.id.ivState);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.llFutureTitle;
      LinearLayout llFutureTitle = ViewBindings.findChildViewById(rootView, R.id.llFutureTitle);
      if (llFutureTitle == null) {
        break missingId;
      }

      id = R.id.llTypeData;
      LinearLayout llTypeData = ViewBindings.findChildViewById(rootView, R.id.llTypeData);
      if (llTypeData == null) {
        break missingId;
      }

      // rlContent is not searched among the children; it is the root view cast to RelativeLayout,
      // and a root of another type throws ClassCastException here before any later lookup runs.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tvFutureItem1;
      TextView tvFutureItem1 = ViewBindings.findChildViewById(rootView, R.id.tvFutureItem1);
      if (tvFutureItem1 == null) {
        break missingId;
      }

      id = R.id.tvFutureItem2;
      TextView tvFutureItem2 = ViewBindings.findChildViewById(rootView, R.id.tvFutureItem2);
      if (tvFutureItem2 == null) {
        break missingId;
      }

      id = R.id.tvFutureItem3;
      TextView tvFutureItem3 = ViewBindings.findChildViewById(rootView, R.id.tvFutureItem3);
      if (tvFutureItem3 == null) {
        break missingId;
      }

      id = R.id.tvFutureItem4;
      TextView tvFutureItem4 = ViewBindings.findChildViewById(rootView, R.id.tvFutureItem4);
      if (tvFutureItem4 == null) {
        break missingId;
      }

      id = R.id.tvFutureItem5;
      TextView tvFutureItem5 = ViewBindings.findChildViewById(rootView, R.id.tvFutureItem5);
      if (tvFutureItem5 == null) {
        break missingId;
      }

      id = R.id.tvItem1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, R.id.tvItem1);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tvItem2;
      TextView tvItem2 = ViewBindings.findChildViewById(rootView, R.id.tvItem2);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tvItem3;
      TextView tvItem3 = ViewBindings.findChildViewById(rootView, R.id.tvItem3);
      if (tvItem3 == null) {
        break missingId;
      }

      id = R.id.tvLine;
      // Assigning to a TextView means the view with this id must be a TextView or subclass, else
      // the assignment throws ClassCastException.
      TextView tvLine = ViewBindings.findChildViewById(rootView, R.id.tvLine);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, R.id.tvTypeName);
      if (tvTypeName == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the same root object is passed for both
      // root and rlContent.
      return new ItemSpotTypeBinding((RelativeLayout) rootView, ivState, llFutureTitle, llTypeData,
          rlContent, tvFutureItem1, tvFutureItem2, tvFutureItem3, tvFutureItem4, tvFutureItem5,
          tvItem1, tvItem2, tvItem3, tvLine, tvTypeName);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
