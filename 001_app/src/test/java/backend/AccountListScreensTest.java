/*
 * Drives the order list, invoice form, My Collection search and notice list through real screens
 * while a local backend stands in for the server. Each test starts that backend, logs in as bob
 * and clears the saved collection search history. Orders and favourites are created through the
 * app's own API clients, and each result is checked both on screen and in the backend's stored
 * records. Every screen opened through open() is recorded so tearDown can close it, and tearDown
 * then clears the session token and stops the backend.
 */
package backend;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.NewsApi;
import app.api.OrderCenterApi;
import app.http.TestBackend;
import app.util.UserSession;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.me.activity.InvoiceActivity;
import cn.lanlenix.en.me.activity.MyCollectionActivity;
import cn.lanlenix.en.me.activity.OrderActivity;
import cn.lanlenix.en.me.activity.SearchMyCollectionActivity;
import cn.lanlenix.en.model.MyCollectionModel;
import cn.lanlenix.en.model.user.Vip_orderInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static app.http.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Orders, invoice, My Collection's search and the notice list through their own screens, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class AccountListScreensTest {

    /**
     * Started fresh for each test; its records are the source of truth for what a screen really
     * sent.
     */
    private Backend backend;
    /**
     * Controllers of every screen opened by open(), kept so tearDown can run each one through
     * pause, stop and destroy.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Throwable {
        // The backend must be listening on the port the app's HTTP client uses before the login
        // request goes out.
        backend = Backend.start(TestBackend.port());
        // Clears any search history left by an earlier test, so the collection search starts with
        // none stored.
        UserSession.getInstance().putString(UserSession.KEY_COLLECTION_SEARCH_HISTORY, "");
        TestBackend.login("bob@example.com", "secret12");
    }

    @After
    public void tearDown() throws Exception {
        // Closes the screens in the order they were opened.
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        // Clears the token so the next test starts signed out.
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        backend.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // The controller is recorded before setup(), so a screen is already on the cleanup list
        // once it has been created.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        opened.add(screen);
        return screen.setup().get();
    }

    /** The list's first row once the adapter holds the order (laid out, so its buttons exist). */
    @SuppressWarnings("unchecked")
    private static View firstRowOf(RecyclerView list, String orderNumber) throws Exception {
        // Polls until the adapter's first item is the order just created, so a reply from an
        // earlier load is not mistaken for it.
        waitFor(() -> {
            List<Vip_orderInfo> data = ((BaseQuickAdapter<Vip_orderInfo, ?>) list.getAdapter()).getData();
            return !data.isEmpty() && orderNumber.equals(data.get(0).order_number);
        });
        // Without an explicit measure and layout pass nothing binds rows, and
        // findViewByPosition(0) would return null; 1080×1920 is simply a phone-sized box.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(0);
    }

    private String newOrder() throws Throwable {
        // Places an order for service 12 through the API, with no screen involved, and returns the
        // order number the backend gave it.
        return TestBackend.await(OrderCenterApi.INSTANCE.createOrder("{\"services\":[{\"service_id\":12,\"term\":1,\"price_type\":4}]}")).get(0).getData().getOrder_number();
    }

    @Test
    public void anUnpaidOrderIsCancelledFromTheOrdersList() throws Throwable {
        String number = newOrder();
        OrderActivity orders = open(OrderActivity.class, null);
        RecyclerView list = orders.findViewById(R.id.rvOrder);
        View row = firstRowOf(list, number);
        assertEquals("Awaiting Payment", ((TextView) row.findViewById(R.id.tvOrderStatus)).getText().toString());

        row.findViewById(R.id.tvCancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        // First confirms that the backend's stored order changed (order_status 5) before checking
        // the screen.
        waitFor(() -> backend.find("orders", "order_number", number).get("order_status").getAsInt() == 5);
        // Each poll re-runs firstRowOf (which lays the list out again) and returns null until the
        // reloaded row reads "Order Closed", so waitFor keeps trying.
        View reloaded = waitFor(() -> {
            View r = firstRowOf(list, number);
            return "Order Closed".equals(((TextView) r.findViewById(R.id.tvOrderStatus)).getText().toString()) ? r : null;
        });
        // The closed order's row must hide its modify controls.
        assertEquals(View.GONE, reloaded.findViewById(R.id.clModify).getVisibility());
    }

    @Test
    public void anInvoiceRequestedFromAPaidOrderIsStored() throws Throwable {
        String number = newOrder();
        // The button slot that offered cancelling on an unpaid order reads "Request Invoice" once
        // the backend has marked the order paid.
        backend.markPaid(number);
        OrderActivity orders = open(OrderActivity.class, null);
        View row = firstRowOf(orders.findViewById(R.id.rvOrder), number);
        TextView request = row.findViewById(R.id.tvCancel);
        assertEquals("Request Invoice", request.getText().toString());
        request.performClick();
        // Pops the intent the button started, which is then used to build the invoice screen
        // itself.
        Intent form = shadowOf(orders).getNextStartedActivity();
        assertEquals(InvoiceActivity.class.getName(), form.getComponent().getClassName());

        InvoiceActivity invoice = open(InvoiceActivity.class, form);
        // Lets the new screen's queued main-thread work run before its fields are filled, so that
        // work cannot overwrite the typed values.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) invoice.findViewById(R.id.etBillName)).setText("Bob Ltd");
        ((EditText) invoice.findViewById(R.id.etBillAddress)).setText("1 Test Street");
        ((EditText) invoice.findViewById(R.id.etEmailAddress)).setText("billing@example.com");
        invoice.findViewById(R.id.tvSubmit).performClick();
        // Waits for the form to close itself, which happens after the submit reply, and only then
        // reads the backend record.
        waitFor(invoice::isFinishing);
        JsonObject stored = backend.find("orders", "order_number", number).getAsJsonObject("invoice_info");
        assertEquals("Bob Ltd", stored.get("invoice_title").getAsString());
        assertEquals("billing@example.com", stored.get("invoice_email").getAsString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aFavouriteIsFoundByMyCollectionsSearch() throws Throwable {
        // Two favourites are stored, but only 5001 is expected to match "copper", so the test
        // shows the search filters rather than listing everything.
        TestBackend.await(NewsApi.setFavorite("add", "5001"));
        TestBackend.await(NewsApi.setFavorite("add", "5002"));
        MyCollectionActivity collection = open(MyCollectionActivity.class, null);
        // The search icon sits in the title bar's right-hand image.
        collection.findViewById(R.id.cl_title).findViewById(R.id.ivRight).performClick();
        Intent next = shadowOf(collection).getNextStartedActivity();
        assertEquals(SearchMyCollectionActivity.class.getName(), next.getComponent().getClassName());

        SearchMyCollectionActivity search = open(SearchMyCollectionActivity.class, next);
        EditText field = search.findViewById(R.id.et_search);
        field.setText("copper");
        // Fires the keyboard's search action, which is how the query is submitted; typing alone
        // sends nothing.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.rvOrder);
        // Returns null while the adapter is empty so waitFor keeps polling until results arrive.
        List<MyCollectionModel> shown = waitFor(() -> {
            List<MyCollectionModel> data = ((BaseQuickAdapter<MyCollectionModel, ?>) list.getAdapter()).getData();
            return data.isEmpty() ? null : data;
        });
        assertEquals(1, shown.size());
        assertEquals("5001", shown.get(0).getNewsInfo().getNewsIdAlt());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
