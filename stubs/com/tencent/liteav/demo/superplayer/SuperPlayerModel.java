// Stand-in for Tencent SuperPlayer's SuperPlayerModel (com.tencent.liteav.demo.superplayer): what to play.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerModel {
    public String url = "";
    public String title = "";
    public String coverPictureUrl = "";
}
