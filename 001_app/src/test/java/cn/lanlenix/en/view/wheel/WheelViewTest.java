/*
 * Checks that WheelView keeps its current item within the adapter's items and reports each old and
 * new index to changing listeners. A small text adapter backs the wheel with three fixed strings,
 * and the wheel starts at index 0, as the first reported change shows.
 */
package cn.lanlenix.en.view.wheel;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    /**
     * Builds an anonymous WheelTextAdapter over the given strings; its count and text come
     * straight from the varargs array, so any index it is asked for must be below items.length.
     */
    private static WheelTextAdapter adapter(Context context, String... items) {
        return new WheelTextAdapter(context, android.R.layout.simple_list_item_1, android.R.id.text1, 0, 18, 13) {
            @Override
            public int getItemsCount() {
                return items.length;
            }

            @Override
            public CharSequence getItemText(int index) {
                return items[index];
            }
        };
    }

    @Test
    public void setCurrentItemStaysInsideTheItemsAndReportsOldAndNew() {
        Context context = RuntimeEnvironment.getApplication();
        WheelView wheel = new WheelView(context);
        wheel.setViewAdapter(adapter(context, "a", "b", "c"));
        List<String> changes = new ArrayList<>();
        wheel.addChangingListener((w, oldValue, newValue) -> changes.add(oldValue + ">" + newValue));

        wheel.setCurrentItem(1);
        // Index 9 is past the last of the three items. Whatever the wheel does with it, the log
        // must end up with exactly one move to 2, reported as "1>2", and the wheel must finish on
        // index 2.
        wheel.setCurrentItem(9);
        wheel.setCurrentItem(2);

        assertEquals(2, wheel.getCurrentItem());
        assertEquals(List.of("0>1", "1>2"), changes);
    }
}
