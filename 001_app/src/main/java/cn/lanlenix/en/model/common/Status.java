package cn.lanlenix.en.model.common;

/**
 * A fixed set of numbered states with their names, e.g. the membership plans in AppUrls.
 */
public class Status {
    public final KV[] values;

    public Status(KV... values) {
        this.values = values;
    }

    /** One state: its number and its name. */
    public static class KV {
        public final int key;
        public final String value;

        public KV(int key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
