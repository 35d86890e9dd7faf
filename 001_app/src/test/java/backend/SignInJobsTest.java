/*
 * Walks the account screens under Robolectric against a fresh backend per test. It covers sign-in,
 * registration by e-mail and by phone, a forgotten password, binding a new e-mail or phone, the
 * lock after repeated wrong passwords, and Google sign-in. Robolectric records started activities
 * without opening them, so each flow uses nextStarted to take the intent one screen started, check
 * its class and build the next screen from it, going from register to code to password to profile.
 * Codes the app asks the backend to send are read back from the backend's "codes" collection by
 * codeSentTo. The stored token is cleared before and after each test so that no test starts signed
 * in.
 */
package backend;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.http.TestBackend;
import app.util.ToastUtils;
import app.util.UserSession;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.me.activity.BindEmailActivity;
import cn.lanlenix.en.me.activity.SecurityActivity;
import cn.lanlenix.en.me.activity.SupplementMetalActivity;
import cn.lanlenix.en.me.activity.SupplementUserInfoActivity;
import cn.lanlenix.en.me.login.EmailCodeActivity;
import cn.lanlenix.en.me.login.MeSignInActivity;
import cn.lanlenix.en.me.login.PasswordActivity;
import cn.lanlenix.en.me.login.RegisterActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;
import com.google.android.recaptcha.RecaptchaTasksClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static backend.AccountLoginJobsTest.signsIn;
import static backend.AccountLoginJobsTest.type;
import static backend.AccountLoginJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in, registration, profile completion and e-mail binding through the sign-in screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class SignInJobsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(TestBackend.port());
        // Resets the toast ToastUtils keeps in a static field, so the toast checks below are not
        // affected by one left over from an earlier test.
        ToastUtils.toast = null;
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
    }

    @After
    public void tearDown() throws Exception {
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        backend.stop();
    }

    private String codeSentTo(String address) throws InterruptedException {
        // The code is stored only once the app's send request reaches the backend, so the lookup
        // is polled until it is not null.
        until(() -> backend.find("codes", "address", address) != null);
        return backend.find("codes", "address", address).get("code").getAsString();
    }

    private static Intent nextStarted(Activity from, Class<?> expected) throws InterruptedException {
        // peek leaves the intent queued while waiting, and getNextStartedActivity then takes it,
        // so the next call sees the following intent.
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static Activity signInScreen(String user, String password) {
        // A new sign-in screen is built on each call, and the method returns right after the tap,
        // leaving the caller to wait for the outcome.
        Activity screen = Robolectric.buildActivity(MeSignInActivity.class).setup().get();
        type(screen, R.id.etSignName, user);
        type(screen, R.id.et_sign_pwd, password);
        screen.findViewById(R.id.tvSign).performClick();
        return screen;
    }

    @Test
    public void aStoredUserSignsInWithEmailAndPasswordAndTheScreenCloses() throws Throwable {
        Activity screen = signInScreen("alice@example.com", "Passw0rd!");

        // The screen closes only after the backend's answer arrives, so isFinishing is polled
        // rather than read at once.
        until(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertFalse(UserSession.getInstance().getString(UserSession.KEY_TOKEN).isEmpty());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() throws Throwable {
        Activity screen = signInScreen("alice@example.com", "not-her-password");

        // The message is the backend's own text, and waiting on it also waits for the answer to
        // arrive.
        until(() -> "The email or password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertTrue(UserSession.getInstance().getString(UserSession.KEY_TOKEN).isEmpty());
    }

    @Test
    public void aNewUserRegistersWithTheEmailedCodeAndCompletesTheProfile() throws Throwable {
        // EXTRA_TYPE "register" starts the new-account flow; the forgot-password test reuses the
        // same screen with "forgot".
        Intent start = new Intent(SmmEnApp.getInstance(), RegisterActivity.class).putExtra(RegisterActivity.EXTRA_TYPE, "register");
        Activity register = Robolectric.buildActivity(RegisterActivity.class, start).setup().get();
        type(register, R.id.etEmail, "carol@example.com");
        register.findViewById(R.id.tvContinue).performClick();

        Activity code = Robolectric.buildActivity(EmailCodeActivity.class, nextStarted(register, EmailCodeActivity.class)).setup().get();
        // The code the backend recorded for this address is typed into the pin view, as a user
        // would copy it from the e-mail.
        type(code, R.id.passwordPinView, codeSentTo("carol@example.com"));
        code.findViewById(R.id.tvContinue).performClick();

        Activity password = Robolectric.buildActivity(PasswordActivity.class, nextStarted(code, PasswordActivity.class)).setup().get();
        type(password, R.id.etPassword, "c4rolPass");
        password.findViewById(R.id.tvContinue).performClick();

        Activity profile = Robolectric.buildActivity(SupplementUserInfoActivity.class,
                nextStarted(password, SupplementUserInfoActivity.class)).setup().get();
        type(profile, R.id.etFirstName, "Carol");
        type(profile, R.id.etLastName, "Ng");
        type(profile, R.id.etCompany, "Ng Metals");
        profile.findViewById(R.id.tvSave).performClick();

        nextStarted(profile, SupplementMetalActivity.class);
        // The profile is checked on the backend's user record, found by user_name, not on the
        // screen.
        assertEquals("Carol", backend.find("users", "user_name", "carol@example.com").get("first_name").getAsString());
        // Signing in again asks only for the metals still missing, not for the completed profile.
        nextStarted(signInScreen("carol@example.com", "c4rolPass"), SupplementMetalActivity.class);
    }

    @Test
    public void aForgottenPasswordForAnAddressWithoutAccountShowsTheServersMessage() throws Throwable {
        // With "forgot", the same screen requests a reset code, which needs an account the backend
        // knows.
        Intent start = new Intent(SmmEnApp.getInstance(), RegisterActivity.class).putExtra(RegisterActivity.EXTRA_TYPE, "forgot");
        Activity forgot = Robolectric.buildActivity(RegisterActivity.class, start).setup().get();
        type(forgot, R.id.etEmail, "nobody@example.com");
        forgot.findViewById(R.id.tvContinue).performClick();

        until(() -> "no such account".equals(ShadowToast.getTextOfLatestToast()));
        // Neither a next screen nor a stored code appears, so the refusal comes before any code is
        // sent.
        assertNull(shadowOf(forgot).getNextStartedActivity());
        assertNull(backend.find("codes", "address", "nobody@example.com"));
    }

    @Test
    public void afterTheConsentANewUserRegistersByPhoneAndTheSecurityScreenShowsThePhone() throws Throwable {
        // The consent starts the SDKs, reCAPTCHA among them; its stand-in hands this test's token.
        SmmEnApp.getInstance().initSdk();
        // testToken is static, so the finally block resets it and a later test never gets it, even
        // if an assertion here fails.
        RecaptchaTasksClient.testToken = "test-token";
        try {
            Intent start = new Intent(SmmEnApp.getInstance(), RegisterActivity.class).putExtra(RegisterActivity.EXTRA_TYPE, "register");
            Activity register = Robolectric.buildActivity(RegisterActivity.class, start).setup().get();
            // The phone number is typed into the same field used for e-mail addresses.
            type(register, R.id.etEmail, "6502530000");
            register.findViewById(R.id.tvContinue).performClick();

            Activity code = Robolectric.buildActivity(EmailCodeActivity.class, nextStarted(register, EmailCodeActivity.class)).setup().get();
            // The address the code went to is read from the session key "email" instead of using
            // the typed digits, since the code is stored under whatever form the app sent.
            String phone = UserSession.getInstance().getString("email");
            type(code, R.id.passwordPinView, codeSentTo(phone));
            code.findViewById(R.id.tvContinue).performClick();
            Activity password = Robolectric.buildActivity(PasswordActivity.class, nextStarted(code, PasswordActivity.class)).setup().get();
            type(password, R.id.etPassword, "ph0nePass");
            password.findViewById(R.id.tvContinue).performClick();
            nextStarted(password, SupplementUserInfoActivity.class);

            // Signed in with the phone, the Security screen shows it linked under its country code, and no e-mail.
            TestBackend.login(phone, "ph0nePass");
            SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
            until(() -> !security.getLinkedPhone().isEmpty());
            // The phone shows after the country code +1, which the typed digits did not include.
            assertEquals("+1  6502530000", security.getLinkedPhone());
            assertEquals("Haven't link your email address.", security.getEmailWarning());
        } finally {
            RecaptchaTasksClient.testToken = null;
        }
    }

    @Test
    public void aSignedInUserBindsANewEmailWithItsCodeAndSignsInAgain() throws Throwable {
        // Waiting for the sign-in screen to finish means bob is signed in before binding starts.
        until(signInScreen("bob@example.com", "secret12")::isFinishing);
        // Empties the application's queue of started intents; the body is empty because each
        // getNextStartedActivity call removes one intent.
        while (shadowOf(SmmEnApp.getInstance()).getNextStartedActivity() != null) {
            // what the sign-in opened is not this job's concern
        }
        Activity bind = Robolectric.buildActivity(BindEmailActivity.class,
                new Intent(SmmEnApp.getInstance(), BindEmailActivity.class).putExtra(BindEmailActivity.EXTRA_ACCOUNT, "bob@example.com")).setup().get();
        type(bind, R.id.etEmail, "bob.tan@example.com");
        // tvSend asks the backend for a code to the new address, and codeSentTo then waits until
        // that code is stored.
        bind.findViewById(R.id.tvSend).performClick();
        type(bind, R.id.etVerCode, codeSentTo("bob.tan@example.com"));
        bind.findViewById(R.id.tvSave).performClick();

        // Saving finishes the bind screen, opens sign-in and clears the session token, so the user
        // must sign in again.
        nextStarted(bind, MeSignInActivity.class);
        assertTrue(bind.isFinishing());
        // User 1002 is bob's record; the new address is checked there on the backend.
        assertEquals("bob.tan@example.com", backend.find("users", "user_id", "1002").get("email").getAsString());
        assertTrue(UserSession.getInstance().getString(UserSession.KEY_TOKEN).isEmpty());
        // The new address now signs in with the unchanged password.
        assertTrue(signsIn("bob.tan@example.com", "secret12"));
    }

    @Test
    public void aPhoneLinkedWithItsTextedCodeShowsAsVerifiedOnTheSecurityScreen() throws Throwable {
        SmmEnApp.getInstance().initSdk();
        RecaptchaTasksClient.testToken = "test-token";
        try {
            TestBackend.login("alice@example.com", "Passw0rd!");
            Activity bind = Robolectric.buildActivity(BindEmailActivity.class, new Intent(SmmEnApp.getInstance(), BindEmailActivity.class)
                    .putExtra(BindEmailActivity.EXTRA_BIND_TYPE, BindEmailActivity.TYPE_PHONE)).setup().get();
            type(bind, R.id.etEmail, "6502530000");
            bind.findViewById(R.id.tvSend).performClick();
            // For a phone the code is stored under the country code, a dash and the number, here
            // "1-6502530000".
            type(bind, R.id.etVerCode, codeSentTo("1-6502530000"));
            bind.findViewById(R.id.tvSave).performClick();
            nextStarted(bind, MeSignInActivity.class);

            // Signs in again because binding ended the session, as the sign-in screen opened just
            // above shows.
            TestBackend.login("alice@example.com", "Passw0rd!");
            SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
            until(() -> !security.getLinkedPhone().isEmpty());
            // the screen's flag is true while the linked phone still has to be verified
            assertFalse(security.isPhoneVerified());
        } finally {
            RecaptchaTasksClient.testToken = null;
        }
    }

    private static void failSignIn(int times) throws InterruptedException {
        // Builds a new sign-in screen per attempt with the wrong password.
        for (int i = 0; i < times; i++) {
            int shown = ShadowToast.shownToastCount();
            signInScreen("alice@example.com", "not-her-password");
            // Each attempt waits for one more toast than before, so the next try starts only after
            // the backend has answered the last one.
            until(() -> ShadowToast.shownToastCount() > shown);
        }
    }

    @Test
    public void fromTheFifthWrongPasswordTheScreenCountsTheTriesLeft() throws Throwable {
        failSignIn(5);
        // The count left is Backend.ERROR_LIMIT minus the 5 failures, so the expected text follows
        // the limit if it changes.
        assertEquals("The email or password is incorrect," + (Backend.ERROR_LIMIT - 5) + " tries left before lock.",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void atTheLimitTheAccountIsLockedEvenForTheRightPassword() throws Throwable {
        // Failing exactly ERROR_LIMIT times reaches the lock, and the last toast becomes the lock
        // notice instead of the tries-left one.
        failSignIn(Backend.ERROR_LIMIT);
        assertEquals("Locked for 1 hour. Please wait or click 'Forgot password' to reset.", ShadowToast.getTextOfLatestToast());
        assertFalse(signsIn("alice@example.com", "Passw0rd!"));
    }

    @Test
    public void aGoogleAccountBoundToAStoredUserSignsInFromTheSignInScreen() throws Throwable {
        // Binds the Google id to alice's stored record (user 1001); the test relies on find
        // returning the stored object itself, so the added property is what the backend matches.
        backend.find("users", "user_id", "1001").addProperty("bind_google", "g-77");
        MeSignInActivity screen = Robolectric.buildActivity(MeSignInActivity.class).setup().get();
        // The account's id "g-77" equals the value bound above, which is what links it to the
        // stored user.
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\": \"g-77\", \"email\": \"alice@example.com\","
                + " \"serverAuthCode\": \"auth-code\", \"expirationTime\": 4102444800, \"obfuscatedIdentifier\": \"g-77\", \"grantedScopes\": []}");
        // The result handler is called directly with a success status, so no Google sign-in UI is
        // involved.
        screen.handleGoogleSignInResult(new GoogleSignInResult(account, Status.RESULT_SUCCESS));

        // A Google sign-in ends like a password sign-in: the screen closes with RESULT_OK and a
        // token is stored.
        until(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertFalse(UserSession.getInstance().getString(UserSession.KEY_TOKEN).isEmpty());
    }
}
