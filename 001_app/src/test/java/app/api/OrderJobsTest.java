/*
 * Checks an invoice rule through OrderCenterApi against a Backend started on the port TestBackend
 * reports. setUp signs in through UserCenterApi with the MD5 hex of the password and stores the
 * returned token in UserSession, so the later order calls run as that user. tearDown blanks the
 * token and stops the backend. The test creates an order and then asks for an invoice on it
 * without paying.
 */
package app.api;

import app.http.TestBackend;
import app.util.UserSession;
import app.util2.CryptoUtils;

import backend.Backend;

import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.model.price.CreateOrderBean;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The invoice rule through OrderCenterApi against the backend replacement: an unpaid order gets none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class OrderJobsTest {

    private Backend backend;

    @Before
    public void setUp() throws Throwable {
        backend = Backend.start(TestBackend.port());
        // The password goes out as MD5 hex, and the token is read from the data of the first
        // emitted reply.
        String token = TestBackend.await(UserCenterApi.loginByPassword("bob@example.com", CryptoUtils.md5Hex("secret12"))).get(0).data.token;
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, token);
    }

    @After
    public void tearDown() throws Exception {
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        backend.stop();
    }

    /**
     * Creates an order with one service for one term, asserts the backend accepted it, and returns
     * the order number the backend assigned.
     */
    private String createOrder() throws Throwable {
        CreateOrderBean created = TestBackend.await(OrderCenterApi.INSTANCE.createOrder("{\"services\":[{\"service_id\":12,\"term\":1}]}")).get(0);
        assertTrue(created.success());
        return created.getData().getOrder_number();
    }

    @Test
    public void anInvoiceIsRefusedForAnUnpaidOrder() throws Throwable {
        String number = createOrder();
        HashMap<String, String> form = new HashMap<>();
        form.put("invoice_email", "bob@example.com");
        form.put("invoice_addr", "1 Test Street");
        form.put("invoice_title", "Bob Ltd");
        form.put("order_number", number);
        form.put("auth_token", UserSession.token);
        // The order was only created, never paid, so the invoice request must come back
        // unsuccessful.
        assertFalse(TestBackend.await(OrderCenterApi.INSTANCE.createInvoice(form)).get(0).success());
    }
}
