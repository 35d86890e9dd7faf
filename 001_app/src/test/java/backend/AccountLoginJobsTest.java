/*
 * Exercises password reset, third-party account binding, screen recreation and profile completion
 * through the app's own screens against a local backend. Every test starts a fresh backend and
 * both setUp and tearDown clear the session token, so no test depends on another's sign-in.
 * Replies come back on the main looper, so until() repeatedly idles that looper and sleeps until a
 * condition holds. Verification codes are read from the backend's "codes" records instead of from
 * an inbox. After each flow the test checks the outcome through API calls of its own, such as
 * signing in with the new password or asking for a token.
 */
package backend;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.account.MyFragment;
import app.api.UserCenterApi;
import app.http.TestBackend;
import app.util.ToastUtils;
import app.util.UserSession;
import app.util2.CryptoUtils;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.me.activity.MeForgetPwdActivity;
import cn.lanlenix.en.me.activity.MeThirdSignActivity;
import cn.lanlenix.en.me.activity.SupplementUserInfoActivity;
import cn.lanlenix.en.me.login.MeSignInActivity;
import cn.lanlenix.en.model.user.ThirdLoginInfo;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in, password and account-binding jobs through the app's own screens against the backend
 * replacement (users alice and bob from its seed; codes read from what it sent).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class AccountLoginJobsTest {

    /**
     * Created per test; tests read sent codes and stored accounts from it.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(TestBackend.port());
        // Drops the toast ToastUtils holds from an earlier test.
        ToastUtils.toast = null;
        // Each test begins signed out; screens that succeed must set the token themselves.
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
    }

    @After
    public void tearDown() throws Exception {
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        backend.stop();
    }

    /** Lets the main looper deliver replies until the condition holds (10 s at most). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        // counted in rounds: idling the looper moves Robolectric's clock past any delayed task
        for (int round = 0; round < 2000 && !condition.getAsBoolean(); round++) {
            // Idling runs every reply already posted to the main thread; the short sleep gives
            // background network threads time to post the next one.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // On timeout the last toast goes into the failure message, because that is usually where
        // the app reports a rejected request.
        assertTrue("no answer in 10 s; last toast: " + ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }

    String codeSentTo(String address) throws InterruptedException {
        // The code exists only after the screen's send request has reached the backend, so this
        // polls for it first.
        until(() -> backend.find("codes", "address", address) != null);
        return backend.find("codes", "address", address).get("code").getAsString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static boolean signsIn(String user, String password) throws Throwable {
        // The password is MD5-hashed before sending, as loginByPassword expects; success() reports
        // whether the backend accepted the pair.
        return TestBackend.await(UserCenterApi.loginByPassword(user, CryptoUtils.md5Hex(password))).get(0).success();
    }

    @Test
    public void aForgottenPasswordIsResetWithTheEmailedCode() throws Throwable {
        Activity screen = Robolectric.buildActivity(MeForgetPwdActivity.class).setup().get();
        type(screen, R.id.et_sign_up_name, "bob@example.com");
        // Asks the backend to send a code to the typed address; codeSentTo then reads it back.
        screen.findViewById(R.id.tv_sign_sendmsg).performClick();
        type(screen, R.id.et_sign_code, codeSentTo("bob@example.com"));
        type(screen, R.id.et_sign_up_pwd, "n3wSecret");
        screen.findViewById(R.id.tv_sign_signup).performClick();

        // The screen finishes only after the reset succeeds; its result code and a stored token
        // show that it also signed the user in.
        until(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertFalse(UserSession.getInstance().getString(UserSession.KEY_TOKEN).isEmpty());
        // Both checks are needed: the new password must work and the old one, secret12, must no
        // longer work.
        assertTrue(signsIn("bob@example.com", "n3wSecret"));
        assertFalse(signsIn("bob@example.com", "secret12"));
    }

    @Test
    public void aThirdPartyAccountBoundToAStoredUserSignsInAsThatUser() throws Throwable {
        ThirdLoginInfo google = new ThirdLoginInfo();
        google.uid = "g-4711";
        google.bindType = ThirdLoginInfo.BIND_TYPE_GOOGLE;
        google.accessToken = "auth-code";
        Intent intent = new Intent(SmmEnApp.getInstance(), MeThirdSignActivity.class).putExtra("thirdLoginInfo", google);
        Activity screen = Robolectric.buildActivity(MeThirdSignActivity.class, intent).setup().get();
        // Switches to the bind-existing-account form; idling lets that switch finish before its
        // fields are filled.
        screen.findViewById(R.id.tv_bind).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(screen, R.id.et_sign_name, "alice@example.com");
        type(screen, R.id.et_sign_pwd, "Passw0rd!");
        screen.findViewById(R.id.tv_bind_old).performClick();

        until(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertFalse(UserSession.getInstance().getString(UserSession.KEY_TOKEN).isEmpty());
        // Asking again with the same Google uid and code now returns a token, which shows the
        // binding to alice was stored.
        String token = TestBackend.await(UserCenterApi.getGoogleUserInfo("g-4711", "auth-code", "alice@example.com")).get(0).data.token;
        assertFalse(token.isEmpty());
    }

    @Test
    public void theThirdPartyBindPageOutlivesATurnOfTheScreen() {
        ThirdLoginInfo google = new ThirdLoginInfo();
        google.bindType = ThirdLoginInfo.BIND_TYPE_GOOGLE;
        Intent intent = new Intent(SmmEnApp.getInstance(), MeThirdSignActivity.class).putExtra("thirdLoginInfo", google);
        // recreate() destroys the screen and builds it again, as a rotation does; the bind view
        // must still be found afterwards.
        Activity screen = Robolectric.buildActivity(MeThirdSignActivity.class, intent).setup().recreate().get();
        assertNotNull(screen.findViewById(R.id.tv_bind));
    }

    @Test
    public void aProfileCompletedWithoutACountrySignsInAgainAndTheMeTabShowsTheName() throws Throwable {
        // The profile screen that follows registering, saved with no country picked (it sends country_id "").
        String token = TestBackend.await(UserCenterApi.loginByPassword("bob@example.com", CryptoUtils.md5Hex("secret12"))).get(0).data.token;
        // The profile screen takes its token from the intent, so it works without a stored
        // session.
        Activity profile = Robolectric.buildActivity(SupplementUserInfoActivity.class, new Intent(SmmEnApp.getInstance(),
                SupplementUserInfoActivity.class).putExtra(SupplementUserInfoActivity.EXTRA_TOKEN, token)).setup().get();
        type(profile, R.id.etFirstName, "Robert");
        type(profile, R.id.etLastName, "Tan");
        type(profile, R.id.etCompany, "Tan Alloys");
        profile.findViewById(R.id.tvSave).performClick();
        // peekNextStartedActivity leaves the intent in place; the save counts as done once any
        // next screen has been started.
        until(() -> shadowOf(profile).peekNextStartedActivity() != null);

        Activity signIn = Robolectric.buildActivity(MeSignInActivity.class).setup().get();
        type(signIn, R.id.etSignName, "bob@example.com");
        type(signIn, R.id.et_sign_pwd, "secret12");
        signIn.findViewById(R.id.tvSign).performClick();
        until(signIn::isFinishing);
        MyFragment me = new MyFragment();
        // A bare FragmentActivity hosts the Me tab, and commitNow attaches it synchronously so its
        // binding exists when the next line reads it.
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, me).commitNow();
        // The title joins the saved first and last name, so "Robert Tan" shows that the profile
        // saved without a country still loads.
        until(() -> "Robert Tan".equals(me.binding.tvTopTitle.getText().toString()));
    }
}
