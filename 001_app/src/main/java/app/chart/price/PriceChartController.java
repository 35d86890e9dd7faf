/*
 * Fetches a product's intraday price history and draws it as a price chart plus a companion volume
 * and open-interest chart. A loaded result is stored by onDataLoaded, and updateData turns the
 * trading-time ranges into x-axis labels and each per-minute price item into chart entries through
 * addEntries. renderCharts then builds the datasets on the first pass, and on later passes only
 * notifies the existing ones. The entry lists are long-lived fields shared with those datasets, so
 * they are cleared and refilled, never replaced. The product code switches behaviour: codes
 * containing "Arbi" plot raw prices with no lower chart, and codes starting "LME" or "SGX" drop
 * the average line.
 */
package app.chart.price;

import app.api.SpotCenterApi;
import app.util2.ScreenUtils;
import app.date.LogUtils;
import app.date.PriceFormatter;
import java.util.Locale;
import app.util.ColorUtil;
import app.util.ThemeHelper;
import app.util.UiHelper;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import cn.lanlenix.en.R;
import cn.lanlenix.en.model.product.HistoricalPriceData;
import cn.lanlenix.en.model.product.PriceItem;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.ScatterData;

import com.github.mikephil.charting.formatter.IAxisLabelColorFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import com.github.mikephil.charting.highlight.Highlight;

/**
 * Keeps all chart state in public mutable fields; productCode should be set before
 * loadHistoricalData, because the request and every variant check read it.
 */
public class PriceChartController {

    public ArrayList<Entry> entries;
    public List<String> labels;

    public Context context;
    /**
     * Empty by default, so isArbitrage, isLme and isSgx all return false until a code is set.
     */
    public String productCode = "";
    /**
     * Divisor for the average price in addEntries; it is read from the loaded data, and
     * resolveTradeUnit replaces it when the data reports 0.
     */
    public double tradeUnit = 1;
    public HistoricalPriceData historicalData;
    public PriceChartListener listener;
    public ArrayList<PriceItem> priceItems;
    /**
     * Passed to PriceFormatter.formatWithScale when the left axis formats its price labels.
     */
    public int scale = 0;
    /**
     * Used for the right-axis percentage labels with US symbols, so output does not depend on
     * device locale; "#0.##" keeps at most two decimals, e.g. 1.256 gives "1.26" and 0.5 gives
     * "0.5".
     */
    public DecimalFormat priceFormat;

    public CombinedChart timeLineChart;
    public CombinedChart volumeChart;
    public CombinedChartRenderer volumeChartHelper;
    public TextView noDataView;

    /**
     * The lists below are parallel and keyed by minute slot. In the arbitrage case only
     * lastPriceEntries is filled, and it holds raw prices; otherwise it holds percent change from
     * preSettlePrice.
     */
    public ArrayList<Entry> averageEntries;
    public ArrayList<Entry> lastPriceEntries;
    public ArrayList<Entry> openInterestEntries;
    public ArrayList<BarEntry> volumeEntries;
    public LineDataSet averageLineSet;
    public LineDataSet positionLineSet;
    public BarDataSet volumeBarSet;

    /**
     * Maps an x index (minute slot) to the scale label shown at that slot; its keys become the
     * x-axis label positions.
     */
    public Map<Integer, String> timeLabels;

    /**
     * Baseline taken from the first price item; percent changes, label colours and the symmetric y
     * ranges are all measured from it.
     */
    public float preSettlePrice;
    /**
     * Slot of the item currently selected, reset to the last item on each load; highlightAt reads
     * it to mirror the selection on the volume chart.
     */
    public int lastIndex;

    public PriceChartController(Context context,
                                CombinedChart timeLineChart,
                                CombinedChart volumeChart,
                                TextView noDataView) {
        this.context = context;
        this.timeLineChart = timeLineChart;
        this.volumeChart = volumeChart;
        this.noDataView = noDataView;

        // Turns off dragging, scaling and double-tap zoom so a touch only moves the highlight;
        // legend and description are hidden as well.
        timeLineChart.setDrawGridBackground(false);
        timeLineChart.getDescription().setEnabled(false);
        timeLineChart.setDoubleTapToZoomEnabled(false);
        timeLineChart.setHighLightMode(2);
        timeLineChart.getLegend().setEnabled(false);
        timeLineChart.setDragEnabled(false);
        timeLineChart.setScaleEnabled(false);
        timeLineChart.setMinOffset(0);
        timeLineChart.setExtraTopOffset(5);
        timeLineChart.setExtraBottomOffset(10);
        timeLineChart.setExtraLeftOffset(5);
        timeLineChart.setExtraRightOffset(0);
        timeLineChart.setmDrawWatermark(false);
        timeLineChart.setShowDataText(false);

        // The volume chart's data is built later through this helper's updateChart, on the first
        // render that has no volume data.
        volumeChartHelper = new CombinedChartRenderer(context, volumeChart);
        volumeChart.setShowDataText(false);

        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator('.');
        symbols.setGroupingSeparator(',');
        this.priceFormat = new DecimalFormat("#0.##", symbols);

        // Created once here; renderCharts binds datasets to these exact instances, so later loads
        // must clear them rather than assign new lists.
        this.averageEntries = new ArrayList<>();
        this.lastPriceEntries = new ArrayList<>();
        this.openInterestEntries = new ArrayList<>();
        this.volumeEntries = new ArrayList<>();
        this.timeLabels = new ArrayMap<>();
        this.priceItems = new ArrayList<>();

        // Bound last so every field the callbacks read already exists.
        bindChartListeners();
    }

    public final void bindChartListeners() {
        timeLineChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The x value of the touched entry is its minute slot. Above the last priceItems
                // index it falls back to the last index of the raw price list, and below zero it
                // becomes 0.
                lastIndex = (int) e.getX();
                lastIndex = lastIndex > priceItems.size() - 1 ? historicalData.getPrices().size() - 1 : lastIndex;
                lastIndex = lastIndex < 0 ? 0 : lastIndex;
                PriceItem data = priceItems.get(lastIndex);
                notifyPriceSelected(data);
                // Arbitrage products have no volume chart data, so the selection is not mirrored
                // there.
                if (!isArbitrage()) {
                    // Index 3 falls into highlightAt's shared case, which highlights lastIndex on
                    // the volume chart's first dataset.
                    highlightAt(volumeChart, 3);
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });

        timeLineChart.setOnChartGestureListener(new com.github.mikephil.charting.listener.OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture chartGesture) {
                LogUtils.logInfo("testchartgesture", "onChartGestureStart");
            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {
            }

            @Override
            public void onChartFling(MotionEvent me, MotionEvent me2, float velocityX, float velocityY) {
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                LogUtils.logInfo("testchartgesture", "onChartGestureEnd");
                // Ending any gesture lets the listener cancel its selection display and clears the
                // volume highlight; passing true also fires that chart's selection callbacks.
                if (listener != null) {
                    listener.onCancel();
                }
                volumeChart.highlightValue(null, true);
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
                LogUtils.logInfo("testchartgesture", "onChartTranslate===" + dX + "===" + dY);
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
                LogUtils.logInfo("testchartgesture", "onChartScale===" + scaleX + "===" + scaleY);
            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
            }
        });
    }

    /**
     * Null-safe and case-sensitive; "Arbi" may appear anywhere in the code, unlike the prefix
     * checks below.
     */
    public final boolean isArbitrage() {
        return productCode != null && productCode.contains("Arbi");
    }

    public final boolean isLme() {
        return productCode != null && productCode.startsWith("LME");
    }

    public final boolean isSgx() {
        return productCode != null && productCode.startsWith("SGX");
    }

    /**
     * Has the same effect as setProductId; either setter may be used.
     */
    public void setProductCode(String id) {
        this.productCode = id;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    /**
     * The result goes to onDataLoaded and a failure to onLoadError; productCode must already be
     * set.
     */
    public void loadHistoricalData(String lineType) {
        SpotCenterApi.getProductHistory(productCode, lineType)
                .subscribe(this::onDataLoaded, this::onLoadError);
    }

    /**
     * The data is stored before updateData reads it. onRetry is called after both success and
     * failure, so it marks that a load finished, not that it succeeded.
     */
    public final void onDataLoaded(HistoricalPriceData data) {
        historicalData = data;
        updateData();
        if (listener != null) {
            listener.onRetry();
        }
    }

    /**
     * After a failure the current chart data is left as it was, and the listener is still
     * notified.
     */
    public final void onLoadError(Throwable err) {
        err.printStackTrace();
        if (listener != null) {
            listener.onRetry();
        }
    }

    public void setListener(PriceChartListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the axis argument; the label depends only on the value and the current scale.
     */
    public final String formatLabel(float value, AxisBase entry) {
        return String.valueOf(PriceFormatter.formatWithScale(value, scale));
    }

    /**
     * Nothing is rebuilt unless the data, its price list and the chart exist, but the no-data view
     * is still updated at the end from whatever priceItems holds.
     */
    public final void updateData() {
        if (historicalData != null && historicalData.getPrices() != null && timeLineChart != null) {
            tradeUnit = historicalData.getTradeUnit();
            // A zero trade unit from the data would zero every average price, so a value is picked
            // from the product code instead.
            if (tradeUnit == 0) {
                resolveTradeUnit();
            }
            // Walk every trading minute and remember the label of each scale position by its index
            timeLabels.clear();
            // Counts every minute of every range, both ends included; its final value is the slot
            // count used as the x-axis maximum. For example, "09:00-09:02" gives slots 0, 1 and 2
            // and leaves index at 3.
            int index = 0;
            // Parse failures are swallowed; labels collected before the failure are kept, and
            // index keeps the count reached so far.
            try {
                for (int i = 0; i < historicalData.getTradingTime().length; i++) {
                    // One trading-time entry may hold several comma-separated ranges, e.g.
                    // "09:00-10:15,10:30-11:30"; they are walked in order, and slots continue from
                    // one to the next.
                    if (historicalData.getTradingTime()[i].contains(",")) {
                        String subTimes[] = historicalData.getTradingTime()[i].split(",");
                        for (int j = 0; j < subTimes.length; j++) {
                            if (subTimes[j].contains("-")) {
                                String time[] = subTimes[j].split("-");
                                int start = parseMinutes(time[0]);
                                int end = parseMinutes(time[1]);
                                for (int k = start; k <= end; k++) {
                                    for (int jj = 0; jj < historicalData.getScales().size(); jj++) {
                                        // Each minute is compared against every scale position;
                                        // the first scale whose position parses to that minute
                                        // supplies the label.
                                        if (parseMinutes(historicalData.getScales().get(jj).position) == k) {
                                            timeLabels.put(index, historicalData.getScales().get(jj).show);
                                            // Raising jj leaves the scale loop after the first
                                            // match.
                                            jj = 10000;
                                        }
                                    }
                                    index++;
                                }
                            }
                        }
                    } else if (historicalData.getTradingTime()[i].contains("-")) {
                        String time[] = historicalData.getTradingTime()[i].split("-");
                        int start = parseMinutes(time[0]);
                        int end = parseMinutes(time[1]);
                        for (int k = start; k <= end; k++) {
                            for (int jj = 0; jj < historicalData.getScales().size(); jj++) {
                                if (parseMinutes(historicalData.getScales().get(jj).position) == k) {
                                    timeLabels.put(index, historicalData.getScales().get(jj).show);
                                    jj = 10000;
                                }
                            }
                            index++;
                        }
                    }
                }
            }catch (Exception e){}

            if (historicalData.getPrices() != null && historicalData.getPrices().size() > 0) {
                // Every percent change, colour and axis range in this load is measured against
                // this first item's value.
                preSettlePrice = (float) historicalData.getPrices().get(0).getPreSettlementPriceAsDouble();
                // Cleared in place because existing datasets still reference these lists.
                averageEntries.clear();
                lastPriceEntries.clear();
                openInterestEntries.clear();
                volumeEntries.clear();
                priceItems.clear();
                // The slot positions of the entries come from this list's order, not from the time
                // labels above.
                priceItems.addAll(FuturesPriceUtils.INSTANCE.fillTradingMinutes(historicalData));
                int count = priceItems.size();
                // The default selection is the last slot, so a mirrored highlight with no touch
                // lands at the end.
                lastIndex = priceItems.size() - 1;
                for (int i = 0; i < count; i++) {
                    // Null items add no entries, which leaves a gap at that slot.
                    if (priceItems.get(i) != null) {
                        // Items flagged isAddData use c_0F9669 and the first item uses c_4D5E75.
                        // Any other item is coloured by its change from the previous item: a last
                        // price of 10.5 after 10.2 passes +0.3 to getStatusColor.
                        int color = priceItems.get(i).isAddData() ? context.getResources().getColor(R.color.c_0F9669) : (i == 0 ? context.getResources().getColor(R.color.c_4D5E75) : UiHelper.INSTANCE.getStatusColor(context, (priceItems.get(i).getLastPriceAsDouble() - priceItems.get(i - 1).getLastPriceAsDouble())));
                        addEntries(priceItems.get(i), i, color);
                    }
                }
            }
            // Passes the minute-slot count so the x axis spans the full session, not just the
            // minutes that already have prices.
            renderCharts(index);
        }
        // Runs even when the guard above skipped the rebuild.
        if (priceItems.size() == 0) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
        }
    }

    public final void renderCharts(int index) {

        // The label slots from timeLabels are copied into a float array, as the axis expects.
        float[] positions = new float[timeLabels.size()];
        Integer[] keys = new Integer[timeLabels.size()];
        timeLabels.keySet().toArray(keys);
        for (int i = 0; i < keys.length; i++) {
            positions[i] = keys[i];
        }
        configureXAxis(
                index,
                positions
        );
        // On later loads the datasets already reference the refilled lists, so only their ranges
        // are recalculated and the chart is told to redraw.
        if (timeLineChart.getData() != null &&
                timeLineChart.getData().getDataSetCount() > 0) {
            for (int i = 0; i < timeLineChart.getLineData().getDataSetCount(); i++) {
                ((LineDataSet) timeLineChart.getLineData().getDataSetByIndex(i)).notifyDataSetChanged();
            }
            adjustAxisRange();
            timeLineChart.getLineData().notifyDataChanged();
            timeLineChart.getCombinedData().notifyDataChanged();
            timeLineChart.notifyDataSetChanged();
        } else {
            // Builds the datasets on the first render with data; later renders reuse them through
            // the branch above.
            LineDataSet primaryLine = new LineDataSet(lastPriceEntries, "分时线");
            primaryLine.setNightMode(ThemeHelper.isNightModeThemeEnabled(context));
            primaryLine.setDrawValues(false);
            // Arbitrage prices are plotted against the left (price) axis; otherwise the line holds
            // percent change and uses the right axis.
            if (isArbitrage()) {
                primaryLine.setAxisDependency(YAxis.AxisDependency.LEFT);
            } else {
                primaryLine.setAxisDependency(YAxis.AxisDependency.RIGHT);
            }
            primaryLine.setDrawHorizontalHighlightIndicator(false);
            primaryLine.setColor(skin.support.content.res.SkinCompatResources.getInstance().getColor(context, R.color.txt_gray));
            primaryLine.setLineWidth(0.5f);
            primaryLine.setDrawVerticalHighlightIndicator(false);
            primaryLine.setDrawCircles(false);
            primaryLine.setDrawFilled(true);
            primaryLine.setFillDrawable(new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{
                            skin.support.content.res.SkinCompatResources.getInstance().getColor(context, R.color.s_4B5468_60),
                            skin.support.content.res.SkinCompatResources.getInstance().getColor(context, R.color.bg_color_1)
                    }
            ));
            primaryLine.setFillAlpha(255);
            // The fill reaches the bottom of the visible range rather than y = 0, which would lie
            // far off-screen for prices.
            primaryLine.setFillFormatter(new com.github.mikephil.charting.formatter.IFillFormatter() {
                @Override
                public float getFillLinePosition(com.github.mikephil.charting.interfaces.datasets.ILineDataSet dataSet, com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider dataProvider) {
                    return dataProvider.getYChartMin();
                }
            });
            // The average line holds prices, so it follows the left axis.
            averageLineSet = new LineDataSet(averageEntries, "均线");
            averageLineSet.setNightMode(ThemeHelper.isNightModeThemeEnabled(context));
            averageLineSet.setDrawValues(false);
            averageLineSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            averageLineSet.setDrawHorizontalHighlightIndicator(false);
            averageLineSet.setLineWidth(1f);
            averageLineSet.setColor(ColorUtil.getColorRes(R.color.choose_nav_quotation));
            averageLineSet.setDrawVerticalHighlightIndicator(false);
            averageLineSet.setDrawCircles(false);

            CombinedData lineData = new CombinedData();
            // An empty scatter dataset is set alongside the line data.
            final ScatterData renderer = new ScatterData();
            final com.github.mikephil.charting.interfaces.datasets.ILineDataSet[] sets;
            // Without the average line, adjustAxisRange sizes the range from the primary line
            // alone.
            if (isLme() || isSgx() || isArbitrage()) {
                sets = new com.github.mikephil.charting.interfaces.datasets.ILineDataSet[]{primaryLine};
                lineData.setData(new LineData(sets));
            } else {
                sets = new com.github.mikephil.charting.interfaces.datasets.ILineDataSet[]{
                        primaryLine,
                        averageLineSet
                };
                lineData.setData(new LineData(sets));
            }
            lineData.setData(renderer);
            timeLineChart.setData(lineData);

            // The same 2dp value serves as both dash length and gap on the grid lines.
            int labelPadding = ScreenUtils.dpToPx(context, 2);

            XAxis bottomAxis = timeLineChart.getXAxis();
            bottomAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            bottomAxis.setGranularity(1f);
            bottomAxis.setLabelCount(4);
            bottomAxis.setGridLineWidth(1f);
            bottomAxis.setAvoidFirstLastClipping(true);
            bottomAxis.enableGridDashedLine(labelPadding, labelPadding, 1f);
            bottomAxis.setTextColor(skin.support.content.res.SkinCompatResources.getInstance().getColor(context, R.color.txt_gray));
            bottomAxis.setGridColor(skin.support.content.res.SkinCompatResources.getInstance().getColor(context, R.color.s_4B5468_16));

            YAxis leftAxis = timeLineChart.getAxisLeft();
            // Forces five evenly spaced labels, which together with the symmetric range puts the
            // middle label on the baseline.
            leftAxis.setLabelCount(5, true);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
            // Left labels show prices formatted with scale and are coloured relative to
            // preSettlePrice; the right axis shows the same levels as percentages.
            leftAxis.setValueFormatter(leftLabelFormatter);
            leftAxis.setAxisLabelColorFormatter(leftColorProvider);
            leftAxis.setXOffset(0f);
            leftAxis.setDrawAxisLine(false);
            leftAxis.setDrawGridLines(false);

            YAxis rightAxis = timeLineChart.getAxisRight();
            rightAxis.setLabelCount(5, true);
            rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
            rightAxis.setValueFormatter(rightPercentFormatter);
            rightAxis.setXOffset(5f);
            rightAxis.enableGridDashedLine(labelPadding, labelPadding, 1f);
            rightAxis.setGridLineWidth(1f);
            rightAxis.setAxisLabelColorFormatter(rightColorProvider);
            rightAxis.setGridColor(skin.support.content.res.SkinCompatResources.getInstance().getColor(context, R.color.s_4B5468_16));

            // Runs after setData so the datasets' y extremes are available.
            adjustAxisRange();
        }
        timeLineChart.invalidate();
        // The volume chart is only updated for non-arbitrage products, which are the ones that
        // fill its entries.
        if (!isArbitrage()) {
            // When line and bar data both exist they already reference the refilled lists and only
            // need notifying; otherwise the helper builds the data from buildPositionData, the
            // labels and the slot count.
            if (volumeChart.getData() != null &&
                    volumeChart.getData().getLineData() != null &&
                    volumeChart.getData().getBarData() != null) {
                ((LineDataSet) volumeChart.getData().getLineData().getDataSetByIndex(0)).notifyDataSetChanged();
                ((BarDataSet) volumeChart.getData().getBarData().getDataSetByIndex(0)).notifyDataSetChanged();
                volumeChart.getLineData().notifyDataChanged();
                volumeChart.getBarData().notifyDataChanged();
                volumeChart.getCombinedData().notifyDataChanged();
                volumeChart.notifyDataSetChanged();
            } else {
                volumeChartHelper.updateChart(buildPositionData(), timeLabels, index, true);
            }
            volumeChart.invalidate();
        }
    }

    /**
     * Converts one price item at slot i into entries. Arbitrage items add only the raw last price
     * and return before the open-interest and volume entries.
     */
    public final void addEntries(PriceItem data, int i, int color) {
        if (isArbitrage()) {
            lastPriceEntries.add(new Entry(i, (float) data.getLastPriceAsDouble()));
            return;
        } else {
            if (data.getTurnoverAsDouble() != 0d) {
                // Average price is turnover / total volume / trade unit. For example, turnover
                // 1,000,000, total volume 20 and trade unit 10 give 5000.
                double averagePrice = (data.getTurnoverAsDouble() / data.getVolumeTotalAsDouble()) / (tradeUnit);
                // A zero total volume or trade unit would give an infinite or NaN average, so 0 is
                // plotted instead.
                averagePrice = (data.getVolumeTotalAsDouble() == 0d || tradeUnit == 0f) ? 0 : averagePrice;
                averageEntries.add(new Entry(
                        i,
                        (float) averagePrice
                ));
            } else {
                // With no turnover yet, the average sits on the baseline.
                averageEntries.add(new Entry(i, preSettlePrice));
            }
            // Percent change from the baseline: a last price of 5100 over a baseline of 5000 gives
            // 2.0. A zero price or baseline plots 0 rather than dividing by zero.
            float change = (float) (data.getLastPriceAsDouble() - preSettlePrice);
            change = data.getLastPriceAsDouble() == 0d ? 0 : change;
            if (data.getLastPriceAsDouble() != 0d && preSettlePrice != 0) {
                lastPriceEntries.add(new Entry(i, (change / preSettlePrice) * 100));
            } else {
                lastPriceEntries.add(new Entry(i, 0));
            }
        }

        // Open interest feeds the red line and volume the bars of the lower chart; each bar
        // carries the colour chosen in updateData.
        openInterestEntries.add(new Entry(
                i,
                (float) data.getOpenInterestAsDouble()
        ));
        volumeEntries.add(new BarEntry(
                i,
                (float) data.getVolumeAsDouble(),
                color
        ));
    }


    /**
     * A label above the baseline is coloured like a rise and one below like a fall, so the price
     * scale reads as gain or loss.
     */
    public IAxisLabelColorFormatter leftColorProvider = new IAxisLabelColorFormatter() {
        @Override
        public int getColor(float value, AxisBase axis) {
            return UiHelper.INSTANCE.getStatusColor(context, value - preSettlePrice);
        }
    };

    public IAxisValueFormatter leftLabelFormatter = (value, axis) -> formatLabel(value, axis);

    /**
     * Values within 0.000001 of zero are neutral (c_4D5E75), positive values use c_0F9669 and
     * negative values use s_EC0F29, so the zero label is not tinted by float error.
     */
    public IAxisLabelColorFormatter rightColorProvider = new IAxisLabelColorFormatter() {
        @Override
        public int getColor(float value, AxisBase axis) {
            return Math.abs(value) < 0.000001 ? context.getResources().getColor(R.color.c_4D5E75) : (value > 0 ? context.getResources().getColor(R.color.c_0F9669) : context.getResources().getColor(R.color.s_EC0F29));
        }
    };

    /**
     * Appends a percent sign, e.g. 1.5 becomes "1.5%".
     */
    public IAxisValueFormatter rightPercentFormatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return formatPrice(value) + '%';
        }
    };

    public final void configureXAxis(int index, float[] positions) {
        AxisBase bottomAxis = timeLineChart.getXAxis();
        // An index of 0 leaves any earlier maximum in place.
        if (index != 0) bottomAxis.setAxisMaximum(index);
        // Labels are drawn only at slots that have a time label.
        bottomAxis.setSpecificLabelPositions(positions);
        bottomAxis.setDrawLabels(false);
        // Without the volume chart the time labels are drawn under the price chart
        if (volumeChart.getVisibility() == View.GONE) {
            bottomAxis.setDrawLabels(true);
            bottomAxis.setValueFormatter(((value, axis) -> formatTimeLabel(value, axis)));
        }

    }

    /**
     * Truncates the axis value to its slot; slots without a label render as "NONE".
     */
    public final String formatTimeLabel(float value, AxisBase axis) {
        if (timeLabels.get((int) value) == null) {
            return "NONE";
        } else {
            return timeLabels.get((int) value);
        }
    }

    public final void notifyPriceSelected(PriceItem data) {
        if (listener != null) {
            listener.onItemClicked(data);
        }
    }

    public void setProductId(String productId) {
        this.productCode = productId;
    }

    // Fallback trade unit chosen by the product code prefix
    public final void resolveTradeUnit() {
        // Checked in order and case-sensitively; "j" matches any code starting with that letter,
        // and unmatched codes get 5.
        if (productCode.startsWith("sn") || productCode.startsWith("ni")) {
            tradeUnit = 1;
        } else if (productCode.startsWith("au")) {
            tradeUnit = 1000;
        } else if (productCode.startsWith("ag")) {
            tradeUnit = 15;
        } else if (productCode.startsWith("rb") || productCode.startsWith("hc") || productCode.startsWith("wr")) {
            tradeUnit = 10;
        } else if (productCode.startsWith("j")) {
            tradeUnit = 100;
        } else {
            tradeUnit = 5;
        }
    }

    /**
     * Indices 0 to 3 all highlight lastIndex on the first dataset; other values do nothing.
     */
    public final void highlightAt(CombinedChart chart, int select_index) {
        switch (select_index) {
            case 0:
            case 1:
            case 2:
            case 3:
                chart.highlightValue(lastIndex, 0);
                break;
        }
    }

    /**
     * Integer.valueOf throws on non-numeric text; during label building that exception is
     * swallowed by updateData's try.
     */
    public final int[] parseIntArray(String[] strs) {
        int vals[] = new int[strs.length];
        for (int i = 0; i < strs.length; i++) {
            vals[i] = Integer.valueOf(strs[i]);
        }
        return vals;
    }

    public final String formatPrice(float num) {
        return priceFormat.format(num);
    }

    /**
     * Turns "HH:mm" into minutes after midnight, e.g. "09:30" gives 570; input without a colon
     * throws because vals[1] is missing.
     */
    public final int parseMinutes(String timeStamp) {
        String[] split = timeStamp.split(":");
        int vals[] = parseIntArray(split);
        return vals[0] * 60 + vals[1];
    }

    /**
     * Builds fresh datasets over the shared open-interest and volume lists. The open-interest line
     * uses the right axis and cannot be highlighted, so a mirrored selection lands on the volume
     * bars on the left axis.
     */
    public final CombinedData buildPositionData() {
        positionLineSet = new LineDataSet(
                openInterestEntries,
                "持仓量线"
        );
        positionLineSet.setNightMode(ThemeHelper.isNightModeThemeEnabled(context));
        positionLineSet.setDrawValues(false);
        positionLineSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        positionLineSet.setDrawHorizontalHighlightIndicator(false);
        positionLineSet.setLineWidth(1f);
        positionLineSet.setColor(ColorUtil.getColorRes(R.color.red));
        positionLineSet.setDrawVerticalHighlightIndicator(false);
        positionLineSet.setDrawCircles(false);
        positionLineSet.setHighlightEnabled(false);
        positionLineSet.setDrawCircleHole(false);

        volumeBarSet = new BarDataSet(
                volumeEntries,
                "成交量"
        );
        volumeBarSet.setNightMode(ThemeHelper.isNightModeThemeEnabled(context));
        volumeBarSet.setDrawValues(false);
        volumeBarSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        volumeBarSet.setDrawHorizontalHighlightIndicator(false);
        volumeBarSet.setDrawVerticalHighlightIndicator(false);
        volumeBarSet.setHighlightEnabled(true);
        volumeBarSet.resetColors();

        com.github.mikephil.charting.data.BarData barData = new com.github.mikephil.charting.data.BarData(new com.github.mikephil.charting.interfaces.datasets.IBarDataSet[]{volumeBarSet});
        barData.setHighlightEnabled(true);

        CombinedData combinedData = new CombinedData();
        isLme();
        combinedData.setData(new LineData(positionLineSet));
        combinedData.setData(barData);
        return combinedData;
    }

    /**
     * Sets a y range symmetric about preSettlePrice, widened by 10%, so the baseline sits in the
     * middle and the left price axis and right percent axis line up.
     */
    public final void adjustAxisRange() {
        if (isArbitrage()) {
            if (timeLineChart != null && timeLineChart.getLineData() != null && timeLineChart.getLineData().getDataSetCount() != 0) {
                LineDataSet primary = (LineDataSet) timeLineChart.getLineData().getDataSets().get(0);
                // In the arbitrage case the line holds prices. With a baseline of 100, a high of
                // 104 and a low of 97, the larger distance is 4, padded to 4.4; left becomes 95.6
                // to 104.4 and right ±4.4%.
                float priceMax = Math.abs(primary.getYMax() - preSettlePrice);
                float priceMin = Math.abs(primary.getYMin() - preSettlePrice);

                float maxDistance = priceMax > priceMin ? priceMax : priceMin;
                float price = maxDistance * 1.1f;
                float signedPercent = (price / preSettlePrice) * 100f;
                float percent = Math.abs(signedPercent);

                YAxis left = timeLineChart.getAxisLeft();
                left.setAxisMaximum(preSettlePrice + price);
                left.setAxisMinimum(preSettlePrice - price);
                YAxis right = timeLineChart.getAxisRight();
                right.setAxisMaximum(percent);
                right.setAxisMinimum(-percent);
            }
        } else {
            if (timeLineChart != null && timeLineChart.getLineData() != null && timeLineChart.getLineData().getDataSetCount() != 0) {
                LineDataSet primary = (LineDataSet) timeLineChart.getLineData().getDataSets().get(0);
                // Here the primary line holds percentages, so the largest absolute percent is
                // taken directly.
                float priceMax = Math.abs(primary.getYMax());
                float priceMin = Math.abs(primary.getYMin());

                priceMax = priceMax > priceMin ? priceMax : priceMin;

                if (timeLineChart.getLineData().getDataSets().size() > 1) {
                    LineDataSet average = (LineDataSet) timeLineChart.getLineData().getDataSets().get(1);

                    // The average line holds prices, so its largest distance from the baseline is
                    // converted to a percent before comparing.
                    float averageMax = Math.abs(average.getYMax() - preSettlePrice);
                    float averageMin = Math.abs(average.getYMin() - preSettlePrice);

                    averageMax = averageMax > averageMin ? averageMax : averageMin;
                    priceMax = priceMax < ((averageMax / preSettlePrice) * 100f) ? ((averageMax / preSettlePrice) * 100f) : priceMax;
                }
                // With a baseline of 5000, a primary peak of 2.0% and an average of 5120 (2.4%),
                // the padded percentage is 2.64, so left spans 4868 to 5132 and right ±2.64.
                float percentage = priceMax * 1.1f;
                float price = ((preSettlePrice * percentage) / 100f);
                YAxis left = timeLineChart.getAxisLeft();
                left.setAxisMaximum(preSettlePrice + price);
                left.setAxisMinimum(preSettlePrice - price);

                YAxis right = timeLineChart.getAxisRight();
                right.setAxisMaximum(percentage);
                right.setAxisMinimum(-percentage);
            }
        }
    }
}
