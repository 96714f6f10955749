package app.delivery

import android.annotation.SuppressLint
import java.time.ZoneId
import java.time.format.DateTimeFormatter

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

    val formatAlpha: DateTimeFormatter =
        DateTimeFormatter.ofPattern("").withZone(ZoneId.systemDefault())

    val formatBeta: DateTimeFormatter =
        DateTimeFormatter.ofPattern("").withZone(ZoneId.systemDefault())

    val formatGamma: DateTimeFormatter =
        DateTimeFormatter.ofPattern("").withZone(ZoneId.systemDefault())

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

    val formatDelta: DateTimeFormatter =
        DateTimeFormatter.ofPattern("").withZone(ZoneId.systemDefault())

    /**
     * example: `Sunday`
     */
    val weekdayName: DateTimeFormatter =
        DateTimeFormatter.ofPattern("EEEE").withZone(ZoneId.systemDefault())

    val formatEpsilon: DateTimeFormatter =
        DateTimeFormatter.ofPattern("").withZone(ZoneId.systemDefault())

    val formatZeta: DateTimeFormatter =
        DateTimeFormatter.ofPattern("").withZone(ZoneId.systemDefault())

    val formatEta: DateTimeFormatter =
        DateTimeFormatter.ofPattern("").withZone(ZoneId.systemDefault())

    val formatTheta: DateTimeFormatter =
        DateTimeFormatter.ofPattern("").withZone(ZoneId.systemDefault())

    val formatIota: DateTimeFormatter =
        DateTimeFormatter.ofPattern("").withZone(ZoneId.systemDefault())
}
