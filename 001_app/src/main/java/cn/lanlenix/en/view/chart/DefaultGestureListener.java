/*
 * Binds the chart's abstract inner drag listener to one MyGridChart, adding no behavior.
 */
package cn.lanlenix.en.view.chart;

class DefaultGestureListener extends MyGridChart.GestureListenerBase {
    final MyGridChart owner;

    DefaultGestureListener(MyGridChart myGridChart) {
        myGridChart.super();
        owner = myGridChart;
    }
}
