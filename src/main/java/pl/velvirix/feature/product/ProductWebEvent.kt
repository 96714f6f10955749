/*
 * Names of the events a product web page can report.
 */
package pl.velvirix.feature.product

internal enum class ProductWebEvent {
    Open,
    Close,
    Redirect
}
