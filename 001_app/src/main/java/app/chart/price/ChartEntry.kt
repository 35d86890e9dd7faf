package app.chart.price

/**
 * Mutable holder pairing a display label with a value at a position index.
 */
class ChartEntry {
    var label: String
    var value: Double = 0.0
    var index: Int = 0
    constructor(label: String, value: Double, index: Int) {
        this.label = label
        this.value = value
        this.index = index
    }
}
