/*
 * Gives typed access to every child view of the fragment_exchange_details layout through final
 * fields, so callers avoid repeated lookups and casts. Callers get an instance from inflate, which
 * inflates the layout and passes its root to bind, or from bind on a view that is already
 * inflated. bind looks up each required child by ID in a fixed order. At the first one missing it
 * throws with that ID's resource name; otherwise it passes every found view to the constructor.
 * The header row is wrapped in its own RowLayoutHeaderBinding, and an instance holds only view
 * references and no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusLinearLayout;
import cn.lanlenix.en.view.clipview.RadiusTextView;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Implementing ViewBinding lets code that knows only the interface reach the layout root through
 * getRoot without knowing this class's fields.
 */
public final class ExchangeDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It must really be a LinearLayout, because bind casts the view it
   * is given to that type before storing it here.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final ConstraintLayout clAverage;

  @NonNull
  public final ConstraintLayout clValue;

  @NonNull
  public final Guideline guideC;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivFormula;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivNoticeClose;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTypeChange;

  /**
   * line, line1 and line3 are typed as plain View, so bind accepts any view class under those IDs.
   * The assignment in bind cannot fail for them as it can for the narrower types.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final LinearLayout llLaster;

  @NonNull
  public final LinearLayout llPriceHistory;

  @NonNull
  public final LinearLayout llT;

  @NonNull
  public final LinearLayout llTableView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout notice;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final RelativeLayout rlChange;

  @NonNull
  public final RelativeLayout rlChartView;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * Holds a nested binding rather than a raw view, so the header's children are reached as fields
   * of rowHeader itself, for example binding.rowHeader.someField.
   */
  @NonNull
  public final RowLayoutHeaderBinding rowHeader;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final RecyclerView rvPriceTable;

  @NonNull
  public final TextView tvAverageUnit;

  @NonNull
  public final TextView tvBuyValue;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateType;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvHistoricalData;

  @NonNull
  public final TextView tvInstrumentId;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvLatestNews;

  @NonNull
  public final TextView tvMidRateValue;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPeriodAverage;

  @NonNull
  public final TextView tvPeriodAverageLock;

  @NonNull
  public final TextView tvPopLine;

  @NonNull
  public final TextView tvPriceDetailsTitle2;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvSellValue;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final RadiusTextView tvTableType1;

  @NonNull
  public final RadiusTextView tvTableType2;

  @NonNull
  public final RadiusTextView tvTableType3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RadiusTextView tvType1;

  @NonNull
  public final RadiusTextView tvType2;

  @NonNull
  public final RadiusTextView tvType3;

  @NonNull
  public final RadiusTextView tvType4;

  @NonNull
  public final RadiusTextView tvType5;

  @NonNull
  public final RadiusTextView tvType6;

  @NonNull
  public final RadiusLinearLayout vTabChart;

  @NonNull
  public final RadiusLinearLayout vTabTable;

  @NonNull
  public final ViewFlipper vf;

  public ExchangeDetailsBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart,
      @NonNull ConstraintLayout clAverage, @NonNull ConstraintLayout clValue,
      @NonNull Guideline guideC, @NonNull ImageView icBack, @NonNull ImageView ivCollection,
      @NonNull ImageView ivFormula, @NonNull ImageView ivFull, @NonNull ImageView ivLogo,
      @NonNull ImageView ivNotice, @NonNull ImageView ivNoticeClose, @NonNull ImageView ivShare,
      @NonNull ImageView ivTypeChange, @NonNull View line, @NonNull View line1, @NonNull View line3,
      @NonNull LinearLayout llChange, @NonNull LinearLayout llLaster,
      @NonNull LinearLayout llPriceHistory, @NonNull LinearLayout llT,
      @NonNull LinearLayout llTableView, @NonNull ProgressBar loading,
      @NonNull RelativeLayout notice, @NonNull NestedScrollView nsView,
      @NonNull RelativeLayout rlChange, @NonNull RelativeLayout rlChartView,
      @NonNull RelativeLayout rlMain, @NonNull RowLayoutHeaderBinding rowHeader,
      @NonNull RecyclerView rvNews, @NonNull RecyclerView rvPriceTable,
      @NonNull TextView tvAverageUnit, @NonNull TextView tvBuyValue, @NonNull TextView tvChange,
      @NonNull TextView tvDate, @NonNull TextView tvDateType, @NonNull TextView tvEmpty,
      @NonNull TextView tvEndDate, @NonNull TextView tvHistoricalData,
      @NonNull TextView tvInstrumentId, @NonNull TextView tvLastPrice,
      @NonNull TextView tvLatestNews, @NonNull TextView tvMidRateValue, @NonNull TextView tvNotice,
      @NonNull TextView tvPeriodAverage, @NonNull TextView tvPeriodAverageLock,
      @NonNull TextView tvPopLine, @NonNull TextView tvPriceDetailsTitle2,
      @NonNull TextView tvProductTitle, @NonNull TextView tvSellValue, @NonNull TextView tvSpec,
      @NonNull TextView tvStartDate, @NonNull RadiusTextView tvTableType1,
      @NonNull RadiusTextView tvTableType2, @NonNull RadiusTextView tvTableType3,
      @NonNull TextView tvTitle, @NonNull RadiusTextView tvType1, @NonNull RadiusTextView tvType2,
      @NonNull RadiusTextView tvType3, @NonNull RadiusTextView tvType4,
      @NonNull RadiusTextView tvType5, @NonNull RadiusTextView tvType6,
      @NonNull RadiusLinearLayout vTabChart, @NonNull RadiusLinearLayout vTabTable,
      @NonNull ViewFlipper vf) {
    // Every field is final and is assigned exactly once here, so after construction the binding
    // always points at the same view objects.
    this.rootView = rootView;
    this.chart = chart;
    this.clAverage = clAverage;
    this.clValue = clValue;
    this.guideC = guideC;
    this.icBack = icBack;
    this.ivCollection = ivCollection;
    this.ivFormula = ivFormula;
    this.ivFull = ivFull;
    this.ivLogo = ivLogo;
    this.ivNotice = ivNotice;
    this.ivNoticeClose = ivNoticeClose;
    this.ivShare = ivShare;
    this.ivTypeChange = ivTypeChange;
    this.line = line;
    this.line1 = line1;
    this.line3 = line3;
    this.llChange = llChange;
    this.llLaster = llLaster;
    this.llPriceHistory = llPriceHistory;
    this.llT = llT;
    this.llTableView = llTableView;
    this.loading = loading;
    this.notice = notice;
    this.nsView = nsView;
    this.rlChange = rlChange;
    this.rlChartView = rlChartView;
    this.rlMain = rlMain;
    this.rowHeader = rowHeader;
    this.rvNews = rvNews;
    this.rvPriceTable = rvPriceTable;
    this.tvAverageUnit = tvAverageUnit;
    this.tvBuyValue = tvBuyValue;
    this.tvChange = tvChange;
    this.tvDate = tvDate;
    this.tvDateType = tvDateType;
    this.tvEmpty = tvEmpty;
    this.tvEndDate = tvEndDate;
    this.tvHistoricalData = tvHistoricalData;
    this.tvInstrumentId = tvInstrumentId;
    this.tvLastPrice = tvLastPrice;
    this.tvLatestNews = tvLatestNews;
    this.tvMidRateValue = tvMidRateValue;
    this.tvNotice = tvNotice;
    this.tvPeriodAverage = tvPeriodAverage;
    this.tvPeriodAverageLock = tvPeriodAverageLock;
    this.tvPopLine = tvPopLine;
    this.tvPriceDetailsTitle2 = tvPriceDetailsTitle2;
    this.tvProductTitle = tvProductTitle;
    this.tvSellValue = tvSellValue;
    this.tvSpec = tvSpec;
    this.tvStartDate = tvStartDate;
    this.tvTableType1 = tvTableType1;
    this.tvTableType2 = tvTableType2;
    this.tvTableType3 = tvTableType3;
    this.tvTitle = tvTitle;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
    this.tvType4 = tvType4;
    this.tvType5 = tvType5;
    this.tvType6 = tvType6;
    this.vTabChart = vTabChart;
    this.vTabTable = vTabTable;
    this.vf = vf;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static ExchangeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false, even when attachToParent is true. That way the
    // call returns the layout's own root rather than the parent, and bind receives the
    // LinearLayout it expects. A non-null parent is still used to build the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_exchange_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException; the @Nullable on parent only holds together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. A missing child therefore throws while the root is already
    // inside parent, and the caller is left to detach it if it recovers.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree was inflated from this layout, not only one returned by
   * inflate. Nothing is stored unless every required child is found; on success the returned
   * binding holds all of them.
   */
  @NonNull
  public static ExchangeDetailsBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after any break it names exactly the
    // view that was absent and feeds the error message below.
    int id;
    // Labeled block: each failed lookup breaks out of it, skips the constructor call and falls
    // through to the throw after the block. A full pass returns from inside the block and never
    // reaches that throw.
    missingId: {
      id = R.id.chart;
      // findChildViewById searches below rootView for this ID. Assigning the result to a LineChart
      // casts it, so a view that has this ID but another class throws ClassCastException here, not
      // the missing-view error.
      LineChart chart = ViewBindings.findChildViewById(rootView, R.id.chart);
      if (chart == null) {
        break missingId;
      }

      id = R.id.clAverage;
      ConstraintLayout clAverage = ViewBindings.findChildViewById(rootView, R.id.clAverage);
      if (clAverage == null) {
        break missingId;
      }

      id = R.id.clValue;
      ConstraintLayout clValue = ViewBindings.findChildViewById(rootView, R.id.clValue);
      if (clValue == null) {
        break missingId;
      }

      id = R.id.guideC;
      Guideline guideC = ViewBindings.findChildViewById(rootView, R.id.guideC);
      if (guideC == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, R.id.icBack);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ivCollection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, R.id.ivCollection);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.ivFormula;
      ImageView ivFormula = ViewBindings.findChildViewById(rootView, R.id.ivFormula);
      if (ivFormula == null) {
        break missingId;
      }

      id = R.id.ivFull;
      ImageView ivFull = ViewBindings.findChildViewById(rootView, R.id.ivFull);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, R.id.ivLogo);
      if (ivLogo == null) {
        break missingId;
      }

      // The ID here is snake_case (iv_notice) while the field is camelCase (ivNotice). The same
      // holds for iv_notice_close, tv_notice, tv_price_details_title2 and tv_spec. When searching
      // the layout XML or renaming an ID, use the R.id name, not the field name.
      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, R.id.iv_notice);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_notice_close;
      ImageView ivNoticeClose = ViewBindings.findChildViewById(rootView, R.id.iv_notice_close);
      if (ivNoticeClose == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, R.id.ivShare);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTypeChange;
      ImageView ivTypeChange = ViewBindings.findChildViewById(rootView, R.id.ivTypeChange);
      if (ivTypeChange == null) {
        break missingId;
      }

      // Lookups run in a fixed order and the first break ends the search. If both line and tvTitle
      // were absent, the error would name only line, and tvTitle would surface only after line was
      // restored.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, R.id.line3);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.llChange;
      LinearLayout llChange = ViewBindings.findChildViewById(rootView, R.id.llChange);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.llLaster;
      LinearLayout llLaster = ViewBindings.findChildViewById(rootView, R.id.llLaster);
      if (llLaster == null) {
        break missingId;
      }

      id = R.id.llPriceHistory;
      LinearLayout llPriceHistory = ViewBindings.findChildViewById(rootView, R.id.llPriceHistory);
      if (llPriceHistory == null) {
        break missingId;
      }

      id = R.id.llT;
      LinearLayout llT = ViewBindings.findChildViewById(rootView, R.id.llT);
      if (llT == null) {
        break missingId;
      }

      id = R.id.llTableView;
      LinearLayout llTableView = ViewBindings.findChildViewById(rootView, R.id.llTableView);
      if (llTableView == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, R.id.loading);
      if (loading == null) {
        break missingId;
      }

      id = R.id.notice;
      RelativeLayout notice = ViewBindings.findChildViewById(rootView, R.id.notice);
      if (notice == null) {
        break missingId;
      }

      id = R.id.nsView;
      NestedScrollView nsView = ViewBindings.findChildViewById(rootView, R.id.nsView);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.rlChange;
      RelativeLayout rlChange = ViewBindings.findChildViewById(rootView, R.id.rlChange);
      if (rlChange == null) {
        break missingId;
      }

      id = R.id.rlChartView;
      RelativeLayout rlChartView = ViewBindings.findChildViewById(rootView, R.id.rlChartView);
      if (rlChartView == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, R.id.rlMain);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rowHeader;
      // Looked up as a plain View, so whatever class the header's root has is accepted at this
      // step.
      View rowHeader = ViewBindings.findChildViewById(rootView, R.id.rowHeader);
      if (rowHeader == null) {
        break missingId;
      }
      // The header's own children are resolved by RowLayoutHeaderBinding.bind. Any exception it
      // throws leaves this method directly instead of reaching the throw below, so its message
      // comes from that class.
      RowLayoutHeaderBinding binding_rowHeader = RowLayoutHeaderBinding.bind(rowHeader);

      id = R.id.rvNews;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, R.id.rvNews);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.rvPriceTable;
      RecyclerView rvPriceTable = ViewBindings.findChildViewById(rootView, R.id.rvPriceTable);
      if (rvPriceTable == null) {
        break missingId;
      }

      id = R.id.tvAverageUnit;
      TextView tvAverageUnit = ViewBindings.findChildViewById(rootView, R.id.tvAverageUnit);
      if (tvAverageUnit == null) {
        break missingId;
      }

      id = R.id.tvBuyValue;
      TextView tvBuyValue = ViewBindings.findChildViewById(rootView, R.id.tvBuyValue);
      if (tvBuyValue == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, R.id.tvChange);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateType;
      TextView tvDateType = ViewBindings.findChildViewById(rootView, R.id.tvDateType);
      if (tvDateType == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, R.id.tvEmpty);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, R.id.tvEndDate);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvHistoricalData;
      TextView tvHistoricalData = ViewBindings.findChildViewById(rootView, R.id.tvHistoricalData);
      if (tvHistoricalData == null) {
        break missingId;
      }

      id = R.id.tvInstrumentId;
      TextView tvInstrumentId = ViewBindings.findChildViewById(rootView, R.id.tvInstrumentId);
      if (tvInstrumentId == null) {
        break missingId;
      }

      id = R.id.tvLastPrice;
      TextView tvLastPrice = ViewBindings.findChildViewById(rootView, R.id.tvLastPrice);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tvLatestNews;
      TextView tvLatestNews = ViewBindings.findChildViewById(rootView, R.id.tvLatestNews);
      if (tvLatestNews == null) {
        break missingId;
      }

      id = R.id.tvMidRateValue;
      TextView tvMidRateValue = ViewBindings.findChildViewById(rootView, R.id.tvMidRateValue);
      if (tvMidRateValue == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, R.id.tv_notice);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvPeriodAverage;
      TextView tvPeriodAverage = ViewBindings.findChildViewById(rootView, R.id.tvPeriodAverage);
      if (tvPeriodAverage == null) {
        break missingId;
      }

      id = R.id.tvPeriodAverageLock;
      TextView tvPeriodAverageLock = ViewBindings.findChildViewById(rootView, R.id.tvPeriodAverageLock);
      if (tvPeriodAverageLock == null) {
        break missingId;
      }

      id = R.id.tvPopLine;
      TextView tvPopLine = ViewBindings.findChildViewById(rootView, R.id.tvPopLine);
      if (tvPopLine == null) {
        break missingId;
      }

      id = R.id.tv_price_details_title2;
      TextView tvPriceDetailsTitle2 = ViewBindings.findChildViewById(rootView, R.id.tv_price_details_title2);
      if (tvPriceDetailsTitle2 == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, R.id.tvProductTitle);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvSellValue;
      TextView tvSellValue = ViewBindings.findChildViewById(rootView, R.id.tvSellValue);
      if (tvSellValue == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, R.id.tv_spec);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, R.id.tvStartDate);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvTableType1;
      RadiusTextView tvTableType1 = ViewBindings.findChildViewById(rootView, R.id.tvTableType1);
      if (tvTableType1 == null) {
        break missingId;
      }

      id = R.id.tvTableType2;
      RadiusTextView tvTableType2 = ViewBindings.findChildViewById(rootView, R.id.tvTableType2);
      if (tvTableType2 == null) {
        break missingId;
      }

      id = R.id.tvTableType3;
      RadiusTextView tvTableType3 = ViewBindings.findChildViewById(rootView, R.id.tvTableType3);
      if (tvTableType3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType1;
      RadiusTextView tvType1 = ViewBindings.findChildViewById(rootView, R.id.tvType1);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tvType2;
      RadiusTextView tvType2 = ViewBindings.findChildViewById(rootView, R.id.tvType2);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tvType3;
      RadiusTextView tvType3 = ViewBindings.findChildViewById(rootView, R.id.tvType3);
      if (tvType3 == null) {
        break missingId;
      }

      id = R.id.tvType4;
      RadiusTextView tvType4 = ViewBindings.findChildViewById(rootView, R.id.tvType4);
      if (tvType4 == null) {
        break missingId;
      }

      id = R.id.tvType5;
      RadiusTextView tvType5 = ViewBindings.findChildViewById(rootView, R.id.tvType5);
      if (tvType5 == null) {
        break missingId;
      }

      id = R.id.tvType6;
      RadiusTextView tvType6 = ViewBindings.findChildViewById(rootView, R.id.tvType6);
      if (tvType6 == null) {
        break missingId;
      }

      id = R.id.vTabChart;
      // RadiusLinearLayout and RadiusTextView come from the app's own view package, so the layout
      // must declare these IDs with those classes (or subclasses), or the cast at this assignment
      // fails.
      RadiusLinearLayout vTabChart = ViewBindings.findChildViewById(rootView, R.id.vTabChart);
      if (vTabChart == null) {
        break missingId;
      }

      id = R.id.vTabTable;
      RadiusLinearLayout vTabTable = ViewBindings.findChildViewById(rootView, R.id.vTabTable);
      if (vTabTable == null) {
        break missingId;
      }

      id = R.id.vf;
      ViewFlipper vf = ViewBindings.findChildViewById(rootView, R.id.vf);
      if (vf == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup has succeeded. A root that is not a
      // LinearLayout throws ClassCastException here, not the missing-view error, even though all
      // children were found.
      return new ExchangeDetailsBinding((LinearLayout) rootView, chart, clAverage, clValue, guideC,
          icBack, ivCollection, ivFormula, ivFull, ivLogo, ivNotice, ivNoticeClose, ivShare,
          ivTypeChange, line, line1, line3, llChange, llLaster, llPriceHistory, llT, llTableView,
          loading, notice, nsView, rlChange, rlChartView, rlMain, binding_rowHeader, rvNews,
          rvPriceTable, tvAverageUnit, tvBuyValue, tvChange, tvDate, tvDateType, tvEmpty, tvEndDate,
          tvHistoricalData, tvInstrumentId, tvLastPrice, tvLatestNews, tvMidRateValue, tvNotice,
          tvPeriodAverage, tvPeriodAverageLock, tvPopLine, tvPriceDetailsTitle2, tvProductTitle,
          tvSellValue, tvSpec, tvStartDate, tvTableType1, tvTableType2, tvTableType3, tvTitle,
          tvType1, tvType2, tvType3, tvType4, tvType5, tvType6, vTabChart, vTabTable, vf);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry form, for example ending in id/tvTitle when that lookup failed. It throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown eagerly as a NullPointerException carrying the ID's name, so a layout
    // and binding out of step show up at bind time. Without this, the same gap would appear later
    // as an unexplained null on field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
