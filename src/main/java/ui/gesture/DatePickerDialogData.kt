package ui.gesture

import addcard.presenter.CardExpiryDate
import addcard.presenter.InitialDatePickerDialogData

/**
 * What the expiry picker shows: the selectable years, the month and year selected now, and the
 * callback that gets the picked zero-based month and year.
 */
data class DatePickerDialogData(
    val initialData: InitialDatePickerDialogData,
    val selectedDate: CardExpiryDate,
    val onDateSelected: (month: Int, year: Int) -> Unit
)
