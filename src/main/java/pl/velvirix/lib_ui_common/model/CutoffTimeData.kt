/*
 * Turns a remaining cutoff time in milliseconds into a title and a countdown text. The time fields
 * are worked out again from that one value on every read.
 */
package pl.velvirix.lib_ui_common.model

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.R
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.resource

data class CutoffTimeData(
    private val cutoffTimeRemaining: Long
) {

    private val totalSeconds: Int
        get() = (cutoffTimeRemaining / 1000).toInt()

    private val minutes: Int
        get() = totalSeconds / 60

    private val hours: Int
        get() = totalSeconds / 60 / 60

    // Returns null when 24 hours or more remain.
    fun buildDisplay(): CutoffDisplay? {
        // 86,399 s gives 23 h and still shows a countdown, while 86,400 s gives 24 h and returns
        // null.
        val isCutoffStillActive = hours < 24

        if (isCutoffStillActive) {
            val leading = R.string.cutoff_timer.resource()
            // From 60 minutes up it shows hours and minutes, so 3,725 s shows 1 and 2; below that
            // it shows minutes and seconds, so 125 s shows 2 and 5.
            val remainingDiff = if (minutes >= 60) {
                R.string.cutoff_timer_hours.resource(intArg(hours), intArg(minutes % 60))
            } else {
                R.string.cutoff_timer_minutes.resource(intArg(minutes % 60), intArg(totalSeconds % 60))
            }
            return CutoffDisplay(
                title = leading,
                timeLeft = remainingDiff
            )
        }

        return null
    }

    data class CutoffDisplay(
        val title: DeferrableString,
        val timeLeft: DeferrableString
    )
}
