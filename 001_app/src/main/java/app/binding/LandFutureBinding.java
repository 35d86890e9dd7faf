/*
 * Gives typed, field-based access to the views of the act_land_future layout, so callers read them
 * directly instead of looking each one up. inflate builds the view tree from that layout and hands
 * its root to bind. bind searches the tree for 38 child views by id in a fixed order and stops at
 * the first one that is absent, throwing with that view's resource name. When every lookup
 * succeeds, bind casts the root to LinearLayout and passes it with all children to the
 * constructor, which only stores them in final fields. Instances never query the tree again, so a
 * view swapped into the tree later is not seen through these fields.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusLinearLayout;
import cn.lanlenix.en.view.clipview.RadiusTextView;

import com.github.mikephil.charting.charts.CombinedChart;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements ViewBinding, whose only required method is getRoot; every other member here is a
 * final field, the constructor or a static factory.
 */
public final class LandFutureBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clKline;

    @NonNull
    public final ConstraintLayout clShowLineValue;

    @NonNull
    public final ConstraintLayout clTimeline;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivDelay;

    @NonNull
    public final ImageView ivMain;

    /**
     * The four CombinedChart fields (kLineChart, kVolumeChart, timeLineChart, volumeChart) are
     * MPAndroidChart views; this class only holds them and sets no data, axes or listeners on any
     * of them.
     */
    @NonNull
    public final CombinedChart kLineChart;

    @NonNull
    public final CombinedChart kVolumeChart;

    @NonNull
    public final View line;

    @NonNull
    public final RelativeLayout llChart;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout rlChange;

    @NonNull
    public final CombinedChart timeLineChart;

    @NonNull
    public final TextView tvInstrumentId;

    @NonNull
    public final TextView tvLineClose;

    @NonNull
    public final TextView tvLineCloseValue;

    @NonNull
    public final TextView tvLineDate;

    @NonNull
    public final TextView tvLineDateValue;

    @NonNull
    public final TextView tvLineHigh;

    @NonNull
    public final TextView tvLineHighValue;

    @NonNull
    public final TextView tvLineLow;

    @NonNull
    public final TextView tvLineLowValue;

    @NonNull
    public final TextView tvLineOI;

    @NonNull
    public final TextView tvLineOIValue;

    @NonNull
    public final TextView tvLineOpen;

    @NonNull
    public final TextView tvLineOpenValue;

    @NonNull
    public final TextView tvLineVol;

    @NonNull
    public final TextView tvLineVolValue;

    @NonNull
    public final TextView tvMa;

    @NonNull
    public final TextView tvNoData;

    /**
     * RadiusTextView and RadiusLinearLayout come from the app's own view package; like every other
     * field, they are only looked up and stored here, with no styling or state applied.
     */
    @NonNull
    public final RadiusTextView tvStatus;

    @NonNull
    public final RadiusTextView tvType1;

    @NonNull
    public final RadiusTextView tvType2;

    @NonNull
    public final RadiusTextView tvType3;

    @NonNull
    public final RadiusTextView tvType4;

    @NonNull
    public final View vLine;

    @NonNull
    public final RadiusLinearLayout vTabTable;

    @NonNull
    public final CombinedChart volumeChart;

    public LandFutureBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clKline,
            @NonNull ConstraintLayout clShowLineValue, @NonNull ConstraintLayout clTimeline,
            @NonNull ImageView ivClose, @NonNull ImageView ivDelay, @NonNull ImageView ivMain,
            @NonNull CombinedChart kLineChart, @NonNull CombinedChart kVolumeChart,
            @NonNull View line, @NonNull RelativeLayout llChart, @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout rlChange, @NonNull CombinedChart timeLineChart,
            @NonNull TextView tvInstrumentId, @NonNull TextView tvLineClose,
            @NonNull TextView tvLineCloseValue, @NonNull TextView tvLineDate,
            @NonNull TextView tvLineDateValue, @NonNull TextView tvLineHigh,
            @NonNull TextView tvLineHighValue, @NonNull TextView tvLineLow,
            @NonNull TextView tvLineLowValue, @NonNull TextView tvLineOI,
            @NonNull TextView tvLineOIValue, @NonNull TextView tvLineOpen,
            @NonNull TextView tvLineOpenValue, @NonNull TextView tvLineVol,
            @NonNull TextView tvLineVolValue, @NonNull TextView tvMa, @NonNull TextView tvNoData,
            @NonNull RadiusTextView tvStatus, @NonNull RadiusTextView tvType1,
            @NonNull RadiusTextView tvType2, @NonNull RadiusTextView tvType3,
            @NonNull RadiusTextView tvType4, @NonNull View vLine,
            @NonNull RadiusLinearLayout vTabTable, @NonNull CombinedChart volumeChart) {
        this.rootView = rootView;
        this.clKline = clKline;
        this.clShowLineValue = clShowLineValue;
        this.clTimeline = clTimeline;
        this.ivClose = ivClose;
        this.ivDelay = ivDelay;
        this.ivMain = ivMain;
        this.kLineChart = kLineChart;
        this.kVolumeChart = kVolumeChart;
        this.line = line;
        this.llChart = llChart;
        this.progressBar = progressBar;
        this.rlChange = rlChange;
        this.timeLineChart = timeLineChart;
        this.tvInstrumentId = tvInstrumentId;
        this.tvLineClose = tvLineClose;
        this.tvLineCloseValue = tvLineCloseValue;
        this.tvLineDate = tvLineDate;
        this.tvLineDateValue = tvLineDateValue;
        this.tvLineHigh = tvLineHigh;
        this.tvLineHighValue = tvLineHighValue;
        this.tvLineLow = tvLineLow;
        this.tvLineLowValue = tvLineLowValue;
        this.tvLineOI = tvLineOI;
        this.tvLineOIValue = tvLineOIValue;
        this.tvLineOpen = tvLineOpen;
        this.tvLineOpenValue = tvLineOpenValue;
        this.tvLineVol = tvLineVol;
        this.tvLineVolValue = tvLineVolValue;
        this.tvMa = tvMa;
        this.tvNoData = tvNoData;
        this.tvStatus = tvStatus;
        this.tvType1 = tvType1;
        this.tvType2 = tvType2;
        this.tvType3 = tvType3;
        this.tvType4 = tvType4;
        this.vLine = vLine;
        this.vTabTable = vTabTable;
        this.volumeChart = volumeChart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LandFutureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LandFutureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build LayoutParams for the root from parent
        // while still returning the inflated root rather than parent, which bind needs as its
        // search root.
        View root = inflater.inflate(R.layout.act_land_future, parent, false);
        if (attachToParent) {
            // addView keeps the LayoutParams that inflate set, so the root takes the sizes
            // declared in the layout.
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a view is missing the exception propagates
        // with the root already attached to parent.
        return bind(root);
    }

    @NonNull
    public static LandFutureBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its resource id.
        int id;
        // Only the return inside the block skips the throw below; every break lands there. The
        // label and the later String missingId share a name without clashing, since Java keeps
        // labels apart from variable names.
        missingId:
        {
            // id is set before each lookup, not after, so at any break it already names the view
            // that was not found.
            id = R.id.clKline;
            // findChildViewById is generic, so assigning its result to ConstraintLayout casts it;
            // a view with this id but another class throws ClassCastException here instead of the
            // missing-view error.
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

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivDelay;
            ImageView ivDelay = ViewBindings.findChildViewById(rootView, R.id.ivDelay);
            if (ivDelay == null) {
                break missingId;
            }

            id = R.id.ivMain;
            ImageView ivMain = ViewBindings.findChildViewById(rootView, R.id.ivMain);
            if (ivMain == null) {
                break missingId;
            }

            id = R.id.kLineChart;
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

            id = R.id.llChart;
            RelativeLayout llChart = ViewBindings.findChildViewById(rootView, R.id.llChart);
            if (llChart == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rlChange;
            RelativeLayout rlChange = ViewBindings.findChildViewById(rootView, R.id.rlChange);
            if (rlChange == null) {
                break missingId;
            }

            id = R.id.timeLineChart;
            CombinedChart timeLineChart = ViewBindings.findChildViewById(rootView, R.id.timeLineChart);
            if (timeLineChart == null) {
                break missingId;
            }

            id = R.id.tvInstrumentId;
            TextView tvInstrumentId = ViewBindings.findChildViewById(rootView, R.id.tvInstrumentId);
            if (tvInstrumentId == null) {
                break missingId;
            }

            id = R.id.tvLineClose;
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

            // Lookups run in this fixed order, so only the first gap is reported: if both tvType3
            // and volumeChart were absent, the block breaks at tvType3, the message names tvType3,
            // and volumeChart is never searched for.
            id = R.id.volumeChart;
            CombinedChart volumeChart = ViewBindings.findChildViewById(rootView, R.id.volumeChart);
            if (volumeChart == null) {
                break missingId;
            }

            // Reached only when all 38 lookups returned non-null; the LinearLayout cast is the
            // last check, so a root of another type fails with ClassCastException only after every
            // child was found.
            return new LandFutureBinding((LinearLayout) rootView, clKline, clShowLineValue,
                    clTimeline, ivClose, ivDelay, ivMain, kLineChart, kVolumeChart, line, llChart,
                    progressBar, rlChange, timeLineChart, tvInstrumentId, tvLineClose,
                    tvLineCloseValue, tvLineDate, tvLineDateValue, tvLineHigh, tvLineHighValue,
                    tvLineLow, tvLineLowValue, tvLineOI, tvLineOIValue, tvLineOpen,
                    tvLineOpenValue, tvLineVol, tvLineVolValue, tvMa, tvNoData, tvStatus, tvType1,
                    tvType2, tvType3, tvType4, vLine, vTabTable, volumeChart);
        }
        // getResourceName turns the int id back into its full package:type/entry name for the
        // message, and throws Resources.NotFoundException instead if these resources do not know
        // the id.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, the same type a null argument would
        // raise elsewhere, and no partially filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
