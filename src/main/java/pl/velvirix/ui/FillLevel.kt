/*
 * Internal enum of three fill states: full, half and empty.
 */
package pl.velvirix.ui

internal enum class FillLevel () {
    Full,
    Half,
    Empty,
}
