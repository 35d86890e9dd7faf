package app.chart.price

/**
 * Mutable holder pairing a display label with a value and the colour resource it is drawn in.
 */
class ChartEntry {
    var label: String
    var value: Double = 0.0
    var colorRes: Int = 0
    constructor(label: String, value: Double, colorRes: Int) {
        this.label = label
        this.value = value
        this.colorRes = colorRes
    }
}
