/*
 * Runs the callback once on a new thread and returns at once.
 */
package app.util2

fun runInBackground(callback: Runnable) {
    Thread(object : Runnable {
        override fun run() {
            callback?.run()
        }
    }).start()
}
