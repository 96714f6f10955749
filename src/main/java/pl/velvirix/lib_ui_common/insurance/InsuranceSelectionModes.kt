/*
 * Holds the selection-mode string that the mapping compares against.
 */
package pl.velvirix.lib_ui_common.insurance

internal object InsuranceSelectionModes {
    const val MULTIPLE = "multiple"
}
