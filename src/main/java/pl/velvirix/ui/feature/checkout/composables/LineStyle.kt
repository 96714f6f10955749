/*
 * Selects between the two line styles: normal or dashed.
 */
package pl.velvirix.ui.feature.checkout.composables

enum class LineStyle {
    Normal,
    Dashed
}
