/*
 * Three checkbox states, with INDETERMINATE declared between UNCHECKED and CHECKED.
 */
package pl.velvirix.ui.common

enum class CheckboxState {
  UNCHECKED,
  INDETERMINATE,
  CHECKED,
}
