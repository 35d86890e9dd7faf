/*
 * Drives the password change under Robolectric, from the Me tab to the sign-in screen, against a
 * Backend on TestBackend's port. The tap, composeRoot and find helpers walk down to the Compose
 * root and then through its semantics tree to click a row by its visible text. The first test
 * signs in and hosts MyFragment in a bare activity. It builds each next screen from the intent the
 * previous one started, saves the new password, and pumps the main looper until the screen
 * finishes. It then checks that only the new password signs in. The other two tests check the
 * screen's validation messages.
 */
package app.api;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.FragmentActivity;

import app.account.MyFragment;

import app.http.TestBackend;
import app.util.UserSession;
import app.util2.CryptoUtils;

import backend.Backend;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.me.activity.MeChangePwdActivity;
import cn.lanlenix.en.me.activity.SecurityActivity;
import cn.lanlenix.en.me.login.MeSignInActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Changing the password: Me tab, Account Security's Password row, then MeChangePwdActivity (it sends the MD5 hex of old and new). */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class PasswordJobsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(TestBackend.port());
    }

    @After
    public void tearDown() throws Exception {
        // The first test signs in, so the token is blanked to keep the session from reaching later
        // tests.
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        backend.stop();
    }

    /** Taps the Compose row that shows the text (its click action, as a tap runs it). */
    private static void tap(Activity screen, String text) {
        // If the decor view holds no Compose root, or no row shows the text, a null is
        // dereferenced here and the test fails with NullPointerException.
        SemanticsNode row = find(composeRoot(screen.getWindow().getDecorView()).getSemanticsOwner().getRootSemanticsNode(), text);
        // The row's OnClick semantics action is invoked directly instead of a touch event; find
        // only returns nodes that carry this action, so the get cannot miss.
        row.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    /**
     * Depth-first search in child order that returns the first view implementing ViewRootForTest,
     * or null. A view that is not a ViewGroup fails the loop condition at once, so leaves end the
     * search.
     */
    private static ViewRootForTest composeRoot(View view) {
        if (view instanceof ViewRootForTest) return (ViewRootForTest) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewRootForTest found = composeRoot(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Pre-order depth-first search. A node matches only if it has both a click action and a text
     * entry equal to the text exactly. Its text list may hold several strings, and any one of them
     * can match. Returns the first match or null.
     */
    private static SemanticsNode find(SemanticsNode node, String text) {
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsActions.INSTANCE.getOnClick()) && config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString shown : config.get(SemanticsProperties.INSTANCE.getText())) {
                if (shown.getText().equals(text)) return node;
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aChangedPasswordLetsTheNewOneInAndNotTheOld() throws Throwable {
        // The user must be signed in so the change request has a session and an old password to
        // check.
        TestBackend.login("bob@example.com", "secret12");
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyFragment me = new MyFragment();
        // commitNow attaches the fragment at once, so its binding exists before llSecurity is
        // clicked.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        me.binding.llSecurity.performClick();
        // The security screen is built from the intent the Me tab started, so it gets whatever
        // extras that intent carries.
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        tap(security, "Password");

        Activity screen = Robolectric.buildActivity(MeChangePwdActivity.class, shadowOf(security).getNextStartedActivity()).setup().get();
        ((TextView) screen.findViewById(R.id.et_security_old)).setText("secret12");
        ((TextView) screen.findViewById(R.id.et_security_new)).setText("n3wSecret");
        ((TextView) screen.findViewById(R.id.et_security_retype)).setText("n3wSecret");
        screen.findViewById(R.id.tvSave).performClick();

        // Saving completes asynchronously, so the main looper is idled and the thread sleeps 5 ms
        // for up to 2000 rounds, about 10 seconds of sleeping. The loop stops as soon as the
        // screen starts finishing.
        for (int round = 0; round < 2000 && !screen.isFinishing(); round++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // a changed password signs the user out and opens the sign-in screen
        assertTrue(screen.isFinishing());
        assertEquals(MeSignInActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The new password, hashed the same way, now signs in.
        assertTrue(TestBackend.await(UserCenterApi.loginByPassword("bob@example.com", CryptoUtils.md5Hex("n3wSecret"))).get(0).success());
        // The old password is refused with the backend's LOGIN_FAILED code.
        assertEquals(Backend.LOGIN_FAILED, TestBackend.await(UserCenterApi.loginByPassword("bob@example.com", CryptoUtils.md5Hex("secret12"))).get(0).code);
    }

    @Test
    public void aNewPasswordShorterThanEightIsRefusedWithTheLengthTheScreenChecks() throws Throwable {
        // No sign-in is needed here: the four-character password is caught by the screen's own
        // length check, whose message names the 8 to 20 range.
        Activity screen = Robolectric.buildActivity(MeChangePwdActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.et_security_old)).setText("secret12");
        ((TextView) screen.findViewById(R.id.et_security_new)).setText("abc1");
        ((TextView) screen.findViewById(R.id.et_security_retype)).setText("abc1");
        screen.findViewById(R.id.tvSave).performClick();

        assertEquals("The password must be 8 to 20 characters long.", ((TextView) screen.findViewById(R.id.tvNewPwdError)).getText().toString());
    }

    @Test
    public void aNewPasswordWithoutDigitsIsRefusedOnTheScreen() throws Throwable {
        Activity screen = Robolectric.buildActivity(MeChangePwdActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.et_security_old)).setText("secret12");
        ((TextView) screen.findViewById(R.id.et_security_new)).setText("onlyletters");
        ((TextView) screen.findViewById(R.id.et_security_retype)).setText("onlyletters");
        screen.findViewById(R.id.tvSave).performClick();

        assertEquals(screen.getString(R.string.pass_error_format_rule), ((TextView) screen.findViewById(R.id.tvNewPwdError)).getText().toString());
        // A refused format keeps the screen open.
        assertFalse(screen.isFinishing());
    }
}
