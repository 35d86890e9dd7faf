package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewProvider;
import app.viewbinding.ViewFinder;
import cn.lanlenix.en.R;

/**
 * Binding for item_future_new. rootView and clData are the same ConstraintLayout instance.
 */
public final class ItemFutureBinding implements RootViewProvider {
    @i.n0_2
    public final ConstraintLayout rootView;

    @i.n0_2
    public final ConstraintLayout clData;
    @i.n0_2
    public final ImageView ivFutureDelay;
    @i.n0_2
    public final ImageView ivFutureMain;
    @i.n0_2
    public final View line;
    @i.n0_2
    public final LinearLayout llLine;
    @i.n0_2
    public final TextView tvChange;
    @i.n0_2
    public final TextView tvChg;
    @i.n0_2
    public final TextView tvInstrumentId;
    @i.n0_2
    public final TextView tvLast;
    @i.n0_2
    public final TextView tvLastPrice;
    @i.n0_2
    public final TextView tvLineBottom;
    @i.n0_2
    public final TextView tvUnit;
    @i.n0_2
    public final TextView tvUpdateDate;
    @i.n0_2
    public final TextView tvVol;
    @i.n0_2
    public final TextView tvVolume;

    public ItemFutureBinding(@i.n0_2 ConstraintLayout rootView,
                             @i.n0_2 ConstraintLayout clData,
                             @i.n0_2 ImageView ivFutureDelay,
                             @i.n0_2 ImageView ivFutureMain,
                             @i.n0_2 View line,
                             @i.n0_2 LinearLayout llLine,
                             @i.n0_2 TextView tvChange,
                             @i.n0_2 TextView tvChg,
                             @i.n0_2 TextView tvInstrumentId,
                             @i.n0_2 TextView tvLast,
                             @i.n0_2 TextView tvLastPrice,
                             @i.n0_2 TextView tvLineBottom,
                             @i.n0_2 TextView tvUnit,
                             @i.n0_2 TextView tvUpdateDate,
                             @i.n0_2 TextView tvVol,
                             @i.n0_2 TextView tvVolume) {
        this.rootView = rootView;
        this.clData = clData;
        this.ivFutureDelay = ivFutureDelay;
        this.ivFutureMain = ivFutureMain;
        this.line = line;
        this.llLine = llLine;
        this.tvChange = tvChange;
        this.tvChg = tvChg;
        this.tvInstrumentId = tvInstrumentId;
        this.tvLast = tvLast;
        this.tvLastPrice = tvLastPrice;
        this.tvLineBottom = tvLineBottom;
        this.tvUnit = tvUnit;
        this.tvUpdateDate = tvUpdateDate;
        this.tvVol = tvVol;
        this.tvVolume = tvVolume;
    }

    @Override
    @i.n0_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * There is no parent, so the root gets no container layout params and is not attached.
     */
    @i.n0_2
    public static ItemFutureBinding inflate(@i.n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i.n0_2
    public static ItemFutureBinding inflate(@i.n0_2 LayoutInflater inflater,
                                            @i.p0_2 ViewGroup parent,
                                            boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new view, not the parent. The parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.item_future_new, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @i.n0_2
    public static ItemFutureBinding bind(@i.n0_2 View rootView) {
        int id;
        // id is set before each lookup, so a break reports the first missing view in this order.
        // Reordering changes which name is shown when several are absent.
        missingId:{
            // clData is the root itself, not a looked-up child, so it can never be missing. A root
            // that is not a ConstraintLayout throws ClassCastException here, before any lookup.
            ConstraintLayout clData = (ConstraintLayout) rootView;

            id = R.ViewIds.ivFutureDelay;
            // Each cast throws ClassCastException if the view under that ID has another type. Only
            // a null result takes the missing-view path.
            ImageView ivFutureDelay = (ImageView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (ivFutureDelay == null) {
                break missingId;
            }

            id = R.ViewIds.ivFutureMain;
            ImageView ivFutureMain = (ImageView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (ivFutureMain == null) {
                break missingId;
            }

            // line is kept as a plain View, so any widget type under this ID is accepted.
            id = R.ViewIds.line;
            View line = ViewFinder.findViewByIdRecursive(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.ViewIds.llLine;
            LinearLayout llLine = (LinearLayout)ViewFinder.findViewByIdRecursive(rootView, id);
            if (llLine == null) {
                break missingId;
            }

            id = R.ViewIds.tvChange;
            TextView tvChange = (TextView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.ViewIds.tvChg;
            TextView tvChg = (TextView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (tvChg == null) {
                break missingId;
            }

            id = R.ViewIds.tvInstrumentId;
            TextView tvInstrumentId = (TextView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (tvInstrumentId == null) {
                break missingId;
            }

            id = R.ViewIds.tvLast;
            TextView tvLast = (TextView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (tvLast == null) {
                break missingId;
            }

            id = R.ViewIds.tvLastPrice;
            TextView tvLastPrice = (TextView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (tvLastPrice == null) {
                break missingId;
            }

            id = R.ViewIds.tvLineBottom;
            TextView tvLineBottom = (TextView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (tvLineBottom == null) {
                break missingId;
            }

            id = R.ViewIds.tvUnit;
            TextView tvUnit = (TextView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.ViewIds.tvUpdateDate;
            TextView tvUpdateDate = (TextView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (tvUpdateDate == null) {
                break missingId;
            }

            id = R.ViewIds.tvVol;
            TextView tvVol = (TextView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (tvVol == null) {
                break missingId;
            }

            id = R.ViewIds.tvVolume;
            TextView tvVolume = (TextView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (tvVolume == null) {
                break missingId;
            }

            // This repeats the root cast that already succeeded for clData, so it cannot fail
            // here.
            return new ItemFutureBinding((ConstraintLayout) rootView,
                    clData,
                    ivFutureDelay,
                    ivFutureMain,
                    line,
                    llLine,
                    tvChange,
                    tvChg,
                    tvInstrumentId,
                    tvLast,
                    tvLastPrice,
                    tvLineBottom,
                    tvUnit,
                    tvUpdateDate,
                    tvVol,
                    tvVolume);
        }String name = rootView.getResources().getResourceName(id);
        // The exception carries the full resource name. An undefined id makes getResourceName
        // throw Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
