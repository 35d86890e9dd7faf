package app.api;

import app.http.TestBackend;
import app.util.UserSession;
import app.util2.CryptoUtils;

import backend.Backend;

import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.model.price.CreateOrderBean;
import cn.lanlenix.en.model.price.InvoiceData;
import cn.lanlenix.en.model.user.Vip_orderInfo;

import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The account area's order jobs through OrderCenterApi against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class OrderJobsTest {

    private Backend backend;

    @Before
    public void setUp() throws Throwable {
        backend = Backend.start(TestBackend.port());
        String token = TestBackend.await(UserCenterApi.loginByPassword("bob@example.com", CryptoUtils.md5Hex("secret12"))).get(0).data.token;
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, token);
    }

    @After
    public void tearDown() throws Exception {
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        backend.stop();
    }

    private String createOrder() throws Throwable {
        CreateOrderBean created = TestBackend.await(OrderCenterApi.INSTANCE.createOrder("{\"services\":[{\"service_id\":12,\"term\":1}]}")).get(0);
        assertTrue(created.success());
        return created.getData().getOrder_number();
    }

    private Vip_orderInfo listed(String orderNumber) throws Throwable {
        List<Vip_orderInfo> orders = TestBackend.await(OrderCenterApi.INSTANCE.getOrderList(1, 10)).get(0).data.order_list;
        for (Vip_orderInfo order : orders) {
            if (orderNumber.equals(order.order_number)) {
                return order;
            }
        }
        throw new AssertionError("order " + orderNumber + " not listed");
    }

    @Test
    public void aCheckoutOrderStaysUnpaidIsListedAndCanBeCancelled() throws Throwable {
        String number = createOrder();
        assertEquals(1, listed(number).order_status);

        assertTrue(TestBackend.await(OrderCenterApi.INSTANCE.cancelOrder(number)).get(0).success());
        assertEquals(5, listed(number).order_status);
    }

    @Test
    public void anInvoiceIsRefusedForAnUnpaidOrderAndStoredOnceItIsPaid() throws Throwable {
        String number = createOrder();
        HashMap<String, String> form = new HashMap<>();
        form.put("invoice_email", "bob@example.com");
        form.put("invoice_addr", "1 Test Street");
        form.put("invoice_title", "Bob Ltd");
        form.put("order_number", number);
        form.put("auth_token", UserSession.token);
        assertFalse(TestBackend.await(OrderCenterApi.INSTANCE.createInvoice(form)).get(0).success());

        backend.markPaid(number);
        assertTrue(TestBackend.await(OrderCenterApi.INSTANCE.createInvoice(form)).get(0).success());
        InvoiceData stored = TestBackend.await(OrderCenterApi.INSTANCE.getInvoiceFormInfo()).get(0);
        assertEquals("Bob Ltd", stored.getData().getInvoice_title());
        assertEquals("1 Test Street", stored.getData().getInvoice_addr());
    }
}
