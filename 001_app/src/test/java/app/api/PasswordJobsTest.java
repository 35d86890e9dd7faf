package app.api;

import app.http.TestBackend;
import app.util.UserSession;
import app.util2.CryptoUtils;

import backend.Backend;

import cn.lanlenix.en.base.SmmEnApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Changing the password the way MeChangePwdActivity sends it (MD5 hex of old and new). */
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

        assertFalse(TestBackend.await(UserCenterApi.modifyPassword(CryptoUtils.md5Hex("wrong-old"), CryptoUtils.md5Hex("n3wSecret"))).get(0).success());
        assertTrue(TestBackend.await(UserCenterApi.modifyPassword(CryptoUtils.md5Hex("secret12"), CryptoUtils.md5Hex("n3wSecret"))).get(0).success());

        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        assertTrue(TestBackend.await(UserCenterApi.loginByPassword("bob@example.com", CryptoUtils.md5Hex("n3wSecret"))).get(0).success());
        assertEquals(Backend.LOGIN_FAILED, TestBackend.await(UserCenterApi.loginByPassword("bob@example.com", CryptoUtils.md5Hex("secret12"))).get(0).code);
    }
}
