package app.date;

import java.util.Locale;

import app.util2.TextCodec;

public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /** True for null, "" and text made only of whitespace. */
    public static boolean isBlank(CharSequence s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence s) {
        return !isBlank(s);
    }

    /** True when the text holds at least one non-whitespace character. */
    public static boolean hasText(CharSequence s) {
        return !isBlank(s);
    }

    /** The password format rule: at least one letter and one digit. */
    public static boolean hasLetterAndDigit(CharSequence s) {
        boolean letter = false;
        boolean digit = false;
        for (int i = 0; s != null && i < s.length(); i++) {
            letter |= Character.isLetter(s.charAt(i));
            digit |= Character.isDigit(s.charAt(i));
        }
        return letter && digit;
    }

    /** URL-encodes as UTF-8; null gives "". */
    public static String encode(String s) {
        return s == null ? "" : TextCodec.urlEncode(s, "UTF-8");
    }

    /**
     * Upper-cases the first letter of each space-separated word and keeps the rest:
     * "SMM copper cathode" gives "SMM Copper Cathode".
     */
    public static String toDisplayName(String s) {
        if (isEmpty(s)) {
            return "";
        }
        StringBuilder sb = new StringBuilder(s.length());
        boolean start = true;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            sb.append(start ? String.valueOf(c).toUpperCase(Locale.ROOT) : String.valueOf(c));
            start = c == ' ';
        }
        return sb.toString();
    }
}
