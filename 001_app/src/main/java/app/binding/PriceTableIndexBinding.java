/*
 * Binds the item_price_table_index layout, whose ConstraintLayout root holds two Guidelines, a
 * divider view and three text views. inflate and inflateAttached both end in bind. bind looks the
 * six children up by id in order. It throws on the first absent one and otherwise returns a
 * binding with every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class PriceTableIndexBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Guideline is a View subclass, so bind finds it by id like any other child.
     */
    @NonNull
    public final Guideline dateGuideline;

    @NonNull
    public final Guideline lowGuideline;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final TextView averageText;

    @NonNull
    public final TextView changeText;

    @NonNull
    public final TextView dateText;

    public PriceTableIndexBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guidelineDate, @NonNull Guideline guidelineLow, @NonNull View line,
            @NonNull TextView tvAvg, @NonNull TextView tvChg, @NonNull TextView tvDate) {
        this.root = rootView;
        this.dateGuideline = guidelineDate;
        this.lowGuideline = guidelineLow;
        this.dividerLine = line;
        this.averageText = tvAvg;
        this.changeText = tvChg;
        this.dateText = tvDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PriceTableIndexBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // If guideline_date and guideline_low are found but line is not, id equals R.id.line when
        // the block is left. The exception then names line, and tvAvg, tvChg and tvDate are not
        // searched.
        missingId: {
            id = R.id.guideline_date;
            Guideline guidelineDate = ViewBindings.findChildViewById(rootView, R.id.guideline_date);
            if (guidelineDate == null) {
                break missingId;
            }

            id = R.id.guideline_low;
            Guideline guidelineLow = ViewBindings.findChildViewById(rootView, R.id.guideline_low);
            if (guidelineLow == null) {
                break missingId;
            }

            id = R.id.line;
            // line is typed as plain View, so any view class carrying this id passes. The typed
            // lookups below reject a mismatched class with ClassCastException at assignment.
            View line = ViewBindings.findChildViewById(rootView, R.id.line);
            if (line == null) {
                break missingId;
            }

            id = R.id.tvAvg;
            TextView tvAvg = ViewBindings.findChildViewById(rootView, R.id.tvAvg);
            if (tvAvg == null) {
                break missingId;
            }

            id = R.id.tvChg;
            TextView tvChg = ViewBindings.findChildViewById(rootView, R.id.tvChg);
            if (tvChg == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
            if (tvDate == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. A root that is not a ConstraintLayout
            // fails at this cast.
            return new PriceTableIndexBinding((ConstraintLayout) rootView, guidelineDate,
                    guidelineLow, line, tvAvg, tvChg, tvDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PriceTableIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static PriceTableIndexBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params during inflation. Attaching is done by addView and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_price_table_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
