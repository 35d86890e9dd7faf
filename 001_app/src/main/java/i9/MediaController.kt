package i9

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import app.binding.VideoBinding
import callback.CountdownCallback

/**
 * Drives the overlays of the live room's video area (VideoBinding): tips, the locked and pre-start
 * states, the live badge, the start countdown and the buttons that report to [MediaControllerListener].
 */
class MediaController(private val activity: Activity, private val video: VideoBinding) {

    interface MediaControllerListener {
        fun onBackClick()
        fun onPlayClick()
        fun onRegisterClick()
        fun onOptionClick()
        fun onRefreshClick()
    }

    private var listener: MediaControllerListener? = null
    private var timer: CountDownTimer? = null

    fun setListener(listener: MediaControllerListener) {
        this.listener = listener
        video.tvFinish.setOnClickListener { this.listener?.onBackClick() }
        video.tvContinue.setOnClickListener { this.listener?.onPlayClick() }
        video.tvNoLogin.setOnClickListener { this.listener?.onRegisterClick() }
        video.tvConnect.setOnClickListener { this.listener?.onRefreshClick() }
        video.mediaControl.setOnClickListener { this.listener?.onOptionClick() }
    }

    /** Playback starts: the waiting, locked and paused overlays go away. */
    fun onPlayStart() {
        video.tvNoLogin.visibility = View.GONE
        video.noticeBtConnect.visibility = View.GONE
        video.liveDownTime.root.visibility = View.GONE
        video.loading.visibility = View.GONE
    }

    fun setLiveBadgeVisible(visible: Boolean) {
        video.llNum.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showTips(text: String) {
        video.tvNotice.text = text
        video.videoNotice.visibility = View.VISIBLE
    }

    fun hideTips() {
        video.videoNotice.visibility = View.GONE
    }

    /** Back to the state before any playback: no overlay, no badge, no paused button. */
    fun resetPlayState() {
        onPlayStart()
        video.tvLiveEnd.visibility = View.GONE
        video.noticeBtData.visibility = View.GONE
        setLiveBadgeVisible(false)
    }

    /** Not started: the controls are hidden until a stream plays. */
    fun showPreStart() {
        video.mediaControl.visibility = View.GONE
    }

    /** The room may not be watched yet; a tap on the notice asks to sign in or register. */
    fun showLocked() {
        video.tvNoLogin.visibility = View.VISIBLE
    }

    /** The host paused the stream: the continue button replays it. */
    fun showPaused() {
        video.noticeBtConnect.visibility = View.VISIBLE
    }

    fun hideControls() {
        video.mediaControl.visibility = View.GONE
    }

    fun showControls() {
        video.mediaControl.visibility = View.VISIBLE
    }

    /**
     * Counts [seconds] down in the countdown panel and calls [callback] at zero. Tips shown before stay
     * only when [keepTips] is true.
     */
    fun startCountdown(seconds: Long, callback: CountdownCallback, keepTips: Boolean) {
        stopCountdown()
        if (!keepTips) hideTips()
        video.liveDownTime.root.visibility = View.VISIBLE
        timer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val left = millisUntilFinished / 1000
                video.liveDownTime.tvDay.text = (left / 86400).toString()
                video.liveDownTime.tvHour.text = String.format("%02d", left % 86400 / 3600)
                video.liveDownTime.tvMinute.text = String.format("%02d", left % 3600 / 60)
                video.liveDownTime.tvSecond.text = String.format("%02d", left % 60)
            }

            override fun onFinish() {
                video.liveDownTime.root.visibility = View.GONE
                if (!activity.isFinishing) callback.onFinish()
            }
        }.start()
    }

    fun stopCountdown() {
        timer?.cancel()
        timer = null
        video.liveDownTime.root.visibility = View.GONE
    }
}
