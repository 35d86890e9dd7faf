package callback

/**
 * Told when a live room countdown reaches zero.
 */
interface CountdownCallback {
    fun onFinish()
}
