/*
 * Turns a second count into a clock-style string and adds an hours part only past one full hour. A
 * negative count makes check throw IllegalStateException.
 */
package app.display

object DurationFormatter {
    private const val SECONDS_PER_HOUR: Int = 60 * 60

    /**
     * Convert the duration in seconds to a human-readable format.
     */
    fun formatDuration(durationSeconds: Int): String {
        check(durationSeconds >= 0)

        // The test is strictly greater: 3600 leaves hours null and is shown as 60 minutes, while
        // 3725 gives hours 1, 125 seconds left, minutes 2 and seconds 5.
        val hours = if (durationSeconds > SECONDS_PER_HOUR) durationSeconds / SECONDS_PER_HOUR else null
        val seconds = (durationSeconds - (hours ?: 0) * SECONDS_PER_HOUR)
        val minutes = seconds / 60
        return buildString {
            hours?.let {
                append(hours)
                append(":")
            }
            append(String.format("", minutes, seconds - minutes * 60))
        }
    }
}
