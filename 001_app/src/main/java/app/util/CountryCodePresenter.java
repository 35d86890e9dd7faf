/*
 * Detects phone-number-like text in an input field and shows the matching dialing code beside it.
 * Callers pass each text change to onInputChanged. It uses extractCountryCode to decide whether
 * the input looks like a phone number, tells the optional listener, writes the code into the
 * label, and slides the code view in or out through animateVisibility. The visible flag records
 * the requested state, so a hide animation that finishes late does not hide a view that was shown
 * again in the meantime. Email-only mode suppresses detection until it is turned off.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.Locale;

public class CountryCodePresenter {
    private static final long DEFAULT_ANIM_DURATION = 200L;
    private static final int MIN_PHONE_LENGTH = 7;

    private final Context context;
    private final View countryCodeView;
    private final TextView countryCodeText;
    private final long animDuration;
    private PhoneDetectionListener listener;
    /**
     * Target state last requested through animateVisibility; it can differ from the view's real
     * visibility while a hide animation is still running.
     */
    private boolean visible;
    private boolean emailOnly;

    public CountryCodePresenter(Context context, View countryCodeView, TextView countryCodeText) {
        // Uses a 200 ms slide and fade.
        this(context, countryCodeView, countryCodeText, 200);
    }

    public CountryCodePresenter(Context context, View countryCodeView, TextView countryCodeText, long animDuration) {
        this.context = context;
        this.countryCodeView = countryCodeView;
        this.countryCodeText = countryCodeText;
        this.animDuration = animDuration;
        // Seeds the flag from the view, so the first call can skip work when nothing changes.
        this.visible = countryCodeView.getVisibility() == View.VISIBLE;
    }

    /**
     * Writes the locale's dialing code to the label; when no code is known the label is left
     * untouched.
     */
    public void updateCountryCodeText() {
        if (countryCodeText != null) {
            String countryCode = getCountryCode(context);
            if (!TextUtils.isEmpty(countryCode)) {
                countryCodeText.setText(countryCode);
            }
        }
    }

    /**
     * Maps the default locale's country to its calling code, e.g. region US gives 1 and so "+1";
     * an unknown or empty region yields 0 and therefore the empty string. A new PhoneNumberUtil is
     * created on every call.
     */
    public static String getCountryCode(Context context) {
        String countryCode = "";
        int code = PhoneNumberUtil.createInstance(context).getCountryCodeForRegion(Locale.getDefault().getCountry());
        if (code > 0) {
            countryCode = "+" + code;
        }
        return countryCode;
    }

    public static String extractCountryCode(Context context, CharSequence charSequence) {
        if (charSequence == null) {
            return null;
        }
        String value = charSequence.toString().trim();
        // Anything containing @ is treated as email, and trimmed text under seven characters is
        // too short to be a phone number; both cases return null.
        if (value.contains("@") || value.length() < MIN_PHONE_LENGTH) {
            return null;
        }
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.createInstance(context);
        try {
            String country = Locale.getDefault().getCountry();
            // The locale's region is only the default for numbers without a prefix: "5551234567"
            // under a US locale yields "+1", while input starting with "+44" yields "+44" whatever
            // the locale.
            String countryCode = phoneNumberUtil.parse(value, country).getCountryCode() + "";
            return "+" + countryCode;
        } catch (NumberParseException e) {
            return null;
        }
    }

    private float getSlideDistance() {
        // Converts 8 dp to pixels: at density 3 the view slides 24 px.
        return 8 * countryCodeView.getResources().getDisplayMetrics().density;
    }

    private void notifyListener(boolean phone) {
        if (listener != null) {
            listener.onPhoneDetected(phone);
        }
    }

    private void animateVisibility(final boolean show) {
        // Skips only when both the flag and the real visibility already match, so a view whose
        // visibility was changed elsewhere is still corrected.
        if (show == visible && countryCodeView.getVisibility() == (show ? View.VISIBLE : View.GONE)) {
            return;
        }
        if (show) {
            // Set before cancelling, so a hide animation's end callback, if it fires on cancel,
            // sees visible and leaves the view shown.
            visible = true;
            countryCodeView.animate().cancel();
            // Already fully shown, so there is nothing to animate.
            if (countryCodeView.getVisibility() == View.VISIBLE && countryCodeView.getAlpha() == 1f) {
                return;
            }
            // Starts transparent and shifted left, then fades and slides into place.
            countryCodeView.setVisibility(View.VISIBLE);
            countryCodeView.setAlpha(0f);
            countryCodeView.setTranslationX(-getSlideDistance());
            // Clearing the listener matters because ViewPropertyAnimator keeps its listener
            // between animations; otherwise the earlier hide listener would also run when this
            // show ends.
            countryCodeView.animate()
                    .alpha(1f)
                    .translationX(0f)
                    .setDuration(animDuration)
                    .setListener(null)
                    .start();
        } else {
            visible = false;
            countryCodeView.animate().cancel();
            // Already gone or invisible, so only the flag needed updating.
            if (countryCodeView.getVisibility() != View.VISIBLE) {
                return;
            }
            countryCodeView.animate()
                    .alpha(0f)
                    .translationX(-getSlideDistance())
                    .setDuration(animDuration)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // A show request arrived after this hide started, so the view must
                            // stay visible.
                            if (visible) {
                                return;
                            }
                            countryCodeView.setVisibility(View.GONE);
                            // Restores alpha and offset so the hidden view is not left faded and
                            // shifted.
                            countryCodeView.setAlpha(1f);
                            countryCodeView.setTranslationX(0f);
                        }
                    })
                    .start();
        }
    }

    public void setEmailOnly(boolean emailOnly) {
        // Turning email-only on hides the code at once; turning it off shows nothing until the
        // next input change.
        if (emailOnly) {
            animateVisibility(false);
        }
        this.emailOnly = emailOnly;
    }

    public void setListener(PhoneDetectionListener listener) {
        this.listener = listener;
    }

    /**
     * Called on each text change. The listener hears every result, even a repeat of the previous
     * one. In email-only mode neither the listener nor the view is updated.
     */
    public void onInputChanged(CharSequence charSequence) {
        if (emailOnly) {
            return;
        }
        String code = extractCountryCode(context, charSequence);
        boolean isPhone = code != null;
        notifyListener(isPhone);
        if (!isPhone) {
            animateVisibility(false);
            return;
        }
        countryCodeText.setText(code);
        animateVisibility(true);
    }

    public interface PhoneDetectionListener {

        void onPhoneDetected(boolean isDetected);
    }
}
