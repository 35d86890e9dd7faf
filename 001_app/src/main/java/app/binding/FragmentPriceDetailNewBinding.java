/*
 * Binds the views of the fragment_price_detail_new layout into one object of typed, final
 * references, so callers read views as fields instead of repeating id lookups. Callers either
 * inflate the layout through one of the inflate overloads, which then call bind, or call bind
 * directly on a root inflated elsewhere. bind looks up every required id among the root's
 * descendants in a fixed sequence and wraps the included header view in its own
 * RowLayoutHeaderBinding. Only after every lookup succeeds does it call the constructor, which
 * stores each reference. If an id cannot be found, no binding is built and a NullPointerException
 * names the missing resource; once built, the binding holds no mutable state.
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

/**
 * Holds one final reference per required view of the layout plus the nested header binding.
 * Instances built through bind, directly or via inflate, have every field non-null, because bind
 * reaches the constructor only after all lookups returned a view. Keeping a binding alive keeps
 * the whole inflated view tree reachable through these references.
 */
public final class FragmentPriceDetailNewBinding implements ViewBinding {
    /**
     * The root of the inflated layout. bind casts the view it receives to LinearLayout, so a
     * layout whose top element is another class fails at that cast rather than here.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as the charting library's LineChart. bind assigns the looked-up view to this type, so
     * the layout must declare id chart with LineChart or a subclass, or binding throws
     * ClassCastException.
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
     * Typed RelativeLayout, not ImageView. The lookup in bind requires that class for id
     * ivNoteSubscribe, so changing the XML element to an ImageView would make binding throw
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout ivNoteSubscribe;

    /**
     * Backed by the snake_case id iv_notice, not by an id spelled ivNotice, so searching the
     * layout XML for ivNotice finds nothing. The same holds for ivNoticeClose, which comes from
     * iv_notice_close.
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
     * line through line4 are typed plain View, so their lookups match any view class and can only
     * fail when the id is absent.
     */
    @NonNull
    public final View line;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final View line4;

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
     * Holds the nested binding of the included header rather than the included View. bind finds
     * that view by id rowLayout and passes it to RowLayoutHeaderBinding.bind, so the header's
     * inner views are reached through this field's own fields.
     */
    @NonNull
    public final RowLayoutHeaderBinding rowLayout;

    @NonNull
    public final RecyclerView rvNews;

    @NonNull
    public final RecyclerView rvNotes;

    @NonNull
    public final RecyclerView rvPriceTable;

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
    public final TextView tvHigh;

    @NonNull
    public final TextView tvHighValue;

    @NonNull
    public final TextView tvHistoricalData;

    @NonNull
    public final TextView tvLatestNews;

    /**
     * Typed View like the line fields, so any element class carrying id tvLine satisfies bind.
     */
    @NonNull
    public final View tvLine;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvLow;

    @NonNull
    public final TextView tvLowValue;

    @NonNull
    public final TextView tvNoteHide;

    @NonNull
    public final TextView tvNoteOverview;

    @NonNull
    public final TextView tvNotesLock;

    /**
     * Bound from id tv_notice. Together with iv_notice and iv_notice_close, these ids are written
     * in snake_case but map onto camelCase fields.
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
     * Bound from id tv_price_details_title2, so a search for the field name in the layout XML does
     * not find it.
     */
    @NonNull
    public final TextView tvPriceDetailsTitle2;

    @NonNull
    public final TextView tvProductTitle;

    /**
     * Bound from id tv_spec. The neighbouring tvSpecification comes from id tvSpecification; they
     * are two separate views.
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
     * The three tvTableType fields and the six tvType fields are RadiusTextView. A plain TextView
     * carrying one of these ids would make bind throw ClassCastException instead of the
     * missing-view error.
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
     * Both tab containers are RadiusLinearLayout. They are looked up and required like every other
     * view.
     */
    @NonNull
    public final RadiusLinearLayout vTabChart;

    @NonNull
    public final RadiusLinearLayout vTabTable;

    @NonNull
    public final ViewFlipper vf;

    public FragmentPriceDetailNewBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart,
            @NonNull ConstraintLayout clAverage, @NonNull ImageView icBack,
            @NonNull ImageView ivChangePrice, @NonNull ImageView ivCollection,
            @NonNull ImageView ivCountryFlag,
            @NonNull ImageView ivFull, @NonNull ImageView ivLocation,
            @NonNull ImageView ivLogo, @NonNull RelativeLayout ivNoteSubscribe,
            @NonNull ImageView ivNotice, @NonNull ImageView ivNoticeClose,
            @NonNull ImageView ivOpenNotes, @NonNull ImageView ivShare,
            @NonNull ImageView ivTypeChange, @NonNull View line, @NonNull View line2,
            @NonNull View line3, @NonNull View line4, @NonNull LinearLayout llChartNoData,
            @NonNull LinearLayout llLocation, @NonNull LinearLayout llNoData,
            @NonNull LinearLayout llPriceHistory, @NonNull LinearLayout llT,
            @NonNull LinearLayout llTableView, @NonNull ProgressBar loading,
            @NonNull RelativeLayout notice, @NonNull NestedScrollView nsView,
            @NonNull RelativeLayout rlChange, @NonNull RelativeLayout rlChartView,
            @NonNull RelativeLayout rlCollectionMain, @NonNull RelativeLayout rlMain,
            @NonNull RelativeLayout rlNotes, @NonNull RowLayoutHeaderBinding rowLayout,
            @NonNull RecyclerView rvNews, @NonNull RecyclerView rvNotes,
            @NonNull RecyclerView rvPriceTable, @NonNull TagTextView tagName,
            @NonNull TextView tvAverage, @NonNull TextView tvAverageUnit,
            @NonNull TextView tvChange, @NonNull TextView tvCollectionNotes,
            @NonNull TextView tvDate, @NonNull TextView tvDateType, @NonNull TextView tvEmpty,
            @NonNull TextView tvEndDate, @NonNull TextView tvHigh,
            @NonNull TextView tvHighValue, @NonNull TextView tvHistoricalData,
            @NonNull TextView tvLatestNews, @NonNull View tvLine, @NonNull TextView tvLocation,
            @NonNull TextView tvLow, @NonNull TextView tvLowValue,
            @NonNull TextView tvNoteHide, @NonNull TextView tvNoteOverview,
            @NonNull TextView tvNotesLock, @NonNull TextView tvNotice,
            @NonNull TextView tvPeriodAverage, @NonNull TextView tvPeriodAverageLock,
            @NonNull TextView tvPopLine, @NonNull TextView tvPriceDetailsTitle2,
            @NonNull TextView tvProductTitle, @NonNull TextView tvSpec,
            @NonNull TextView tvSpecification, @NonNull TextView tvStartDate,
            @NonNull TextView tvStateClick, @NonNull TextView tvTableStateClick,
            @NonNull RadiusTextView tvTableType1, @NonNull RadiusTextView tvTableType2,
            @NonNull RadiusTextView tvTableType3, @NonNull TextView tvTableUserState,
            @NonNull TextView tvTitle, @NonNull RadiusTextView tvType1,
            @NonNull RadiusTextView tvType2, @NonNull RadiusTextView tvType3,
            @NonNull RadiusTextView tvType4, @NonNull RadiusTextView tvType5,
            @NonNull RadiusTextView tvType6, @NonNull TextView tvUnit,
            @NonNull TextView tvUserState, @NonNull RadiusLinearLayout vTabChart,
            @NonNull RadiusLinearLayout vTabTable, @NonNull ViewFlipper vf) {
        // Plain reference assignments with no copying or validation. The fields point at the live
        // views of the inflated tree, so changes made through them act on the displayed views.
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
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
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
        // The value stored here is the header binding built in bind from the rowLayout view, not
        // the view itself.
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
        this.tvHigh = tvHigh;
        this.tvHighValue = tvHighValue;
        this.tvHistoricalData = tvHistoricalData;
        this.tvLatestNews = tvLatestNews;
        this.tvLine = tvLine;
        this.tvLocation = tvLocation;
        this.tvLow = tvLow;
        this.tvLowValue = tvLowValue;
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
        this.vf = vf;
    }

    /**
     * Satisfies ViewBinding with the narrower return type LinearLayout, so callers get the root
     * without casting.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        // This is the view bind received: either the one a caller passed in directly or the one
        // freshly inflated by inflate.
        return rootView;
    }

    /**
     * Inflates with no parent. The returned root is therefore detached, and its layout attributes
     * are not resolved against any parent; the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static FragmentPriceDetailNewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, it goes to LayoutInflater so the root's layout attributes become
     * parameters for that parent's type. Inflation itself never attaches the view; when
     * attachToParent is set, attaching happens afterwards through addView.
     */
    @NonNull
    public static FragmentPriceDetailNewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is hard-coded false so the inflater returns the layout's own root. With
        // true it would return parent instead, and bind would then search and cast the parent
        // rather than this layout.
        View view = inflater.inflate(cn.lanlenix.en.R.layout.fragment_price_detail_new, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly. With false, parent may be null.
        if (attachToParent) {
            parent.addView(view);
        }
        // Binding runs after any attach. A missing view therefore throws NullPointerException when
        // the inflated view has already been added to parent.
        return bind(view);
    }

    /**
     * Works on any already-inflated view whose tree holds the required ids; rootView must itself
     * be a LinearLayout. Each lookup goes through ViewBindings.findChildViewById and takes its
     * type from the local variable it is assigned to. An id found on a view of another class
     * therefore throws ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public static FragmentPriceDetailNewBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The labeled block lets any failed lookup jump past the constructor call to the error
        // path with a single break, without nesting each lookup inside the previous one. Lookups
        // stop at the first failure: with both chart and vf absent, only chart is reported, and
        // none of the lookups after chart run.
        missingId: {
            id = R.id.chart;
            // findChildViewById returns null when no descendant of rootView has this id; the null
            // check right after turns that into a break.
            LineChart chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.clAverage;
            ConstraintLayout clAverage = ViewBindings.findChildViewById(rootView, id);
            if (clAverage == null) {
                break missingId;
            }

            id = R.id.icBack;
            ImageView icBack = ViewBindings.findChildViewById(rootView, id);
            if (icBack == null) {
                break missingId;
            }

            id = R.id.ivChangePrice;
            ImageView ivChangePrice = ViewBindings.findChildViewById(rootView, id);
            if (ivChangePrice == null) {
                break missingId;
            }

            id = R.id.ivCollection;
            ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
            if (ivCollection == null) {
                break missingId;
            }

            id = R.id.ivCountryFlag;
            ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivCountryFlag == null) {
                break missingId;
            }

            id = R.id.ivFull;
            ImageView ivFull = ViewBindings.findChildViewById(rootView, id);
            if (ivFull == null) {
                break missingId;
            }

            id = R.id.ivLocation;
            ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivNoteSubscribe;
            RelativeLayout ivNoteSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (ivNoteSubscribe == null) {
                break missingId;
            }

            // Resource id iv_notice feeds field ivNotice. Renaming the XML id means changing this
            // constant, while the field name can stay.
            id = R.id.iv_notice;
            ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
            if (ivNotice == null) {
                break missingId;
            }

            id = R.id.iv_notice_close;
            ImageView ivNoticeClose = ViewBindings.findChildViewById(rootView, id);
            if (ivNoticeClose == null) {
                break missingId;
            }

            id = R.id.ivOpenNotes;
            ImageView ivOpenNotes = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenNotes == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.ivTypeChange;
            ImageView ivTypeChange = ViewBindings.findChildViewById(rootView, id);
            if (ivTypeChange == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.line4;
            View line4 = ViewBindings.findChildViewById(rootView, id);
            if (line4 == null) {
                break missingId;
            }

            id = R.id.llChartNoData;
            LinearLayout llChartNoData = ViewBindings.findChildViewById(rootView, id);
            if (llChartNoData == null) {
                break missingId;
            }

            id = R.id.llLocation;
            LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
            if (llLocation == null) {
                break missingId;
            }

            id = R.id.llNoData;
            LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
            if (llNoData == null) {
                break missingId;
            }

            id = R.id.llPriceHistory;
            LinearLayout llPriceHistory = ViewBindings.findChildViewById(rootView, id);
            if (llPriceHistory == null) {
                break missingId;
            }

            id = R.id.llT;
            LinearLayout llT = ViewBindings.findChildViewById(rootView, id);
            if (llT == null) {
                break missingId;
            }

            id = R.id.llTableView;
            LinearLayout llTableView = ViewBindings.findChildViewById(rootView, id);
            if (llTableView == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.notice;
            RelativeLayout notice = ViewBindings.findChildViewById(rootView, id);
            if (notice == null) {
                break missingId;
            }

            // The layout must use androidx's NestedScrollView, or a subclass, for id nsView, since
            // the lookup is typed to that class.
            id = R.id.nsView;
            NestedScrollView nsView = ViewBindings.findChildViewById(rootView, id);
            if (nsView == null) {
                break missingId;
            }

            id = R.id.rlChange;
            RelativeLayout rlChange = ViewBindings.findChildViewById(rootView, id);
            if (rlChange == null) {
                break missingId;
            }

            id = R.id.rlChartView;
            RelativeLayout rlChartView = ViewBindings.findChildViewById(rootView, id);
            if (rlChartView == null) {
                break missingId;
            }

            id = R.id.rlCollectionMain;
            RelativeLayout rlCollectionMain = ViewBindings.findChildViewById(rootView, id);
            if (rlCollectionMain == null) {
                break missingId;
            }

            id = R.id.rlMain;
            RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
            if (rlMain == null) {
                break missingId;
            }

            id = R.id.rlNotes;
            RelativeLayout rlNotes = ViewBindings.findChildViewById(rootView, id);
            if (rlNotes == null) {
                break missingId;
            }

            // The included header is looked up as a plain View because only its presence matters
            // here; the typed wrapping happens on the next line.
            id = R.id.rowLayout;
            View rowLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout == null) {
                break missingId;
            }
            // RowLayoutHeaderBinding.bind runs in the middle of the sequence, so any checks it
            // makes happen before rvNews and the later views are looked up. Anything it throws
            // leaves this method directly instead of going through missingId, so it does not
            // produce this method's message.
            RowLayoutHeaderBinding binding_rowLayout = RowLayoutHeaderBinding.bind(rowLayout);

            id = R.id.rvNews;
            RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
            if (rvNews == null) {
                break missingId;
            }

            id = R.id.rvNotes;
            RecyclerView rvNotes = ViewBindings.findChildViewById(rootView, id);
            if (rvNotes == null) {
                break missingId;
            }

            id = R.id.rvPriceTable;
            RecyclerView rvPriceTable = ViewBindings.findChildViewById(rootView, id);
            if (rvPriceTable == null) {
                break missingId;
            }

            // TagTextView comes from an external view library. As with the other custom classes,
            // the XML element for id tagName must be that class or a subclass.
            id = R.id.tagName;
            TagTextView tagName = ViewBindings.findChildViewById(rootView, id);
            if (tagName == null) {
                break missingId;
            }

            id = R.id.tvAverage;
            TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
            if (tvAverage == null) {
                break missingId;
            }

            id = R.id.tvAverageUnit;
            TextView tvAverageUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvAverageUnit == null) {
                break missingId;
            }

            id = R.id.tvChange;
            TextView tvChange = ViewBindings.findChildViewById(rootView, id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.tvCollectionNotes;
            TextView tvCollectionNotes = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectionNotes == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDateType;
            TextView tvDateType = ViewBindings.findChildViewById(rootView, id);
            if (tvDateType == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tvEndDate;
            TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDate == null) {
                break missingId;
            }

            id = R.id.tvHigh;
            TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
            if (tvHigh == null) {
                break missingId;
            }

            id = R.id.tvHighValue;
            TextView tvHighValue = ViewBindings.findChildViewById(rootView, id);
            if (tvHighValue == null) {
                break missingId;
            }

            id = R.id.tvHistoricalData;
            TextView tvHistoricalData = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoricalData == null) {
                break missingId;
            }

            id = R.id.tvLatestNews;
            TextView tvLatestNews = ViewBindings.findChildViewById(rootView, id);
            if (tvLatestNews == null) {
                break missingId;
            }

            id = R.id.tvLine;
            View tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvLow;
            TextView tvLow = ViewBindings.findChildViewById(rootView, id);
            if (tvLow == null) {
                break missingId;
            }

            id = R.id.tvLowValue;
            TextView tvLowValue = ViewBindings.findChildViewById(rootView, id);
            if (tvLowValue == null) {
                break missingId;
            }

            id = R.id.tvNoteHide;
            TextView tvNoteHide = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteHide == null) {
                break missingId;
            }

            id = R.id.tvNoteOverview;
            TextView tvNoteOverview = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteOverview == null) {
                break missingId;
            }

            id = R.id.tvNotesLock;
            TextView tvNotesLock = ViewBindings.findChildViewById(rootView, id);
            if (tvNotesLock == null) {
                break missingId;
            }

            // Field tvNotice comes from id tv_notice. If this lookup fails, the error message
            // shows tv_notice, not tvNotice.
            id = R.id.tv_notice;
            TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.tvPeriodAverage;
            TextView tvPeriodAverage = ViewBindings.findChildViewById(rootView, id);
            if (tvPeriodAverage == null) {
                break missingId;
            }

            id = R.id.tvPeriodAverageLock;
            TextView tvPeriodAverageLock = ViewBindings.findChildViewById(rootView, id);
            if (tvPeriodAverageLock == null) {
                break missingId;
            }

            id = R.id.tvPopLine;
            TextView tvPopLine = ViewBindings.findChildViewById(rootView, id);
            if (tvPopLine == null) {
                break missingId;
            }

            // Maps id tv_price_details_title2 to field tvPriceDetailsTitle2.
            id = R.id.tv_price_details_title2;
            TextView tvPriceDetailsTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceDetailsTitle2 == null) {
                break missingId;
            }

            id = R.id.tvProductTitle;
            TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProductTitle == null) {
                break missingId;
            }

            // Maps id tv_spec to field tvSpec. This is a separate lookup from tvSpecification a
            // few steps later.
            id = R.id.tv_spec;
            TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
            if (tvSpec == null) {
                break missingId;
            }

            id = R.id.tvSpecification;
            TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecification == null) {
                break missingId;
            }

            id = R.id.tvStartDate;
            TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
            }

            id = R.id.tvStateClick;
            TextView tvStateClick = ViewBindings.findChildViewById(rootView, id);
            if (tvStateClick == null) {
                break missingId;
            }

            id = R.id.tvTableStateClick;
            TextView tvTableStateClick = ViewBindings.findChildViewById(rootView, id);
            if (tvTableStateClick == null) {
                break missingId;
            }

            id = R.id.tvTableType1;
            RadiusTextView tvTableType1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTableType1 == null) {
                break missingId;
            }

            id = R.id.tvTableType2;
            RadiusTextView tvTableType2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTableType2 == null) {
                break missingId;
            }

            id = R.id.tvTableType3;
            RadiusTextView tvTableType3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTableType3 == null) {
                break missingId;
            }

            id = R.id.tvTableUserState;
            TextView tvTableUserState = ViewBindings.findChildViewById(rootView, id);
            if (tvTableUserState == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The six tvType lookups are typed RadiusTextView, so each id must sit on that class
            // or a subclass in the layout.
            id = R.id.tvType1;
            RadiusTextView tvType1 = ViewBindings.findChildViewById(rootView, id);
            if (tvType1 == null) {
                break missingId;
            }

            id = R.id.tvType2;
            RadiusTextView tvType2 = ViewBindings.findChildViewById(rootView, id);
            if (tvType2 == null) {
                break missingId;
            }

            id = R.id.tvType3;
            RadiusTextView tvType3 = ViewBindings.findChildViewById(rootView, id);
            if (tvType3 == null) {
                break missingId;
            }

            id = R.id.tvType4;
            RadiusTextView tvType4 = ViewBindings.findChildViewById(rootView, id);
            if (tvType4 == null) {
                break missingId;
            }

            id = R.id.tvType5;
            RadiusTextView tvType5 = ViewBindings.findChildViewById(rootView, id);
            if (tvType5 == null) {
                break missingId;
            }

            id = R.id.tvType6;
            RadiusTextView tvType6 = ViewBindings.findChildViewById(rootView, id);
            if (tvType6 == null) {
                break missingId;
            }

            id = R.id.tvUnit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.tvUserState;
            TextView tvUserState = ViewBindings.findChildViewById(rootView, id);
            if (tvUserState == null) {
                break missingId;
            }

            id = R.id.vTabChart;
            RadiusLinearLayout vTabChart = ViewBindings.findChildViewById(rootView, id);
            if (vTabChart == null) {
                break missingId;
            }

            id = R.id.vTabTable;
            RadiusLinearLayout vTabTable = ViewBindings.findChildViewById(rootView, id);
            if (vTabTable == null) {
                break missingId;
            }

            // Last required lookup. When it succeeds, control falls through to the constructor
            // call instead of leaving the block.
            id = R.id.vf;
            ViewFlipper vf = ViewBindings.findChildViewById(rootView, id);
            if (vf == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast of rootView to LinearLayout
            // happens here, so a root of the wrong class surfaces as ClassCastException only after
            // all views were found. binding_rowLayout fills the constructor's rowLayout parameter.
            return new FragmentPriceDetailNewBinding((LinearLayout) rootView, chart, clAverage,
                    icBack, ivChangePrice, ivCollection, ivCountryFlag, ivFull, ivLocation, ivLogo,
                    ivNoteSubscribe, ivNotice, ivNoticeClose, ivOpenNotes, ivShare, ivTypeChange,
                    line, line2, line3, line4, llChartNoData, llLocation, llNoData, llPriceHistory,
                    llT, llTableView, loading, notice, nsView, rlChange, rlChartView,
                    rlCollectionMain, rlMain, rlNotes, binding_rowLayout, rvNews, rvNotes,
                    rvPriceTable, tagName, tvAverage, tvAverageUnit, tvChange, tvCollectionNotes,
                    tvDate, tvDateType, tvEmpty, tvEndDate, tvHigh, tvHighValue, tvHistoricalData,
                    tvLatestNews, tvLine, tvLocation, tvLow, tvLowValue, tvNoteHide, tvNoteOverview,
                    tvNotesLock, tvNotice, tvPeriodAverage, tvPeriodAverageLock, tvPopLine,
                    tvPriceDetailsTitle2, tvProductTitle, tvSpec, tvSpecification, tvStartDate,
                    tvStateClick, tvTableStateClick, tvTableType1, tvTableType2, tvTableType3,
                    tvTableUserState, tvTitle, tvType1, tvType2, tvType3, tvType4, tvType5,
                    tvType6, tvUnit, tvUserState, vTabChart, vTabTable, vf);
        }
        // Reached only through a break. getResourceName gives the fully qualified
        // package:type/entry name, so a missing chart yields a message ending in :id/chart,
        // pointing at the exact id to check in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so it propagates through both inflate overloads to
        // their callers without any throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
