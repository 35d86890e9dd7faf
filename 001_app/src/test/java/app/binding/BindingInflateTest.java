/*
 * Checks that the generated view-binding classes in app.binding inflate their layouts under
 * Robolectric. The first test inflates a few bindings by hand and checks ids, parents and one
 * guideline. The second scans the classpath directory for every class named *Binding, calls its
 * static inflate factory reflectively, and collects each failure's root cause. The last opens the
 * night skin asset as a zip and looks for a resource table entry.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.lanlenix.en.R;

/** The layouts inflate through their binding classes, and every bound view is found under its id. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    private LayoutInflater inflater() {
        // Layouts are inflated in an AppTheme context so their theme attributes resolve; each call
        // builds a new context wrapper.
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void bindingsInflateTheirLayoutsAndFindTheBoundViews() {
        FragmentBaseUserBinding list = FragmentBaseUserBinding.inflate(inflater());
        assertEquals(R.id.rvUser, list.userList.getId());
        // The refresh layout is the binding's root itself, not a child of it.
        assertSame(list.root, list.refreshLayout);

        DialogShowImageBinding banner = DialogShowImageBinding.inflate(inflater());
        assertEquals(R.id.banner, banner.banner.getId());
        // ivClose's parent is the root, so it is a direct child of the top-level view.
        assertSame(banner.getRoot(), banner.ivClose.getParent());

        EmailCodeBinding code = EmailCodeBinding.inflate(inflater());
        assertEquals(View.VISIBLE, code.passwordPinView.getVisibility());

        ItemPriceTableBinding table = ItemPriceTableBinding.inflate(inflater());
        table.guidelineAvg.setGuidelinePercent(0.3f);
        assertEquals(R.id.tvAvg, table.tvAvg.getId());

        FrameLayout host = new FrameLayout(inflater().getContext());
        // inflateInto places the layout's children into the given host, so viewPager's parent is
        // the host itself.
        AdLunboBinding merged = AdLunboBinding.inflateInto(inflater(), host);
        assertSame(host, merged.viewPager.getParent());
    }

    /** Every binding class in the build inflates its layout in an activity: no bound view is missing or of another class. */
    @Test
    public void everyBindingInTheBuildInflatesItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The activity is created but not set up, so the theme is set by hand before the inflater
        // is taken from it.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> names = new ArrayList<>();
        // Every classpath location named app/binding is listed as a directory; new File(URI) needs
        // a file: URL, so this reads class files from directories.
        for (URL dir : Collections.list(ClassLoader.getSystemClassLoader().getResources("app/binding"))) {
            names.addAll(Arrays.asList(new File(dir.toURI()).list()));
        }
        List<String> failed = new ArrayList<>();
        int inflated = 0;
        for (String name : names) {
            // Nested classes end in something other than "Binding.class" and are skipped.
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            // The 6 characters removed are ".class", which turns "XBinding.class" into the class
            // name XBinding.
            Class<?> type = Class.forName("app.binding." + name.substring(0, name.length() - 6));
            for (Method m : type.getMethods()) {
                Class<?>[] params = m.getParameterTypes();
                // Only static methods that return the binding type and take either
                // (LayoutInflater) or (LayoutInflater, ViewGroup) are tried; all others are passed
                // over.
                if (!Modifier.isStatic(m.getModifiers()) || m.getReturnType() != type || params.length == 0
                        || params[0] != LayoutInflater.class || params.length > 2 || (params.length == 2 && params[1] != ViewGroup.class)) {
                    continue;
                }
                try {
                    if (params.length == 1) {
                        m.invoke(null, inflater);
                    } else {
                        m.invoke(null, inflater, new FrameLayout(activity));
                    }
                    inflated++;
                } catch (Throwable e) {
                    // Reflection wraps the inflation error, so the cause chain is followed to its
                    // end to report the real error.
                    Throwable cause = e;
                    while (cause.getCause() != null) {
                        cause = cause.getCause();
                    }
                    failed.add(type.getSimpleName() + ": " + cause);
                }
                // Only the first matching method is tried, so each class counts at most once,
                // whichever matching method getMethods lists first.
                break;
            }
        }
        assertEquals(String.join("\n", failed), 0, failed.size());
        // Requiring more than 250 inflations keeps an empty scan from passing with zero failures.
        assertTrue(inflated > 250);
    }

    @Test
    public void nightSkinIsAnAssetHoldingAResourceTable() throws IOException {
        boolean table = false;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("skins/night.skin");
             ZipInputStream zip = new ZipInputStream(in)) {
            // Every entry is read, and the flag stays true once any entry is named resources.arsc.
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                table |= e.getName().equals("resources.arsc");
            }
        }
        assertTrue(table);
    }
}
