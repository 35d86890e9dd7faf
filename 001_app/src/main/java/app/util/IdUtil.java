/*
 * Static helpers for a bounded random int and a timestamp-plus-user-id string id.
 */
package app.util;

import java.util.Random;

public class IdUtil {
    public static int randomInt(int right) {
        return new Random().nextInt(right);
    }

    public static String makeTimestampId(int userId) {
        return System.currentTimeMillis() + "-" + userId;
    }
}
