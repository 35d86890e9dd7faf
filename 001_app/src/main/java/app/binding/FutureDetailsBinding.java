/*
 * Holds typed references to the views of the fragment_future_details layout, so callers can use
 * them without repeated ID lookups. Both inflate overloads inflate that layout, attach it to a
 * parent only if asked, and pass the root to bind. bind looks up every required child by ID in a
 * fixed order. If any child is missing, it throws a NullPointerException naming the resource of
 * the first missing ID. If all are present, it hands them positionally to the constructor, which
 * only stores them. getRoot returns the NestedScrollView at the top of the tree. The binding is
 * only valid while that view tree is in use.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusLinearLayout;
import cn.lanlenix.en.view.clipview.RadiusTextView;

import com.github.mikephil.charting.charts.CombinedChart;

/**
 * Implements ViewBinding so hosts can reach the root through getRoot. Every field is final and
 * filled once by the constructor, so the binding never changes which views it points to.
 */
public final class FutureDetailsBinding implements ViewBinding {
    /**
     * Bound from R.id.clKline; the field names in this class often differ from the layout IDs, and
     * the constructor's assignments are the authoritative mapping.
     */
    @NonNull
    public final ConstraintLayout klineLayout;

    /**
     * Bound from R.id.clShowLineValue; it groups the label/value text pairs declared further down.
     */
    @NonNull
    public final ConstraintLayout showLineValueLayout;

    @NonNull
    public final ConstraintLayout timelineLayout;

    /**
     * Bound from R.id.guide1; guide2 below comes from R.id.guide2.
     */
    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final ImageView delayIcon;

    @NonNull
    public final ImageView formulaIcon;

    @NonNull
    public final ImageView fullIcon;

    @NonNull
    public final ImageView mainIcon;

    /**
     * Bound from R.id.kLineChart; like the other CombinedChart fields, it must be a chart view in
     * the layout, or bind fails with a ClassCastException at the lookup.
     */
    @NonNull
    public final CombinedChart kLineChart;

    @NonNull
    public final CombinedChart kVolumeChart;

    /**
     * Bound from R.id.line, while lineBottom comes from R.id.line1, so the field names, not the
     * IDs, carry the top/bottom meaning.
     */
    @NonNull
    public final View lineTop;

    @NonNull
    public final View lineBottom;

    /**
     * Bound from R.id.lineShowLine.
     */
    @NonNull
    public final View showLineDivider;

    @NonNull
    public final LinearLayout changeLayout;

    /**
     * Bound from R.id.llChart, which is declared as a RelativeLayout despite the ll prefix of its
     * ID.
     */
    @NonNull
    public final RelativeLayout chartLayout;

    @NonNull
    public final RadiusLinearLayout currentLayout;

    @NonNull
    public final LinearLayout historyLayout;

    /**
     * Bound from R.id.llLaster; the spelling is kept as is to match the ID.
     */
    @NonNull
    public final LinearLayout lasterLayout;

    /**
     * Set from the same object as rootScrollView, because bind passes the root view for both
     * arguments rather than looking this one up.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Bound from R.id.rlChange; it is a different view from changeLayout, which comes from
     * R.id.llChange.
     */
    @NonNull
    public final RelativeLayout changeContainer;

    @NonNull
    public final RecyclerView currentRecycler;

    @NonNull
    public final RecyclerView newsRecycler;

    @NonNull
    public final CombinedChart timeLineChart;

    @NonNull
    public final TextView changeText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView historicalDataText;

    @NonNull
    public final TextView instrumentIdText;

    @NonNull
    public final TextView lastPriceText;

    @NonNull
    public final TextView latestNewsText;

    /**
     * The label and value fields come in pairs: each *Label field is bound from an ID like
     * tvLineClose, and the matching *Text field is bound from the same ID with a Value suffix,
     * e.g. tvLineCloseValue.
     */
    @NonNull
    public final TextView lineCloseLabel;

    @NonNull
    public final TextView lineCloseText;

    @NonNull
    public final TextView lineDateLabel;

    @NonNull
    public final TextView lineDateText;

    @NonNull
    public final TextView lineHighLabel;

    @NonNull
    public final TextView lineHighText;

    @NonNull
    public final TextView lineLowLabel;

    @NonNull
    public final TextView lineLowText;

    /**
     * Bound from R.id.tvLineOI; its value partner lineOiText comes from R.id.tvLineOIValue.
     */
    @NonNull
    public final TextView lineOiLabel;

    @NonNull
    public final TextView lineOiText;

    @NonNull
    public final TextView lineOpenLabel;

    @NonNull
    public final TextView lineOpenText;

    @NonNull
    public final TextView lineVolLabel;

    @NonNull
    public final TextView lineVolText;

    @NonNull
    public final TextView maText;

    @NonNull
    public final TextView noDataText;

    /**
     * Bound from R.id.tvStatus; it and the four typeNTag fields below, from tvType1 to tvType4,
     * are RadiusTextView instances rather than plain TextViews.
     */
    @NonNull
    public final RadiusTextView statusTag;

    @NonNull
    public final RadiusTextView type1Tag;

    @NonNull
    public final RadiusTextView type2Tag;

    @NonNull
    public final RadiusTextView type3Tag;

    @NonNull
    public final RadiusTextView type4Tag;

    @NonNull
    public final TextView unitText;

    /**
     * Bound from R.id.vLine.
     */
    @NonNull
    public final View verticalLine;

    /**
     * Bound from R.id.vTabTable.
     */
    @NonNull
    public final RadiusLinearLayout tabTableLayout;

    @NonNull
    public final CombinedChart volumeChart;

    /**
     * The top of the inflated tree and the value getRoot returns; the same object as scrollView.
     */
    @NonNull
    public final NestedScrollView rootScrollView;

    /**
     * Takes every view positionally in the order bind supplies them. Many neighbouring parameters
     * share a type, such as the label/value TextView pairs, so swapping two arguments still
     * compiles and silently binds the wrong views. Any change to the order must be made here and
     * in the call in bind together.
     */
    public FutureDetailsBinding(@NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout clKline, @NonNull ConstraintLayout clShowLineValue,
            @NonNull ConstraintLayout clTimeline, @NonNull Guideline guide1,
            @NonNull Guideline guide2, @NonNull ImageView ivDelay, @NonNull ImageView ivFormula,
            @NonNull ImageView ivFull, @NonNull ImageView ivMain, @NonNull CombinedChart kLineChart,
            @NonNull CombinedChart kVolumeChart, @NonNull View line, @NonNull View line1,
            @NonNull View lineShowLine, @NonNull LinearLayout llChange,
            @NonNull RelativeLayout llChart, @NonNull RadiusLinearLayout llCurrent,
            @NonNull LinearLayout llHistory, @NonNull LinearLayout llLaster,
            @NonNull NestedScrollView nsView, @NonNull RelativeLayout rlChange,
            @NonNull RecyclerView rvCurrent, @NonNull RecyclerView rvNews,
            @NonNull CombinedChart timeLineChart, @NonNull TextView tvChange,
            @NonNull TextView tvDate, @NonNull TextView tvHistoricalData,
            @NonNull TextView tvInstrumentId, @NonNull TextView tvLastPrice,
            @NonNull TextView tvLatestNews, @NonNull TextView tvLineClose,
            @NonNull TextView tvLineCloseValue, @NonNull TextView tvLineDate,
            @NonNull TextView tvLineDateValue, @NonNull TextView tvLineHigh,
            @NonNull TextView tvLineHighValue, @NonNull TextView tvLineLow,
            @NonNull TextView tvLineLowValue, @NonNull TextView tvLineOI,
            @NonNull TextView tvLineOIValue, @NonNull TextView tvLineOpen,
            @NonNull TextView tvLineOpenValue, @NonNull TextView tvLineVol,
            @NonNull TextView tvLineVolValue, @NonNull TextView tvMa, @NonNull TextView tvNoData,
            @NonNull RadiusTextView tvStatus, @NonNull RadiusTextView tvType1,
            @NonNull RadiusTextView tvType2, @NonNull RadiusTextView tvType3,
            @NonNull RadiusTextView tvType4, @NonNull TextView tvUnit, @NonNull View vLine,
            @NonNull RadiusLinearLayout vTabTable, @NonNull CombinedChart volumeChart) {
        // rootView and nsView arrive as the same object from bind, so rootScrollView and
        // scrollView point to one view.
        this.rootScrollView = rootView;
        this.klineLayout = clKline;
        this.showLineValueLayout = clShowLineValue;
        this.timelineLayout = clTimeline;
        this.guideline1 = guide1;
        this.guideline2 = guide2;
        this.delayIcon = ivDelay;
        this.formulaIcon = ivFormula;
        this.fullIcon = ivFull;
        this.mainIcon = ivMain;
        this.kLineChart = kLineChart;
        this.kVolumeChart = kVolumeChart;
        // line and line1 map to lineTop and lineBottom in that order; reversing them would swap
        // the two divider references without any error.
        this.lineTop = line;
        this.lineBottom = line1;
        this.showLineDivider = lineShowLine;
        this.changeLayout = llChange;
        this.chartLayout = llChart;
        this.currentLayout = llCurrent;
        this.historyLayout = llHistory;
        this.lasterLayout = llLaster;
        this.scrollView = nsView;
        this.changeContainer = rlChange;
        this.currentRecycler = rvCurrent;
        this.newsRecycler = rvNews;
        this.timeLineChart = timeLineChart;
        this.changeText = tvChange;
        this.dateText = tvDate;
        this.historicalDataText = tvHistoricalData;
        this.instrumentIdText = tvInstrumentId;
        this.lastPriceText = tvLastPrice;
        this.latestNewsText = tvLatestNews;
        // Each label argument goes to a *Label field and the following Value argument to the
        // matching *Text field, keeping the pairs aligned.
        this.lineCloseLabel = tvLineClose;
        this.lineCloseText = tvLineCloseValue;
        this.lineDateLabel = tvLineDate;
        this.lineDateText = tvLineDateValue;
        this.lineHighLabel = tvLineHigh;
        this.lineHighText = tvLineHighValue;
        this.lineLowLabel = tvLineLow;
        this.lineLowText = tvLineLowValue;
        this.lineOiLabel = tvLineOI;
        this.lineOiText = tvLineOIValue;
        this.lineOpenLabel = tvLineOpen;
        this.lineOpenText = tvLineOpenValue;
        this.lineVolLabel = tvLineVol;
        this.lineVolText = tvLineVolValue;
        this.maText = tvMa;
        this.noDataText = tvNoData;
        // The status tag and the four type tags keep their numeric order: tvType1 to type1Tag, and
        // so on up to tvType4.
        this.statusTag = tvStatus;
        this.type1Tag = tvType1;
        this.type2Tag = tvType2;
        this.type3Tag = tvType3;
        this.type4Tag = tvType4;
        this.unitText = tvUnit;
        this.verticalLine = vLine;
        this.tabTableLayout = vTabTable;
        this.volumeChart = volumeChart;
    }

    /**
     * Returns the stored root, not a fresh lookup, so repeated calls give the same instance for
     * the life of the binding.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootScrollView;
    }

    /**
     * Inflates with no parent and without attaching. The root therefore gets no LayoutParams from
     * a parent, and the caller must add it to a container itself.
     */
    @NonNull
    public static FutureDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, lets the inflater build LayoutParams suited to that parent type even
     * though the root is not attached during inflation.
     */
    @NonNull
    public static FutureDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the inflater returns the layout's own root
        // instead of the parent. bind needs that root to find the children and to cast to
        // NestedScrollView.
        View root = inflater.inflate(R.layout.fragment_future_details, parent, false);
        // Attaching is done by hand after inflation, so bind receives the same root whether or not
        // it was added to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing required view surfaces here as the NullPointerException from bind, after the
        // root may already have been added to the parent.
        return bind(root);
    }

    /**
     * Can wrap a tree inflated elsewhere, as long as its root is a NestedScrollView and every
     * required ID is present among its descendants. The lookups run in a fixed order, and the
     * first failure stops the rest, so only one missing ID is reported per call.
     */
    @NonNull
    public static FutureDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be named in the exception.
        int id;
        // The labeled block lets any failed lookup jump straight past the return to the exception
        // code. id then still holds the ID of the lookup that failed. For example, if clKline and
        // clShowLineValue are found but clTimeline is not, the break leaves id equal to
        // R.id.clTimeline.
        missingId: {
            // id is set before each lookup, so after a break it always names the view that was
            // just searched for.
            id = R.id.clKline;
            // findChildViewById is generic, so the result is cast to the declared local type on
            // assignment. A view of another type under this ID throws ClassCastException rather
            // than taking the missing-view path.
            ConstraintLayout clKline = ViewBindings.findChildViewById(rootView, R.id.clKline);
            if (clKline == null) {
                break missingId;
            }

            id = R.id.clShowLineValue;
            ConstraintLayout clShowLineValue = ViewBindings.findChildViewById(rootView, R.id.clShowLineValue);
            if (clShowLineValue == null) {
                break missingId;
            }

            id = R.id.clTimeline;
            ConstraintLayout clTimeline = ViewBindings.findChildViewById(rootView, R.id.clTimeline);
            if (clTimeline == null) {
                break missingId;
            }

            id = R.id.guide1;
            Guideline guide1 = ViewBindings.findChildViewById(rootView, R.id.guide1);
            if (guide1 == null) {
                break missingId;
            }

            id = R.id.guide2;
            Guideline guide2 = ViewBindings.findChildViewById(rootView, R.id.guide2);
            if (guide2 == null) {
                break missingId;
            }

            id = R.id.ivDelay;
            ImageView ivDelay = ViewBindings.findChildViewById(rootView, R.id.ivDelay);
            if (ivDelay == null) {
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

            id = R.id.ivMain;
            ImageView ivMain = ViewBindings.findChildViewById(rootView, R.id.ivMain);
            if (ivMain == null) {
                break missingId;
            }

            id = R.id.kLineChart;
            // Chart lookups follow the same pattern; a null result means the ID is absent from
            // this tree, not that the chart is empty.
            CombinedChart kLineChart = ViewBindings.findChildViewById(rootView, R.id.kLineChart);
            if (kLineChart == null) {
                break missingId;
            }

            id = R.id.kVolumeChart;
            CombinedChart kVolumeChart = ViewBindings.findChildViewById(rootView, R.id.kVolumeChart);
            if (kVolumeChart == null) {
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

            id = R.id.lineShowLine;
            View lineShowLine = ViewBindings.findChildViewById(rootView, R.id.lineShowLine);
            if (lineShowLine == null) {
                break missingId;
            }

            id = R.id.llChange;
            LinearLayout llChange = ViewBindings.findChildViewById(rootView, R.id.llChange);
            if (llChange == null) {
                break missingId;
            }

            id = R.id.llChart;
            // The local type RelativeLayout must match the view declared under llChart, whatever
            // its ID prefix suggests.
            RelativeLayout llChart = ViewBindings.findChildViewById(rootView, R.id.llChart);
            if (llChart == null) {
                break missingId;
            }

            id = R.id.llCurrent;
            // RadiusLinearLayout is a project view class; the lookup only succeeds in the cast if
            // the layout uses that exact class or a subclass.
            RadiusLinearLayout llCurrent = ViewBindings.findChildViewById(rootView, R.id.llCurrent);
            if (llCurrent == null) {
                break missingId;
            }

            id = R.id.llHistory;
            LinearLayout llHistory = ViewBindings.findChildViewById(rootView, R.id.llHistory);
            if (llHistory == null) {
                break missingId;
            }

            id = R.id.llLaster;
            LinearLayout llLaster = ViewBindings.findChildViewById(rootView, R.id.llLaster);
            if (llLaster == null) {
                break missingId;
            }

            // The root is cast rather than looked up, and id is not updated. If the root is not a
            // NestedScrollView, this throws ClassCastException instead of the missing-view
            // exception.
            NestedScrollView nsView = (NestedScrollView) rootView;

            id = R.id.rlChange;
            RelativeLayout rlChange = ViewBindings.findChildViewById(rootView, R.id.rlChange);
            if (rlChange == null) {
                break missingId;
            }

            id = R.id.rvCurrent;
            // Recycler lookups only fetch the views; adapters and layout managers are not set
            // anywhere in this class.
            RecyclerView rvCurrent = ViewBindings.findChildViewById(rootView, R.id.rvCurrent);
            if (rvCurrent == null) {
                break missingId;
            }

            id = R.id.rvNews;
            RecyclerView rvNews = ViewBindings.findChildViewById(rootView, R.id.rvNews);
            if (rvNews == null) {
                break missingId;
            }

            id = R.id.timeLineChart;
            CombinedChart timeLineChart = ViewBindings.findChildViewById(rootView, R.id.timeLineChart);
            if (timeLineChart == null) {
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

            id = R.id.tvLineClose;
            // The label/value pairs are looked up label first, then value, matching the order the
            // constructor expects.
            TextView tvLineClose = ViewBindings.findChildViewById(rootView, R.id.tvLineClose);
            if (tvLineClose == null) {
                break missingId;
            }

            id = R.id.tvLineCloseValue;
            TextView tvLineCloseValue = ViewBindings.findChildViewById(rootView, R.id.tvLineCloseValue);
            if (tvLineCloseValue == null) {
                break missingId;
            }

            id = R.id.tvLineDate;
            TextView tvLineDate = ViewBindings.findChildViewById(rootView, R.id.tvLineDate);
            if (tvLineDate == null) {
                break missingId;
            }

            id = R.id.tvLineDateValue;
            TextView tvLineDateValue = ViewBindings.findChildViewById(rootView, R.id.tvLineDateValue);
            if (tvLineDateValue == null) {
                break missingId;
            }

            id = R.id.tvLineHigh;
            TextView tvLineHigh = ViewBindings.findChildViewById(rootView, R.id.tvLineHigh);
            if (tvLineHigh == null) {
                break missingId;
            }

            id = R.id.tvLineHighValue;
            TextView tvLineHighValue = ViewBindings.findChildViewById(rootView, R.id.tvLineHighValue);
            if (tvLineHighValue == null) {
                break missingId;
            }

            id = R.id.tvLineLow;
            TextView tvLineLow = ViewBindings.findChildViewById(rootView, R.id.tvLineLow);
            if (tvLineLow == null) {
                break missingId;
            }

            id = R.id.tvLineLowValue;
            TextView tvLineLowValue = ViewBindings.findChildViewById(rootView, R.id.tvLineLowValue);
            if (tvLineLowValue == null) {
                break missingId;
            }

            id = R.id.tvLineOI;
            TextView tvLineOI = ViewBindings.findChildViewById(rootView, R.id.tvLineOI);
            if (tvLineOI == null) {
                break missingId;
            }

            id = R.id.tvLineOIValue;
            TextView tvLineOIValue = ViewBindings.findChildViewById(rootView, R.id.tvLineOIValue);
            if (tvLineOIValue == null) {
                break missingId;
            }

            id = R.id.tvLineOpen;
            TextView tvLineOpen = ViewBindings.findChildViewById(rootView, R.id.tvLineOpen);
            if (tvLineOpen == null) {
                break missingId;
            }

            id = R.id.tvLineOpenValue;
            TextView tvLineOpenValue = ViewBindings.findChildViewById(rootView, R.id.tvLineOpenValue);
            if (tvLineOpenValue == null) {
                break missingId;
            }

            id = R.id.tvLineVol;
            TextView tvLineVol = ViewBindings.findChildViewById(rootView, R.id.tvLineVol);
            if (tvLineVol == null) {
                break missingId;
            }

            id = R.id.tvLineVolValue;
            TextView tvLineVolValue = ViewBindings.findChildViewById(rootView, R.id.tvLineVolValue);
            if (tvLineVolValue == null) {
                break missingId;
            }

            id = R.id.tvMa;
            TextView tvMa = ViewBindings.findChildViewById(rootView, R.id.tvMa);
            if (tvMa == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, R.id.tvNoData);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            // RadiusTextView lookups are cast like any other, so a plain TextView under one of
            // these IDs fails with a ClassCastException.
            RadiusTextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tvStatus);
            if (tvStatus == null) {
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

            id = R.id.tvUnit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, R.id.tvUnit);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.vLine;
            View vLine = ViewBindings.findChildViewById(rootView, R.id.vLine);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.vTabTable;
            RadiusLinearLayout vTabTable = ViewBindings.findChildViewById(rootView, R.id.vTabTable);
            if (vTabTable == null) {
                break missingId;
            }

            id = R.id.volumeChart;
            // The last of the 54 child lookups; reaching the return below means every required
            // view was found.
            CombinedChart volumeChart = ViewBindings.findChildViewById(rootView, R.id.volumeChart);
            if (volumeChart == null) {
                break missingId;
            }

            // The root is passed twice, once as the root and once as nsView, which makes
            // rootScrollView and scrollView refer to the same view.
            return new FutureDetailsBinding((NestedScrollView) rootView, clKline,
                    clShowLineValue, clTimeline, guide1, guide2, ivDelay, ivFormula, ivFull,
                    ivMain, kLineChart, kVolumeChart, line, line1, lineShowLine, llChange, llChart,
                    llCurrent, llHistory, llLaster, nsView, rlChange, rvCurrent, rvNews,
                    timeLineChart, tvChange, tvDate, tvHistoricalData, tvInstrumentId, tvLastPrice,
                    tvLatestNews, tvLineClose, tvLineCloseValue, tvLineDate, tvLineDateValue,
                    tvLineHigh, tvLineHighValue, tvLineLow, tvLineLowValue, tvLineOI,
                    tvLineOIValue, tvLineOpen, tvLineOpenValue, tvLineVol, tvLineVolValue, tvMa,
                    tvNoData, tvStatus, tvType1, tvType2, tvType3, tvType4, tvUnit, vLine,
                    vTabTable, volumeChart);
        }
        // Reached only through a break, so id is the ID whose lookup returned null.
        // getResourceName turns it into the full resource name in package:type/entry form, which
        // the message reports.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the resource name. For the clTimeline example
        // above, the message ends with the full resource name of that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
