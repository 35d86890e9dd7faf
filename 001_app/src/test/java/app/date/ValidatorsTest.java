/*
 * Checks the input helpers on the Robolectric runner: EmailValidator rejects an address with no
 * suffix, one with a space, empty text and null; StringUtils tells blank from empty and
 * capitalises words; CryptoUtils.md5Hex gives the lower-case hex that sign-in sends.
 */
package app.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util2.CryptoUtils;

@RunWith(RobolectricTestRunner.class)
public class ValidatorsTest {

    @Test
    public void emailMustBeOneWholeAddress() {
        assertTrue(EmailValidator.isValid("jane.doe@example.com"));
        assertFalse(EmailValidator.isValid("jane.doe@example"));
        assertFalse(EmailValidator.isValid("jane doe@example.com"));
        assertFalse(EmailValidator.isEmail(""));
        assertFalse(EmailValidator.isValidEmail(null));
    }

    @Test
    public void blankMeansOnlyWhitespace() {
        assertTrue(StringUtils.isBlank(" \t\n"));
        // One space is blank, yet it is not empty.
        assertFalse(StringUtils.isEmpty(" "));
        assertTrue(StringUtils.hasText(" a "));
    }

    @Test
    public void displayNameCapitalisesEachWord() {
        // A word already in capitals keeps them; the other words only gain a capital first letter.
        assertEquals("SMM Copper Cathode", StringUtils.toDisplayName("SMM copper cathode"));
    }

    @Test
    public void passwordsAreSentAsLowerCaseMd5Hex() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CryptoUtils.md5Hex("abc"));
    }
}
