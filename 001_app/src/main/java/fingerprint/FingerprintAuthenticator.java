package fingerprint;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.Handler;

import androidx.annotation.RestrictTo;

import androidx.annotation.RequiresPermission;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

/**
 * Fingerprint helper whose methods do nothing: no hardware is reported and authentication is never started.
 */
@Deprecated
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class FingerprintAuthenticator
{
    /**
     * Always returns a new instance and ignores ctx. The class keeps no state, so instances are
     * interchangeable.
     */
    public static FingerprintAuthenticator getInstance(Context ctx)
    {
        return new FingerprintAuthenticator();
    }

    /**
     * Always false, so callers that check for hardware first never go on to authenticate.
     */
    @RequiresPermission("android.permission.USE_FINGERPRINT")
    public boolean isHardwareDetected()
    {
        return false;
    }

    /**
     * Always false, whatever is enrolled on the device.
     */
    @RequiresPermission("android.permission.USE_FINGERPRINT")
    public boolean hasEnrolledFingerprints()
    {
        return false;
    }

    /**
     * No-op: callback is never invoked, and crypto, flags, cancel and handler are ignored. A
     * caller waiting on a result gets none.
     */
    @RequiresPermission("android.permission.USE_FINGERPRINT")
    public void authenticate(CryptoObject crypto, int flags,
            CancellationSignal cancel, AuthCallback callback, Handler handler)
    {
    }

    /**
     * Same no-op as authenticate, taking cancel as androidx.core.os.CancellationSignal.
     */
    @RequiresPermission("android.permission.USE_FINGERPRINT")
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    @Deprecated
    public void authenticateCompat(CryptoObject crypto, int flags,
            androidx.core.os.CancellationSignal cancel, AuthCallback callback, Handler handler)
    {
    }

    /**
     * Each constructor sets its own field and nulls the other two, so at most one getter returns
     * non-null.
     */
    public static class CryptoObject
    {

        public CryptoObject(Signature signature) {
            this.signature = signature;
            this.cipher = null;
            this.mac = null;
        }

        public CryptoObject(Cipher cipher) {
            this.cipher = cipher;
            this.signature = null;
            this.mac = null;
        }

        public CryptoObject(Mac mac) {
            this.mac = mac;
            this.cipher = null;
            this.signature = null;
        }

        /**
         * Get {@link Cipher} object.
         * @return {@link Cipher} object or null if this doesn't contain one.
         */
        public Cipher getCipher() {
            return cipher;
        }

        /**
         * Get {@link Signature} object.
         * @return {@link Signature} object or null if this doesn't contain one.
         */
        public Signature getSignature() {
            return signature;
        }

        /**
         * Get {@link Mac} object.
         * @return {@link Mac} object or null if this doesn't contain one.
         */
        public Mac getMac() {
            return mac;
        }

        public final Cipher cipher;
        public final Signature signature;
        public final Mac mac;
    }
    
    /**
     * Wraps the given CryptoObject as is, including null.
     */
    public static final class AuthResult {

        public AuthResult(CryptoObject crypto) {
            mCryptoObject = crypto;
        }

        public CryptoObject getCryptoObject() {
            return mCryptoObject;
        }

        public final CryptoObject mCryptoObject;
    }

    /**
     * Every callback has an empty default, so subclasses override only the events they handle.
     */
    public abstract static class AuthCallback {

        public
        void onAuthenticationError(int errMsgId, CharSequence errString) { }

        public
        void onAuthenticationHelp(int helpMsgId, CharSequence helpString) { }

        public
        void onAuthenticationSucceeded(AuthResult result) { }

        public
        void onAuthenticationFailed() { }
    }
}
