/*
 * Opens the Events tab's category filter screen against the backend and waits until its adapter is
 * filled. It checks that the list is "All" followed by the server's categories. It then lays out
 * the grid, taps the third cell, and reads the result the screen hands back.
 */
package cn.lanlenix.en.new_live;

import android.app.Activity;
import android.content.Intent;

import app.http.TestBackend;

import backend.Backend;

import category.CategoryItem;

import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.new_live.activity.EventsAllMetalsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static app.http.TestBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Events tab's screens driven through their views against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class EventsScreensTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(TestBackend.port());
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void theCategoryFilterListsTheServersCategoriesAndHandsThePickBack() throws Exception {
        // The extras say which category is selected now ("All") and give the screen's type as 1.
        Intent intent = new Intent().putExtra("nowSelectorName", "All").putExtra("type", 1);
        EventsAllMetalsActivity activity = Robolectric.buildActivity(EventsAllMetalsActivity.class, intent).setup().get();
        // Idles the looper until the backend's categories have reached the adapter.
        idleUntil(() -> !activity.adapter.getData().isEmpty());

        List<String> names = new ArrayList<>();
        for (CategoryItem item : activity.adapter.getData()) names.add(item.getCategoryName());
        // "All" comes first, followed by the server's categories in the order given.
        assertEquals(List.of("All", "Copper", "Lithium"), names);

        // Robolectric does not lay out views by itself, and the RecyclerView only creates view
        // holders after a measure and layout. A 1000 × 1000 frame leaves room for position 2.
        activity.metalGrid.measure(0, 0);
        activity.metalGrid.layout(0, 0, 1000, 1000);
        activity.metalGrid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Lithium", shadowOf(activity).getResultIntent().getStringExtra("metalName"));
        // The tap on position 2, "Lithium", sets RESULT_OK and returns its name and its id as the
        // string "3".
        assertEquals("3", shadowOf(activity).getResultIntent().getStringExtra("metalId"));
    }
}
