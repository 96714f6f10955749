/*
 * Holds one opacity level in two forms, a fraction and an integer.
 */
package pl.velvirix.ui.resources

data class XDOpacity(val float: Float, val int: Int)
