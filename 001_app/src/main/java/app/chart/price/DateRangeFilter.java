/*
 * Holds the start date, end date and frequency for a price history view, shows them in text views
 * found under a root view group, and reports user changes to a listener. Construction looks up the
 * views, defaults the range to today and the date from DateUtils.shiftedDate(0, 1), builds the
 * three frequency options, then fills the labels and wires the click handlers. A date click opens
 * a DateChooseDialog; the picked date is checked against the other end of the range, then stored,
 * relabelled and reported through notifyChanged. setDateRange and setFrequency change the state
 * and labels without calling the listener.
 */
package app.chart.price;

import app.util.ToastUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlenix.en.R;

import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Owns the start date, end date and frequency selection state of a history view
 * and reports changes to a listener.
 */
public class DateRangeFilter {

    /**
     * Short codes kept in frequencyType and sent to the listener; refreshFrequencyLabel and
     * showFrequencyPicker match them against FrequencyOption.type.
     */
    public static final String TYPE_DAY = "d";
    public static final String TYPE_WEEK = "w";
    public static final String TYPE_MONTH = "m";

    public interface OnDateRangeChangeListener {
        void onDateRangeChanged(String startDate, String endDate, String frequencyType);
    }

    public ViewGroup root;
    public Context context;

    public TextView tvStartDate;
    public TextView tvEndDate;
    public TextView tvDateType;

    /**
     * Both dates are yyyy-MM-dd strings, because the pickers and formatDate parse them with that
     * pattern.
     */
    public String startDate;
    public String endDate;

    public List<FrequencyOption> frequencies;

    public OnDateRangeChangeListener listener;
    /**
     * frequencyType is the code reported to the listener, while frequency keeps the raw value last
     * given to setFrequency, which uses it to skip repeated calls.
     */
    public String frequencyType = TYPE_DAY;  // default is day
    public String frequency = "";

    public DateRangeFilter(ViewGroup root) {
        this(root, null);
    }

    /**
     * tvDateType may be null; the frequency label and its click handler are then skipped.
     */
    public DateRangeFilter(ViewGroup root, TextView optionalTvDateType) {
        this.root = root;
        this.context = root.getContext();
        this.tvDateType = optionalTvDateType;
        initViews();
    }

    /**
     * Sets endDate. The chosen date may equal startDate but not fall
     * before it; an earlier choice only shows a toast.
     */
    public final void pickEndDate() {
        DateChooseDialog dialog = new DateChooseDialog(context,
                endDate, "Select Date");
        dialog.setStartYear(2000);
        dialog.setOnDateSelectListener(new DateChooseDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String year, String month, String day) {

                // Only start > end is rejected, so picking the same day as startDate passes
                // because the two millis values are equal.
                long start = DateUtils.parseToMillis(startDate, "yyyy-MM-dd");
                long end = DateUtils.parseToMillis(year + "-" + month + "-" + day, "yyyy-MM-dd");
                if (start > end) {
                    ToastUtils.showShortToast("Please select the correct date");
                    return;
                }
                // The date is stored before relabelling and notifying, so the listener receives
                // the new end date.
                endDate = year + "-" + month + "-" + day;
                refreshDateLabels();
                notifyChanged();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    /**
     * Sets startDate. The chosen date may equal endDate but not fall
     * after it.
     */
    public final void pickStartDate() {
        DateChooseDialog dialog = new DateChooseDialog(context,
                startDate, "Select Date");
        dialog.setStartYear(2000);
        dialog.setOnDateSelectListener(new DateChooseDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String year, String month, String day) {
                // Mirrors pickEndDate with the roles swapped: the picked date becomes start and is
                // compared with the stored endDate.
                long start = DateUtils.parseToMillis(year + "-" + month + "-" + day, "yyyy-MM-dd");
                long end = DateUtils.parseToMillis(endDate, "yyyy-MM-dd");
                if (start > end) {
                    ToastUtils.showShortToast("Please select the correct date");
                    return;
                }
                startDate = year + "-" + month + "-" + day;
                refreshDateLabels();
                notifyChanged();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    /**
     * Updates the UI text from the current host state without requesting new data.
     */
    public final void refreshDateLabels() {
        // The null checks let this run before the views or dates exist.
        if (tvStartDate != null && startDate != null)
            tvStartDate.setText(formatDate(startDate));
        if (tvEndDate != null && endDate != null)
            tvEndDate.setText(formatDate(endDate));
    }

    public final void refreshFrequencyLabel() {
        if (tvDateType == null) return;
        for (FrequencyOption f : frequencies) {
            // If no option matches frequencyType, the label keeps its previous text.
            if (f.type.equals(frequencyType)) {
                tvDateType.setText(f.name);
                break;
            }
        }
    }

    /**
     * Formats a yyyy-MM-dd date for display.
     */
    public final String formatDate(String date) {
        // parseToMillis returns milliseconds and formatUnixTime takes seconds, hence the division
        // by 1000.
        return DateUtils.formatUnixTime(DateUtils.parseToMillis(date, "yyyy-MM-dd") / 1000, "MMM d, yyyy");
    }

    /**
     * Returns the selected end date.
     *
     * @return end date as yyyy-MM-dd
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * Returns the selected frequency type.
     *
     * @return one of TYPE_DAY, TYPE_WEEK or TYPE_MONTH
     */
    public String getFrequencyType() {
        return frequencyType;
    }

    /**
     * Returns the selected start date.
     *
     * @return start date as yyyy-MM-dd
     */
    public String getStartDate() {
        return startDate;
    }

    public final void initViews() {
        tvStartDate = root.findViewById(R.id.tvStartDate);
        tvEndDate = root.findViewById(R.id.tvEndDate);

        // Hide the three table type views
        View tvTableType1 = root.findViewById(R.id.tvTableType1);
        View tvTableType2 = root.findViewById(R.id.tvTableType2);
        View tvTableType3 = root.findViewById(R.id.tvTableType3);
        if (tvTableType1 != null) tvTableType1.setVisibility(View.GONE);
        if (tvTableType2 != null) tvTableType2.setVisibility(View.GONE);
        if (tvTableType3 != null) tvTableType3.setVisibility(View.GONE);

        // Default range used until setDateRange, setFrequency or a picker changes it.
        endDate = DateUtils.todayDate();
        startDate = DateUtils.shiftedDate(0, 1);

        // Must run before refreshFrequencyLabel below, which loops over frequencies and would hit
        // a null list otherwise.
        initFrequencies();

        refreshDateLabels();
        refreshFrequencyLabel();

        if (tvStartDate != null) tvStartDate.setOnClickListener(this::onStartDateClick);
        if (tvEndDate != null) tvEndDate.setOnClickListener(this::onEndDateClick);
        if (tvDateType != null) tvDateType.setOnClickListener(this::onFrequencyClick);
    }

    public final void initFrequencies() {
        frequencies = new ArrayList<>();
        frequencies.add(new FrequencyOption("Daily", TYPE_DAY));
        frequencies.add(new FrequencyOption("Weekly", TYPE_WEEK));
        frequencies.add(new FrequencyOption("Monthly", TYPE_MONTH));
    }

    public boolean isDefaultFrequency() {
        // Uses the same test as the first branch of setFrequency: null, empty or "day" all count
        // as the default.
        return (frequency == null || frequency.isEmpty() || frequency.equals("day"));
    }

    /**
     * Opens pickStartDate, the picker that assigns startDate.
     */
    public final void onStartDateClick(View view) {
        pickStartDate();
    }

    /**
     * Opens pickEndDate, the picker that assigns endDate.
     */
    public final void onEndDateClick(View view) {
        pickEndDate();
    }

    public final void onFrequencyClick(View view) {
        showFrequencyPicker();
    }

    public final void notifyChanged() {
        if (listener != null) {
            listener.onDateRangeChanged(startDate, endDate, frequencyType);
        }
    }

    public void setDateRange(String start, String end) {
        startDate = start;
        endDate = end;
        refreshDateLabels();
    }

    public void setFrequency(String freqType) {
        // Objects.equals tolerates null; a repeated value returns early, so startDate is not reset
        // again. Because frequency starts as "", setFrequency("") does nothing, but
        // setFrequency(null) takes the day branch.
        if (Objects.equals(frequency, freqType)) return;
        frequency = freqType;
        // Each branch resets startDate but leaves endDate alone. Week and month also disable
        // tvDateType, so the user cannot change the frequency; day re-enables it. An unrecognised
        // value is stored in frequency but leaves frequencyType and startDate as they were.
        if (frequency == null || frequency.isEmpty() || frequency.equals("day")) {
            frequencyType = TYPE_DAY;
            startDate = DateUtils.shiftedDate(0, 1);
            if (tvDateType != null) tvDateType.setEnabled(true);
        } else if (frequency.equals("week")) {
            frequencyType = TYPE_WEEK;
            startDate = DateUtils.shiftedDate(0, 1);
            if (tvDateType != null) tvDateType.setEnabled(false);
        } else if (frequency.equals("month")) {
            frequencyType = TYPE_MONTH;
            startDate = DateUtils.shiftedDate(0, 3);
            if (tvDateType != null) tvDateType.setEnabled(false);
        }
        // No notifyChanged here, so the caller must request new data itself after this call.
        refreshDateLabels();
        refreshFrequencyLabel();
    }

    /**
     * Stores the callback used to publish date/frequency changes.
     */
    public void setListener(OnDateRangeChangeListener listener) {
        this.listener = listener;
    }

    public final void showFrequencyPicker() {
        // currentName stays "" when nothing matches and is then passed to the wheel dialog as the
        // current name.
        String currentName = "";
        for (FrequencyOption f : frequencies) {
            if (f.type.equals(frequencyType)) {
                currentName = f.name;
                break;
            }
        }

        new WheelChooseDialog<>(context, frequencies, currentName, "Select", false)
                .setOnItemSelectListener(new WheelChooseDialog.OnItemSelectListener<FrequencyOption>() {
                    @Override
                    public void onItemSelected(FrequencyOption item) {
                        // Only frequencyType changes; the frequency field and therefore
                        // isDefaultFrequency are not affected by a wheel selection.
                        frequencyType = item.type;
                        refreshFrequencyLabel();
                        notifyChanged();
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
    }

    /**
     * Pairs the display name, inherited from NamedItem and shown in the wheel and label, with the
     * type code that is matched and reported.
     */
    public static class FrequencyOption extends NamedItem {
        public String type;

        public FrequencyOption(String name, String type) {
            this.name = name;
            this.type = type;
        }
    }
}
