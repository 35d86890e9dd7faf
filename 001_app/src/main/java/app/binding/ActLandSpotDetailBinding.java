/*
 * Wraps one inflated act_land_spot_detail layout so callers reach its line chart, close icon,
 * price-history row, progress bar, chart container, tag text and six RadiusTextView items through
 * typed final fields. It also exposes a plain View held as divider. Callers get an instance from
 * inflate or inflateAndAttach, which inflate the layout and pass its root to bind, or they call
 * bind directly on a root inflated elsewhere. bind resolves every child id in a fixed order and
 * either returns a binding with every field set or throws, so a returned instance never carries a
 * null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusLinearLayout;
import cn.lanlenix.en.view.clipview.RadiusTextView;

import com.github.mikephil.charting.charts.LineChart;
import com.view.text.view.TagTextView;

public final class ActLandSpotDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout priceHistory;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout chartView;

  @NonNull
  public final TagTextView tagName;

  @NonNull
  public final RadiusTextView type1;

  @NonNull
  public final RadiusTextView type2;

  @NonNull
  public final RadiusTextView type3;

  @NonNull
  public final RadiusTextView type4;

  @NonNull
  public final RadiusTextView type5;

  @NonNull
  public final RadiusTextView type6;

  @NonNull
  public final RadiusLinearLayout tabChart;

  /**
   * Several field names differ from their ids: divider comes from R.id.line, priceHistory from
   * llPriceHistory, chartView from rlChartView, type1 to type6 from tvType1 to tvType6 and
   * tabChart from vTabChart. Arguments are positional, so swapping two RadiusTextView arguments
   * would compile but bind the wrong views.
   */
  public ActLandSpotDetailBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart,
      @NonNull ImageView ivClose, @NonNull View line, @NonNull LinearLayout llPriceHistory,
      @NonNull ProgressBar loading, @NonNull RelativeLayout rlChartView, @NonNull TagTextView tagName,
      @NonNull RadiusTextView tvType1, @NonNull RadiusTextView tvType2, @NonNull RadiusTextView tvType3,
      @NonNull RadiusTextView tvType4, @NonNull RadiusTextView tvType5, @NonNull RadiusTextView tvType6,
      @NonNull RadiusLinearLayout vTabChart) {
    this.root = rootView;
    this.chart = chart;
    this.ivClose = ivClose;
    this.divider = line;
    this.priceHistory = llPriceHistory;
    this.loading = loading;
    this.chartView = rlChartView;
    this.tagName = tagName;
    this.type1 = tvType1;
    this.type2 = tvType2;
    this.type3 = tvType3;
    this.type4 = tvType4;
    this.type5 = tvType5;
    this.type6 = tvType6;
    this.tabChart = vTabChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActLandSpotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params built from a parent, and nothing is
    // attached.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ActLandSpotDetailBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params suited
    // to it while still returning the layout's own root. Attaching happens separately below, and
    // when attachToParent is true the parent must be non-null because addView is called on it.
    View rootView = inflater.inflate(R.layout.act_land_spot_detail, parent, false);
    if (attachToParent) {
        parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ActLandSpotDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup, so at a break the variable names exactly the view
      // that was not found. If tvType1 and tvType2 are found but tvType3 is not, id is
      // R.id.tvType3 when control leaves the block, and tvType4 onward are never checked.
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.llPriceHistory;
      LinearLayout priceHistory = ViewBindings.findChildViewById(rootView, id);
      if (priceHistory == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rlChartView;
      RelativeLayout chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.tagName;
      TagTextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      id = R.id.tvType1;
      RadiusTextView type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.tvType2;
      RadiusTextView type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.tvType3;
      RadiusTextView type3 = ViewBindings.findChildViewById(rootView, id);
      if (type3 == null) {
        break missingId;
      }

      id = R.id.tvType4;
      RadiusTextView type4 = ViewBindings.findChildViewById(rootView, id);
      if (type4 == null) {
        break missingId;
      }

      id = R.id.tvType5;
      RadiusTextView type5 = ViewBindings.findChildViewById(rootView, id);
      if (type5 == null) {
        break missingId;
      }

      id = R.id.tvType6;
      RadiusTextView type6 = ViewBindings.findChildViewById(rootView, id);
      if (type6 == null) {
        break missingId;
      }

      id = R.id.vTabChart;
      RadiusLinearLayout tabChart = ViewBindings.findChildViewById(rootView, id);
      if (tabChart == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. A root that is not a LinearLayout fails
      // here with ClassCastException rather than the missing-view exception.
      return new ActLandSpotDetailBinding((LinearLayout) rootView, chart, ivClose, divider,
          priceHistory, loading, chartView, tagName, type1, type2, type3, type4, type5, type6,
          tabChart);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
