/*
 * Splits a number of seconds into hours, minutes and seconds.
 */
package pl.velvirix.lib_ui_common.model

data class RemainingTime(
    val hoursLeft: Int,
    val minutesLeft: Int,
    val secondsLeft: Int
) {

    companion object Factory {

        fun fromSeconds(secondsLeft: Int): RemainingTime {
            val hours = secondsLeft / 3600
            // 3,725 gives 1 h, 2 min, 5 s; hours are not capped at 24.
            val minutes = secondsLeft / 60 % 60
            val seconds = secondsLeft % 60

            return RemainingTime(hours, minutes, seconds)
        }
    }
}
