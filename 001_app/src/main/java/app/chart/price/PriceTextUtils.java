/*
 * Formats chart numbers for display and builds a one-line legend in which each entry's label and
 * value share that entry's colour resource.
 */
package app.chart.price;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.annotation.Nullable;

import java.util.List;

public final class PriceTextUtils {

    public static final String formatNumber(double value) {
        // Zero is shown as a dash, so a missing value and a true zero look the same; 0.0 gives
        // "-".
        if (value == 0.0) {
            return "-";
        }
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        // Whole values drop the trailing ".0": 12.0 becomes "12", while 12.5 stays "12.5".
        if (value % 1.0 == 0.0) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    public static final void setLegendText(
            @Nullable Context context,
            @Nullable TextView tvLegend,
            @Nullable List<ChartEntry> entryList
    ) {
        // Any missing input clears an existing TextView, so stale legend text does not linger.
        if (context == null || tvLegend == null || entryList == null || entryList.isEmpty()) {
            if (tvLegend != null) {
                tvLegend.setText("");
            }
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        int size = entryList.size();
        for (int i = 0; i < size; i++) {
            ChartEntry entry = entryList.get(i);

            String label = entry.getLabel();
            String value = formatNumber(entry.getValue());

            int start = builder.length();

            builder.append(label);
            builder.append("    ");
            builder.append(value);

            int color = ContextCompat.getColor(context, entry.getColorRes());
            int labelEnd = start + label.length();
            // The 4 matches the four spaces appended between label and value; label "Cu" at start
            // 0 gives labelEnd 2, valueStart 6, and the span covers label, gap and value.
            int valueStart = labelEnd + 4;
            int valueEnd = valueStart + value.length();

            builder.setSpan(
                    new ForegroundColorSpan(color),
                    start,
                    valueEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            // Separator spaces go only between entries and outside any span, so the last entry has
            // no trailing gap.
            if (i < entryList.size() - 1) {
                builder.append("   ");
            }
        }

        tvLegend.setText(builder);
    }
}
