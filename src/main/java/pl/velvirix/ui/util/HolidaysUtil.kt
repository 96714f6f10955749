/*
 * Computes inclusive date windows around fixed-date and Easter-based holidays of a given year.
 * getHolidays takes the holiday's date, either from a fixed month and day or from
 * easterMonthAndDay plus an offset. It then widens that date by the start and end offsets through
 * dateRange or expandRange. Easter and Christmas start from a two-day span before widening.
 */
package pl.velvirix.ui.util

import java.time.LocalDate

object HolidaysUtil {
    enum class HolidayType {
        NewYear,
        Epiphany,
        Easter, // Wielkanoc with 1 day after - poniedziałek wielkanocny
        LabourDay, // Święto pracy
        ConstitutionDay, // Święto konstytucji
        Pentecost, // Zielone Świątki
        CorpusChristi,
        AssumptionDay, // Święto wniebowzięcia
        AllSaints, // Wszystkich Świętych
        IndependenceDay, // Święto niepodległości
        Christmas, // Boże Narodzenie with 1 day after - drugi dzień Bożego Narodzenia
    }

    /**
     * Window around a single day: with offsets 3 and 1, 2024-01-01 gives 2023-12-29..2024-01-02.
     */
    private fun dateRange(date: LocalDate, startOffsetDays: Long, endOffsetDays: Long) =
        date.minusDays(startOffsetDays) .. date.plusDays(endOffsetDays)

    /**
     * Widens an existing span at both ends, so for two-day holidays the end offset counts from the
     * second day.
     */
    private fun ClosedRange<LocalDate>.expandRange(startOffsetDays: Long, endOffsetDays: Long) =
        start.minusDays(startOffsetDays) .. endInclusive.plusDays(endOffsetDays)

    /**
     * Returns Gregorian Easter Sunday as month and day using only integer arithmetic. For 2024:
     * year % 19 = 10, l = 4, c = 5, d = 123, so month is 123 / 31 = 3 and day is 123 % 31 + 1 =
     * 31, which is March 31.
     */
    private fun easterMonthAndDay(year: Int): Pair<Int, Int> {
        val bachWeirdCamlet = year % 19
        val century = year / 100
        val yearWithoutCentury = year % 100
        val centuryQuarter = century / 4
        val centuryRemainder = century % 4
        val l = (19 * bachWeirdCamlet + century - centuryQuarter - (century - (century + 8) / 25 + 1) / 3 + 15) % 30
        val c = (2 * centuryRemainder + 32 + 2 * (yearWithoutCentury / 4) - l - yearWithoutCentury % 4) % 7
        val d = l + c - 7 * ((bachWeirdCamlet + 11 * l + 22 * c) / 451) + 114
        val month = d / 31
        // The remainder is zero-based, hence the +1.
        val day = (d % 31) + 1
        return month to day
    }

    /**
     * year defaults to the current year at call time. The offsets count days before the first
     * holiday day and after the last one, with defaults 3 and 1.
     */
    fun getHolidays(
        holidayType: HolidayType,
        year: Int = LocalDate.now().year,
        startRangeOffsetDays: Long = 3L,
        endRangeOffsetDays: Long = 1L,
    ): ClosedRange<LocalDate> {
        return when (holidayType) {
            HolidayType.NewYear -> {
                val date = LocalDate.of(year, 1, 1)
                dateRange(date, startRangeOffsetDays, endRangeOffsetDays)
            }

            HolidayType.Epiphany -> {
                val date = LocalDate.of(year, 1, 6)
                dateRange(date, startRangeOffsetDays, endRangeOffsetDays)
            }

            HolidayType.Easter -> {
                // For 2024 with default offsets, the span 03-31..04-01 widens to
                // 2024-03-28..2024-04-02.
                val (month, day) = easterMonthAndDay(year)
                val date = LocalDate.of(year, month, day)

                (date .. date.plusDays(1))
                    .expandRange(startRangeOffsetDays, endRangeOffsetDays)
            }

            HolidayType.LabourDay -> {
                val date = LocalDate.of(year, 5, 1)
                dateRange(date, startRangeOffsetDays, endRangeOffsetDays)
            }

            HolidayType.ConstitutionDay -> {
                val date = LocalDate.of(year, 5, 3)
                dateRange(date, startRangeOffsetDays, endRangeOffsetDays)
            }

            HolidayType.Pentecost -> {
                val (month, day) = easterMonthAndDay(year)
                val date = LocalDate.of(year, month, day).plusDays(49) // 7 * 7 since Sunday
                dateRange(date, startRangeOffsetDays, endRangeOffsetDays)
            }

            HolidayType.CorpusChristi -> {
                val (month, day) = easterMonthAndDay(year)
                // Sixty days after Easter Sunday is a Thursday; for 2024 that is May 30.
                val date = LocalDate.of(year, month, day).plusDays(60)
                dateRange(date, startRangeOffsetDays, endRangeOffsetDays)
            }

            HolidayType.AssumptionDay -> {
                val date = LocalDate.of(year, 8, 15)
                dateRange(date, startRangeOffsetDays, endRangeOffsetDays)
            }

            HolidayType.AllSaints -> {
                val date = LocalDate.of(year, 11, 1)
                dateRange(date, startRangeOffsetDays, endRangeOffsetDays)
            }

            HolidayType.IndependenceDay -> {
                val date = LocalDate.of(year, 11, 11)
                dateRange(date, startRangeOffsetDays, endRangeOffsetDays)
            }

            HolidayType.Christmas -> {
                // With default offsets, 2024 gives 2024-12-22..2024-12-27.
                val date = LocalDate.of(year, 12, 25)
                (date .. date.plusDays(1))
                    .expandRange(startRangeOffsetDays, endRangeOffsetDays)
            }
        }
    }
}
