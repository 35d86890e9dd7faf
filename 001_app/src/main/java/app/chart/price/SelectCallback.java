/*
 * Reports the chosen string and whether a selection was actually made.
 */
package app.chart.price;

public interface SelectCallback {
    void onSelected(@androidx.annotation.NonNull String selected, boolean didSelect);
}
