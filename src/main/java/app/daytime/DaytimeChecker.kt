/*
 * Classifies an instant as daytime, hours 6 through 17 inclusive, in the system default zone.
 */
package app.daytime

import java.time.Instant
import java.time.ZoneId

class DaytimeChecker {

    fun isDaytime(currentTime: Instant = Instant.now()): Boolean {
        val currentHour = currentTime.atZone(ZoneId.systemDefault()).hour
        return currentHour in 6..17
    }
}
