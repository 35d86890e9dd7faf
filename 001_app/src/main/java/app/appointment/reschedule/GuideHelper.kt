package app.appointment.reschedule

import android.app.Activity

/**
 * Holds what the meeting page runs once its onboarding guide is confirmed.
 */
class GuideHelper(private val activity: Activity) {

    private var confirmListener: (() -> Unit)? = null

    fun setOnConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }
}
