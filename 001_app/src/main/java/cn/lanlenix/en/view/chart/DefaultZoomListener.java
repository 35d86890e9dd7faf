/*
 * Binds the chart's abstract inner zoom listener to one MyGridChart instance.
 */
package cn.lanlenix.en.view.chart;

class DefaultZoomListener extends MyGridChart.ZoomListenerBase {
    final MyGridChart owner;

    DefaultZoomListener(MyGridChart myGridChart) {
        myGridChart.super();
        owner = myGridChart;
    }
}
