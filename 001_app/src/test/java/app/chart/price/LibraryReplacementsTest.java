package app.chart.price;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.MetalAdapter;
import cn.lanlenix.en.R;
import cn.lanlenix.en.model.user.IndustryBean;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.utils.MPPointD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The adapter and chart replacements in stubs/, driven through the app's own MetalAdapter and CombinedChartRenderer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryReplacementsTest {

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 800, 600);
    }

    @Test
    public void metalAdapterBindsItemsAndReportsClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        MetalAdapter adapter = new MetalAdapter();
        List<Integer> clicked = new ArrayList<>();
        adapter.setOnItemClickListener((a, view, position) -> clicked.add(position));
        list.setAdapter(adapter);
        adapter.setNewData(new ArrayList<>(Arrays.asList(
                new IndustryBean.IndustryInfo(false, 1, "Copper"), new IndustryBean.IndustryInfo(true, 2, "Nickel"))));
        layout(list);

        TextView second = list.getChildAt(1).findViewById(R.id.tvMetal);
        assertEquals("Nickel", second.getText().toString());
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList(1), clicked);
    }

    @Test
    public void combinedChartRendererDrawsEachBarAtItsLabel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CombinedChart chart = new CombinedChart(activity);
        ArrayList<BarEntry> bars = new ArrayList<>();
        for (int i = 0; i < 4; i++) bars.add(new BarEntry(i, i + 1, Color.RED));
        CombinedData data = new CombinedData();
        data.setData(new BarData(new BarDataSet(bars, "volume")));
        Map<Integer, String> labels = new HashMap<>();
        labels.put(0, "09:00");
        labels.put(2, "10:00");

        new CombinedChartRenderer(activity, chart).setChartData(data, labels, 4);
        layout(chart);
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));

        assertEquals("10:00", chart.getXAxis().getFormattedLabel(2f));
        // A point inside the tallest bar (x 3, height 4) is painted in the entry's colour.
        MPPointD inside = chart.getPixelForValues(3f, 2f, YAxis.AxisDependency.LEFT);
        assertEquals(Color.RED, bitmap.getPixel((int) inside.x, (int) inside.y));
    }
}
