/*
 * Inflates the fragment_smmi_details layout and gathers its views into one object of final fields,
 * so callers reach each view by field instead of by id lookup. Both inflate overloads end in bind.
 * bind looks up every required view below the given root in a fixed order, then passes them all to
 * the constructor at once. The first id that resolves to null stops the lookups and turns into a
 * NullPointerException naming that id's resource. One entry, rowLayout, is itself a binding built
 * from an included layout's root, and getRoot hands back the root as its LinearLayout type.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusLinearLayout;
import cn.lanlenix.en.view.clipview.RadiusTextView;

import com.github.mikephil.charting.charts.LineChart;
import com.view.text.view.TagTextView;

public final class FragmentSmmiDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as LinearLayout because bind casts the view it receives;
   * getRoot returns this same reference.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as LineChart rather than View, so chart-specific calls on it need no cast.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final ConstraintLayout clAverage;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivChangePrice;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Declared and bound as a RelativeLayout even though its name starts with iv, so code that
   * treats it as an ImageView will not compile.
   */
  @NonNull
  public final RelativeLayout ivNoteSubscribe;

  /**
   * Bound from the snake_case id iv_notice, so a search of the layout for the field name itself
   * will not find it.
   */
  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivNoticeClose;

  @NonNull
  public final ImageView ivOpenNotes;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTypeChange;

  /**
   * line, line1, line2 and line3 are typed as plain View, so only View methods such as visibility
   * changes are available on them without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llChartNoData;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llNoData;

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

  /**
   * Found by id alone, so its position in the tree does not matter as long as it lies below the
   * root passed to bind.
   */
  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final RelativeLayout rlChange;

  @NonNull
  public final RelativeLayout rlChartView;

  @NonNull
  public final RelativeLayout rlCollectionMain;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlNotes;

  /**
   * Not a View but the binding of an included layout; the views inside that layout are reached
   * through this object's own fields, not through fields of this class.
   */
  @NonNull
  public final RowLayoutHeaderSmmIndexBinding rowLayout;

  /**
   * rvNews, rvNotes and rvPriceTable are three separate RecyclerView instances; this class
   * attaches no adapter or layout manager to any of them.
   */
  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final RecyclerView rvNotes;

  @NonNull
  public final RecyclerView rvPriceTable;

  /**
   * Looked up under id tagName like the other views; bind only requires that a view of this class
   * exists with that id.
   */
  @NonNull
  public final TagTextView tagName;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvAverageUnit;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCollectionNotes;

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
  public final TextView tvLatestNews;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNoteHide;

  @NonNull
  public final TextView tvNoteOverview;

  @NonNull
  public final TextView tvNotesLock;

  /**
   * Bound from id tv_notice rather than from a camel-case id matching the field name.
   */
  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPeriodAverage;

  @NonNull
  public final TextView tvPeriodAverageLock;

  @NonNull
  public final TextView tvPopLine;

  /**
   * Bound from id tv_price_details_title2, so the layout spells this id differently from the
   * field.
   */
  @NonNull
  public final TextView tvPriceDetailsTitle2;

  @NonNull
  public final TextView tvProductTitle;

  /**
   * Bound from id tv_spec; tvSpecification further down is a separate view with its own id.
   */
  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStateClick;

  @NonNull
  public final TextView tvTableStateClick;

  /**
   * bind looks up each RadiusTextView field with that exact type, so the layout entry for each id
   * must be that class or a subclass of it.
   */
  @NonNull
  public final RadiusTextView tvTableType1;

  @NonNull
  public final RadiusTextView tvTableType2;

  @NonNull
  public final RadiusTextView tvTableType3;

  @NonNull
  public final TextView tvTableUserState;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvType1 through tvType6 are six separate views looked up one by one; this class keeps no array
   * or list over them.
   */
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
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUserState;

  /**
   * vTabChart and vTabTable are RadiusLinearLayout views and are looked up with that type, so a
   * plain LinearLayout under either id would fail the cast in bind.
   */
  @NonNull
  public final RadiusLinearLayout vTabChart;

  @NonNull
  public final RadiusLinearLayout vTabTable;

  /**
   * Bound from id vf, not from an id spelled viewFlipper.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Stores each argument in the matching field and does nothing else. The NonNull annotations are
   * not checked at run time here, so a direct caller can pass null and the field will hold it;
   * bind is the path that guarantees every value is non-null.
   */
  public FragmentSmmiDetailsBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart,
      @NonNull ConstraintLayout clAverage, @NonNull ImageView icBack, @NonNull ImageView ivChangePrice,
      @NonNull ImageView ivCollection, @NonNull ImageView ivCountryFlag, @NonNull ImageView ivFull, @NonNull ImageView ivLocation,
      @NonNull ImageView ivLogo, @NonNull RelativeLayout ivNoteSubscribe,
      @NonNull ImageView ivNotice, @NonNull ImageView ivNoticeClose, @NonNull ImageView ivOpenNotes,
      @NonNull ImageView ivShare, @NonNull ImageView ivTypeChange, @NonNull View line,
      @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull LinearLayout llChartNoData, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llNoData, @NonNull LinearLayout llPriceHistory, @NonNull LinearLayout llT,
      @NonNull LinearLayout llTableView, @NonNull ProgressBar loading, @NonNull RelativeLayout notice,
      @NonNull NestedScrollView nsView, @NonNull RelativeLayout rlChange,
      @NonNull RelativeLayout rlChartView, @NonNull RelativeLayout rlCollectionMain,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlNotes,
      @NonNull RowLayoutHeaderSmmIndexBinding rowLayout, @NonNull RecyclerView rvNews,
      @NonNull RecyclerView rvNotes, @NonNull RecyclerView rvPriceTable,
      @NonNull TagTextView tagName, @NonNull TextView tvAverage, @NonNull TextView tvAverageUnit,
      @NonNull TextView tvChange, @NonNull TextView tvCollectionNotes, @NonNull TextView tvDate,
      @NonNull TextView tvDateType, @NonNull TextView tvEmpty, @NonNull TextView tvEndDate,
      @NonNull TextView tvHistoricalData, @NonNull TextView tvLatestNews,
      @NonNull TextView tvLocation, @NonNull TextView tvNoteHide, @NonNull TextView tvNoteOverview,
      @NonNull TextView tvNotesLock, @NonNull TextView tvNotice,
      @NonNull TextView tvPeriodAverage, @NonNull TextView tvPeriodAverageLock,
      @NonNull TextView tvPopLine, @NonNull TextView tvPriceDetailsTitle2,
      @NonNull TextView tvProductTitle, @NonNull TextView tvSpec,
      @NonNull TextView tvSpecification, @NonNull TextView tvStartDate,
      @NonNull TextView tvStateClick, @NonNull TextView tvTableStateClick,
      @NonNull RadiusTextView tvTableType1, @NonNull RadiusTextView tvTableType2,
      @NonNull RadiusTextView tvTableType3, @NonNull TextView tvTableUserState,
      @NonNull TextView tvTitle, @NonNull RadiusTextView tvType1, @NonNull RadiusTextView tvType2,
      @NonNull RadiusTextView tvType3, @NonNull RadiusTextView tvType4, @NonNull RadiusTextView tvType5,
      @NonNull RadiusTextView tvType6, @NonNull TextView tvUnit, @NonNull TextView tvUserState,
      @NonNull RadiusLinearLayout vTabChart, @NonNull RadiusLinearLayout vTabTable,
      @NonNull ViewFlipper viewFlipper) {
    // Assignments follow the parameter order one to one; every field is final, so each is set
    // exactly once here and never replaced.
    this.rootView = rootView;
    this.chart = chart;
    this.clAverage = clAverage;
    this.icBack = icBack;
    this.ivChangePrice = ivChangePrice;
    this.ivCollection = ivCollection;
    this.ivCountryFlag = ivCountryFlag;
    this.ivFull = ivFull;
    this.ivLocation = ivLocation;
    this.ivLogo = ivLogo;
    this.ivNoteSubscribe = ivNoteSubscribe;
    this.ivNotice = ivNotice;
    this.ivNoticeClose = ivNoticeClose;
    this.ivOpenNotes = ivOpenNotes;
    this.ivShare = ivShare;
    this.ivTypeChange = ivTypeChange;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.llChartNoData = llChartNoData;
    this.llLocation = llLocation;
    this.llNoData = llNoData;
    this.llPriceHistory = llPriceHistory;
    this.llT = llT;
    this.llTableView = llTableView;
    this.loading = loading;
    this.notice = notice;
    this.nsView = nsView;
    this.rlChange = rlChange;
    this.rlChartView = rlChartView;
    this.rlCollectionMain = rlCollectionMain;
    this.rlMain = rlMain;
    this.rlNotes = rlNotes;
    // The nested binding is stored as received; nothing here checks that its root actually lies
    // inside rootView.
    this.rowLayout = rowLayout;
    this.rvNews = rvNews;
    this.rvNotes = rvNotes;
    this.rvPriceTable = rvPriceTable;
    this.tagName = tagName;
    this.tvAverage = tvAverage;
    this.tvAverageUnit = tvAverageUnit;
    this.tvChange = tvChange;
    this.tvCollectionNotes = tvCollectionNotes;
    this.tvDate = tvDate;
    this.tvDateType = tvDateType;
    this.tvEmpty = tvEmpty;
    this.tvEndDate = tvEndDate;
    this.tvHistoricalData = tvHistoricalData;
    this.tvLatestNews = tvLatestNews;
    this.tvLocation = tvLocation;
    this.tvNoteHide = tvNoteHide;
    this.tvNoteOverview = tvNoteOverview;
    this.tvNotesLock = tvNotesLock;
    this.tvNotice = tvNotice;
    this.tvPeriodAverage = tvPeriodAverage;
    this.tvPeriodAverageLock = tvPeriodAverageLock;
    this.tvPopLine = tvPopLine;
    this.tvPriceDetailsTitle2 = tvPriceDetailsTitle2;
    this.tvProductTitle = tvProductTitle;
    this.tvSpec = tvSpec;
    this.tvSpecification = tvSpecification;
    this.tvStartDate = tvStartDate;
    this.tvStateClick = tvStateClick;
    this.tvTableStateClick = tvTableStateClick;
    this.tvTableType1 = tvTableType1;
    this.tvTableType2 = tvTableType2;
    this.tvTableType3 = tvTableType3;
    this.tvTableUserState = tvTableUserState;
    this.tvTitle = tvTitle;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
    this.tvType4 = tvType4;
    this.tvType5 = tvType5;
    this.tvType6 = tvType6;
    this.tvUnit = tvUnit;
    this.tvUserState = tvUserState;
    this.vTabChart = vTabChart;
    this.vTabTable = vTabTable;
    this.viewFlipper = viewFlipper;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers that need
   * layout-specific methods can use the result without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. With a null parent, the layout_*
   * attributes on the layout's root element are not turned into layout parameters, so the caller
   * must supply them when adding the view somewhere.
   */
  @NonNull
  public static FragmentSmmiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout parameters that match that parent's type, even
   * when the view ends up not attached.
   */
  @NonNull
  public static FragmentSmmiDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the attach is done by hand below. That way inflate
    // returns the layout's own root, which is what bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_smmi_details, parent, false);
    // When attachToParent is true the parent must be non-null; with a null parent the addView call
    // throws a NullPointerException before bind ever runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the root is already attached
    // to the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any View. The cast to LinearLayout happens only after every lookup succeeds, so a root
   * of another type that still has all ids fails with a ClassCastException, not with the
   * NullPointerException below.
   */
  @NonNull
  public static FragmentSmmiDetailsBinding bind(@NonNull View rootView) {
    // Every view below is required; the first one not found ends in the exception at the end.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw; control cannot fall
    // off the end of the block because its last statement returns.
    missingId: {
      // id is overwritten before each lookup so that, on a break, it holds exactly the id that was
      // not found.
      id = R.id.chart;
      // The search covers the views below rootView, so a match on rootView's own id is not what
      // satisfies this lookup.
      LineChart chart = ViewBindings.findChildViewById(rootView, R.id.chart);
      if (chart == null) {
        break missingId;
      }

      id = R.id.clAverage;
      ConstraintLayout clAverage = ViewBindings.findChildViewById(rootView, R.id.clAverage);
      if (clAverage == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, R.id.icBack);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ivChangePrice;
      ImageView ivChangePrice = ViewBindings.findChildViewById(rootView, R.id.ivChangePrice);
      if (ivChangePrice == null) {
        break missingId;
      }

      id = R.id.ivCollection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, R.id.ivCollection);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.ivCountryFlag;
      ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, R.id.ivCountryFlag);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.ivFull;
      ImageView ivFull = ViewBindings.findChildViewById(rootView, R.id.ivFull);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, R.id.ivLocation);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, R.id.ivLogo);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivNoteSubscribe;
      // Assigned to a RelativeLayout local, so a view of another class under this id fails the
      // cast here with a ClassCastException rather than taking the break.
      RelativeLayout ivNoteSubscribe = ViewBindings.findChildViewById(rootView, R.id.ivNoteSubscribe);
      if (ivNoteSubscribe == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      // The id iv_notice and the local ivNotice differ only in spelling style; the id is what must
      // match the layout.
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, R.id.iv_notice);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_notice_close;
      ImageView ivNoticeClose = ViewBindings.findChildViewById(rootView, R.id.iv_notice_close);
      if (ivNoticeClose == null) {
        break missingId;
      }

      id = R.id.ivOpenNotes;
      ImageView ivOpenNotes = ViewBindings.findChildViewById(rootView, R.id.ivOpenNotes);
      if (ivOpenNotes == null) {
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

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, R.id.line3);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.llChartNoData;
      LinearLayout llChartNoData = ViewBindings.findChildViewById(rootView, R.id.llChartNoData);
      if (llChartNoData == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, R.id.llLocation);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, R.id.llNoData);
      if (llNoData == null) {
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

      id = R.id.rlCollectionMain;
      RelativeLayout rlCollectionMain = ViewBindings.findChildViewById(rootView, R.id.rlCollectionMain);
      if (rlCollectionMain == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, R.id.rlMain);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rlNotes;
      RelativeLayout rlNotes = ViewBindings.findChildViewById(rootView, R.id.rlNotes);
      if (rlNotes == null) {
        break missingId;
      }

      // The include is looked up as a plain View because only its root carries this id. The null
      // check covers that root only; the views inside it are resolved by RowLayoutHeaderSmmIndexBinding.bind.
      id = R.id.rowLayout;
      View rowLayoutView = ViewBindings.findChildViewById(rootView, R.id.rowLayout);
      if (rowLayoutView == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups run. If a later view is
      // missing, this RowLayoutHeaderSmmIndexBinding is discarded along with the partial results.
      RowLayoutHeaderSmmIndexBinding rowLayout = RowLayoutHeaderSmmIndexBinding.bind(rowLayoutView);

      // After the include, lookups resume against rootView, not against the included layout's
      // root.
      id = R.id.rvNews;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, R.id.rvNews);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.rvNotes;
      RecyclerView rvNotes = ViewBindings.findChildViewById(rootView, R.id.rvNotes);
      if (rvNotes == null) {
        break missingId;
      }

      id = R.id.rvPriceTable;
      RecyclerView rvPriceTable = ViewBindings.findChildViewById(rootView, R.id.rvPriceTable);
      if (rvPriceTable == null) {
        break missingId;
      }

      id = R.id.tagName;
      TagTextView tagName = ViewBindings.findChildViewById(rootView, R.id.tagName);
      if (tagName == null) {
        break missingId;
      }

      id = R.id.tvAverage;
      TextView tvAverage = ViewBindings.findChildViewById(rootView, R.id.tvAverage);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tvAverageUnit;
      TextView tvAverageUnit = ViewBindings.findChildViewById(rootView, R.id.tvAverageUnit);
      if (tvAverageUnit == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, R.id.tvChange);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvCollectionNotes;
      TextView tvCollectionNotes = ViewBindings.findChildViewById(rootView, R.id.tvCollectionNotes);
      if (tvCollectionNotes == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so only the first missing view is reported: if tvDate and
      // tvUnit were both absent, the message would name tvDate and tvUnit would go unchecked.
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

      id = R.id.tvLatestNews;
      TextView tvLatestNews = ViewBindings.findChildViewById(rootView, R.id.tvLatestNews);
      if (tvLatestNews == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, R.id.tvLocation);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNoteHide;
      TextView tvNoteHide = ViewBindings.findChildViewById(rootView, R.id.tvNoteHide);
      if (tvNoteHide == null) {
        break missingId;
      }

      id = R.id.tvNoteOverview;
      TextView tvNoteOverview = ViewBindings.findChildViewById(rootView, R.id.tvNoteOverview);
      if (tvNoteOverview == null) {
        break missingId;
      }

      id = R.id.tvNotesLock;
      TextView tvNotesLock = ViewBindings.findChildViewById(rootView, R.id.tvNotesLock);
      if (tvNotesLock == null) {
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

      // Same pattern with a snake_case id: the local and the field use the camel-case name, while
      // the layout must carry tv_price_details_title2.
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

      // tv_spec is looked up separately from tvSpecification below; both must exist, and each
      // fills its own field.
      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, R.id.tv_spec);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tvSpecification;
      TextView tvSpecification = ViewBindings.findChildViewById(rootView, R.id.tvSpecification);
      if (tvSpecification == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, R.id.tvStartDate);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStateClick;
      TextView tvStateClick = ViewBindings.findChildViewById(rootView, R.id.tvStateClick);
      if (tvStateClick == null) {
        break missingId;
      }

      id = R.id.tvTableStateClick;
      TextView tvTableStateClick = ViewBindings.findChildViewById(rootView, R.id.tvTableStateClick);
      if (tvTableStateClick == null) {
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

      id = R.id.tvTableUserState;
      TextView tvTableUserState = ViewBindings.findChildViewById(rootView, R.id.tvTableUserState);
      if (tvTableUserState == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Each of the six type views gets its own null check, so the error names the single missing
      // one, for example tvType4, rather than the group.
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

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, R.id.tvUnit);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvUserState;
      TextView tvUserState = ViewBindings.findChildViewById(rootView, R.id.tvUserState);
      if (tvUserState == null) {
        break missingId;
      }

      id = R.id.vTabChart;
      RadiusLinearLayout vTabChart = ViewBindings.findChildViewById(rootView, R.id.vTabChart);
      if (vTabChart == null) {
        break missingId;
      }

      id = R.id.vTabTable;
      RadiusLinearLayout vTabTable = ViewBindings.findChildViewById(rootView, R.id.vTabTable);
      if (vTabTable == null) {
        break missingId;
      }

      // Last lookup, under id vf; once it passes, every local declared in this block is non-null.
      id = R.id.vf;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, R.id.vf);
      if (viewFlipper == null) {
        break missingId;
      }

      // Arguments are positional and many share the TextView or RadiusTextView type, so swapping
      // two of them still compiles but binds the wrong view to a field; the order must match the
      // constructor's parameter list exactly.
      return new FragmentSmmiDetailsBinding((LinearLayout) rootView, chart, clAverage, icBack,
          ivChangePrice, ivCollection, ivCountryFlag, ivFull, ivLocation, ivLogo, ivNoteSubscribe, ivNotice,
          ivNoticeClose, ivOpenNotes, ivShare, ivTypeChange, line, line1, line2, line3,
          llChartNoData, llLocation, llNoData, llPriceHistory, llT, llTableView, loading, notice,
          nsView, rlChange, rlChartView, rlCollectionMain, rlMain, rlNotes, rowLayout, rvNews,
          rvNotes, rvPriceTable, tagName, tvAverage, tvAverageUnit, tvChange, tvCollectionNotes,
          tvDate, tvDateType, tvEmpty, tvEndDate, tvHistoricalData, tvLatestNews, tvLocation,
          tvNoteHide, tvNoteOverview, tvNotesLock, tvNotice, tvPeriodAverage, tvPeriodAverageLock,
          tvPopLine, tvPriceDetailsTitle2, tvProductTitle, tvSpec, tvSpecification, tvStartDate,
          tvStateClick, tvTableStateClick, tvTableType1, tvTableType2, tvTableType3,
          tvTableUserState, tvTitle, tvType1, tvType2, tvType3, tvType4, tvType5, tvType6, tvUnit,
          tvUserState, vTabChart, vTabTable, viewFlipper);
    }
    // Reached only through a break, with id holding the first missing id. getResourceName gives
    // the full package:type/entry form, for example a name ending in id/tvDate, which reads more
    // easily than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never hands out a partly filled binding;
    // callers either get every field set or get this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
