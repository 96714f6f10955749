/*
 * Contract for a timer that can be started and cancelled.
 */
package pl.velvirix.lib_ui_common.countdown_timer

interface CancellableTimer {
    fun start()

    fun cancel()
}
