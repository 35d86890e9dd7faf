package app.chart.price;

import app.util.ToastUtils;
import app.util.UiHelper;
import app.util.ThemeHelper;
import app.util.UserSession;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.dialog.LoadingDialog;
import app.api.SpotCenterApi;

import app.util2.DateUtils;
import app.util2.ScreenUtils;
import app.date.PriceFormatter;

import cn.lanlenix.en.R;
import cn.lanlenix.en.model.product.HistoricalPriceData;
import cn.lanlenix.en.model.product.PriceInfo;
import cn.lanlenix.en.model.product.PriceItem;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import rx.Subscription;

import com.github.mikephil.charting.components.AxisBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.github.mikephil.charting.data.LineData;

import com.github.mikephil.charting.highlight.Highlight;

import rx.subscriptions.CompositeSubscription;

import com.github.mikephil.charting.utils.MPPointD;

import app.util.ColorUtil;

/**
 * Shared controller class for price charts.
 * This abstract class centralizes chart setup, gesture handling, popup tooltip display,
 * history loading, and common chart-data preparation.
 */
public abstract class AbstractPriceChart {

    // Keeps the details popup on the right side in interactive mode.
    public static final int DIRECTION_RIGHT = 1;
    // Keeps the details popup on the left side in interactive mode.
    public static final int DIRECTION_LEFT = 2;
    /**
     * Passing this to showPopup shows nothing, since only LEFT and RIGHT are handled there.
     */
    public static final int DIRECTION_NONE = 0;

    // Android view used by MPAndroidChart for rendering and gestures.
    public LineChart chart;
    // Context for inflating popups, loading resources, and creating helpers.
    public Context context;

    // Source history data after API parsing and ordering.
    public HistoricalPriceData priceData;
    // Caller's list, refilled with the loaded prices (newest first) behind an averages row.
    public ArrayList<PriceItem> priceItems;
    // Product id used for history requests.
    public String productId = "";
    // Whether the current data/user context is premium.
    public boolean isPremium = false;

    // LineDataSet instance shared by chart drawing and selection.
    public LineDataSet dataSet;
    // ArrayList<Entry> x/y pairs rendered by the chart.
    public ArrayList<Entry> entries;
    // Date labels parallel to the entries, used by the x-axis formatter.
    public List<String> dates;

    // Re-posts side messages every 200 ms once one has been sent.
    public Handler repeatHandler;
    // Set once chart data has been built; gates the price list refresh.
    public boolean dataLoaded;

    // PopupWindow shown when the user taps a point.
    public PopupWindow popup;
    // Blocking loading indicator shown while a history request is in progress.
    public LoadingDialog loadingDialog;
    // Collects Rx subscriptions so they can be cancelled in destroy().
    public CompositeSubscription subscriptions = new CompositeSubscription();

    // Popup labels updated when the user selects a chart point.
    public TextView tvRate, tvDate, tvPriceChange, tvAverageTips, tvAverage;
    // Optional anchor view used to position the popup beside the clicked point.
    public TextView tipView;

    // Range type passed to the last history request.
    public int rangeType;
    // Number of decimals used by the average limit-line label.
    public int decimals = 2;
    // Average line for the visible range, when set.
    public LimitLine averageLine;

    /**
     * Binds the chart view and the caller's price list, then prepares axes, listeners and the handler.
     *
     * @param context Android context used for resources, services, or view creation
     * @param chart target MPAndroidChart view managed by this controller
     * @param priceItems list refilled with the loaded prices
     */
    public AbstractPriceChart(Context context, LineChart chart, ArrayList<PriceItem> priceItems) {
        // Context and chart must be set before the init calls below, which all use them. initLists
        // must run before any data load clears or fills the lists.
        this.context = context;
        this.chart = chart;
        this.priceItems = priceItems;

        loadingDialog = new LoadingDialog(context);
        setupChart();
        initLists();
        initHandler();
        initChartListeners();
        initAttachListener();
    }

    /**
     * Every handled message re-posts itself after 200 ms, so once one is sent it repeats until
     * destroy() clears the queue.
     */
    public final void initHandler() {
        repeatHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Message what 1 means the left side and 2 the right side. Any other value is
                // still re-posted, just without a side change.
                if (msg.what == 1) {
                    onSideChanged(true);
                } else if (msg.what == 2) {
                    onSideChanged(false);
                }
                Message message = Message.obtain();
                message.what = msg.what;
                repeatHandler.sendMessageDelayed(message, 200);
                return true;
            }
        });
    }

    /**
     * Whether the chart reacts to touch, dragging, scaling and point selection.
     */
    public abstract boolean isInteractive();

    /**
     * Runs after history loaded to update the shared chart state.
     */
    public final void onDataLoaded(HistoricalPriceData data) {
        // Runs as the success callback of loadHistory, so the dialog shown there is always
        // dismissed before the redraw.
        loadingDialog.dismiss();
        this.priceData = data;
        updateChartData();
    }

    /**
     * Cleanly dismisses the loading indicator and shows an error message.
     */
    public final void onLoadError(Throwable error) {
        loadingDialog.dismiss();
        ToastUtils.showShortToast(error.getMessage());
        error.printStackTrace();
    }

    /**
     * Clamps the axis value into the date list. For example, with 10 dates, -0.5 maps to index 0
     * and 12 maps to index 9.
     */
    public final String formatDateLabel(float value, AxisBase axis) {
        if (dates == null || dates.isEmpty()) return "";
        int index = Math.max((int) value, 0);
        index = index >= dates.size() ? dates.size() - 1 : index;
        return DateUtils.formatShortMonthDay(dates.get(index));
    }

    /**
     * Returns an empty label until dates exist, so no y values show before the first load.
     */
    public final String formatYLabel(float value, AxisBase axis) {
        if (dates == null || dates.isEmpty()) return "";
        return ("" + PriceFormatter.formatValue(value, getYDecimals()));
    }

    /**
     * The range is inclusive, and both ends must lie inside entries. For example, prices 10, 12
     * and 14 at indexes 0..2 give an average of 12, with the label using decimals places.
     */
    public final void updateRangeAverage(int startIndex, int endIndex) {
        if (startIndex < entries.size() && endIndex < entries.size() && averageLine != null) {
            double total = 0;
            int count = 0;
            for (int i = startIndex; i <= endIndex; i++) {
                total += entries.get(i).getY();
                count++;
            }
            if (count > 0) {
                float value = (float) total / count;
                averageLine.setLimit(value);
                averageLine.setLabel("" + PriceFormatter.formatWithDecimals(decimals, value));
            }
        }
    }

    public final void onSideChanged(boolean isLeft) {
    }

    /**
     * Cleans up resources owned by this object before it is discarded.
     */
    public void destroy() {
        // Queued side messages are removed first; otherwise the 200 ms repeat would keep running
        // after teardown.
        if (repeatHandler != null) repeatHandler.removeCallbacksAndMessages(null);
        // Unsubscribing before the chart is nulled keeps a late history response from reaching
        // updateChartData.
        unsubscribe();
        loadingDialog.dismiss();
        dismissPopup();
        context = null;
        chart = null;
        priceItems = null;
    }

    /**
     * Also runs when a chart gesture ends, so every touch release drops the popup.
     */
    public void clearSelection() {
        dismissPopup();
        if (chart != null && chart.getHighlighted() != null) {
            chart.highlightValue(null, true);
            chart.setTouchMode(0);
        }
        if (dataSet != null) {
            dataSet.notifyDataSetChanged();
        }
    }

    public final void initChartListeners() {
        chart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight highlight) {
                if (priceData != null && priceData.getPrices() != null && isInteractive()) {
                    int index = (int) e.getX();
                    // Indexes beyond the price list get no popup. The single-price case plots two
                    // entries for one price, so the extra entry is filtered out here.
                    if (index >= 0 && index < priceData.getPrices().size()) {
                        PriceItem data = priceData.getPrices().get(index);
                        final int color = UiHelper.INSTANCE.getStatusColor(context, data.getChangeAsDouble());
                        int leftIndex = (int) chart.getLowestVisibleX();
                        int rightIndex = (int) chart.getHighestVisibleX();
                        // The popup goes to the side with more visible room. For example, with
                        // visible indexes 0..20, index 15 gives 5 < 15, so it uses RIGHT.
                        int dir = rightIndex - index < index - leftIndex ? DIRECTION_RIGHT : DIRECTION_LEFT;
                        showPopup(e, dir);
                        tvDate.setText(DateUtils.convertDatePattern(data.getRenewDate(), "yyyy-MM-dd", "MMM d, yyyy"));
                        tvAverage.setText(formatAverageText(data));
                        tvPriceChange.setText(data.getChangeForDisplay());
                        tvRate.setText(data.getChangeRatePercentForDisplay());
                        tvPriceChange.setTextColor(color);
                        tvRate.setTextColor(color);
                        tvAverageTips.setText(getAverageTipText());
                    }
                }
            }

            @Override
            public void onNothingSelected() {
                dismissPopup();
            }
        });

        chart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                clearSelection();
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {

            }
        });
    }

    public final void initAttachListener() {
        // The constructor calls this after setupChart, which already uses chart. This guard only
        // matters if it is called again after destroy().
        if (chart == null) return;
        chart.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Dismisses the popup when the chart leaves its window, so no popup outlives the
                // view.
                dismissPopup();
            }
        });
    }

    /**
     * Stores the product id used for history requests and the premium flag.
     */
    public void setProduct(String id, boolean isPremium) {
        this.productId = id;
        this.isPremium = isPremium;
    }

    public void setTipView(TextView tvTip) {
        this.tipView = tvTip;
    }

    public final void showPopup(Entry entry, int direction) {
        // The popup is created on first use. It stays null while context is null, so nothing is
        // shown after destroy().
        if (popup == null) createPopup();
        if (popup == null) return;
        MPPointD point0 = chart.getPixelForValues(entry.getX(), entry.getY()
                , YAxis.AxisDependency.LEFT);
        // A PopupWindow that is already showing ignores a new show call, so it is dismissed first
        // to move it.
        if (popup.isShowing()) popup.dismiss();
        // Offsets are 60 px past the converted point. LEFT gravity measures from the left edge;
        // RIGHT gravity measures from the right edge, via width minus the position.
        if (direction == DIRECTION_LEFT) {
            if (tipView != null)
                popup.showAsDropDown(tipView, (int) point0.x + 60, 0, Gravity.LEFT);
            else
                popup.showAtLocation(chart, Gravity.LEFT, (int) point0.x + 60, chart.getHeight() / 2);
        } else if (direction == DIRECTION_RIGHT) {
            if (tipView != null)
                popup.showAsDropDown(tipView, -(chart.getWidth() - ((int) point0.x) + 60), 0, Gravity.RIGHT);
            else
                popup.showAtLocation(chart, Gravity.RIGHT, chart.getWidth() - ((int) point0.x) + 60, chart.getHeight() / 2);
        }
    }

    /**
     * Sets the number of decimals used by the average limit-line label.
     *
     * @param value number of decimals
     */
    public void setDecimals(int value) {
        this.decimals = value;
    }

    public final void updateChartData() {
        entries.clear();
        dates.clear();
        // Touch, drag and horizontal zoom follow isInteractive on every load, overriding the
        // defaults set in setupChart.
        chart.setShowDataText(false);
        chart.setTouchEnabled(isInteractive());
        chart.setDragEnabled(isInteractive());
        chart.setScaleXEnabled(isInteractive());
        // An empty result clears the chart and the caller's list. dataLoaded is not changed, and
        // refreshPriceList is not called.
        if (priceData == null || priceData.getPrices() == null || priceData.getPrices().isEmpty()) {
            chart.clear();
            chart.invalidate();
            chart.setShowDataText(true);
            chart.setNoDataText("No data yet");
            if (priceItems != null) priceItems.clear();
        } else {
            if (priceData != null && priceData.getPrices() != null && chart != null) {
                List<PriceItem> items = priceData.getPrices();
                // The reversal happens in place, so it changes priceData's own list. The selection
                // listener maps each entry index back into this reversed order.
                Collections.reverse(items);
                // A single price is plotted twice, at x 0 and 1, so a line segment can be drawn.
                // The dates list stays parallel to the entries.
                if (items.size() == 1) {
                    PriceItem item = items.get(0);
                    float price = getPriceValue(item);
                    entries.add(new Entry(0, price));
                    entries.add(new Entry(1, price));
                    dates.add(item.getRenewDate());
                    dates.add(item.getRenewDate());
                } else {
                    for (int i = 0; i < items.size(); i++) {
                        PriceItem item = items.get(i);
                        float price = getPriceValue(item);
                        entries.add(new Entry(i, price));
                        dates.add(item.getRenewDate());
                    }
                }

                {
                    chart.getAxisLeft().removeAllLimitLines();


                    if (!priceData.getPrices().isEmpty() && UserSession.isLoggedIn()) {
                        priceData.getIsAuth();
                    }


                }
            }
            {
                // The existing dataSet wraps this same entries list, which was refilled above, so
                // it is refreshed in place rather than rebuilt.
                if (dataSet != null && chart.getLineData() != null) {
                    dataSet.notifyDataSetChanged();
                    chart.getLineData().notifyDataChanged();
                    chart.notifyDataSetChanged();
                } else {
                    {
                        dataSet = new LineDataSet(entries, "data");
                        dataSet.setDrawValues(false);
                        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

                        //region set line
                        ColorUtil.getInstance();
                        dataSet.setColor(ColorUtil.getColor(context, R.color.txt_4b_6c));
                        dataSet.setNightMode(ThemeHelper.isNightModeThemeEnabled(context));
                        dataSet.setLineWidth(1.0f);
                        //endregion

                        //region set fill
                        dataSet.setDrawCircles(false);
                        dataSet.setDrawHorizontalHighlightIndicator(false);
                        dataSet.setDrawFilled(true);
                        ColorUtil.getInstance();
                        int fillTop = ColorUtil.getColor(context, R.color.s_4B5468_60);
                        ColorUtil.getInstance();
                        int fillBottom = ColorUtil.getColor(context, R.color.bg_color_1);
                        dataSet.setFillDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{fillTop, fillBottom}));
                        dataSet.setFillAlpha(255);
                        // The fill is drawn down to the chart's current y minimum, so the gradient
                        // reaches the bottom of the plot.
                        dataSet.setFillFormatter((dataSet, provider) -> provider.getYChartMin());
                        //endregion

                        dataSet.setDrawVerticalHighlightIndicator(false);
                        ColorUtil.getInstance();
                        dataSet.setHighLightColor(ColorUtil.getColor(context, R.color.txt_gray));
                        dataSet.setOnVisibleRangeChangeListener(this::updateRangeAverage); //Handle drag to change average values

                        ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets = new ArrayList<>();
                        dataSets.add(dataSet);
                        LineData formatData = new LineData(dataSets);
                        chart.setData(formatData);
                    }
                }
                chart.invalidate();
            }
            // Set only after a non-empty load, so refreshPriceList does nothing before the first
            // data arrives.
            dataLoaded = true;
            refreshPriceList();
        }
    }

    public final void refreshPriceList() {
        if (!dataLoaded) return;
        if (priceData == null || priceData.getPrices() == null) return;
        // Rebuilds the caller's list from scratch on each call, with the averages row first and
        // then the prices.
        priceItems.clear();
        List<LimitLine> limitLines = chart.getAxisLeft().getLimitLines();
        // The contains check stops repeated refreshes from stacking duplicate average lines.
        if (averageLine != null && !limitLines.contains(averageLine)) {
            limitLines.add(averageLine);
        }
        chart.getXAxis().setDrawLabels(true);
        chart.getAxisLeft().setDrawLabels(true);
        if (dataSet != null) dataSet.setDrawVerticalHighlightIndicator(false);
        double sumAverage = 0.0;
        double sumLow = 0.0;
        double sumHigh = 0.0;
        for (PriceItem item : priceData.getPrices()) {
            sumAverage += item.getAverageDouble();
            sumLow += item.getLowDouble();
            sumHigh += item.getHighDouble();
            priceItems.add(item);
        }
        // Renew dates compare as strings; for yyyy-MM-dd text that order matches calendar order. A
        // null renew date makes the sort throw.
        priceItems.sort(Comparator.comparing(PriceInfo::getRenewDate).reversed());
        // The summary row sets only average, low and high, each a mean over the loaded prices. For
        // example, averages 100 and 110 give "105.0". No row is added when the list is empty.
        if (!priceItems.isEmpty()) {
            PriceItem priceItem = new PriceItem();
            priceItem.setAverage(sumAverage / (double) priceItems.size() + "");
            priceItem.setLow(sumLow / (double) priceItems.size() + "");
            priceItem.setHigh(sumHigh / (double) priceItems.size() + "");
            priceItems.add(0, priceItem);
        }
        chart.invalidate();
    }

    public void unsubscribe() {
        subscriptions.clear();
    }

    /**
     * Inflates the tooltip PopupWindow and binds its labels.
     */
    public final void createPopup() {
        if (context == null) return;
        final View rootView = LayoutInflater.from(context).inflate(R.layout.pop_price, null);
        tvDate = rootView.findViewById(R.id.tvDate);
        tvAverageTips = rootView.findViewById(R.id.tvAverageTips);
        tvAverage = rootView.findViewById(R.id.tvAverage);
        tvPriceChange = rootView.findViewById(R.id.tvPriceChange);
        tvRate = rootView.findViewById(R.id.tvRate);
        // Measured with unspecified specs so the content has a size before the first show.
        rootView.measure(0, 0);
        popup = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Non-focusable and not outside-touchable, so touches keep reaching the chart while the
        // popup is open.
        popup.setFocusable(false);
        popup.setOutsideTouchable(false);
    }

    /**
     * Dismisses the visible popup safely.
     */
    public final void dismissPopup() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    /**
     * Loads price history for the given range and redraws the chart when it arrives.
     */
    public void loadHistory(String startDate, String endDate, int type, String lineType) {
        loadingDialog.show();
        rangeType = type;
        // Added to subscriptions so that unsubscribe() and destroy() cancel a pending request. The
        // response arrives through onDataLoaded or onLoadError.
        Subscription loadSubscription = SpotCenterApi.getProductHistoryByLineType(productId, startDate, endDate, "", 0, lineType)
                .subscribe(this::onDataLoaded, this::onLoadError);
        subscriptions.add(loadSubscription);
    }

    /**
     * Returns the text shown as the average value in the popup.
     */
    public abstract String formatAverageText(PriceItem item);

    /**
     * Provides the label shown with the average value in the popup.
     */
    public abstract String getAverageTipText();

    /**
     * Chooses which price field this chart should display for every PriceItem.
     */
    public abstract float getPriceValue(PriceItem item);

    /**
     * Returns the number of decimals used by the y-axis labels.
     */
    public abstract int getYDecimals();

    public void resetSelection() {
        if (chart != null && chart.getHighlighted() != null) {
            chart.highlightValue(null, true);
        }
        // clearSelection repeats the highlight check, and also dismisses the popup and resets
        // touch mode.
        clearSelection();
    }

    /**
     * Builds layers and axes shared by every chart.
     */
    public final void setupChart() {
        // no description text
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        // enable touch gestures
        chart.setTouchEnabled(true);

        // enable scaling and dragging
        chart.setDragEnabled(true);
        // Only horizontal scaling is allowed: y scaling, pinch zoom and double-tap zoom are all
        // off.
        chart.setDoubleTapToZoomEnabled(false);
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(false);
        chart.setPinchZoom(false);

        // hide the legend
        chart.getLegend().setEnabled(false);

        chart.setExtraBottomOffset(5);
        chart.setMinOffset(5);
        chart.setHighLightMode(2);

        final YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(true);

        final YAxis rightAxis = chart.getAxisRight();
        // Only the left axis is shown. Entries, the data set and popup positions all use the LEFT
        // dependency.
        rightAxis.setEnabled(false);

        chart.setAutoScaleMinMaxEnabled(true);
        chart.setmDrawWatermark(false);

        int dp2 = ScreenUtils.dpToPx(context, 2f);
        // X轴相关设置,即整体布局的下方
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setYOffset(5);
        xAxis.setLabelCount(5, true);
        xAxis.enableGridDashedLine(dp2, dp2, 1f);
        xAxis.setAvoidFirstLastClipping(true);

        ColorUtil.getInstance();
        xAxis.setTextColor(ColorUtil.getColor(context, R.color.txt_gray));
        ColorUtil.getInstance();
        xAxis.setGridColor(ColorUtil.getColor(context, R.color.s_4B5468_16));
        xAxis.setValueFormatter(this::formatDateLabel); // 格式化
        //region Axis left
        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setLabelCount(5, true);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisLeft.enableGridDashedLine(dp2, dp2, 1f);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setXOffset(0f);
        ColorUtil.getInstance();
        axisLeft.setTextColor(ColorUtil.getColor(context, R.color.txt_gray));
        ColorUtil.getInstance();
        axisLeft.setGridColor(ColorUtil.getColor(context, R.color.s_4B5468_16));
        axisLeft.setValueFormatter(this::formatYLabel); // 格式化
        //endregion
    }

    /**
     * Allocates core Lists/maps before history data arrives.
     */
    public final void initLists() {
        this.entries = new ArrayList<>();
        this.dates = new ArrayList<>();
    }
}
