// Stand-in for Tencent SuperPlayer's SuperPlayerGlobalConfig (com.tencent.liteav.demo.superplayer): player-wide settings.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerGlobalConfig {
    private static final SuperPlayerGlobalConfig INSTANCE = new SuperPlayerGlobalConfig();

    public int renderMode;

    public static SuperPlayerGlobalConfig getInstance() {
        return INSTANCE;
    }
}
