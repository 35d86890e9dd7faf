/*
 * Configures a CombinedChart as a static chart that ignores gestures and pushes data into it.
 * Callers use setChartData or updateChart, which store the label map and the label flag in fields.
 * They then restyle the chart, the X axis and both Y axes before setting the data and redrawing.
 * The X axis draws labels only at the keys of the label map, and xFormatter looks the text up in
 * that map, so the map must be stored before configureXAxis runs. All styling is reapplied on
 * every update.
 */
package app.chart.price

import android.content.Context
import cn.lanlenix.en.R
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import java.util.Locale
import app.util.ColorUtil
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.HashMap

/**
 * Renders combined chart data
 */
class CombinedChartRenderer(
    private val context: Context,
    private val barChart: CombinedChart
) {
    /**
     * Keyed by integer X position and replaced whole on each update; configureXAxis reads it, and
     * so does xFormatter while the chart draws.
     */
    private var xLabels: Map<Int, String> = HashMap()
    private var drawLabels = true
    
    /**
     * Truncates the axis value to an Int key, so 3.0 and 3.7 both look up key 3; a position with
     * no entry gets an empty label.
     */
    private val xFormatter = IAxisValueFormatter { value, axis ->
        xLabels[value.toInt()].orEmpty()
    }
    
    /**
     * Appends a percent sign to the formatted number, so 12.5 gives 12.5% and 3.0 gives 3%.
     */
    private val yFormatter = IAxisValueFormatter { value, axis ->
        formatValue(value) + "%"
    }
    
    private val format: DecimalFormat
    
    init {
        val decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
        decimalFormatSymbols.decimalSeparator = '.'
        decimalFormatSymbols.groupingSeparator = ','
        // Fixed US-style symbols keep output independent of the device locale; '#0.##' keeps at
        // least one integer digit, at most two decimals and no grouping, so 0.5 gives 0.5, 12.0
        // gives 12 and 3.14159 gives 3.14.
        format = DecimalFormat("#0.##", decimalFormatSymbols)
    }
    
    private fun formatValue(value: Float): String {
        return format.format(value.toDouble())
    }
    
    /**
     * Turns off the grid background, description and legend, and every gesture (double-tap zoom,
     * drag, scale, touch), so the chart only displays; the extra offsets leave a small margin at
     * the top, bottom and left.
     */
    private fun configureChart() {
        barChart.setDrawGridBackground(false)
        barChart.getDescription().setEnabled(false)
        barChart.setDoubleTapToZoomEnabled(false)
        barChart.setHighLightMode(2)
        barChart.getLegend().setEnabled(false)
        barChart.setDragEnabled(false)
        barChart.setScaleEnabled(false)
        barChart.setMinOffset(0.0f)
        barChart.setExtraTopOffset(5.0f)
        barChart.setExtraBottomOffset(10.0f)
        barChart.setExtraLeftOffset(5.0f)
        barChart.setExtraRightOffset(0.0f)
        barChart.setTouchEnabled(false)
    }
    
    private fun configureXAxis(labelCount: Int) {
        val xValArr = FloatArray(xLabels.size)
        var idx = 0
        // Collects the map keys in the map's own iteration order; with setSpecificLabelPositions
        // below, labels appear only at these X positions.
        for ((key) in xLabels) {
            xValArr[idx] = key.toFloat()
            idx += 1
        }
        
        val xAxis = barChart.getXAxis()
        // A labelCount of 0 leaves the axis maximum to the library's own range.
        if (labelCount != 0) {
            xAxis.setAxisMaximum(labelCount.toFloat())
        }
        
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setSpecificLabelPositions(xValArr)
        xAxis.setValueFormatter(xFormatter)
        xAxis.setGranularity(1.0f)
        xAxis.setGridLineWidth(1.0f)
        xAxis.setLabelCount(4)
        xAxis.setAvoidFirstLastClipping(true)
        xAxis.setTextColor(ColorUtil.getColorRes(R.color.s_4B5468))
        xAxis.setGridColor(ColorUtil.getColor(context, R.color.s_4B5468_16))
        // With drawLabels false the X labels are hidden, while the grid and the label positions
        // still apply.
        xAxis.setDrawLabels(drawLabels)
    }
    
    private fun configureYAxis() {
        val leftAxis = barChart.getAxisLeft()
        // Two forced labels on each Y axis put one label at each end of the axis range; the right
        // axis draws no grid lines, so horizontal grid lines come only from the left axis.
        leftAxis.setLabelCount(2, true)
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
        leftAxis.setDrawAxisLine(false)
        leftAxis.setXOffset(0f)
        leftAxis.setGridLineWidth(1.0f)
        leftAxis.setTextColor(ColorUtil.getColorRes(R.color.s_4B5468))
        leftAxis.setGridColor(ColorUtil.getColor(context, R.color.s_4B5468_16))
        
        val rightAxis = barChart.getAxisRight()
        rightAxis.setLabelCount(2, true)
        rightAxis.setDrawAxisLine(false)
        rightAxis.setDrawGridLines(false)
        rightAxis.setGridLineWidth(1.0f)
        rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
        rightAxis.setXOffset(0f)
        rightAxis.setTextColor(ColorUtil.getColorRes(R.color.s_4B5468))
    }
    
    fun setChartData(data: CombinedData, xLabels: Map<Int, String>, labelCount: Int) {
        updateChart(data, xLabels, labelCount, true)
    }
    
    /**
     * Both fields are assigned before the configure calls because configureXAxis reads them;
     * setData follows the styling, and invalidate triggers the redraw.
     */
    fun updateChart(data: CombinedData, xLabels: Map<Int, String>, labelCount: Int, drawLabels: Boolean) {
        this.xLabels = xLabels
        this.drawLabels = drawLabels
        
        configureChart()
        configureXAxis(labelCount)
        configureYAxis()
        
        barChart.setData(data)
        barChart.invalidate()
    }
}
