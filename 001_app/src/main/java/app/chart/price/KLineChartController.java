/*
 * Builds and drives a pair of linked charts: a candlestick chart with five moving-average lines,
 * and a volume bar chart under it that follows the candlestick chart's scroll, zoom and highlight.
 * loadPrices requests a product's history for a period. onDataLoaded stores the result, and
 * buildChartData turns it into candle, volume and label entries; on daily data it also marks high
 * and low points per month. refreshChart then computes the averages, creates or refreshes the
 * datasets and scrolls both charts to the end. The gesture and selection listeners copy the price
 * chart's viewport to the volume chart and report the selected item and its average values to a
 * PriceChartListener.
 */
package app.chart.price;

import app.util.ColorUtil;
import app.util.ThemeHelper;
import app.util.UiHelper;

import app.api.SpotCenterApi;

import app.util2.DateUtils;
import app.util2.ScreenUtils;
import app.date.LogUtils;
import app.date.PriceFormatter;
import app.date.StringUtils;


import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

import androidx.collection.ArrayMap;

import cn.lanlenix.en.R;
import cn.lanlenix.en.model.product.HistoricalPriceData;
import cn.lanlenix.en.model.product.PriceInfo;
import cn.lanlenix.en.model.product.PriceItem;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CandleHighLowEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * K线图表引擎。
 * 负责图表组件的构建、行情数据拉取、周期管理、数据转换以及用户交互。
 */
public class KLineChartController {

    /**
     * Zoom limits and the default window width, counted in entries (x units). setVisibleRange
     * applies all three to both charts.
     */
    public static final int MAX_VISIBLE_RANGE = 500;
    public static final int DEFAULT_VISIBLE_COUNT = 30;
    public static final int MIN_VISIBLE_RANGE = 5;

    /**
     * Last response passed to onDataLoaded. buildChartData returns early while it is null or has
     * an empty product id.
     */
    public HistoricalPriceData historicalData;
    /**
     * Line entries from calculateMovingAverage, one per candle, rebuilt on each refreshChart.
     */
    public List<Entry> ma5Entries;
    public List<Entry> ma10Entries;
    public List<Entry> ma20Entries;
    public List<Entry> ma40Entries;
    public List<Entry> ma60Entries;
    public CombinedChart kLineChart;
    public CombinedChart volumeChart;
    public Context context;
    public String productId = "";
    public double[] lowPrices;
    public double[] openPrices;
    public double[] closePrices;
    public double[] highPrices;
    public double[] volumeValues;
    public double[] ma20Values;
    public double[] ma10Values;
    public double[] ma40Values;
    public CandleDataSet candleSet;
    public BarDataSet volumeSet;
    public BarDataSet volumeSetL;
    public BarDataSet volumeSetM;
    public LineDataSet ma5Set;
    public LineDataSet ma10Set;
    public LineDataSet ma20Set;
    public LineDataSet ma40Set;
    public LineDataSet ma60Set;
    /**
     * Index into priceItems and the ma lists of the entry currently selected or at the right edge.
     * buildChartData resets it to the last index.
     */
    public int selectedIndex;
    public PriceChartListener chartListener;
    public String lineType = "";
    /**
     * One value per candle for each average, with 0 for the leading candles that lack a full
     * window. notifyPriceSelected reads these at selectedIndex.
     */
    public List<Double> ma5List = new ArrayList<>();
    public List<Double> ma10List = new ArrayList<>();
    public List<Double> ma20List = new ArrayList<>();
    public List<Double> ma40List = new ArrayList<>();
    public List<Double> ma60List = new ArrayList<>();
    /**
     * Decimal places used both by the Y-axis label formatter and by notifyPriceSelected, which
     * falls back to 4 when this is negative.
     */
    public int priceScale = 0;
    /**
     * Number of prices in the last response. setVisibleRange uses it as the x position to scroll
     * to.
     */
    public int dataCount;

    /**
     * Configures both charts once: the price chart drags horizontally only and hides its own X
     * labels, while the volume chart ignores touches and shows the date or time labels. Field
     * initializers run before this body, so axisFormatter is already set when the Y axis uses it.
     */
    public KLineChartController(Context context, CombinedChart kLineChart, CombinedChart volumeChart) {
        this.context = context;
        this.kLineChart = kLineChart;
        this.volumeChart = volumeChart;
        kLineChart.setDrawGridBackground(false);
        //不显示所有描述标签
        kLineChart.getDescription().setEnabled(false);

        kLineChart.setDoubleTapToZoomEnabled(false);
        kLineChart.setAutoScaleMinMaxEnabled(true);
        kLineChart.setHighLightMode(2);
        //隐藏图例
        kLineChart.getLegend().setEnabled(false);
        kLineChart.setDragEnabled(true);
        kLineChart.setScaleYEnabled(false);
        kLineChart.setPinchZoom(false);
        kLineChart.setMinOffset(0F);
        kLineChart.setExtraTopOffset(5F);
        kLineChart.setExtraBottomOffset(10F);
        kLineChart.setDragYEnabled(false);

        //隐藏水印
        kLineChart.setmDrawWatermark(false);

        kLineChart.setExtraLeftOffset(5F);
        kLineChart.setExtraRightOffset(5F);
        // Two dp in pixels, used as both the dash length and the gap of the dashed grid lines.
        int px = ScreenUtils.dpToPx(context, 2);

        XAxis xAxis = kLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1F);
        xAxis.setGridLineWidth(1F);
        xAxis.setLabelCount(4, true);
        xAxis.setAvoidFirstLastClipping(true);
        // Labels stay off here because the volume chart under this one shows the same X labels;
        // configureXAxisLabels turns them back on.
        xAxis.setDrawLabels(false);
        xAxis.enableGridDashedLine(px, px, 1);
        // Candles sit on whole x values, so half an entry of padding on each side keeps the first
        // and last candle bodies inside the plot.
        xAxis.setSpaceMin(0.5f);
        xAxis.setSpaceMax(0.5f);
        ColorUtil.getInstance();
        xAxis.setTextColor(ColorUtil.getColor(context, R.color.txt_gray));
        ColorUtil.getInstance();
        xAxis.setGridColor(ColorUtil.getColor(context, R.color.s_4B5468_16));
        YAxis axisLeft = kLineChart.getAxisLeft();
        axisLeft.setLabelCount(4, true);
        //Y轴数值格式
        axisLeft.setValueFormatter(axisFormatter);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setXOffset(0);
        axisLeft.setGridLineWidth(1);
        axisLeft.enableGridDashedLine(px, px, 1);
        ColorUtil.getInstance();
        axisLeft.setTextColor(ColorUtil.getColor(context, R.color.txt_gray));
        ColorUtil.getInstance();
        axisLeft.setGridColor(ColorUtil.getColor(context, R.color.s_4B5468_16));

        kLineChart.getAxisRight().setEnabled(false);
        axisLeft.setDrawTopYLabelEntry(true);

        volumeChart.setDrawGridBackground(false);
        volumeChart.getDescription().setEnabled(false);

        volumeChart.setAutoScaleMinMaxEnabled(true);
        volumeChart.setDoubleTapToZoomEnabled(false);
        volumeChart.setHighLightMode(2);
        volumeChart.getLegend().setEnabled(false);
        volumeChart.setDragEnabled(true);
        volumeChart.setScaleYEnabled(false);
        volumeChart.setMinOffset(0F);
        volumeChart.setExtraTopOffset(5F);
        volumeChart.setExtraBottomOffset(5F);
        // The volume chart takes no gestures of its own; the listeners set up in setupListeners
        // copy the price chart's touch matrix and highlight onto it.
        volumeChart.setTouchEnabled(false);


        volumeChart.setExtraLeftOffset(5F);
        volumeChart.setExtraRightOffset(5F);
        XAxis xAxis2 = volumeChart.getXAxis();
        xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis2.setGranularity(1F);
        xAxis2.setSpaceMax(0.5f);
        xAxis2.setSpaceMin(0.5f);
        xAxis2.setGridLineWidth(1);
        xAxis2.setDrawLabels(true);
        xAxis2.setLabelCount(5, true);
        xAxis2.setAvoidFirstLastClipping(true);
        // Labels are looked up by integer x in xLabels, which buildChartData fills before the
        // chart draws.
        xAxis2.setValueFormatter((value, axis) -> formatVolumeXLabel(value, axis));
        ColorUtil.getInstance();
        xAxis2.setTextColor(ColorUtil.getColor(context, R.color.txt_gray));
        ColorUtil.getInstance();
        xAxis2.setGridColor(ColorUtil.getColor(context, R.color.s_4B5468_16));
        YAxis axisLeft2 = volumeChart.getAxisLeft();
        axisLeft2.setLabelCount(2, true);
        axisLeft2.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisLeft2.setDrawAxisLine(false);
        axisLeft2.setXOffset(0);
        axisLeft2.setGridLineWidth(1);
        ColorUtil.getInstance();
        axisLeft2.setTextColor(ColorUtil.getColor(context, R.color.txt_gray));
        ColorUtil.getInstance();
        axisLeft2.setGridColor(ColorUtil.getColor(context, R.color.s_4B5468_16));
        volumeChart.getAxisRight().setEnabled(false);

        // Lists are created only after the axis setup, but the formatters read them lazily at draw
        // time, so they exist before any label is requested.
        volumeEntries = new ArrayList<>();
        priceItems = new ArrayList<>();
        xLabels = new ArrayMap<>();
        candleEntries = new ArrayList<>();
        ma5Entries = new ArrayList<>();
        setupListeners();
    }


    /**
     * Clamps the index into the list range, e.g. with 10 items an index of 12 becomes 9 and -3
     * becomes 0. At least one item is required: with an empty list the clamp yields 0 and get(0)
     * throws IndexOutOfBoundsException.
     */
    public final PriceItem getPriceItem(int index) {
        if (index > priceItems.size() - 1) {
            index = priceItems.size() - 1;
        }
        index = index < 0 ? 0 : index;
        return priceItems.get(index);
    }

    /**
     * 取消高亮显示
     */
    public final void clearHighlight() {
        // Clearing the highlight runs only when one exists, so calling this on a chart with no
        // selection does nothing.
        if (kLineChart != null && kLineChart.getHighlighted() != null) {
            // 高亮显示对象，包含当前选中的数据坐标，数据集索引等
            kLineChart.highlightValue(null, true);
        }
    }

    /**
     * 计算移动平均线
     */
    public final List<Entry> calculateMovingAverage(int includeDays, List<Double> ma_lists) {
        // Windows under 2 give null instead of a line; the callers here pass only 5, 10, 20, 40
        // and 60.
        if (includeDays < 2) {
            return null;
        }
        List<Entry> linesData = new ArrayList<>();
        float currCount = 0;
        float value;
        // Keeps a running sum of closes instead of summing each window again. With closes
        // 1,2,3,4,5,6 and a window of 5: indices 0 to 3 plot their own close and record 0, index 4
        // plots 15/5 = 3, and index 5 subtracts close 1 and adds 6, plotting 20/5 = 4. The list is
        // appended to and not cleared here, so its indices match candle indices only if it starts
        // empty, which resetForLineType ensures.
        for (int i = 0; i < candleEntries.size(); i++) {
            float curr = candleEntries.get(i).getClose();
            //当前数据是否大于或等于移动平均线包含基期的天数
            if (i >= includeDays) {
                // Drops the close that has just left the window before the current close is added.
                currCount -= candleEntries.get(i - includeDays).getClose();
            }
            //当前数据是否小于移动平均线包含基期的天数，此时点位取当前值
            if (i < includeDays - 1) {
                currCount += curr;
                ma_lists.add((double) 0);
                value = curr;
            } else {
                currCount += curr;
                value = currCount / includeDays;
                ma_lists.add((double) value);
            }
            // Warm-up points plot the raw close so the line starts on the candles, while the list
            // above records 0 for them.
            linesData.add(new Entry(i, value));
        }
        return linesData;
    }

    /**
     * Product ids containing "Arbi" skip the viewport sync in onChartTranslate.
     */
    public final boolean isArbitrage() {
        return productId != null && productId.contains("Arbi");
    }

    public final boolean isSgx() {
        return productId != null && productId.startsWith("SGX");
    }

    /**
     * A failed load also calls onRetry, the same callback used after a successful load.
     */
    public final void onLoadError(Throwable throwable) {
        throwable.printStackTrace();
        if (chartListener != null) {
            chartListener.onRetry();
        }
    }

    /**
     * Used only by the volume chart's X axis. A value of 3.7 reads key 3. Keys with no entry, such
     * as x positions in the half-entry padding or items whose lineType matched no case, show
     * "NONE".
     */
    public final String formatVolumeXLabel(float value, AxisBase axis) {
        String s = xLabels.get((int) value);
        if (s == null) {
            return "NONE";
        }
        return s;
    }

    /**
     * Y-axis labels for the price chart, rounded to priceScale places.
     */
    public final String formatValue(float value, AxisBase axis) {
        return PriceFormatter.formatPrice(value, priceScale);
    }

    /**
     * Candle index to axis label, rebuilt by buildChartData. An empty string means the item had no
     * usable time.
     */
    public Map<Integer, String> xLabels;

    /**
     * Used for the price chart's own X axis once configureXAxisLabels runs, and behaves the same
     * as formatVolumeXLabel.
     */
    public final String formatKLineXLabel(float value, AxisBase axis) {
        String s = xLabels.get((int) value);
        if (s == null) {
            return "NONE";
        }
        return s;
    }

    /**
     * Created as a field so it exists before the constructor assigns it to the left axis.
     */
    public IAxisValueFormatter axisFormatter = (value, axis) -> formatValue(value, axis);

    /**
     * Builds the chart before calling onRetry, so the listener sees the new data.
     */
    public final void onDataLoaded(HistoricalPriceData data) {
        historicalData = data;
        buildChartData();
        if (chartListener != null) {
            chartListener.onRetry();
        }
    }


    /**
     * Candles, volume bars and priceItems share one index, the x position that buildChartData
     * assigns.
     */
    public ArrayList<CandleEntry> candleEntries;
    public ArrayList<BarEntry> volumeEntries;
    public ArrayList<PriceItem> priceItems;

    /**
     * 设置手势滑动，缩放相关监听
     */
    public final void setupListeners() {
        // Maps a tapped entry's x to selectedIndex, reports that item and its averages, then
        // highlights the same x on the volume chart.
        OnChartValueSelectedListener valueSelectedListener = new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                //当前选中的数据位置
                int position = (int) e.getX();
                selectedIndex = position;
                // Clamps selectedIndex into range before it indexes priceItems and the ma lists.
                selectedIndex = selectedIndex > priceItems.size() - 1 ? historicalData.getPrices().size() - 1 : selectedIndex;
                selectedIndex = selectedIndex < 0 ? 0 : selectedIndex;
                PriceItem yVals2 = priceItems.get(selectedIndex);
                notifyPriceSelected(yVals2);
                //同步高亮成交量图
                highlightChart(volumeChart, 3);
            }

            @Override
            public void onNothingSelected() {

            }
        };

        final OnChartGestureListener touchListener = new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                LogUtils.logInfo("testchartgesture", "onChartGestureStart");
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                LogUtils.logInfo("testchartgesture", "onChartGestureEnd");
                if (chartListener != null) {
                    chartListener.onCancel();
                }

                // Ending a gesture clears the volume chart's highlight and tells the listener
                // through onCancel.
                volumeChart.highlightValue(null, true);
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
                // Copies the price chart's touch matrix into the volume chart so both scroll
                // together, and tracks the rightmost visible index as the selection.
                if(!isArbitrage()){
                    Matrix touchMatrix = kLineChart.getViewPortHandler().getMatrixTouch();
                    volumeChart.getViewPortHandler().refresh(touchMatrix, volumeChart, true);
                    selectedIndex = (int) kLineChart.getHighestVisibleX();
                }
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

                // Zooming always syncs the volume chart. On daily data it also picks how many high
                // and low marks to draw, based on the calendar span between the leftmost and
                // rightmost visible items.
                Matrix touchMatrix = kLineChart.getViewPortHandler().getMatrixTouch();
                volumeChart.getViewPortHandler().refresh(touchMatrix, volumeChart, true);
                // The first 10 characters of each update time are parsed as yyyy-MM-dd.
                if ("1day".equals(lineType)) {//日线
                    int count = (int) kLineChart.getLowestVisibleX();
                    PriceInfo lowestVisibleX = getPriceItem(count);
                    int index = (int) kLineChart.getHighestVisibleX();
                    PriceInfo highestVisibleX = getPriceItem(index);
                    Calendar calendar1 = Calendar.getInstance();

                    calendar1.setTime(DateUtils.parseDateWithPattern("yyyy-MM-dd", lowestVisibleX.getUpdateTime().substring(0, 10)));
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTime(DateUtils.parseDateWithPattern("yyyy-MM-dd", highestVisibleX.getUpdateTime().substring(0, 10)));
                    int year = (calendar2.get(Calendar.YEAR) - calendar1.get(Calendar.YEAR));
                    // A span of more than one year chooses level 4. Otherwise, a gap of more than
                    // 3 in month number, plus 12 per year of difference, chooses 2, and anything
                    // else chooses 1. For example, month 1 to month 6 of the same year gives 5, so
                    // level 2. A span of exactly one year apart ending on an earlier or the same
                    // day of year falls through to the month test.
                    if (year > 1 || (year == 1 && calendar2.get(Calendar.DAY_OF_YEAR) > calendar1.get(Calendar.DAY_OF_YEAR))) {
                        //跨度超过1年
                        candleSet.setHighLowLevel(4);
                    } else if ((calendar2.get(Calendar.MONTH) + (year * 12) - calendar1.get(Calendar.MONTH)) > 3) {
                        //跨度超过3个月
                        candleSet.setHighLowLevel(2);
                    } else {
                        candleSet.setHighLowLevel(1);
                    }
                }

            }
        };
        //手势监听
        kLineChart.setOnChartGestureListener(touchListener);
        kLineChart.setOnChartValueSelectedListener(valueSelectedListener);
    }

    /**
     * Receives selection, cancel and retry callbacks. It may be null, and every call site checks
     * for that.
     */
    public void setListener(PriceChartListener listener) {
        this.chartListener = listener;
    }

    /**
     * Values 0 to 2 highlight selectedIndex with one dataset argument, while 3, the only value
     * passed here, uses the three-argument overload with 1 and 0. Any other value highlights
     * nothing.
     */
    public final void highlightChart(CombinedChart combinedChart, int index) {
        switch (index) {
            case 0:
            case 1:
            case 2:
                combinedChart.highlightValue(selectedIndex, 0);
                break;
            case 3:
                combinedChart.highlightValue(selectedIndex, 1, 0);
                break;
        }
    }

    /**
     * 构建图表展示数据
     */
    public final void buildChartData() {
        // Rebuilds all derived data from historicalData. It ends by clearing both charts when
        // there are no prices, or by calling refreshChart(false), which scrolls to the end.
        if (historicalData == null || StringUtils.isEmpty(historicalData.getProductId())) {
            return;
        }
        //更新数据量
        dataCount = historicalData.getPrices().size();
        //清空相关数组及集合数据
        xLabels.clear();
        candleEntries.clear();
        volumeEntries.clear();
        priceItems.clear();

        // priceItems holds the prices in reverse of the order returned, so index 0 is the last
        // element of getPrices(). The selection starts on the last index.
        if (historicalData.getPrices().size() > 0) {
            selectedIndex = historicalData.getPrices().size() - 1;
            for (int i = historicalData.getPrices().size(); i > 0; i--) {
                priceItems.add(historicalData.getPrices().get(i - 1));
            }
        }


        //最高最低价记录
        int tempMonth[] = new int[2];
        // Trackers hold a candle index and price, with -1 meaning none. Lows start at
        // Float.MAX_VALUE so that any real price replaces them.
        ExtremeTracker month_high = new ExtremeTracker(-1, Float.MIN_VALUE);
        ExtremeTracker month_low = new ExtremeTracker(-1, Float.MAX_VALUE);
        ExtremeTracker year_high = new ExtremeTracker(-1, Float.MIN_VALUE);
        ExtremeTracker year_low = new ExtremeTracker(-1, Float.MAX_VALUE);
        //分段最高价数据索引
        int luwHighIndex = -1;
        //分段最高价
        float luwHigh = Float.MIN_VALUE;
        //分段最低价数据索引
        int luwLowIndex = -1;
        //分段最低价
        float luwLow = Float.MAX_VALUE;
        //当前日期对象
        Calendar current = Calendar.getInstance();
        //当前数据量下标
        int longIndex = 0;
        // longIndex rises for every item, null items included, so x positions stay equal to
        // priceItems indices.
        for (PriceItem item : priceItems) {
            boolean isLast = false;
            if (longIndex == priceItems.size() - 1) {
                isLast = true;
            }
            // A null item adds no candle and no bar, so candleEntries can end up shorter than
            // priceItems.
            if (item == null) {
                longIndex++;
                continue;
            }

            // A time of the form yyyy-MM-dd HH:mm:ss has 19 characters. Intraday periods take
            // HH:mm (characters 11 to 16), and day, week and month periods take yy-MM-dd
            // (characters 2 to 10).
            if (item.getUpdateTime() == null || item.getUpdateTime().length() <= 16) {
                xLabels.put(longIndex, "");
            } else {
                // A lineType outside these eight cases adds no label for the index, so the
                // formatters show "NONE" for it.
                switch (lineType) {
                    case "1min":
                        xLabels.put(longIndex, item.getUpdateTime().substring(11, 16));
                        break;
                    case "5min":
                        xLabels.put(longIndex, item.getUpdateTime().substring(11, 16));
                        break;
                    case "15min":
                        xLabels.put(longIndex, item.getUpdateTime().substring(11, 16));
                        break;
                    case "30min":
                        xLabels.put(longIndex, item.getUpdateTime().substring(11, 16));
                        break;
                    case "1hour":
                        xLabels.put(longIndex, item.getUpdateTime().substring(11, 16));
                        break;
                    case "1day":
                        xLabels.put(longIndex, item.getUpdateTime().substring(2, 10));
                        break;
                    case "1week":
                        xLabels.put(longIndex, item.getUpdateTime().substring(2, 10));
                        break;
                    case "1month":
                        xLabels.put(longIndex, item.getUpdateTime().substring(2, 10));
                        break;
                }
            }

            // The X value is the item's position, and high, low, open and close are narrowed to
            // float for the chart.
            candleEntries.add(new CandleHighLowEntry(longIndex, (float) item.getHighAsDouble(), (float) item.getLowAsDouble(), (float) item.getOpeningAsDouble(), (float) item.getCloseAsDouble()));

            // Monthly high and low marking runs only for daily candles with a time long enough to
            // hold a date.
            if ("1day".equals(lineType) && StringUtils.isNotEmpty(item.getUpdateTime()) && item.getUpdateTime().length() > 10) {//只处理日度分段
                current.setTime(DateUtils.parseDateWithPattern("yyyy-MM-dd", item.getUpdateTime().substring(0, 10)));
                int[] temp = new int[]{current.get(Calendar.YEAR), current.get(Calendar.MONTH)};
                // An item starts a new segment when its year or month differs from the previous
                // item's, and the last item always closes one. tempMonth starts at {0,0}, so the
                // first dated item normally triggers a boundary, which marks nothing because both
                // segment indices are still -1. The item that opens a segment goes through this
                // branch and never enters the running high or low below.
                if ((temp[0] != tempMonth[0] || temp[1] != tempMonth[1]) || isLast) {//表示下一个首日
                    //分段最高/最低点计算
                    tempMonth[0] = temp[0];
                    tempMonth[1] = temp[1];
                    //这里做分段计算标记，分段整理归零复位
                    final boolean resetYear = temp[1] == Calendar.JANUARY || temp[1] == Calendar.APRIL || temp[1] == Calendar.JULY || temp[1] == Calendar.OCTOBER || isLast;
                    final boolean resetMonth = temp[1] == Calendar.JANUARY || isLast;
                    //标记上一分段最高点
                    if (luwHighIndex >= 0 && luwHighIndex < candleEntries.size()) {
                        ((CandleHighLowEntry) candleEntries.get(luwHighIndex)).setHighLowMark(1, true, true);
                        // The finished segment's high gets a level-1 mark and is folded into both
                        // wider trackers. month_high marks level 2 and resets when resetYear
                        // holds, and year_high marks level 4 and resets when resetMonth holds. For
                        // example, at the first item in April, March's high is compared into
                        // month_high, which is then marked and cleared.
                        if (luwHigh > month_high.price) {
                            month_high.update(luwHighIndex, luwHigh);
                        }
                        if (resetYear && month_high.index >= 0) {
                            //显示对应记号
                            ((CandleHighLowEntry) candleEntries.get(month_high.index)).setHighLowMark(2, true, true);
                            month_high.update(-1, Float.MIN_VALUE);
                        }
                        if (luwHigh > year_high.price) {
                            year_high.update(luwHighIndex, luwHigh);
                        }
                        if (resetMonth && year_high.index >= 0) {
                            //显示对应记号
                            ((CandleHighLowEntry) candleEntries.get(year_high.index)).setHighLowMark(4, true, true);
                            year_high.update(-1, Float.MIN_VALUE);
                        }
                    }
                    //标记上一分段最低点
                    if (luwLowIndex >= 0 && luwLowIndex < candleEntries.size()) {
                        ((CandleHighLowEntry) candleEntries.get(luwLowIndex)).setHighLowMark(1, false, true);
                        // Mirrors the high branch for lows, with false as the second argument of
                        // the mark and MAX_VALUE as the reset value.
                        if (luwLow < month_low.price) {
                            month_low.update(luwLowIndex, luwLow);
                        }
                        if (resetYear && month_low.index >= 0) {
                            //显示对应记号
                            ((CandleHighLowEntry) candleEntries.get(month_low.index)).setHighLowMark(2, false, true);
                            month_low.update(-1, Float.MAX_VALUE);
                        }
                        if (luwLow < year_low.price) {
                            year_low.update(luwLowIndex, luwLow);
                        }
                        if (resetMonth && year_low.index >= 0) {
                            //显示对应记号
                            ((CandleHighLowEntry) candleEntries.get(year_low.index)).setHighLowMark(4, false, true);
                            year_low.update(-1, Float.MAX_VALUE);
                        }
                    }


                    //对相关缓存数据统一复位
                    luwLow = Float.MAX_VALUE;
                    // Resets the running segment after each boundary so the next month starts
                    // empty.
                    luwHigh = Float.MIN_VALUE;
                    luwHighIndex = -1;
                    luwLowIndex = -1;
                } else {
                    //同一分段内记录最高价、最低价及其索引
                    if (item.getHighAsDouble() > luwHigh) {
                        // The index is the candle just added, found from the list size because
                        // null items shift it away from longIndex.
                        luwHigh = (float) item.getHighAsDouble();
                        luwHighIndex = candleEntries.size() - 1;
                    }
                    if (item.getLowDouble() < luwLow) {
                        luwLow = (float) item.getLowAsDouble();
                        luwLowIndex = candleEntries.size() - 1;
                    }
                }
            }
            // The bar color comes from the sign of close minus open, the same rule
            // createCandleDataSet uses for its up, down and neutral colors.
            int color = UiHelper.INSTANCE.getStatusColor(context, item.getCloseAsDouble() - item.getOpeningAsDouble());
            volumeEntries.add(new BarEntry(longIndex, (float) item.getVolumeAsDouble(), color));

            longIndex++;
        }
        // dataCount is zero here only when the response had no prices.
        if (dataCount == 0) {
            dataCount = priceItems.size() - DEFAULT_VISIBLE_COUNT;
        }
        // An empty result clears both charts instead of building datasets.
        if (priceItems.size() == 0) {
            kLineChart.clear();
            volumeChart.clear();
        } else {
            refreshChart(false);
        }
    }

    /**
     * 重设置图表显示周期，根据新周期重新加载数据
     *
     * @param lineType 周期
     */
    public void resetForLineType(String lineType) {
        //数据集清空
        this.candleSet = null;
        // Nulling the datasets makes refreshChart and computeMovingAverages create new ones for
        // the new period instead of reusing the old ones.
        this.volumeSetL = null;
        this.volumeSet = null;
        this.ma5Set = null;
        this.ma10Set = null;
        this.ma20Set = null;
        this.ma40Set = null;
        this.ma60Set = null;
        //指标数据缓存清空
        this.ma5List.clear();
        // The average lists must be empty before the next calculateMovingAverage, since it appends
        // one value per candle.
        this.ma10List.clear();
        this.ma20List.clear();
        this.ma40List.clear();
        this.ma60List.clear();
        //移除高亮点标示
        this.clearHighlight();
        //重设周期加载数据
        this.loadPrices(lineType);
    }

    /**
     * 创建均线数据集
     */
    public final LineDataSet createLineDataSet(List<Entry> bar_entries, String label, int color) {
        // The fixed style shared by all five average lines: thin, no point circles, no value text
        // and no highlight cross lines, plotted on the left axis.
        LineDataSet set = new LineDataSet(bar_entries, label);
        boolean nightModeThemeEnabled = ThemeHelper.isNightModeThemeEnabled(context);
        set.setNightMode(nightModeThemeEnabled);
        set.setDrawValues(false);
        //Y轴依赖于左轴
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        //设置颜色
        set.setColor(color);
        set.setDrawHorizontalHighlightIndicator(false);
        //设置线宽
        set.setLineWidth(0.7f);
        //去掉显示数值
        set.setDrawVerticalHighlightIndicator(false);
        set.setHighlightEnabled(true);
        set.setDrawCircles(false);
        return set;
    }

    /**
     * 计算均线指标
     */
    public final void computeMovingAverages() {
        // Recomputes all five averages from the current candleEntries. Each dataset is created the
        // first time and afterwards just gets new values, so the LineData built in refreshChart
        // keeps working.
        ma5Entries = calculateMovingAverage(5, ma5List);
        ma10Entries = calculateMovingAverage(10, ma10List);
        ma20Entries = calculateMovingAverage(20, ma20List);
        ma40Entries = calculateMovingAverage(40, ma40List);
        ma60Entries = calculateMovingAverage(60, ma60List);

        // ColorUtil.getColorRes resolves the resource without the Context that the axis colors
        // use.
        if (ma5Set == null) {
            ma5Set = createLineDataSet(ma5Entries, "ma5Line", ColorUtil.getColorRes(R.color.ma5));
        } else {
            ma5Set.setValues(ma5Entries);
        }
        // 10 线 为 黄色
        if (ma10Set == null) {
            ma10Set = createLineDataSet(ma10Entries, "ma10Line", ColorUtil.getColorRes(R.color.yellow_ma10));
        } else {
            ma10Set.setValues(ma10Entries);
        }
        // 20 线 为 紫色
        if (ma20Set == null) {
            ma20Set = createLineDataSet(ma20Entries, "ma20Line", ColorUtil.getColorRes(R.color.purple_ma20));
            ma20Set.setDrawCircles(false);
        } else {
            ma20Set.setValues(ma20Entries);
        }
        if (ma40Set == null) {
            ma40Set = createLineDataSet(ma40Entries, "ma40Line", ColorUtil.getColorRes(R.color.ma40));
        } else {
            ma40Set.setValues(ma40Entries);
        }
        if (ma60Set == null) {
            ma60Set = createLineDataSet(ma60Entries, "ma60Line", ColorUtil.getColorRes(R.color.ma60));
        } else {
            ma60Set.setValues(ma60Entries);
        }
    }


    /**
     * Mutable pair of a candle index and a price, used by buildChartData to carry the running
     * extreme across segments. An index of -1 means nothing is held.
     */
    public static class ExtremeTracker {
        public int index;
        public float price;

        public ExtremeTracker(int index, float price) {
            this.index = index;
            this.price = price;
        }

        /**
         * Returns the same instance so calls can be chained.
         */
        public ExtremeTracker update(int index, float price) {
            this.index = index;
            this.price = price;
            return this;
        }
    }

    /**
     * 构建图表数据  float ==> entry => data set => line data
     */
    public final void refreshChart(boolean isAdd) {
        //计算指标数据
        fillPriceArrays();
        // Averages must be recomputed before the datasets are built or refreshed, because the
        // LineData wraps the ma sets.
        computeMovingAverages();
        // A full rebuild happens when there is no candle set, after the first load or
        // resetForLineType, or when the chart has no data. Otherwise the existing objects are
        // updated and the chart is told its data changed.
        if (candleSet == null || kLineChart.getCombinedData() == null) {
            kLineChart.clear();
            createCandleDataSet();
            CandleData candleData = new CandleData(new ICandleDataSet[]{candleSet});
            CombinedData newData = new CombinedData();
            newData.setData(candleData);
            newData.setData(new LineData(
                    new ILineDataSet[]{ma5Set, ma10Set, ma20Set, ma40Set, ma60Set}
            ));
            kLineChart.setData(newData);
        } else {
            // Only the candle values are replaced here. computeMovingAverages has already updated
            // the line sets, so the LineData just needs notifying.
            candleSet.setValues(candleEntries);
            kLineChart.getCombinedData().getLineData().notifyDataChanged();
            kLineChart.getCombinedData().notifyDataChanged();
            kLineChart.notifyDataSetChanged();
        }

        // The volume chart gets a bar layer plus an empty LineData, so it matches the two-layer
        // layout of the price chart.
        if (volumeSet == null || volumeChart.getCombinedData() == null) {
            volumeChart.clear();
            createVolumeDataSet();
            BarData combinedDataL = new BarData(new IBarDataSet[]{volumeSet});
            combinedDataL.setHighlightEnabled(true);
            CombinedData newData = new CombinedData();
            newData.setData(combinedDataL);
            newData.setData(new LineData());
            volumeChart.setData(newData);
        }

        // move to the latest entry
        if (!isAdd) {
            // Every refresh from buildChartData passes false, so each load scrolls both charts
            // back to the newest entries.
            setVisibleRange(DEFAULT_VISIBLE_COUNT);
        }
    }

    /**
     * 填充价格数组
     */
    public final void fillPriceArrays() {
        // Copies the open, high, low and close of each candle into parallel double arrays sized to
        // candleEntries. With no candles, the arrays from the previous load are left as they were.
        int dataCount = candleEntries.size();
        if (dataCount > 0) {
            this.highPrices = new double[dataCount];
            this.closePrices = new double[dataCount];
            this.lowPrices = new double[dataCount];
            this.openPrices = new double[dataCount];
            this.volumeValues = new double[dataCount];
            this.ma20Values = new double[dataCount];
            this.ma10Values = new double[dataCount];
            this.ma40Values = new double[dataCount];
            // The index matches the candle's list position. That equals its x value only when no
            // null items were skipped.
            for (int index = 0; index < dataCount; index++) {
                this.highPrices[index] = candleEntries.get(index).getHigh();
                this.closePrices[index] = candleEntries.get(index).getClose();
                this.lowPrices[index] = candleEntries.get(index).getLow();
                this.openPrices[index] = candleEntries.get(index).getOpen();
            }
        }
    }


    /**
     * 创建成交量数据集
     */
    public final void createVolumeDataSet() {
        // Created once over volumeEntries and reused afterwards. resetForLineType nulls it so that
        // the next refresh creates it again.
        if (volumeSet == null) {
            volumeSet = new BarDataSet(volumeEntries, "");
            boolean nightModeThemeEnabled = ThemeHelper.isNightModeThemeEnabled(context);
            volumeSet.setNightMode(nightModeThemeEnabled);
            volumeSet.setDrawValues(false);
            //Y轴依赖于左轴
            volumeSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            volumeSet.setDrawHorizontalHighlightIndicator(false);
            volumeSet.setDrawVerticalHighlightIndicator(false);
        } else {
            volumeSet.setValues(volumeEntries);
        }
    }

    /**
     * 创建K线数据集
     */
    public final void createCandleDataSet() {
        // Unlike the volume set, a new candle set is built on every call. refreshChart calls this
        // only when the set is null or the chart has no data.
        candleSet = new CandleDataSet(candleEntries, "");
        boolean nightModeThemeEnabled = ThemeHelper.isNightModeThemeEnabled(context);
        candleSet.setNightMode(nightModeThemeEnabled);
        candleSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        candleSet.setShadowColorSameAsCandle(true);
        candleSet.setShadowWidth(0.7f);
        candleSet.setHighlightEnabled(true);
        // Falling, rising and flat candles take the status colors for -1, 1 and 0, matching the
        // volume bar colors.
        candleSet.setDecreasingColor(UiHelper.INSTANCE.getStatusColor(context, -1d));
        candleSet.setDecreasingPaintStyle(Paint.Style.FILL);

        candleSet.setIncreasingColor(UiHelper.INSTANCE.getStatusColor(context, 1d));
        candleSet.setIncreasingPaintStyle(Paint.Style.FILL);

        candleSet.setNeutralColor(UiHelper.INSTANCE.getStatusColor(context, 0d));
        candleSet.setDrawHorizontalHighlightIndicator(false);
        candleSet.setDrawValues(false);
        candleSet.setHighLightColor(ColorUtil.getColorRes(R.color.red));
        candleSet.setIsSgx(isSgx());
        candleSet.setDrawVerticalHighlightIndicator(false);
        candleSet.setDrawVisibleHighLow(false);
    }

    /**
     * Both charts get the same window so their bars stay aligned.
     */
    public final void setVisibleRange(float showCount) {
        // Setting both the minimum and the maximum to showCount forces the window to exactly that
        // many entries before the move to the end. The calls that follow then widen the allowed
        // zoom to between 5 and 500 entries.
        kLineChart.setVisibleXRange(showCount, showCount);
        kLineChart.moveViewToX(dataCount - 0.5f);
        kLineChart.setVisibleXRangeMaximum(MAX_VISIBLE_RANGE);
        kLineChart.setVisibleXRangeMinimum(MIN_VISIBLE_RANGE);
        //成交量图
        volumeChart.setVisibleXRange(showCount, showCount);
        volumeChart.moveViewToX(dataCount - 0.5f);
        volumeChart.setVisibleXRangeMaximum(MAX_VISIBLE_RANGE);
        volumeChart.setVisibleXRangeMinimum(MIN_VISIBLE_RANGE);
    }

    /**
     * load chart data
     */
    public final void loadPrices(String period) {
        // lineType must be set before the response arrives, because buildChartData picks labels
        // and daily marking from it.
        lineType = period;
        // Success goes through onDataLoaded and failure through onLoadError, and both end in the
        // listener's onRetry.
        SpotCenterApi.getProductHistory(productId, period)
                .subscribe(value -> {
                    onDataLoaded(value);
                }, error -> {
                    onLoadError(error);
                });
    }


    /**
     * Read when loading history and when checking isArbitrage and isSgx, so it should be set
     * before loadPrices.
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Sets productId just as setProductId does.
     */
    public void listener(String productId) {
        this.productId = productId;
    }

    /**
     * Stored for later use; charts already drawn pick it up the next time they format their
     * labels.
     */
    public void setScale(int scale) {
        this.priceScale = scale;
    }

    /**
     * Sends the selected item and its five average values, each rounded to the scale and parsed
     * back to a double, to the listener. The values are read at selectedIndex, so candles still in
     * an average's warm-up report 0.
     */
    public final void notifyPriceSelected(PriceItem data) {
        int scale = this.priceScale >= 0 ? this.priceScale : 4;
        ArrayList<ChartEntry> entries = new ArrayList<>();
        entries.add(new ChartEntry("MA5", Double.parseDouble(PriceFormatter.formatScaled(scale, ma5List.get(selectedIndex))), R.color.ma5));
        entries.add(new ChartEntry("MA10", Double.parseDouble(PriceFormatter.formatScaled(scale, ma10List.get(selectedIndex))), R.color.yellow_ma10));
        entries.add(new ChartEntry("MA20", Double.parseDouble(PriceFormatter.formatScaled(scale, ma20List.get(selectedIndex))), R.color.purple_ma20));
        entries.add(new ChartEntry("MA40", Double.parseDouble(PriceFormatter.formatScaled(scale, ma40List.get(selectedIndex))), R.color.ma40));
        entries.add(new ChartEntry("MA60", Double.parseDouble(PriceFormatter.formatScaled(scale, ma60List.get(selectedIndex))), R.color.ma60));
        if (chartListener != null) {
            chartListener.onDataLoaded(data, entries);
        }
    }

    /**
     * 设置K线图X轴标签
     */
    public void configureXAxisLabels() {
        // The constructor turns these labels off. Calling this shows them on the price chart too,
        // using the same xLabels map as the volume chart.
        AxisBase upAxis = kLineChart.getXAxis();
        upAxis.setDrawLabels(true);
        upAxis.setValueFormatter((value, axis) -> formatKLineXLabel(value, axis));
    }
}
