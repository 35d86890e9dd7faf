package app.api;

import android.app.Activity;
import android.widget.TextView;

import app.http.TestBackend;
import app.util.UserSession;
import app.util2.CryptoUtils;

import backend.Backend;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.me.activity.MeChangePwdActivity;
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

/** Changing the password on MeChangePwdActivity (it sends the MD5 hex of old and new). */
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
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        backend.stop();
    }

    @Test
    public void aChangedPasswordLetsTheNewOneInAndNotTheOld() throws Throwable {
        String token = TestBackend.await(UserCenterApi.loginByPassword("bob@example.com", CryptoUtils.md5Hex("secret12"))).get(0).data.token;
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, token);

        Activity screen = Robolectric.buildActivity(MeChangePwdActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.et_security_old)).setText("secret12");
        ((TextView) screen.findViewById(R.id.et_security_new)).setText("n3wSecret");
        ((TextView) screen.findViewById(R.id.et_security_retype)).setText("n3wSecret");
        screen.findViewById(R.id.tvSave).performClick();

        for (int round = 0; round < 2000 && !screen.isFinishing(); round++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // a changed password signs the user out and opens the sign-in screen
        assertTrue(screen.isFinishing());
        assertEquals(MeSignInActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TestBackend.await(UserCenterApi.loginByPassword("bob@example.com", CryptoUtils.md5Hex("n3wSecret"))).get(0).success());
        assertEquals(Backend.LOGIN_FAILED, TestBackend.await(UserCenterApi.loginByPassword("bob@example.com", CryptoUtils.md5Hex("secret12"))).get(0).code);
    }

    @Test
    public void aNewPasswordWithoutDigitsIsRefusedOnTheScreen() throws Throwable {
        Activity screen = Robolectric.buildActivity(MeChangePwdActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.et_security_old)).setText("secret12");
        ((TextView) screen.findViewById(R.id.et_security_new)).setText("onlyletters");
        ((TextView) screen.findViewById(R.id.et_security_retype)).setText("onlyletters");
        screen.findViewById(R.id.tvSave).performClick();

        assertEquals(screen.getString(R.string.pass_error_format_rule), ((TextView) screen.findViewById(R.id.tvNewPwdError)).getText().toString());
        assertFalse(screen.isFinishing());
    }
}
