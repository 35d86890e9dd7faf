/*
 * Binds the chart's abstract inner slip listener to one MyGridChart instance.
 */
package cn.lanlenix.en.view.chart;

class DefaultSlipListener extends MyGridChart.SlipListenerBase {
    final MyGridChart owner;

    DefaultSlipListener(MyGridChart myGridChart) {
        myGridChart.super();
        owner = myGridChart;
    }
}
