package app.appointment.reschedule

import android.app.Activity
import app.util.UserSession
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import session.SessionManager

/**
 * Shows the meeting page's onboarding guide while showGuide_<userId> is unset or true, and runs
 * what the page does once the guide is confirmed: when the guide is removed, or at once when it
 * was already seen.
 */
class GuideHelper(private val activity: Activity) {

    private var confirmListener: (() -> Unit)? = null

    fun setOnConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }

    fun show(vararg pages: GuidePage) {
        if (!UserSession.getInstance().getBoolean("showGuide_" + SessionManager.getInstance().getUserId(), true)) {
            confirmListener?.invoke()
            return
        }
        val controller = Controller(activity, *pages)
        controller.setOnGuideChangedListener(object : OnGuideChangedListener {
            override fun onShowed(controller: Controller) {}

            override fun onRemoved(controller: Controller) {
                confirmListener?.invoke()
            }
        })
        controller.show()
    }
}
