/*
 * Exercises the Me tab's screens (checkout, subscriptions, contact form, version check,
 * notification settings and profile editing) against a local backend. setUp starts the backend,
 * signs bob in through the API and stores his token directly, so each screen opens already signed
 * in. Test data is built with small helpers: API-created orders, hand-built service plans for
 * checkout, and dialogs or screen results driven through Robolectric shadows. Tests that depend on
 * payment change the backend's stored order (marking it paid or editing its status), then make the
 * screen reload by cycling its lifecycle. Outcomes are checked on screen and again through API
 * calls or backend records.
 */
package backend;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.FragmentActivity;
import app.account.MyFragment;
import app.api.OrderCenterApi;
import app.api.UserCenterApi;
import app.http.TestBackend;
import app.util.UserSession;
import app.util2.CryptoUtils;

import cn.lanlenix.en.R;
import cn.lanlenix.en.model.user.UserInfoResult;
import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.base.WebSmmActivity;
import cn.lanlenix.en.me.activity.CheckOutActivity;
import cn.lanlenix.en.me.activity.InputUserInfoActivity;
import cn.lanlenix.en.me.activity.MeEditProfileActivity;
import cn.lanlenix.en.me.activity.ContactUsActivity;
import cn.lanlenix.en.me.activity.ContactUsResultActivity;
import cn.lanlenix.en.me.activity.MySubscriptionActivity;
import cn.lanlenix.en.me.activity.NotificationsActivity;
import cn.lanlenix.en.me.activity.OrderActivity;
import cn.lanlenix.en.me.activity.SubscriptionActivity;
import cn.lanlenix.en.me.activity.VersionActivity;
import cn.lanlenix.en.model.price.PriceTypeInfo;
import cn.lanlenix.en.model.price.ServiceInfoBean;
import cn.lanlenix.en.model.user.Vip_orderInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static app.http.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Me tab's jobs through its own screens against the backend replacement: checkout, orders,
 * subscriptions, contact form, version and notification settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class AccountScreensTest {

    /**
     * Fresh per test; some tests edit its stored records to change what the next request sees.
     */
    private Backend backend;

    @Before
    public void setUp() throws Throwable {
        backend = Backend.start(TestBackend.port());
        // Logs in through the API rather than the sign-in screen, so sign-in UI is not part of
        // these tests.
        String token = TestBackend.await(UserCenterApi.loginByPassword("bob@example.com", CryptoUtils.md5Hex("secret12"))).get(0).data.token;
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, token);
    }

    @After
    public void tearDown() throws Exception {
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        backend.stop();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The newest tips dialog shown after the given one (loading dialogs have no content text). */
    private static Dialog tipsAfter(Dialog earlier) {
        // Returns null until a newer dialog is both showing and has a content text view; waitFor
        // keeps polling on null.
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != earlier && latest.isShowing() && latest.findViewById(R.id.tvContent) != null ? latest : null;
    }

    private String newOrderOfService12() throws Throwable {
        // Orders service 12 for one term through the API; the order starts unpaid, as the checkout
        // test shows for a screen-placed order.
        return TestBackend.await(OrderCenterApi.INSTANCE.createOrder("{\"services\":[{\"service_id\":12,\"term\":1}]}")).get(0).getData().getOrder_number();
    }

    private Vip_orderInfo listedOrder(String number) throws Throwable {
        // Looks through the first page of up to 50 orders and returns null if the number is not on
        // it.
        for (Vip_orderInfo order : TestBackend.await(OrderCenterApi.INSTANCE.getOrderList(1, 50)).get(0).data.order_list) {
            if (number.equals(order.order_number)) return order;
        }
        return null;
    }

    /** Service 12 (New Energy Prices) with one $1,500 plan of price type 3, as the checkout is handed it. */
    static ServiceInfoBean.ServiceIdInfo energyPlan() {
        return plan("New Energy Prices", 12, 3, 1500.0);
    }

    /** A service in US dollars with one plan of the given price type and price. */
    private static ServiceInfoBean.ServiceIdInfo plan(String name, int serviceId, int priceType, double price) {
        ServiceInfoBean.ServiceIdInfo service = new ServiceInfoBean.ServiceIdInfo(name);
        service.setService_id(serviceId);
        // Currency unit 2 is the value this helper sets for the US dollars its comment names.
        service.setCurrency_unit(2);
        PriceTypeInfo plan = new PriceTypeInfo();
        plan.setPrice_type(priceType);
        plan.setPrice(price);
        // The plan is appended to the service's own price-type list, so the service carries
        // exactly this one plan.
        service.getPrice_type().add(plan);
        return service;
    }

    @Test
    public void checkoutLeavesTheOrderUnpaidUntilTheBackendMarksItPaid() throws Throwable {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckOutActivity.class).putExtra("serviceInfo", energyPlan());
        ActivityController<CheckOutActivity> controller = Robolectric.buildActivity(CheckOutActivity.class, intent).setup();
        CheckOutActivity checkout = controller.get();

        // The agreement box must be ticked or the create-order tap does nothing.
        checkout.findViewById(R.id.ivAgree).performClick();
        checkout.findViewById(R.id.tvCreateOrder).performClick();
        // The order is placed and the payment page opens; nothing is paid by that.
        Intent payment = waitFor(() -> shadowOf(checkout).getNextStartedActivity());
        assertEquals(WebSmmActivity.class.getName(), payment.getComponent().getClassName());
        List<Vip_orderInfo> orders = TestBackend.await(OrderCenterApi.INSTANCE.getOrderList(1, 50)).get(0).data.order_list;
        assertEquals(1, orders.size());
        Vip_orderInfo placed = orders.get(0);
        assertEquals(12, Integer.parseInt(String.valueOf(placed.service_id)));
        // The new order's status is 1, and the test later expects 2 once the order is paid.
        assertEquals(1, placed.order_status);

        // Back from the payment page the screen asks to confirm; the check finds the order unpaid.
        controller.pause().stop().restart().start().resume();
        Dialog notice = ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.tvOk).performClick();
        Dialog failed = waitFor(() -> tipsAfter(notice));
        assertEquals("Payment Failed", text(failed, R.id.tvContent));

        // Only the backend marking it paid turns the same check into a success.
        backend.markPaid(placed.order_number);
        // Tapping OK on the failure dialog runs the check again, which now sees the paid order.
        failed.findViewById(R.id.tvOk).performClick();
        Dialog success = waitFor(() -> tipsAfter(failed));
        assertEquals("Payment successful", text(success, R.id.tvContent));
        assertEquals(2, listedOrder(placed.order_number).order_status);
    }

    @Test
    public void aPromoCodeTakesItsPercentageOffTheCheckoutTotal() throws Throwable {
        ServiceInfoBean.ServiceIdInfo service = plan("Base Metals Prices", 11, 4, 1200.0);
        service.setAllow_use_coupon_code(1);
        CheckOutActivity checkout = Robolectric.buildActivity(CheckOutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckOutActivity.class).putExtra("serviceInfo", service)).setup().get();

        ((EditText) checkout.findViewById(R.id.etCode)).setText("SPRING10");
        // The discount comes from the backend's reply: 10% of $1200 is $120, leaving $1080.
        checkout.findViewById(R.id.tvApplyCode).performClick();
        TextView off = checkout.findViewById(R.id.tvOffSet);
        waitFor(() -> off.getVisibility() == View.VISIBLE);
        assertEquals("10%OFF", off.getText().toString());
        assertEquals("-$120", ((TextView) checkout.findViewById(R.id.tvCouponPrice)).getText().toString());
        assertEquals("$1080", ((TextView) checkout.findViewById(R.id.tvTotalPrice)).getText().toString());
    }

    @Test
    public void aCodeTheBackendRejectsAfterAnAcceptedOneLeavesTheFullPrice() throws Throwable {
        ServiceInfoBean.ServiceIdInfo service = plan("Base Metals Prices", 11, 4, 1200.0);
        service.setAllow_use_coupon_code(1);
        CheckOutActivity checkout = Robolectric.buildActivity(CheckOutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckOutActivity.class).putExtra("serviceInfo", service)).setup().get();
        EditText code = checkout.findViewById(R.id.etCode);
        TextView coupon = checkout.findViewById(R.id.tvCouponPrice);
        TextView total = checkout.findViewById(R.id.tvTotalPrice);
        code.setText("SPRING10");
        checkout.findViewById(R.id.tvApplyCode).performClick();
        // Waits until the first code has been applied, so the second one replaces an active
        // discount.
        waitFor(() -> "$1080".equals(total.getText().toString()));

        // Another code, which the backend turns down: its message shows and no discount stays.
        code.setText("WINTER99");
        checkout.findViewById(R.id.tvApplyCode).performClick();
        // The backend's rejection text replaces the coupon amount, and the total goes back to the
        // full $1200.
        waitFor(() -> "invalid coupon code".equals(coupon.getText().toString()));
        assertEquals("$1200", total.getText().toString());
    }

    @Test
    public void theMeTabsSubscribeListsThePlansAndTheChosenStandardPlanGoesToCheckout() throws Throwable {
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyFragment me = new MyFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        // The subscribe link in the Me tab starts the plans screen, which is built from that
        // intent.
        me.binding.tvSignSubscribeClick.performClick();
        SubscriptionActivity plans = Robolectric.buildActivity(SubscriptionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = plans.findViewById(R.id.rvStandard);
        // Polls until the plans reply has filled three rows.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);

        plans.findViewById(R.id.llStandard).performClick();
        // the prices read on the selected tier's red and on the others' grey
        for (int[] tier : new int[][]{{R.id.llStandard, R.id.tvStandardAmount}, {R.id.llEnterprise, R.id.tvEnterpriseAmount}}) {
            int fill = ((GradientDrawable) plans.findViewById(tier[0]).getBackground()).getColor().getDefaultColor();
            // A contrast ratio of at least 3 against each tier's own fill keeps the price readable
            // whether the tier is selected or not.
            assertTrue(ColorUtils.calculateContrast(((TextView) plans.findViewById(tier[1])).getCurrentTextColor(), fill) >= 3);
        }
        // Measure spec 0 is UNSPECIFIED; a layout pass is still needed so the rows exist as child
        // views.
        rows.measure(0, 0);
        rows.layout(0, 0, 2000, 1000);
        View energy = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if ("Energy".contentEquals(((TextView) row.findViewById(R.id.tvMetal)).getText())) energy = row;
        }
        // energy stays null, and this throws, if no row reads "Energy".
        energy.performClick();
        // Choosing the Energy row shows its price, formatted with a thousands separator.
        assertEquals("$1,500", ((TextView) plans.findViewById(R.id.tvBuyPrice)).getText().toString());
        plans.findViewById(R.id.tvSubscribe).performClick();
        Intent checkout = shadowOf(plans).getNextStartedActivity();
        assertEquals(CheckOutActivity.class.getName(), checkout.getComponent().getClassName());
        // The chosen service travels to checkout as a Serializable extra.
        assertEquals(12, ((ServiceInfoBean.ServiceIdInfo) checkout.getSerializableExtra("serviceInfo")).getService_id());
    }

    @Test
    public void aPaidServiceShowsInMySubscriptions() throws Throwable {
        // Only a paid order makes the service count as a subscription.
        backend.markPaid(newOrderOfService12());
        MySubscriptionActivity screen = Robolectric.buildActivity(MySubscriptionActivity.class).setup().get();
        List<ServiceInfoBean.ServiceIdInfo> shown = waitFor(() -> {
            List<ServiceInfoBean.ServiceIdInfo> data = screen.subscriptionAdapter.getData();
            return data.isEmpty() ? null : data;
        });
        assertEquals(12, shown.get(0).getService_id());
        assertEquals(View.VISIBLE, screen.getBinding().subscriptionList.getVisibility());
        // The plan's period: from the order's day (in GMT+8, the backend's zone), a year (its term).
        RecyclerView rows = screen.getBinding().subscriptionList;
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        // The date is taken in GMT+8 so the test does not fail near midnight in another time zone.
        java.time.LocalDate day = java.time.LocalDate.now(java.time.ZoneOffset.ofHours(8));
        // A one-term order is shown running from the order day to the same day a year later.
        assertEquals(day + " - " + day.plusYears(1),
                ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvSubscriptionDate)).getText().toString());
    }

    @Test
    public void aServiceNoLongerPaidLeavesMySubscriptionsOnReturn() throws Throwable {
        String order = newOrderOfService12();
        backend.markPaid(order);
        ActivityController<MySubscriptionActivity> controller = Robolectric.buildActivity(MySubscriptionActivity.class).setup();
        MySubscriptionActivity screen = controller.get();
        waitFor(() -> !screen.subscriptionAdapter.getData().isEmpty());
        assertEquals(View.VISIBLE, screen.getBinding().subscriptionList.getVisibility());

        // Meanwhile the order stops counting as paid; back on the screen the reload finds no service.
        backend.find("orders", "order_number", order).addProperty("order_status", 5);
        // Stopping and resuming the screen makes it load the list again.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> screen.getBinding().emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.getBinding().subscriptionList.getVisibility());
    }

    @Test
    public void withoutAPaidServiceMySubscriptionsShowsTheEmptyState() throws Throwable {
        MySubscriptionActivity screen = Robolectric.buildActivity(MySubscriptionActivity.class).setup().get();
        waitFor(() -> screen.getBinding().emptyLayout.getVisibility() == View.VISIBLE);
        assertTrue(screen.subscriptionAdapter.getData().isEmpty());
    }

    private ContactUsActivity filledContactForm(String email) {
        // Fills every field with valid values so each test can change only the email.
        ContactUsActivity screen = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.tvTopic)).setText("Price");
        ((EditText) screen.findViewById(R.id.etFirstName)).setText("Bob");
        ((EditText) screen.findViewById(R.id.etLastName)).setText("Stone");
        ((EditText) screen.findViewById(R.id.etCompany)).setText("Bob Ltd");
        ((EditText) screen.findViewById(R.id.etEmail)).setText(email);
        ((EditText) screen.findViewById(R.id.etMessage)).setText("Please call me about copper prices.");
        return screen;
    }

    @Test
    public void contactUsSendsTheFormAndShowsTheResult() throws Throwable {
        ContactUsActivity screen = filledContactForm("bob@example.com");
        screen.findViewById(R.id.btnSubmit).performClick();
        Intent next = waitFor(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(ContactUsResultActivity.class.getName(), next.getComponent().getClassName());
        // Reads the first stored contact request; the backend should hold exactly what the screen
        // sent.
        JsonObject stored = backend.all("contact_requests").get(0).getAsJsonObject();
        assertEquals("bob@example.com", stored.get("email").getAsString());
    }

    @Test
    public void contactUsRefusesAnInvalidEmail() throws Throwable {
        ContactUsActivity screen = filledContactForm("bob-at-example");
        screen.findViewById(R.id.btnSubmit).performClick();
        // Runs any pending main-thread work, so a started screen or request would have appeared by
        // now.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(0, backend.all("contact_requests").size());
    }

    @Test
    public void theVersionScreenOffersANewerRelease() throws Throwable {
        // Edits the stored release before the screen opens, so its version check finds 4.1.0.
        JsonObject release = backend.find("app_versions", "device_type", "android-en");
        release.addProperty("version", "4.1.0");
        release.addProperty("desc", "Faster charts");
        VersionActivity screen = Robolectric.buildActivity(VersionActivity.class).setup().get();
        String shown = waitFor(() -> {
            String t = screen.binding.tvContent.getText().toString();
            return t.isEmpty() ? null : t;
        });
        // The message is the version line, a newline, then the release notes.
        assertEquals("Version 4.1.0 is available\nFaster charts", shown);
        assertEquals(View.VISIBLE, screen.binding.btnUpdate.getVisibility());
    }

    @Test
    public void thePushSwitchTurnsEveryTopicOnWhenNotificationsAreAllowed() {
        Application app = RuntimeEnvironment.getApplication();
        // With the notification permission granted the per-topic switches are shown.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        Activity screen = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llPushSet).getVisibility());
        screen.findViewById(R.id.switchPush).performClick();
        // All six topic switches must be on after the one master tap.
        for (int id : new int[]{R.id.switchNews, R.id.switchNewsFlash, R.id.switchAnnouncements, R.id.switchEvents, R.id.switchField, R.id.switchWebinar}) {
            assertTrue(((android.widget.CompoundButton) screen.findViewById(id)).isChecked());
        }
    }

    @Test
    public void withoutNotificationPermissionTheScreenPointsToTheSettings() {
        Activity screen = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        // Without the permission the switches are hidden and a link to the system settings shows
        // in their place.
        assertEquals(View.GONE, screen.findViewById(R.id.llPushSet).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvGoSetting).getVisibility());
    }

    /** Opens the profile editor, waits for the stored profile and answers one field's input screen. */
    private MeEditProfileActivity editedProfile(String type, String value) throws Exception {
        MeEditProfileActivity screen = Robolectric.buildActivity(MeEditProfileActivity.class).setup().get();
        // Waits for the stored profile to load, so the edit is not overwritten when the load
        // arrives.
        waitFor(() -> "Bob".equals(screen.binding.firstNameText.getText().toString()));
        // "Last Name" goes to the last-name field; every other type uses the first-name field.
        input(screen, type.equals("Last Name") ? screen.binding.lastNameText : screen.binding.firstNameText, type, value);
        return screen;
    }

    /** Taps the field and answers its input screen with the value. */
    private static void input(MeEditProfileActivity screen, View field, String type, String value) {
        field.performClick();
        // Taps open the input screen for a result; the test answers it itself instead of running
        // that screen.
        ShadowActivity.IntentForResult input = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(InputUserInfoActivity.class.getName(), input.intent.getComponent().getClassName());
        // The reply carries the field type and the new text as the extras "type" and "str".
        shadowOf(screen).receiveResult(input.intent, Activity.RESULT_OK, new Intent().putExtra("type", type).putExtra("str", value));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aProfileEditIsSavedAndReadBack() throws Throwable {
        MeEditProfileActivity screen = editedProfile("Last Name", "Stone");
        input(screen, screen.binding.introductionText, "Introduction", "Alloy ingots since 1998");
        screen.binding.saveText.performClick();
        // The editor closes after a successful save, so the saved values are read back only after
        // that.
        waitFor(screen::isFinishing);
        UserInfoResult.UserInfo saved = TestBackend.await(UserCenterApi.getUserInfo()).get(0).data;
        assertEquals("Stone", saved.last_name);
        assertEquals("Alloy ingots since 1998", saved.introduction);
    }

    @Test
    public void saveIsHeldBackWhileARequiredFieldIsEmpty() throws Throwable {
        MeEditProfileActivity screen = editedProfile("First Name", "");
        // An empty first name must leave the save button unclickable.
        assertTrue(!screen.binding.saveText.isClickable());
    }

    @Test
    public void editProfilesProductsOfInterestFillAndAChosenProductComesBack() throws Throwable {
        MeEditProfileActivity screen = Robolectric.buildActivity(MeEditProfileActivity.class).setup().get();
        waitFor(() -> "Bob".equals(screen.binding.firstNameText.getText().toString()));
        screen.binding.interestsText.performClick();
        RecyclerView products = ShadowDialog.getLatestDialog().findViewById(R.id.rvProduct);
        // Waits until the product dialog has all four choices loaded.
        BaseQuickAdapter<?, ?> choices = waitFor(() -> products.getAdapter().getItemCount() == 4 ? (BaseQuickAdapter<?, ?>) products.getAdapter() : null);
        // Selects the item at position 2 by calling the adapter's listener directly; no row view
        // is needed.
        choices.getOnItemClickListener().onItemClick(choices, null, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvContinue).performClick();
        screen.binding.saveText.performClick();
        waitFor(screen::isFinishing);

        MeEditProfileActivity again = Robolectric.buildActivity(MeEditProfileActivity.class).setup().get();
        // A freshly opened editor showing "Aluminium Ingot" proves the chosen product was saved
        // and read back.
        waitFor(() -> "Aluminium Ingot".equals(again.binding.productDetailsText.getText().toString()));
    }
}
