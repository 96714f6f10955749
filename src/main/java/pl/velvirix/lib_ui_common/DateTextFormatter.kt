/*
 * Turns instants and dates into DeferrableString values for relative and absolute date labels,
 * either as string or plural resources with int or string arguments, or as preformatted text from
 * DateFormats. Day-level comparisons convert both instants to local dates in the system default
 * zone, so day boundaries fall at local midnight. formatMinutesAgo hands off to formatDaysAgo once
 * the gap reaches a full day, and formatDateOrTime hands times before today to formatDayOrTime.
 */
package pl.velvirix.lib_ui_common

import app.delivery.DateFormats
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit.DAYS
import java.time.temporal.ChronoUnit.MINUTES
import java.util.Date
import java.util.Locale
import kotlin.math.absoluteValue

object DateTextFormatter {

    /**
     * formatDaysAgo switches from a day count to a week count once the gap exceeds this, so 7 days
     * gives 7 / 7 = 1 week.
     */
    private const val DAYS_SHOWN_AS_DATE = 6

    fun formatMinutesAgo(time: Instant, currentTime: Instant = Instant.now()): DeferrableString {
        // Both ends are truncated to whole minutes first, so 10:00:59 to 10:01:00 counts as 1
        // minute, while 10:00:01 to 10:00:59 counts as 0.
        val deltaMinutes = time.truncatedTo(MINUTES).until(currentTime.truncatedTo(MINUTES), MINUTES).toInt()

        return if (deltaMinutes == 0) {
            ResourceDeferrableString(R.string.przed_chwila)
        } else if (deltaMinutes < 60) {
            PluralResourceDeferrableString(R.plurals.minuty_temu, deltaMinutes, intArg(deltaMinutes))
        } else if (deltaMinutes < 24 * 60) {
            // Hours use whole-number division, so 150 minutes gives 2.
            PluralResourceDeferrableString(R.plurals.godziny_temu, deltaMinutes / 60, intArg(deltaMinutes / 60))
        } else {
            formatDaysAgo(time, currentTime)
        }
    }

    fun formatTimeOfDay(time: Instant): DeferrableString {
        return DateFormats.fullDate.format(time).toDeferrableString()
    }

    fun formatMonthYear(date: LocalDate, locale: Locale = Locale("pl")): DeferrableString {
        // LLLL is the standalone month name in the given locale, and SimpleDateFormat needs a
        // Date, so the LocalDate is taken at its start of day in the system zone.
        val sdf = SimpleDateFormat("LLLL yyyy", locale)
        return ValueDeferrableString(sdf.format(Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant())))
    }

    fun formatDayOrTime(time: Instant, currentTime: Instant = Instant.now()): DeferrableString {
        // Local calendar dates are compared, so days change at local midnight. A future time gives
        // a negative delta and falls to the month-year format.
        val deltaDays = DAYS.between(time.atZone(ZoneId.systemDefault()).toLocalDate(), currentTime.atZone(ZoneId.systemDefault()).toLocalDate()).toInt()

        return when (deltaDays) {
            0 -> ResourceDeferrableString(R.string.dzisiaj)
            1 -> ResourceDeferrableString(R.string.wczoraj)
            2 -> ResourceDeferrableString(R.string.przedwczoraj)
            else -> ValueDeferrableString(DateFormats.monthYear.format(time))
        }
    }

    fun formatDateOrTime(time: Instant, currentTime: Instant = Instant.now()): DeferrableString {
        // Start of the current local day; earlier times go to formatDayOrTime, while times from
        // midnight on, future ones included, use DateFormats.fullDate.
        val midnight = currentTime.atZone(ZoneId.systemDefault()).truncatedTo(DAYS)
        return if (time.atZone(ZoneId.systemDefault()).isBefore(midnight)) {
            formatDayOrTime(time, currentTime)
        } else {
            ValueDeferrableString(DateFormats.fullDate.format(time))
        }
    }

    fun formatDateRange(from: Instant, to: Instant): DeferrableString {
        val fromDate = from.atZone(ZoneId.systemDefault()).toLocalDate()
        val toDate = to.atZone(ZoneId.systemDefault()).toLocalDate()

        // Dates exactly one day apart, such as 3 and 4 May, pick the ostatni_dzien template.
        val template = if (fromDate.until(toDate, DAYS).toInt() == 1) {
            R.string.data_n1_n2_ostatni_dzien
        } else {
            R.string.data_n1_n2
        }

        return resource(
            template,
            stringArg((if (fromDate.monthValue == toDate.monthValue) DateFormats.dateTimeCompact else DateFormats.yearOnly).format(fromDate)),
            stringArg(DateFormats.yearOnly.format(toDate)),
        )
    }

    // Counts whole calendar days from the current date forward to the given time.
    fun formatUpcomingDay(time: Instant, currentTime: Instant = Instant.now()): DeferrableString {
        val date = time.atZone(ZoneId.systemDefault()).toLocalDate()
        val currentDate = currentTime.atZone(ZoneId.systemDefault()).toLocalDate()

        // A past time gives a negative count and falls to the else branch.
        return when (DAYS.between(currentDate, date).toInt()) {
            0 -> ResourceDeferrableString(R.string.dzisiaj)
            1 -> ResourceDeferrableString(R.string.jutro, stringArg(DateFormats.dayDate.format(date)))
            2 -> ResourceDeferrableString(R.string.pojutrze, stringArg(DateFormats.dayDate.format(date)))
            else -> ResourceDeferrableString(
                R.string.dzien_data,
                stringArg(DateFormats.dayPrefix.format(date)),
                stringArg(DateFormats.dayDate.format(date)),
            )
        }
    }

    fun formatDaysAgo(time: Instant, currentTime: Instant = Instant.now()): DeferrableString {
        val deltaDays = DAYS.between(time.atZone(ZoneId.systemDefault()).toLocalDate(), currentTime.atZone(ZoneId.systemDefault()).toLocalDate()).toInt()

        // Branches run from the largest gap down: 400 days gives 400 / 365 = 1 year, 100 days
        // gives 100 / 31 = 3 months, 20 days gives 2 weeks, and 5 days uses the n_dni_temu count;
        // a future time gives a negative delta and ends in the month-year format.
        return if (deltaDays > 364) {
            PluralResourceDeferrableString(R.plurals.lata_temu, deltaDays / 365, intArg(deltaDays / 365))
        } else if (deltaDays > 31) {
            PluralResourceDeferrableString(R.plurals.miesiace_temu, deltaDays / 31, intArg(deltaDays / 31))
        } else if (deltaDays > DAYS_SHOWN_AS_DATE) {
            PluralResourceDeferrableString(R.plurals.tygodnie_temu, deltaDays / 7, intArg(deltaDays / 7))
        } else if (deltaDays > 2) {
            ResourceDeferrableString(R.string.n_dni_temu, intArg(deltaDays))
        } else if (deltaDays == 2) {
            ResourceDeferrableString(R.string.przedwczoraj)
        } else if (deltaDays == 1) {
            ResourceDeferrableString(R.string.wczoraj)
        } else if (deltaDays == 0) {
            ResourceDeferrableString(R.string.dzisiaj)
        } else {
            ValueDeferrableString(DateFormats.monthYear.format(time))
        }
    }

    fun formatShortTime(time: Instant, currentTime: Instant = Instant.now()): DeferrableString {
        // The absolute value treats past and future alike, and toMinutes truncates, so a gap of 59
        // minutes 59 seconds still uses DateFormats.dateCompact.
        val deltaMinutes = Duration.between(time, currentTime).toMinutes().absoluteValue
        val formatter = if (deltaMinutes < 60) DateFormats.dateCompact else DateFormats.fullDate
        return formatter.format(time).toDeferrableString()
    }
}
