/*
 * Picks a date with three linked wheels for year, month and day, shown in a dialog anchored to the
 * bottom of the screen, and offers no date after today. The constructor parses the starting date
 * into ints and padded strings, builds the year, month and day lists, then binds each list to a
 * wheel through a DateWheelAdapter. Turning the year wheel rebuilds the months and days, turning
 * the month wheel rebuilds the days, and every change re-highlights the centred row. The string
 * fields, not the ints, are what the listener receives when the select button is tapped.
 */
package app.chart.price;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.lanlenix.en.view.wheel.WheelTextAdapter;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import java.util.Locale;
import app.util.ColorUtil;

public class DateChooseDialog
        implements View.OnClickListener {

    /**
     * Receives the chosen date as text, with month and day padded to two digits and the year
     * unpadded, or a cancel when the close icon is tapped.
     */
    public interface OnDateSelectListener {

        void onDateSelected(
                String year,
                String month,
                String day
        );

        void onCancel();
    }

    /**
     * Wheel adapter over a plain string list that keeps its own selectedIndex, so rows built later
     * in getItemView are coloured dark when selected and grey otherwise.
     */
    public static class DateWheelAdapter extends WheelTextAdapter {

        public List<String> items;

        public final int selectedColor;

        public final int normalColor;

        /**
         * Kept in step with the wheel's current index by setSelectedText and setItemsAndSelect;
         * getItemView reads it to pick each row's colour.
         */
        public int selectedIndex;

        public int getNormalColor() {
            return normalColor;
        }

        public int getSelectedColor() {
            return selectedColor;
        }

        public void setSelectedText(String date) {
            // Text that is not in the list leaves the selection untouched, so a stale label cannot
            // set the index to -1.
            int index = items.indexOf(date);
            if (index < 0) {
                return;
            }
            selectedIndex = index;
            setCurrentIndex(index);
        }

        public DateWheelAdapter(
                Context context,
                List<String> data,
                int currentItem
        ) {
            // 18 and 13 are the same values as the dialog's selectedTextSize and normalTextSize,
            // which highlightItem applies to rows already built.
            super(
                    context,
                    R.layout.item_birth_year,
                    0,
                    currentItem,
                    18,
                    13
            );

            this.items = data;
            this.selectedIndex = currentItem;

            this.selectedColor =
                    ColorUtil.getColor(
                            context,
                            R.color.txt_black
                    );

            this.normalColor =
                    ColorUtil.getColor(
                            context,
                            R.color.txt_gray
                    );

            // Row text goes into the tempValue view, the same view getItemView looks up to
            // recolour.
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public String getItemText(int index) {
            // Out-of-range positions yield an empty string rather than throwing, which covers a
            // wheel index left beyond a list that has just shrunk.
            if (index < 0 || index >= items.size()) {
                return "";
            }
            return items.get(index);
        }

        @Override
        public View getItemView(
                int index,
                View convertView,
                ViewGroup parent
        ) {
            View view =
                    super.getItemView(
                            index,
                            convertView,
                            parent
                    );

            if (view != null) {
                TextView tvValue =
                        view.findViewById(
                                R.id.tempValue
                        );
                if (tvValue != null) {
                    // Only the row at selectedIndex is dark; e.g. with selectedIndex 2, rows 0, 1
                    // and 3 are drawn grey.
                    int color =
                            index == selectedIndex
                                    ? selectedColor
                                    : normalColor;
                    tvValue.setTextColor(color);
                }
            }
            return view;
        }

        public void setItems(List<String> newItems) {
            // Replacing the list always moves the selection to the first row; the change handlers
            // pair this with setCurrentItem(0) on the wheel.
            setItemsAndSelect(newItems, 0);
        }

        public void setItemsAndSelect(
                List<String> newItems,
                int selectedIndex
        ) {
            this.items = newItems;
            this.selectedIndex = selectedIndex;
            setCurrentIndex(selectedIndex);
            // The change event is raised only after both the list and the index are set, so
            // anything redrawing sees a matching pair.
            notifyDataChangedEvent();
        }
    }

    public Context context;

    public Dialog dialog;

    public View view;

    /**
     * The chosen date as numbers with a 1-based month; the year and month handlers update these
     * together with the matching text fields.
     */
    public int selectedYear;

    public int selectedMonth;

    public int selectedDay;

    /**
     * First year offered; setStartYear can change it after the dialog is built.
     */
    public int startYear = 2000;

    public List<String> years = new ArrayList<>();

    /**
     * Two-digit month values such as "01"; position i here and in monthNames refers to the same
     * month, which lets a wheel showing names be read back as numbers.
     */
    public List<String> monthValues = new ArrayList<>();

    /**
     * English month names, the text the month wheel displays.
     */
    public List<String> monthNames = new ArrayList<>();

    /**
     * Two-digit day values for the chosen month, capped at today when the current month is chosen.
     */
    public List<String> days = new ArrayList<>();

    public DateWheelAdapter yearAdapter;

    public DateWheelAdapter monthAdapter;

    public DateWheelAdapter dayAdapter;

    public OnDateSelectListener listener;

    public WheelView yearWheel;

    public WheelView monthWheel;

    public WheelView dayWheel;

    /**
     * Sizes highlightItem applies to the selected row and to all other rows.
     */
    public int selectedTextSize = 18;

    public int normalTextSize = 13;

    /**
     * Text form of the selection handed to the listener; the setup methods find each wheel's
     * starting row by looking these strings up in the lists.
     */
    public String yearText;

    public String monthText;

    public String dayText;

    // ============================================
    // Init
    // ============================================
    public DateChooseDialog(Context context) {
        // With no date the dialog starts on today.
        this(context, null);
    }

    public DateChooseDialog(Context context, String selectedDate) {
        // Falls back to "Select Date" as the title.
        this(context, selectedDate, "Select Date");
    }

    public DateChooseDialog(
            Context context,
            String selectedDate,
            String title
    ) {
        this.context = context;

        dialog =
                new Dialog(
                        context,
                        R.style.AlertDialog
                );

        view =
                LayoutInflater.from(context)
                        .inflate(
                                R.layout
                                        .dialog_date_choose_new,
                                null
                        );

        dialog.setContentView(view);

        Window window = dialog.getWindow();

        // Full width, content height and bottom gravity make the dialog sit along the bottom edge;
        // these settings apply only when a window exists.
        if (window != null) {
            WindowManager.LayoutParams params =
                    window.getAttributes();

            params.width =
                    WindowManager.LayoutParams
                            .MATCH_PARENT;

            params.height =
                    WindowManager.LayoutParams
                            .WRAP_CONTENT;

            params.gravity =
                    Gravity.BOTTOM;

            window.setAttributes(params);
        }

        // A tap outside closes the dialog without calling the listener.
        dialog.setCanceledOnTouchOutside(true);

        // initDate must come before initWheels, because the wheel setup looks up yearText,
        // monthText and dayText in the newly built lists.
        initDate(selectedDate);

        TextView tvSelectTitle =
                view.findViewById(
                        R.id.tvSelectTitle
                );

        tvSelectTitle.setText(title);

        initWheels();
    }

    // ============================================
    // Days
    // ============================================
    public final int getDaysInMonth(
            int year,
            int month
    ) {
        // Month is 1-based; February follows the Gregorian leap rule.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:

                return 31;

            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:

                // A year divisible by 4 but not by 100 gives 29; 1900 gives 28 because it is a
                // century not divisible by 400, while 2000 gives 29.
                if ((year % 4 == 0
                        && year % 100 != 0)
                        || year % 400 == 0) {
                    return 29;
                } else {
                    return 28;
                }
        }
        // A month outside 1 to 12 falls back to 30 days.
        return 30;
    }

    // ============================================
    // Days
    // ============================================
    public final void updateDays() {
        days.clear();

        int maxDays =
                getDaysInMonth(
                        selectedYear,
                        selectedMonth
                );

        int currentYear =
                Calendar.getInstance()
                        .get(Calendar.YEAR);

        // Calendar.MONTH is 0-based, so 1 is added to compare with the 1-based selectedMonth.
        int currentMonth =
                Calendar.getInstance()
                        .get(Calendar.MONTH) + 1;

        int currentDay =
                Calendar.getInstance()
                        .get(Calendar.DAY_OF_MONTH);

        // 当前月份
        if (selectedYear == currentYear && selectedMonth == currentMonth) {
            maxDays = currentDay;
        }

        for (int i = 1; i <= maxDays; i++) {
            // Two-digit padding matches the format of dayText, so indexOf can find the starting
            // day.
            days.add(i < 10 ? "0" + i : String.valueOf(i));
        }
    }

    // ============================================
    // Months
    // ============================================
    public final void updateMonths() {
        monthValues.clear();
        monthNames.clear();

        int currentYear =
                Calendar.getInstance()
                        .get(Calendar.YEAR);

        int currentMonth =
                Calendar.getInstance()
                        .get(Calendar.MONTH) + 1;

        // 当前年份
        int maxMonth;
        // For the current year the list ends at the current month; earlier years get all twelve.
        if (selectedYear == currentYear) {
            maxMonth = currentMonth;
        } else {
            maxMonth = 12;
        }

        Calendar calendar = Calendar.getInstance();
        // The day is pinned to 1 before each month is set; otherwise a calendar on the 31st set to
        // February would roll into March and return the wrong name.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 1; i <= maxMonth; i++) {
            calendar.set(Calendar.MONTH, i - 1);

            String monthName =
                    calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US);
            monthNames.add(monthName);
            monthValues.add(i < 10 ? "0" + i : String.valueOf(i));
        }
    }

    public final void updateYears() {
        years.clear();

        int endYear =
                Calendar.getInstance()
                        .get(Calendar.YEAR);

        // Both ends are inclusive, e.g. startYear 2000 and a current year of 2003 give four
        // entries.
        for (int i = startYear; i <= endYear; i++) {
            years.add(String.valueOf(i));
        }
    }

    /**
     * Before the wheels exist this only rebuilds the year list; afterwards it also refills the
     * year wheel, keeping the chosen year if it is still listed and otherwise moving to the newest
     * year.
     */
    public DateChooseDialog setStartYear(int year) {
        startYear = year;

        updateYears();

        if (yearAdapter != null) {
            int index = years.indexOf(yearText);
            if (index < 0) {
                index = years.size() - 1;
                yearText = years.get(index);
                selectedYear = Integer.parseInt(yearText);
            }

            yearAdapter.setItemsAndSelect(years, index);
            yearWheel.setCurrentItem(index);
        }

        return this;
    }

    /**
     * Starts from today, then reads a dash-separated year-month-day string; e.g. month 7 and day 5
     * become monthText "07" and dayText "05".
     */
    public final void initDate(String selectedDate) {
        Calendar calendar =
                Calendar.getInstance();

        selectedYear =
                calendar.get(Calendar.YEAR);

        selectedMonth =
                calendar.get(Calendar.MONTH) + 1;

        selectedDay =
                calendar.get(Calendar.DAY_OF_MONTH);

        if (selectedDate != null
                && !selectedDate.isEmpty()) {
            try {
                String[] parts =
                        selectedDate.split("-");

                // Fewer than three parts keeps today's date; any parts after the third are
                // ignored.
                if (parts.length >= 3) {
                    selectedYear =
                            Integer.parseInt(parts[0]);

                    selectedMonth =
                            Integer.parseInt(parts[1]);

                    selectedDay =
                            Integer.parseInt(parts[2]);
                }

            } catch (Exception e) {
                // On a parse failure, every field not yet parsed keeps today's value, because each
                // field is assigned as soon as its part is read.
                e.printStackTrace();
            }
        }

        yearText = String.valueOf(selectedYear);

        monthText = selectedMonth < 10 ? "0" + selectedMonth : String.valueOf(
                selectedMonth
        );

        dayText = selectedDay < 10 ? "0" + selectedDay : String.valueOf(
                selectedDay
        );
    }

    public final void initWheels() {
        yearWheel = view.findViewById(R.id.wvYear);
        monthWheel = view.findViewById(R.id.wvMonth);
        dayWheel = view.findViewById(R.id.wvDay);

        view.findViewById(R.id.view_choose).setOnClickListener(this);
        view.findViewById(R.id.ivClose).setOnClickListener(this);
        view.findViewById(R.id.tvSelect).setOnClickListener(this);

        // The lists must exist before the setup methods run, since each one looks up its current
        // text in them.
        updateYears();
        updateMonths();
        updateDays();

        // Year goes first because its fallback rebuilds months and days, and month goes before day
        // for the same reason.
        setupYearWheel();
        setupMonthWheel();
        setupDayWheel();
    }

    public final void setupYearWheel() {
        int currentIndex =
                years.indexOf(yearText);

        // A start year missing from the list, such as one before startYear, falls back to the
        // newest year and rebuilds the month and day lists for it.
        if (currentIndex < 0) {
            currentIndex = years.size() - 1;
            yearText = years.get(currentIndex);
            selectedYear = Integer.parseInt(yearText);
            updateMonths();
            updateDays();
        }

        yearAdapter = new DateWheelAdapter(context, years, currentIndex);

        yearWheel.setVisibleItems(5);
        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.setCurrentItem(currentIndex);

        yearWheel.addChangingListener((wheel, oldValue, newValue) -> onYearChanged(wheel, oldValue, newValue));
    }

    public final void setupMonthWheel() {
        int currentIndex =
                monthValues.indexOf(monthText);

        // A month that is not offered, such as a future month of the current year, falls back to
        // the first month and rebuilds the days.
        if (currentIndex < 0) {
            currentIndex = 0;
            monthText = monthValues.get(0);
            selectedMonth = Integer.parseInt(monthText);
            updateDays();
        }

        // The wheel shows monthNames while the index came from monthValues; this relies on both
        // lists sharing positions.
        monthAdapter = new DateWheelAdapter(context, monthNames, currentIndex);

        monthWheel.setVisibleItems(5);
        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.setCurrentItem(currentIndex);

        monthWheel.addChangingListener((wheel, oldValue, newValue) -> onMonthChanged(wheel, oldValue, newValue));
    }

    public final void setupDayWheel() {
        int currentIndex =
                days.indexOf(dayText);

        // A day that is not offered, such as 31 in a 30-day month or a day after today, falls back
        // to the first day.
        if (currentIndex < 0) {
            currentIndex = 0;
            dayText = days.get(0);
            selectedDay = Integer.parseInt(dayText);
        }

        dayAdapter = new DateWheelAdapter(context, days, currentIndex);

        dayWheel.setVisibleItems(5);
        dayWheel.setViewAdapter(dayAdapter);
        dayWheel.setCurrentItem(currentIndex);

        dayWheel.addChangingListener((wheel, oldValue, newValue) -> onDayChanged(wheel, oldValue, newValue));
    }

    public final void onYearChanged(WheelView wheel, int oldValue, int newValue) {
        // Any year change resets month and day to the first entry rather than keeping them, so the
        // chosen values always exist in the rebuilt lists.
        yearText = yearAdapter.getItemText(wheel.getCurrentItem());

        selectedYear = Integer.parseInt(yearText);
        updateMonths();
        monthAdapter.setItems(monthNames);
        monthWheel.setCurrentItem(0);

        // monthText is assigned inside the parse call, so the text and the number change together.
        selectedMonth = Integer.parseInt(monthText = monthValues.get(0));
        updateDays();
        dayAdapter.setItems(days);
        dayWheel.setCurrentItem(0);

        dayText = days.get(0);

        String title = yearAdapter.getItemText(wheel.getCurrentItem());
        highlightItem(title, yearAdapter);
    }

    public final void onMonthChanged(WheelView wheel, int oldValue, int newValue) {
        // The wheel position indexes monthValues directly because the wheel displays monthNames in
        // the same order.
        monthText = monthValues.get(wheel.getCurrentItem());

        selectedMonth = Integer.parseInt(monthText);
        updateDays();
        dayAdapter.setItems(days);
        dayWheel.setCurrentItem(0);

        dayText = days.get(0);

        // Highlighting uses the month name, since that is the text the month rows display.
        highlightItem(monthAdapter.getItemText(wheel.getCurrentItem()).toString(), monthAdapter);
    }

    public final void onDayChanged(WheelView wheel, int oldValue, int newValue) {
        // A day change updates only dayText and the highlight, because no other list depends on
        // the day.
        dayText = dayAdapter.getItemText(wheel.getCurrentItem());
        highlightItem(dayAdapter.getItemText(wheel.getCurrentItem()).toString(), dayAdapter);
    }

    /**
     * Sets the adapter's selected index from the text, then restyles every row view the adapter
     * has already built, because getItemView colours a row only when it is built or reused.
     */
    public void highlightItem(
            String date,
            DateWheelAdapter adapter
    ) {
        if (adapter != null) {
            adapter.setSelectedText(date);

            List views = adapter.getItemViews();
            for (int i = 0, size = views.size(); i < size; i++) {
                TextView view = (TextView) views.get(i);

                // Rows are matched by their visible text, so a repeated label would highlight
                // every copy.
                if (date.equals(view.getText().toString())) {
                    view.setTextSize(selectedTextSize);
                    view.setTextColor(adapter.getSelectedColor());
                } else {
                    view.setTextSize(normalTextSize);
                    view.setTextColor(adapter.getNormalColor());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A tap on the content panel returns early and keeps the dialog open; the close icon and
        // select button notify the listener, then fall through to dismiss.
        if (id == R.id.view_choose) {
            return;
        } else if (id == R.id.ivClose) {
            if (listener != null) {
                listener.onCancel();
            }
        } else if (id == R.id.tvSelect) {
            if (listener != null) {
                listener.onDateSelected(yearText, monthText, dayText);
            }
        }
        dialog.dismiss();
    }

    public DateChooseDialog setOnDateSelectListener(
            OnDateSelectListener listener
    ) {
        this.listener = listener;
        return this;
    }

    public void show() {
        dialog.show();
    }
}
