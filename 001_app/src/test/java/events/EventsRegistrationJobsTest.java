package events;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.LiveApi2;
import app.http.TestBackend;
import app.util.UserSession;

import backend.Backend;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.model.new_live.EventsListModel;
import cn.lanlenix.en.model.new_live.LiveCommentResult;
import cn.lanlenix.en.new_live.activity.MyEventsActivity;
import cn.lanlenix.en.new_live.activity.NewLiveRoomActivity;
import cn.lanlenix.en.new_live.activity.RegisterUserInfoActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static app.http.TestBackend.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering for an event and live comments, through the screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class EventsRegistrationJobsTest {

    private Backend backend;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends android.app.Activity> ActivityController<T> track(ActivityController<T> controller) {
        opened.add(controller);
        return controller;
    }

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(TestBackend.port());
    }

    @After
    public void tearDown() throws Exception {
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        // Closing the screens ends their sockets and polls, as leaving them does.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    /** Lets the main looper run, frames included (the clock moves 20 ms a turn), until done. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }


    /** Whether a shown dialog holds the text. */
    private static boolean shows(String text) {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && holds(dialog.getWindow().getDecorView(), text)) return true;
        }
        return false;
    }

    private static boolean holds(android.view.View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (holds(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            EventsListModel row = (EventsListModel) o;
            rows.add(row.getLiveData() == null ? row.getData() : row.getLiveData().getTitle());
        }
        return rows;
    }

    @Test
    public void anEventRegisteredForThroughTheFormIsListedInMyEvents() throws Throwable {
        login("alice@example.com", "Passw0rd!");
        Intent intent = new Intent().putExtra("liveId", 402).putExtra("liveName", "Lithium Market Review")
                .putExtra("serviceId", 0).putExtra("liveStatus", 3).putExtra("liveDate", 1794528000L);
        RegisterUserInfoActivity form = track(Robolectric.buildActivity(RegisterUserInfoActivity.class, intent)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) form.findViewById(R.id.etFirstName)).setText("Alice");
        ((TextView) form.findViewById(R.id.etLastName)).setText("Moreau");
        ((TextView) form.findViewById(R.id.etCompany)).setText("Moreau Metals");
        ((TextView) form.findViewById(R.id.tvCountry)).setText("France");
        ((TextView) form.findViewById(R.id.etEmail)).setText("alice@example.com");

        form.findViewById(R.id.tvSave).performClick();
        idleUntil(() -> shows("Registration Successful"));
        assertTrue(shows("Registration Successful"));

        MyEventsActivity mine = track(Robolectric.buildActivity(MyEventsActivity.class)).setup().get();
        RecyclerView list = mine.findViewById(R.id.rvMyEvents);
        idleUntil(() -> titles(list).contains("Lithium Supply Chain Forum"));
        assertTrue(titles(list).toString(), titles(list).contains("Lithium Supply Chain Forum"));
    }

}
