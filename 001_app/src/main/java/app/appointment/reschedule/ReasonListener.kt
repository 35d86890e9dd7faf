package app.appointment.reschedule

/** Receives the reason typed into ReasonDialog when it is submitted. */
interface ReasonListener {
    fun onReasonSubmitted(reason: String)
}
