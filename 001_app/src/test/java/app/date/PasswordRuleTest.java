package app.date;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The password format rule the password screens hold (letters and numbers). */
public class PasswordRuleTest {

    @Test
    public void aPasswordNeedsALetterAndADigit() {
        assertTrue(StringUtils.hasLetterAndDigit("secret12"));
        assertFalse(StringUtils.hasLetterAndDigit("onlyletters"));
        assertFalse(StringUtils.hasLetterAndDigit("12345678"));
        assertFalse(StringUtils.hasLetterAndDigit(null));
    }
}
