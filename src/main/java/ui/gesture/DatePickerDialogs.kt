package ui.gesture

import android.app.Activity
import android.app.AlertDialog
import android.widget.LinearLayout
import android.widget.NumberPicker

/**
 * A month and year picker for card expiry dates.
 */
object DatePickerDialogs {

    fun show(activity: Activity, data: DatePickerDialogData) {
        val years = data.initialData.listOfYears
        val monthPicker = NumberPicker(activity).apply {
            minValue = 1
            maxValue = 12
            value = data.selectedDate.month + 1
        }
        val yearPicker = NumberPicker(activity).apply {
            minValue = 0
            maxValue = years.size - 1
            displayedValues = years.map { it.toString() }.toTypedArray()
            value = years.indexOf(data.selectedDate.year).coerceAtLeast(0)
        }
        val pickers = LinearLayout(activity).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(monthPicker)
            addView(yearPicker)
        }
        AlertDialog.Builder(activity)
            .setView(pickers)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                // The picker shows months from 1; the callback takes them zero-based.
                data.onDateSelected(monthPicker.value - 1, years[yearPicker.value])
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
