// Stand-in for Tencent SuperPlayer's SuperPlayerView (com.tencent.liteav.demo.superplayer): plays nothing; shows the title and keeps the player state.
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * No video is decoded. A play request moves the state to PLAYING; pause, resume and stop move it as
 * a player would. A tap asks the callback's clickPlay() before playing the last model again.
 */
public class SuperPlayerView extends FrameLayout {
    /**
     * Only clickPlay is ever called in this stub; the real view also reports full screen, the
     * float window, playing, the end of play and errors through the other methods.
     */
    public interface OnSuperPlayerViewCallback {
        boolean clickPlay();

        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();

        void onPlaying();

        void onPlayEnd();

        void onError(int code);

        void onShowCacheListClick();
    }

    private final TextView label;
    private OnSuperPlayerViewCallback callback;
    private SuperPlayerModel model;
    private SuperPlayerDef.PlayerState state = SuperPlayerDef.PlayerState.END;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (model != null && state != SuperPlayerDef.PlayerState.PLAYING
                    && (callback == null || callback.clickPlay())) {
                playWithModelNeedLicence(model);
            }
        });
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return state;
    }

    /**
     * No licence is checked and the URL is never opened: the title is shown and the state goes
     * straight to PLAYING, where the real view would load and decode the video.
     */
    public void playWithModelNeedLicence(SuperPlayerModel model) {
        this.model = model;
        label.setText(model.title);
        state = SuperPlayerDef.PlayerState.PLAYING;
    }

    public void onPause() {
        if (state == SuperPlayerDef.PlayerState.PLAYING) state = SuperPlayerDef.PlayerState.PAUSE;
    }

    public void onResume() {
        if (state == SuperPlayerDef.PlayerState.PAUSE) state = SuperPlayerDef.PlayerState.PLAYING;
    }

    public void stopPlay() {
        state = SuperPlayerDef.PlayerState.END;
    }

    public void release() {
        stopPlay();
        callback = null;
    }

    public void onPictureInPictureModeChanged(boolean inPictureInPicture) {
    }

    public void showPIPIV(boolean show) {
    }

    public void hidePlayBottom() {
    }

    public void showOrHideBackBtn(boolean show) {
    }

    public void showPlayChange(boolean show) {
    }

    public void showThumb(String url, boolean show) {
    }

    public void setShowVideoVisibility(boolean visible) {
        label.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
