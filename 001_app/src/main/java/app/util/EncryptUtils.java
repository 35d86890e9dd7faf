/*
 * Static helpers for form-style URL encoding in UTF-8, a lowercase hex MD5 of a file's contents
 * read in 1 KB chunks, and integer parsing that falls back to zero. Checked and parse failures are
 * turned into fallback values instead of being thrown.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;

public class EncryptUtils {

    /**
     * Form encoding turns "a b&c" into "a+b%26c". If UTF-8 were reported as unsupported, the input
     * is returned unchanged.
     */
    public static String urlEncode(String str) {
        try {
            return URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return str;
        }
    }

    /**
     * Compute Md5
     */
    public static String computeFileMd5(File file) {
        // Directories and missing paths give null, and so does any read failure below.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Feeds in only the bytes actually read, so a short final chunk is hashed correctly.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
            return null;
        }
        byte[] result = digest.digest();
        StringBuilder builder = new StringBuilder("");
        if (result != null && result.length > 0) {
            for (int i = 0; i < result.length; i++) {
                // Masking makes the byte unsigned, and padding keeps two digits per byte: byte
                // 0x0A gives "a", which is written as "0a". The MD5 result is therefore always 32
                // characters.
                int temp = result[i] & 0xff;
                String tempStr = Integer.toHexString(temp);
                if (tempStr.length() < 2) {
                    builder.append(0);
                }
                builder.append(tempStr);
            }
            return builder.toString();
        }
        return null;
    }

    /**
     * "42" gives 42. Null, "", "1.5", "abc" and out-of-range values such as "3000000000" all give
     * 0, the same as a literal "0".
     */
    public static int parseIntOrZero(String centStr) {
        int cent = 0;
        try {
            cent = Integer.valueOf(centStr);
        } catch (Exception e) {

        }
        return cent;
    }

}
