package app.binding;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.lanlenix.en.R;

@RunWith(RobolectricTestRunner.class)
public class BindingSweepTest {

    @Test
    public void everyBindingInTheBuildInflatesItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> names = new ArrayList<>();
        for (URL dir : Collections.list(ClassLoader.getSystemClassLoader().getResources("app/binding"))) {
            names.addAll(Arrays.asList(new File(dir.toURI()).list()));
        }
        List<String> failed = new ArrayList<>();
        int inflated = 0;
        for (String name : names) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = Class.forName("app.binding." + name.substring(0, name.length() - 6));
            for (Method m : type.getMethods()) {
                if (!Modifier.isStatic(m.getModifiers()) || m.getReturnType() != type || m.getParameterTypes()[0] != LayoutInflater.class) {
                    continue;
                }
                try {
                    if (m.getParameterCount() == 1) {
                        m.invoke(null, inflater);
                    } else if (m.getParameterCount() == 2 && m.getParameterTypes()[1] == ViewGroup.class) {
                        m.invoke(null, inflater, new FrameLayout(activity));
                    } else {
                        continue;
                    }
                    inflated++;
                } catch (Throwable e) {
                    Throwable c = e;
                    while (c.getCause() != null) c = c.getCause();
                    failed.add(type.getSimpleName() + ": " + c);
                }
                break;
            }
        }
        System.out.println("inflated " + inflated);
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
