/*
 * Builds the reminder schedule for the box whose next possible opening date comes first, in the
 * device's default time zone. The first alarm falls at the given minute of the day on that date's
 * day, or on the next day if the date is already past that moment. Three follow-ups come one, four
 * and eleven days after it. Each alarm's request code is the box id times the multiplier for its
 * remind order. If no box has a date, the result is empty.
 */
package pl.velvirix.lib_ui_common.box_alarms

import java.time.ZoneId
import java.time.temporal.ChronoUnit

import pl.velvirix.lib_service.model.Box
import pl.velvirix.lib_ui_common.box_alarms.BoxAlarmData.RemindOrder

public fun List<Box>.buildBoxAlarms(
    /** Minimum hour and min, when notification could be shown. */
    minutesOfDayAlarmTime: Long,
): List<BoxAlarmData> {
    // Boxes without a date are dropped. Among equal earliest dates, minByOrNull keeps the first in
    // list order.
    val boxWithAlarm = this
        .filter { it.nextBoxOpeningPossibleDate != null }
        .minByOrNull { it.nextBoxOpeningPossibleDate!! }

    val alarm1 = boxWithAlarm?.run {
        nextBoxOpeningPossibleDate!!
            .let { nextBoxOpeningPossibleDate ->
                BoxAlarmData(
                    instant = when {
                        // With 600 minutes (10:00), a date at 14:00 is after 10:00 that day, so
                        // the alarm moves to 10:00 the next day. A date at 08:00, or exactly
                        // 10:00, keeps 10:00 the same day.
                        nextBoxOpeningPossibleDate.isAfter(
                            nextBoxOpeningPossibleDate.atZone(ZoneId.systemDefault())
                                .truncatedTo(ChronoUnit.DAYS)
                                .plus(minutesOfDayAlarmTime, ChronoUnit.MINUTES)
                                .toInstant()
                        ) -> nextBoxOpeningPossibleDate.atZone(ZoneId.systemDefault())
                            .plus(1L, ChronoUnit.DAYS)
                            .truncatedTo(ChronoUnit.DAYS)
                            .plus(minutesOfDayAlarmTime, ChronoUnit.MINUTES)
                            .toInstant()

                        else -> nextBoxOpeningPossibleDate.atZone(ZoneId.systemDefault())
                            .truncatedTo(ChronoUnit.DAYS)
                            .plus(minutesOfDayAlarmTime, ChronoUnit.MINUTES)
                            .toInstant()
                    },
                    requestCode = boxId,
                    remindOrder = RemindOrder.First,
                )
            }
    }

    // Second alarm is the day after the first, at the same minute of the day. Third and last add 3
    // and 10 days to it as fixed 24-hour spans on the Instant, not calendar days.
    return alarm1?.let { boxAlarmData ->
        boxAlarmData.instant
            .atZone(ZoneId.systemDefault())
            .plus(1L, ChronoUnit.DAYS)
            .truncatedTo(ChronoUnit.DAYS)
            .plus(minutesOfDayAlarmTime, ChronoUnit.MINUTES)
            .toInstant()
            .let { alarm2Instant ->
                listOf(
                    boxAlarmData,
                    BoxAlarmData(
                        instant = alarm2Instant,
                        requestCode = boxAlarmData.requestCode * RemindOrder.Second.remindOrderMultiplier(),
                        remindOrder = RemindOrder.Second,
                    ),
                    BoxAlarmData(
                        instant = alarm2Instant.plus(3L, ChronoUnit.DAYS),
                        requestCode = boxAlarmData.requestCode * RemindOrder.Third.remindOrderMultiplier(),
                        remindOrder = RemindOrder.Third,
                    ),
                    BoxAlarmData(
                        instant = alarm2Instant.plus(10L, ChronoUnit.DAYS),
                        requestCode = boxAlarmData.requestCode * RemindOrder.Last.remindOrderMultiplier(),
                        remindOrder = RemindOrder.Last,
                    ),
                )
            }
    } ?: emptyList()
}

/**
 * Box id 3 gives request codes 3, 15, 21 and 33 for the four remind orders.
 */
public fun RemindOrder.remindOrderMultiplier(): Int =
    when (this) {
        RemindOrder.First -> 1
        RemindOrder.Second -> 5
        RemindOrder.Third -> 7
        RemindOrder.Last -> 11
    }
