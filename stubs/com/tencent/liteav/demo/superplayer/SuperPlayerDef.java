// Stand-in for Tencent SuperPlayer's SuperPlayerDef (com.tencent.liteav.demo.superplayer): player states.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerDef {
    public enum PlayerState {
        PLAYING, PAUSE, END
    }
}
