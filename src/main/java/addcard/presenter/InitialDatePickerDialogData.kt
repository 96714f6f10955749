/*
 * Groups a month, a current year and a list of selectable years as starting values.
 */
package addcard.presenter

data class InitialDatePickerDialogData(
  val month: Int,
  val currentYear: Int,
  val listOfYears: List<Int>
)
