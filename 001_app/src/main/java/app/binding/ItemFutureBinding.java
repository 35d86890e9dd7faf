/*
 * Gives typed access to the views of the item_future_new layout: a ConstraintLayout root with two
 * ImageViews, a plain View, a LinearLayout and ten TextViews. Both inflate overloads create the
 * layout, optionally add it to a parent and then call bind. bind can also be used on an existing
 * tree. It checks the children one by one in declaration order and either returns a fully
 * populated binding or throws a NullPointerException that names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemFutureBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Not looked up by id: bind fills it by casting rootView itself, so it always refers to the
     * same object as rootView.
     */
    @NonNull
    public final ConstraintLayout clData;
    @NonNull
    public final ImageView ivFutureDelay;
    @NonNull
    public final ImageView ivFutureMain;
    /**
     * Typed only as View, so bind stores the lookup result without any cast.
     */
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llLine;
    @NonNull
    public final TextView tvChange;
    @NonNull
    public final TextView tvChg;
    @NonNull
    public final TextView tvInstrumentId;
    @NonNull
    public final TextView tvLast;
    @NonNull
    public final TextView tvLastPrice;
    @NonNull
    public final TextView tvLineBottom;
    @NonNull
    public final TextView tvUnit;
    @NonNull
    public final TextView tvUpdateDate;
    @NonNull
    public final TextView tvVol;
    @NonNull
    public final TextView tvVolume;

    /**
     * Stores the views exactly as given and checks none of them. bind is the route that guarantees
     * each one was actually found.
     */
    public ItemFutureBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout clData,
                             @NonNull ImageView ivFutureDelay,
                             @NonNull ImageView ivFutureMain,
                             @NonNull View line,
                             @NonNull LinearLayout llLine,
                             @NonNull TextView tvChange,
                             @NonNull TextView tvChg,
                             @NonNull TextView tvInstrumentId,
                             @NonNull TextView tvLast,
                             @NonNull TextView tvLastPrice,
                             @NonNull TextView tvLineBottom,
                             @NonNull TextView tvUnit,
                             @NonNull TextView tvUpdateDate,
                             @NonNull TextView tvVol,
                             @NonNull TextView tvVolume) {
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
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root receives no layout parameters from a
     * container.
     */
    @NonNull
    public static ItemFutureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFutureBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The inflater is always told not to attach, so parent only shapes the layout parameters.
        // Attaching happens through addView, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_future_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFutureBinding bind(@NonNull View rootView) {
        int id;
        missingId:{
            // This cast runs before any lookup and has no missing-id check. A root that is not a
            // ConstraintLayout therefore fails here with ClassCastException.
            ConstraintLayout clData = (ConstraintLayout) rootView;

            // Lookups run in constructor order and stop at the first absent view. id always holds
            // the id just tried, which is what the code after the block reports.
            id = R.id.ivFutureDelay;
            // Each cast assumes the layout declares that view type under the id. A view of another
            // type raises ClassCastException instead of the missing-view error.
            ImageView ivFutureDelay = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (ivFutureDelay == null) {
                break missingId;
            }

            id = R.id.ivFutureMain;
            ImageView ivFutureMain = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (ivFutureMain == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.llLine;
            LinearLayout llLine = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (llLine == null) {
                break missingId;
            }

            id = R.id.tvChange;
            TextView tvChange = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.tvChg;
            TextView tvChg = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvChg == null) {
                break missingId;
            }

            id = R.id.tvInstrumentId;
            TextView tvInstrumentId = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvInstrumentId == null) {
                break missingId;
            }

            id = R.id.tvLast;
            TextView tvLast = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvLast == null) {
                break missingId;
            }

            id = R.id.tvLastPrice;
            TextView tvLastPrice = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvLastPrice == null) {
                break missingId;
            }

            id = R.id.tvLineBottom;
            TextView tvLineBottom = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvLineBottom == null) {
                break missingId;
            }

            id = R.id.tvUnit;
            TextView tvUnit = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.tvUpdateDate;
            TextView tvUpdateDate = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateDate == null) {
                break missingId;
            }

            id = R.id.tvVol;
            TextView tvVol = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvVol == null) {
                break missingId;
            }

            id = R.id.tvVolume;
            TextView tvVolume = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvVolume == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null, so every field passed to
            // the constructor is non-null.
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
        // getResourceName turns the recorded id into its package:type/entry name, so a missing
        // tvUnit gives a message ending in id/tvUnit. The NullPointerException signals a layout
        // that lacks a view this binding requires.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
