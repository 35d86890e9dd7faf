/*
 * Binds the adapter_price_childview layout to an object holding its LinearLayout root and nineteen
 * required children: five LinearLayout containers, thirteen TextViews and one TitleTextView.
 * inflate creates the views and passes them to bind, which fetches each child by id in a fixed
 * order, containers first and then the text views, and either constructs the binding or throws a
 * NullPointerException naming the first id it could not find. Callers then read the views through
 * public final fields that the constructor sets once.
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
import cn.lanlenix.en.view.other.TitleTextView;

/**
 * View binding for R.layout.adapter_price_childview
 */
public final class PriceChildViewBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, letting callers use it without a cast.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Field names reorder the id words: priceChildFourLayout holds R.id.ll_price_child_four and
   * priceChildFourChangeText holds R.id.tv_price_child_four_change.
   */
  @NonNull
  public final LinearLayout priceChildFourLayout;

  @NonNull
  public final LinearLayout priceChildFourChangeLayout;

  @NonNull
  public final LinearLayout priceChildNameLayout;

  @NonNull
  public final LinearLayout priceChildPriceLayout;

  @NonNull
  public final LinearLayout priceChildPriceChangeLayout;

  @NonNull
  public final TextView priceChildFiveText;

  @NonNull
  public final TextView priceChildFiveChangeText;

  @NonNull
  public final TextView priceChildFourText;

  /**
   * Holds R.id.tv_price_child_four2, a separate view from priceChildFourText; the same pairing
   * holds for priceChildFourChangeText2 and R.id.tv_price_child_four_change2.
   */
  @NonNull
  public final TextView priceChildFourText2;

  @NonNull
  public final TextView priceChildFourChangeText;

  @NonNull
  public final TextView priceChildFourChangeText2;

  /**
   * The only field of a custom view type; it is set from R.id.tv_price_child_name and carries the
   * TitleTextView type through to callers.
   */
  @NonNull
  public final TitleTextView priceChildNameText;

  @NonNull
  public final TextView priceChildOneText;

  @NonNull
  public final TextView priceChildOneChangeText;

  @NonNull
  public final TextView priceChildThreeText;

  @NonNull
  public final TextView priceChildThreeChangeText;

  @NonNull
  public final TextView priceChildTimeText;

  @NonNull
  public final TextView priceChildTwoText;

  @NonNull
  public final TextView priceChildTwoChangeText;

  /**
   * Parameters arrive in the order bind looks the views up, layouts before text views; many share
   * the TextView type, so swapping two arguments would still compile yet wire a field to the wrong
   * view.
   */
  public PriceChildViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPriceChildFour, @NonNull LinearLayout llPriceChildFourChange,
      @NonNull LinearLayout llPriceChildName, @NonNull LinearLayout llPriceChildPrice,
      @NonNull LinearLayout llPriceChildPriceChange, @NonNull TextView tvPriceChildFive,
      @NonNull TextView tvPriceChildFiveChange, @NonNull TextView tvPriceChildFour,
      @NonNull TextView tvPriceChildFour2, @NonNull TextView tvPriceChildFourChange,
      @NonNull TextView tvPriceChildFourChange2, @NonNull TitleTextView tvPriceChildName,
      @NonNull TextView tvPriceChildOne, @NonNull TextView tvPriceChildOneChange,
      @NonNull TextView tvPriceChildThree, @NonNull TextView tvPriceChildThreeChange,
      @NonNull TextView tvPriceChildTime, @NonNull TextView tvPriceChildTwo,
      @NonNull TextView tvPriceChildTwoChange) {
    this.root = rootView;
    this.priceChildFourLayout = llPriceChildFour;
    this.priceChildFourChangeLayout = llPriceChildFourChange;
    this.priceChildNameLayout = llPriceChildName;
    this.priceChildPriceLayout = llPriceChildPrice;
    this.priceChildPriceChangeLayout = llPriceChildPriceChange;
    this.priceChildFiveText = tvPriceChildFive;
    this.priceChildFiveChangeText = tvPriceChildFiveChange;
    this.priceChildFourText = tvPriceChildFour;
    this.priceChildFourText2 = tvPriceChildFour2;
    this.priceChildFourChangeText = tvPriceChildFourChange;
    this.priceChildFourChangeText2 = tvPriceChildFourChange2;
    this.priceChildNameText = tvPriceChildName;
    this.priceChildOneText = tvPriceChildOne;
    this.priceChildOneChangeText = tvPriceChildOneChange;
    this.priceChildThreeText = tvPriceChildThree;
    this.priceChildThreeChangeText = tvPriceChildThreeChange;
    this.priceChildTimeText = tvPriceChildTime;
    this.priceChildTwoText = tvPriceChildTwo;
    this.priceChildTwoChangeText = tvPriceChildTwoChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflated root's layout attributes have no container to build parameters
   * from, and the view is left detached.
   */
  @NonNull
  public static PriceChildViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceChildViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent's layout parameters apply; adding to
    // parent happens only in the branch below.
    View view = inflater.inflate(R.layout.adapter_price_childview, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null here, because addView is called on it with no check.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PriceChildViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break leaves it holding the missing view's id;
    // if both tv_price_child_time and tv_price_child_two are absent, the message names
    // tv_price_child_time because it is checked first.
    missingId: {
      id = R.id.ll_price_child_four;
      LinearLayout llPriceChildFour = ViewBindings.findChildViewById(rootView,
          R.id.ll_price_child_four);
      if (llPriceChildFour == null) {
        break missingId;
      }

      id = R.id.ll_price_child_four_change;
      LinearLayout llPriceChildFourChange = ViewBindings.findChildViewById(rootView,
          R.id.ll_price_child_four_change);
      if (llPriceChildFourChange == null) {
        break missingId;
      }

      id = R.id.ll_price_child_name;
      LinearLayout llPriceChildName = ViewBindings.findChildViewById(rootView,
          R.id.ll_price_child_name);
      if (llPriceChildName == null) {
        break missingId;
      }

      id = R.id.ll_price_child_price;
      LinearLayout llPriceChildPrice = ViewBindings.findChildViewById(rootView,
          R.id.ll_price_child_price);
      if (llPriceChildPrice == null) {
        break missingId;
      }

      // The last container checked; a missing ll_price_child_price_change is reported before any
      // text view is looked up.
      id = R.id.ll_price_child_price_change;
      LinearLayout llPriceChildPriceChange = ViewBindings.findChildViewById(rootView,
          R.id.ll_price_child_price_change);
      if (llPriceChildPriceChange == null) {
        break missingId;
      }

      // The text view lookups start here and follow the alphabetical order of their ids, as the
      // container lookups above did.
      id = R.id.tv_price_child_five;
      TextView tvPriceChildFive = ViewBindings.findChildViewById(rootView,
          R.id.tv_price_child_five);
      if (tvPriceChildFive == null) {
        break missingId;
      }

      id = R.id.tv_price_child_five_change;
      TextView tvPriceChildFiveChange = ViewBindings.findChildViewById(rootView,
          R.id.tv_price_child_five_change);
      if (tvPriceChildFiveChange == null) {
        break missingId;
      }

      id = R.id.tv_price_child_four;
      TextView tvPriceChildFour = ViewBindings.findChildViewById(rootView,
          R.id.tv_price_child_four);
      if (tvPriceChildFour == null) {
        break missingId;
      }

      // Checked right after tv_price_child_four, so an absent tv_price_child_four2 is reported
      // only when tv_price_child_four itself was found.
      id = R.id.tv_price_child_four2;
      TextView tvPriceChildFour2 = ViewBindings.findChildViewById(rootView,
          R.id.tv_price_child_four2);
      if (tvPriceChildFour2 == null) {
        break missingId;
      }

      id = R.id.tv_price_child_four_change;
      TextView tvPriceChildFourChange = ViewBindings.findChildViewById(rootView,
          R.id.tv_price_child_four_change);
      if (tvPriceChildFourChange == null) {
        break missingId;
      }

      id = R.id.tv_price_child_four_change2;
      TextView tvPriceChildFourChange2 = ViewBindings.findChildViewById(rootView,
          R.id.tv_price_child_four_change2);
      if (tvPriceChildFourChange2 == null) {
        break missingId;
      }

      id = R.id.tv_price_child_name;
      // A view with this id that is not a TitleTextView fails this assignment with
      // ClassCastException instead of breaking out with the missing-view message.
      TitleTextView tvPriceChildName = ViewBindings.findChildViewById(rootView,
          R.id.tv_price_child_name);
      if (tvPriceChildName == null) {
        break missingId;
      }

      id = R.id.tv_price_child_one;
      TextView tvPriceChildOne = ViewBindings.findChildViewById(rootView,
          R.id.tv_price_child_one);
      if (tvPriceChildOne == null) {
        break missingId;
      }

      id = R.id.tv_price_child_one_change;
      TextView tvPriceChildOneChange = ViewBindings.findChildViewById(rootView,
          R.id.tv_price_child_one_change);
      if (tvPriceChildOneChange == null) {
        break missingId;
      }

      id = R.id.tv_price_child_three;
      TextView tvPriceChildThree = ViewBindings.findChildViewById(rootView,
          R.id.tv_price_child_three);
      if (tvPriceChildThree == null) {
        break missingId;
      }

      id = R.id.tv_price_child_three_change;
      TextView tvPriceChildThreeChange = ViewBindings.findChildViewById(rootView,
          R.id.tv_price_child_three_change);
      if (tvPriceChildThreeChange == null) {
        break missingId;
      }

      id = R.id.tv_price_child_time;
      TextView tvPriceChildTime = ViewBindings.findChildViewById(rootView,
          R.id.tv_price_child_time);
      if (tvPriceChildTime == null) {
        break missingId;
      }

      id = R.id.tv_price_child_two;
      TextView tvPriceChildTwo = ViewBindings.findChildViewById(rootView,
          R.id.tv_price_child_two);
      if (tvPriceChildTwo == null) {
        break missingId;
      }

      id = R.id.tv_price_child_two_change;
      TextView tvPriceChildTwoChange = ViewBindings.findChildViewById(rootView,
          R.id.tv_price_child_two_change);
      if (tvPriceChildTwoChange == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups pass, so every argument is non-null; the root cast
      // here throws ClassCastException if the top view is not a LinearLayout.
      return new PriceChildViewBinding((LinearLayout) rootView, llPriceChildFour,
          llPriceChildFourChange, llPriceChildName, llPriceChildPrice, llPriceChildPriceChange,
          tvPriceChildFive, tvPriceChildFiveChange, tvPriceChildFour, tvPriceChildFour2,
          tvPriceChildFourChange, tvPriceChildFourChange2, tvPriceChildName, tvPriceChildOne,
          tvPriceChildOneChange, tvPriceChildThree, tvPriceChildThreeChange, tvPriceChildTime,
          tvPriceChildTwo, tvPriceChildTwoChange);
    }
    // getResourceName converts the recorded id into its package:type/entry name, so the exception
    // text names the layout entry, for example id/tv_price_child_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
