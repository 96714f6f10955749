/*
 * Lists the three top bar styles: default, search and transparent.
 */
package pl.velvirix.ui.feature.products

internal enum class TopBarStyle {
    Default,
    Search,
    Transparent
}
