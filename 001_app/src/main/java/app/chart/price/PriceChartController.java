package app.chart.price;

import app.api.SpotCenterApi;
import app.date.DensityUtil;
import app.date.LogUtils;
import app.date.PriceFormatter;
import app.locale.AppLocale;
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

import ic.a_2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jc.b_2;
import jc.l_2;
import jc.n_2;
import jc.t_2;

import lc.e_2;
import lc.f_2;

import mc.d_2;

public class PriceChartController {

    public ArrayList<Entry> entries;
    public List<String> labels;

    public Context context;
    public String productCode = "";
    public double tradeUnit = 1;
    public HistoricalPriceData historicalData;
    public PriceChartListener listener;
    public ArrayList<PriceItem> priceItems;
    public int scale = 0;
    public DecimalFormat priceFormat;

    public CombinedChart timeLineChart;
    public CombinedChart volumeChart;
    public CombinedChartRenderer volumeChartHelper;
    public TextView noDataView;

    public ArrayList<Entry> averageEntries;
    public ArrayList<Entry> lastPriceEntries;
    public ArrayList<Entry> openInterestEntries;
    public ArrayList<BarEntry> volumeEntries;
    public LineDataSet averageLineSet;
    public LineDataSet positionLineSet;
    public b_2 volumeBarSet;

    public Map<Integer, String> timeLabels;

    public float preSettlePrice;
    public int lastIndex;

    public PriceChartController(Context context,
                                CombinedChart timeLineChart,
                                CombinedChart volumeChart,
                                TextView noDataView) {
        this.context = context;
        this.timeLineChart = timeLineChart;
        this.volumeChart = volumeChart;
        this.noDataView = noDataView;

        timeLineChart.setDrawGridBackground(false);
        timeLineChart.getDescription().g(false);
        timeLineChart.setDoubleTapToZoomEnabled(false);
        timeLineChart.setHighLightMode(2);
        timeLineChart.getLegend().g(false);
        timeLineChart.setDragEnabled(false);
        timeLineChart.setScaleEnabled(false);
        timeLineChart.setMinOffset(0);
        timeLineChart.setExtraTopOffset(5);
        timeLineChart.setExtraBottomOffset(10);
        timeLineChart.setExtraLeftOffset(5);
        timeLineChart.setExtraRightOffset(0);
        timeLineChart.setmDrawWatermark(false);
        timeLineChart.setShowDataText(false);

        volumeChartHelper = new CombinedChartRenderer(context, volumeChart);
        volumeChart.setShowDataText(false);

        DecimalFormatSymbols symbols = new DecimalFormatSymbols(AppLocale.LOCALE);
        symbols.setDecimalSeparator('.');
        symbols.setGroupingSeparator(',');
        // The separators are fixed, so output never follows the locale's own marks. At most two
        // decimals are kept: 3.456 gives "3.46" and 2 gives "2".
        this.priceFormat = new DecimalFormat("#0.##", symbols);

        this.averageEntries = new ArrayList<>();
        this.lastPriceEntries = new ArrayList<>();
        this.openInterestEntries = new ArrayList<>();
        this.volumeEntries = new ArrayList<>();
        this.timeLabels = new ArrayMap<>();
        this.priceItems = new ArrayList<>();

        bindChartListeners();
    }

    public final void bindChartListeners() {
        timeLineChart.setOnChartValueSelectedListener(new qc.b_2() {
            @Override
            public void b(Entry e, d_2 h) {
                lastIndex = (int) e.i();
                // The index taken from the highlighted entry is clamped before priceItems is read.
                // A negative value becomes 0 on the next line.
                lastIndex = lastIndex > priceItems.size() - 1 ? historicalData.getPrices().size() - 1 : lastIndex;
                lastIndex = lastIndex < 0 ? 0 : lastIndex;
                PriceItem data = priceItems.get(lastIndex);
                notifyPriceSelected(data);
                if (!isArbitrage()) {
                    // Any value from 0 to 3 highlights lastIndex on the volume chart, so the bar
                    // under the selected minute is marked too.
                    highlightAt(volumeChart, 3);
                }
            }

            @Override
            public void a() {
            }
        });

        timeLineChart.setOnChartGestureListener(new com.github.mikephil.charting.listener.b_2() {
            @Override
            public void a(MotionEvent me, ChartTouchListener.ChartGesture chartGesture) {
                LogUtils.logInfo("testchartgesture", "onChartGestureStart");
            }

            @Override
            public void c(MotionEvent me) {
            }

            @Override
            public void b(MotionEvent me, MotionEvent me2, float velocityX, float velocityY) {
            }

            @Override
            public void e(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                LogUtils.logInfo("testchartgesture", "onChartGestureEnd");
                if (listener != null) {
                    listener.onCancel();
                }
                volumeChart.I(null, true);
            }

            @Override
            public void d(MotionEvent me, float dX, float dY) {
                LogUtils.logInfo("testchartgesture", "onChartTranslate===" + dX + "===" + dY);
            }

            @Override
            public void g(MotionEvent me) {
            }

            @Override
            public void f(MotionEvent me, float scaleX, float scaleY) {
                LogUtils.logInfo("testchartgesture", "onChartScale===" + scaleX + "===" + scaleY);
            }

            @Override
            public void h(MotionEvent me) {
            }
        });
    }

    public final boolean isArbitrage() {
        // Matches "Arbi" anywhere in the code, unlike the prefix checks below. A null code counts
        // as none of the three kinds.
        return productCode != null && productCode.contains("Arbi");
    }

    public final boolean isLme() {
        return productCode != null && productCode.startsWith("LME");
    }

    public final boolean isSgx() {
        return productCode != null && productCode.startsWith("SGX");
    }

    public void setProductCode(String id) {
        this.productCode = id;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void loadHistoricalData(String lineType) {
        SpotCenterApi.getProductHistory(productCode, lineType)
                .l5(this::onDataLoaded, this::onLoadError);
    }

    public final void onDataLoaded(HistoricalPriceData data) {
        historicalData = data;
        updateData();
        // The listener gets onRetry after both a successful load and a failed one.
        if (listener != null) {
            listener.onRetry();
        }
    }

    public final void onLoadError(Throwable err) {
        err.printStackTrace();
        if (listener != null) {
            listener.onRetry();
        }
    }

    public void setListener(PriceChartListener listener) {
        this.listener = listener;
    }

    public final String formatLabel(float value, a_2 entry) {
        return String.valueOf(PriceFormatter.formatWithScale(value, scale));
    }

    public final void updateData() {
        if (historicalData != null && historicalData.getPrices() != null && timeLineChart != null) {
            tradeUnit = historicalData.getTradeUnit();
            if (tradeUnit == 0) {
                resolveTradeUnit();
            }
            // Walk every trading minute and remember the label of each scale position by its index
            int index = 0;
            // Any malformed session or scale string (missing "-" or ":", non-numeric parts) ends
            // the whole walk silently. Labels and the minute count then cover only what was parsed
            // before the failure.
            try {
                for (int i = 0; i < historicalData.getTradingTime().length; i++) {
                    // A session entry may list several comma-separated ranges. Pieces without "-"
                    // add no minutes.
                    if (historicalData.getTradingTime()[i].contains(",")) {
                        String subTimes[] = historicalData.getTradingTime()[i].split(",");
                        for (int j = 0; j < subTimes.length; j++) {
                            if (subTimes[j].contains("-")) {
                                String time[] = subTimes[j].split("-");
                                int start = parseMinutes(time[0]);
                                int end = parseMinutes(time[1]);
                                // Both ends are inclusive, so "09:00-10:15" counts 76 minutes. A
                                // range whose end is earlier than its start, such as one crossing
                                // midnight, counts none.
                                for (int k = start; k <= end; k++) {
                                    for (int jj = 0; jj < historicalData.getScales().size(); jj++) {
                                        if (parseMinutes(historicalData.getScales().get(jj).position) == k) {
                                            timeLabels.put(index, historicalData.getScales().get(jj).show);
                                            // Setting jj past the end stops the scan at the first
                                            // scale matching this minute, as long as there are no
                                            // more than 10000 scales.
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
                // The first record's previous settlement price is the baseline for every percent
                // value, axis colour and axis range that follows.
                preSettlePrice = (float) historicalData.getPrices().get(0).getPreSettlementPriceAsDouble();
                averageEntries.clear();
                lastPriceEntries.clear();
                openInterestEntries.clear();
                volumeEntries.clear();
                priceItems.clear();
                priceItems.addAll(FuturesPriceUtils.INSTANCE.fillTradingMinutes(historicalData));
                int count = priceItems.size();
                lastIndex = priceItems.size() - 1;
                for (int i = 0; i < count; i++) {
                    if (priceItems.get(i) != null) {
                        // Padded minutes get a fixed colour and the first bar a neutral one. Every
                        // other bar is coloured by the change in last price from the item before
                        // it.
                        int color = priceItems.get(i).isAddData() ? context.getResources().getColor(R.color.c_0F9669) : (i == 0 ? context.getResources().getColor(R.color.c_4D5E75) : UiHelper.INSTANCE.getStatusColor(context, (priceItems.get(i).getLastPriceAsDouble() - priceItems.get(i - 1).getLastPriceAsDouble())));
                        addEntries(priceItems.get(i), i, color);
                    }
                }
            }
            renderCharts(index);
        }
        // The no-data view tracks only whether priceItems is empty after this update.
        if (priceItems.size() == 0) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
        }
    }

    public final void renderCharts(int index) {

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
        // The datasets were built on the same entry lists that updateData clears and refills. So
        // after the first load only a refresh and range adjustment run, and no new sets are
        // created.
        if (timeLineChart.getData() != null &&
                ((l_2) timeLineChart.getData()).m() > 0) {
            for (int i = 0; i < timeLineChart.getLineData().m(); i++) {
                ((LineDataSet) timeLineChart.getLineData().k(i)).z1();
            }
            adjustAxisRange();
            timeLineChart.getLineData().E();
            timeLineChart.getCombinedData().E();
            timeLineChart.R();
        } else {
            LineDataSet primaryLine = new LineDataSet(lastPriceEntries, "分时线");
            primaryLine.X1(ThemeHelper.isNightModeThemeEnabled(context));
            primaryLine.S(false);
            // Arbitrage plots raw prices against the left axis. Every other product plots percent
            // change against the right axis.
            if (isArbitrage()) {
                primaryLine.H(YAxis.AxisDependency.LEFT);
            } else {
                primaryLine.H(YAxis.AxisDependency.RIGHT);
            }
            primaryLine.g0(false);
            primaryLine.B1(yo.d_2.h().c(context, R.color.txt_gray));
            primaryLine.i2(0.5f);
            primaryLine.h1(false);
            primaryLine.y2(false);
            primaryLine.W0(true);
            primaryLine.h2(new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{
                            yo.d_2.h().c(context, R.color.s_4B5468_60),
                            yo.d_2.h().c(context, R.color.bg_color_1)
                    }
            ));
            primaryLine.f2(255);
            // The area under the price line is filled down to the chart's current minimum Y value.
            primaryLine.z2(new lc.g_2() {
                @Override
                public float a(oc.f_2 dataSet, nc.g_2 dataProvider) {
                    return dataProvider.getYChartMin();
                }
            });
            averageLineSet = new LineDataSet(averageEntries, "均线");
            averageLineSet.X1(ThemeHelper.isNightModeThemeEnabled(context));
            averageLineSet.S(false);
            averageLineSet.H(YAxis.AxisDependency.LEFT);
            averageLineSet.g0(false);
            averageLineSet.i2(1f);
            averageLineSet.B1(ColorUtil.getColorRes(R.color.choose_nav_quotation));
            averageLineSet.h1(false);
            averageLineSet.y2(false);

            l_2 lineData = new l_2();
            final t_2 renderer = new t_2();
            final oc.f_2[] sets;
            // LME, SGX and arbitrage products show only the primary line, so adjustAxisRange sees
            // a single set for them.
            if (isLme() || isSgx() || isArbitrage()) {
                sets = new oc.f_2[]{primaryLine};
                lineData.d0(new n_2(sets));
            } else {
                sets = new oc.f_2[]{
                        primaryLine,
                        averageLineSet
                };
                lineData.d0(new n_2(sets));
            }
            lineData.e0(renderer);
            timeLineChart.setData(lineData);

            int labelPadding = DensityUtil.dpToPx(context, 2);

            XAxis bottomAxis = timeLineChart.getXAxis();
            bottomAxis.D0(XAxis.XAxisPosition.BOTTOM);
            bottomAxis.o0(1f);
            bottomAxis.t0(4);
            bottomAxis.s0(1f);
            bottomAxis.B0(true);
            bottomAxis.r(labelPadding, labelPadding, 1f);
            bottomAxis.h(yo.d_2.h().c(context, R.color.txt_gray));
            bottomAxis.q0(yo.d_2.h().c(context, R.color.s_4B5468_16));

            YAxis leftAxis = timeLineChart.getAxisLeft();
            leftAxis.u0(5, true);
            leftAxis.V0(YAxis.YAxisLabelPosition.INSIDE_CHART);
            leftAxis.x0(leftLabelFormatter);
            leftAxis.a0(leftColorProvider);
            leftAxis.k(0f);
            leftAxis.k0(false);
            leftAxis.l0(false);

            YAxis rightAxis = timeLineChart.getAxisRight();
            rightAxis.u0(5, true);
            rightAxis.V0(YAxis.YAxisLabelPosition.INSIDE_CHART);
            rightAxis.x0(rightPercentFormatter);
            rightAxis.k(5f);
            rightAxis.r(labelPadding, labelPadding, 1f);
            rightAxis.s0(1f);
            rightAxis.a0(rightColorProvider);
            rightAxis.q0(yo.d_2.h().c(context, R.color.s_4B5468_16));

            adjustAxisRange();
        }
        timeLineChart.invalidate();
        if (!isArbitrage()) {
            if (volumeChart.getData() != null &&
                    ((l_2) volumeChart.getData()).X() != null &&
                    ((l_2) volumeChart.getData()).R() != null) {
                ((LineDataSet) ((l_2) volumeChart.getData()).X().k(0)).z1();
                ((b_2) ((l_2) volumeChart.getData()).R().k(0)).z1();
                volumeChart.getLineData().E();
                volumeChart.getBarData().E();
                volumeChart.getCombinedData().E();
                volumeChart.R();
            } else {
                // The volume chart is built only on the first render. Later loads refresh the sets
                // already attached to it.
                volumeChartHelper.updateChart(buildPositionData(), timeLabels, index, true);
            }
            volumeChart.invalidate();
        }
    }

    /**
     * Arbitrage products only get a last-price entry. Their average, open-interest and volume
     * lists stay empty, and renderCharts never touches the volume chart for them.
     */
    public final void addEntries(PriceItem data, int i, int color) {
        if (isArbitrage()) {
            lastPriceEntries.add(new Entry(i, (float) data.getLastPriceAsDouble()));
            return;
        } else {
            if (data.getTurnoverAsDouble() != 0d) {
                // The average price is turnover divided by total volume divided by tradeUnit. For
                // example, a turnover of 1,500,000 with a volume of 30 and a unit of 10 gives
                // 5000.
                double averagePrice = (data.getTurnoverAsDouble() / data.getVolumeTotalAsDouble()) / (tradeUnit);
                // A zero volume or zero tradeUnit would make the division above infinite or NaN,
                // so the average is forced to 0 in that case.
                averagePrice = (data.getVolumeTotalAsDouble() == 0d || tradeUnit == 0f) ? 0 : averagePrice;
                averageEntries.add(new Entry(
                        i,
                        (float) averagePrice
                ));
            } else {
                // With no turnover yet, the average line is held at the previous settlement price.
                averageEntries.add(new Entry(i, preSettlePrice));
            }
            // The last-price line stores percent change from preSettlePrice, e.g. a last price of
            // 105 against 100 gives 5. A zero last price or a zero preSettlePrice is plotted as 0
            // rather than divided.
            float change = (float) (data.getLastPriceAsDouble() - preSettlePrice);
            change = data.getLastPriceAsDouble() == 0d ? 0 : change;
            if (data.getLastPriceAsDouble() != 0d && preSettlePrice != 0) {
                lastPriceEntries.add(new Entry(i, (change / preSettlePrice) * 100));
            } else {
                lastPriceEntries.add(new Entry(i, 0));
            }
        }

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


    public e_2 leftColorProvider = new e_2() {
        @Override
        public int a(float value, a_2 axis) {
            // Left-axis labels are coloured by their distance above or below the previous
            // settlement price.
            return UiHelper.INSTANCE.getStatusColor(context, value - preSettlePrice);
        }
    };

    public f_2 leftLabelFormatter = (value, axis) -> formatLabel(value, axis);

    public e_2 rightColorProvider = new e_2() {
        @Override
        public int a(float value, a_2 axis) {
            // Values within 0.000001 of zero count as unchanged, so float noise around 0% keeps
            // the neutral colour.
            return Math.abs(value) < 0.000001 ? context.getResources().getColor(R.color.c_4D5E75) : (value > 0 ? context.getResources().getColor(R.color.c_0F9669) : context.getResources().getColor(R.color.s_EC0F29));
        }
    };

    public f_2 rightPercentFormatter = new f_2() {
        @Override
        public String a(float value, a_2 axis) {
            return formatPrice(value) + '%';
        }
    };

    public final void configureXAxis(int index, float[] positions) {
        a_2 bottomAxis = timeLineChart.getXAxis();
        // A minute count of 0 means no session was parsed, and the axis is left as it was.
        if (index != 0) bottomAxis.f0(index);
        bottomAxis.j0(positions);
        bottomAxis.m0(false);
        // Without the volume chart the time labels are drawn under the price chart
        if (volumeChart.getVisibility() == View.GONE) {
            bottomAxis.m0(true);
            bottomAxis.x0(((value, axis) -> formatTimeLabel(value, axis)));
        }

    }

    public final String formatTimeLabel(float value, a_2 axis) {
        // Positions without a scale label show the literal text "NONE".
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
        // Prefixes are tested in this order, so "j" only catches codes not matched above. Any
        // unlisted code falls back to 5.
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

    public final void highlightAt(CombinedChart chart, int select_index) {
        // All four cases do the same thing. Any other value leaves the chart unhighlighted.
        switch (select_index) {
            case 0:
            case 1:
            case 2:
            case 3:
                chart.E(lastIndex, 0);
                break;
        }
    }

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
     * Converts "HH:MM" to minutes since midnight, e.g. "09:30" gives 570. Input without a ":" or
     * with non-digits throws, which updateData catches.
     */
    public final int parseMinutes(String timeStamp) {
        String[] split = timeStamp.split(":");
        int vals[] = parseIntArray(split);
        return vals[0] * 60 + vals[1];
    }

    public final l_2 buildPositionData() {
        positionLineSet = new LineDataSet(
                openInterestEntries,
                "持仓量线"
        );
        positionLineSet.X1(ThemeHelper.isNightModeThemeEnabled(context));
        positionLineSet.S(false);
        positionLineSet.H(YAxis.AxisDependency.RIGHT);
        positionLineSet.g0(false);
        positionLineSet.i2(1f);
        positionLineSet.B1(ColorUtil.getColorRes(R.color.red));
        positionLineSet.h1(false);
        positionLineSet.y2(false);
        positionLineSet.F(false);
        positionLineSet.c2(false);

        volumeBarSet = new b_2(
                volumeEntries,
                "成交量"
        );
        volumeBarSet.X1(ThemeHelper.isNightModeThemeEnabled(context));
        volumeBarSet.S(false);
        volumeBarSet.H(YAxis.AxisDependency.LEFT);
        volumeBarSet.g0(false);
        volumeBarSet.h1(false);
        volumeBarSet.F(true);
        volumeBarSet.E1();

        jc.a_2 barData = new jc.a_2(new oc.a_2[]{volumeBarSet});
        barData.V(true);

        l_2 combinedData = new l_2();
        isLme();
        combinedData.a0(barData);
        return combinedData;
    }

    /**
     * Both axes are set as a pair centred on preSettlePrice so that a price on the left and its
     * percent change on the right sit at the same height. Non-arbitrage example: largest absolute
     * percent on the primary line 2, average line at most 3 away from a preSettlePrice of 100
     * (3%), so percentage is 3 × 1.1 = 3.3 and price is 3.3, giving a left range of 96.7 to 103.3
     * and a right range of -3.3 to 3.3.
     */
    public final void adjustAxisRange() {
        if (isArbitrage()) {
            if (timeLineChart != null && timeLineChart.getLineData() != null && timeLineChart.getLineData().m() != 0) {
                LineDataSet primary = (LineDataSet) timeLineChart.getLineData().q().get(0);
                // In arbitrage the primary line holds raw prices, so the range comes from the
                // largest distance from preSettlePrice. For example, with a preSettlePrice of 200,
                // a high of 210 and a low of 195, the largest distance is 10 and the padded value
                // is 11, giving a left range of 189 to 211 and a right range of ±5.5%.
                float priceMax = Math.abs(primary.I() - preSettlePrice);
                float priceMin = Math.abs(primary.M() - preSettlePrice);

                float _max = priceMax > priceMin ? priceMax : priceMin;
                float price = _max * 1.1f;
                float _per = (price / preSettlePrice) * 100f;
                float percent = Math.abs(_per);

                YAxis left = timeLineChart.getAxisLeft();
                left.f0(preSettlePrice + price);
                left.h0(preSettlePrice - price);
                YAxis right = timeLineChart.getAxisRight();
                right.f0(percent);
                right.h0(-percent);
            }
        } else {
            if (timeLineChart != null && timeLineChart.getLineData() != null && timeLineChart.getLineData().m() != 0) {
                LineDataSet primary = (LineDataSet) timeLineChart.getLineData().q().get(0);
                float priceMax = Math.abs(primary.I());
                float priceMin = Math.abs(primary.M());

                priceMax = priceMax > priceMin ? priceMax : priceMin;

                if (timeLineChart.getLineData().q().size() > 1) {
                    LineDataSet average = (LineDataSet) timeLineChart.getLineData().q().get(1);

                    float averageMax = Math.abs(average.I() - preSettlePrice);
                    float averageMin = Math.abs(average.M() - preSettlePrice);

                    averageMax = averageMax > averageMin ? averageMax : averageMin;
                    // The average line is in price units while the primary line is in percent. Its
                    // largest distance from preSettlePrice is converted to percent before the two
                    // are compared.
                    priceMax = priceMax < ((averageMax / preSettlePrice) * 100f) ? ((averageMax / preSettlePrice) * 100f) : priceMax;
                }
                float percentage = priceMax * 1.1f;
                float price = ((preSettlePrice * percentage) / 100f);
                YAxis left = timeLineChart.getAxisLeft();
                left.f0(preSettlePrice + price);
                left.h0(preSettlePrice - price);

                YAxis right = timeLineChart.getAxisRight();
                right.f0(percentage);
                right.h0(-percentage);
            }
        }
    }
}
