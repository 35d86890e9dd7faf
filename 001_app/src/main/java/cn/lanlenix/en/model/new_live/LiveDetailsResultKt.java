/*
 * Named int constants for live status values 0 to 4, while the header comment describes codes 1 to
 * 4; the class has no instance members.
 */
package cn.lanlenix.en.model.new_live;

public final class LiveDetailsResultKt {
    /* ***  ****  ****  ****  ****
     * live.status
     *      1 直播中
     *      2 已结束
     *      3 等待中(v频道)
     *      4 休市中(v频道)
     * ***  ****  ****  ****  */

    public static final int LIVE_STATUS_WAIT = 0;
    public static final int LIVE_STATUS_ON_AIR = 1;
    public static final int LIVE_STATUS_HAS_ENDED = 2;

    public static final int LIVE_STATUS_MANY_SESSIONS_WAIT = 3;
    public static final int LIVE_STATUS_PAUSE = 4;
}
