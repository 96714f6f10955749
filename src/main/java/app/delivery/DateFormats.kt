/*
 * Holds shared java.time formatters for delivery dates and times, each built once from a fixed
 * pattern and bound to the device's default zone, so they can format Instant values as well as
 * local date-times. DateTimeFormatter is immutable and thread-safe, so every caller can share
 * these single instances. Text fields such as month and weekday names come from the default locale
 * captured when each formatter is built.
 */
package app.delivery

import android.annotation.SuppressLint
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Every formatter here reads the default locale and zone only once, when the object is first
 * loaded. A later change to either on the device does not reach them until the process starts
 * again, which is the situation this lint check warns about.
 */
@SuppressLint("ConstantLocale")
internal object DateFormats {

    /**
     * example: `02.01.2022, 11:23`
     */
    val dateTimeMinutes: DateTimeFormatter =
        DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm").withZone(ZoneId.systemDefault())

    /**
     * example: `02.01.2022`
     */
    val dateDotted: DateTimeFormatter =
        DateTimeFormatter.ofPattern("dd.MM.yyyy").withZone(ZoneId.systemDefault())

    /**
     * example: `1.01.2022`
     */
    val dateShortDay: DateTimeFormatter =
        DateTimeFormatter.ofPattern("d.MM.yyyy").withZone(ZoneId.systemDefault())

    /**
     * example: `12 June 2022, 11:23`
     */
    val fullDate: DateTimeFormatter =
        DateTimeFormatter.ofPattern("d MMMM yyyy, HH:mm").withZone(ZoneId.systemDefault())

    /**
     * example: `June 2022`
     */
    val monthYear: DateTimeFormatter =
        DateTimeFormatter.ofPattern("LLLL yyyy").withZone(ZoneId.systemDefault())

    /**
     * example: `12.06`
     */
    val dayDate: DateTimeFormatter =
        DateTimeFormatter.ofPattern("d.MM").withZone(ZoneId.systemDefault())

    /**
     * example: `2022-01-02T20:19:04`
     */
    val isoDateTime: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneId.systemDefault())

    /**
     * example: `2022-01-02 20:19:04`
     */
    val sqlDateTime: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault())

    /**
     * example: `Sunday`
     */
    val dayPrefix: DateTimeFormatter =
        DateTimeFormatter.ofPattern("EEEE").withZone(ZoneId.systemDefault())

    /**
     * example: `Sunday`
     */
    val weekdayName: DateTimeFormatter =
        DateTimeFormatter.ofPattern("EEEE").withZone(ZoneId.systemDefault())

    /**
     * example: `12.06.2022`
     */
    val yearOnly: DateTimeFormatter =
        DateTimeFormatter.ofPattern("d.MM.yyyy").withZone(ZoneId.systemDefault())

    /**
     * example: `11:23`
     */
    val dateCompact: DateTimeFormatter =
        DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault())

    /**
     * example: `12.06`
     */
    val dateTimeCompact: DateTimeFormatter =
        DateTimeFormatter.ofPattern("d.MM").withZone(ZoneId.systemDefault())

    val formatTheta: DateTimeFormatter =
        DateTimeFormatter.ofPattern("").withZone(ZoneId.systemDefault())

    val formatIota: DateTimeFormatter =
        DateTimeFormatter.ofPattern("").withZone(ZoneId.systemDefault())
}
