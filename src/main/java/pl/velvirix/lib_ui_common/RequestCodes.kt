/*
 * Groups two fixed integer constants in one object for shared reference.
 */
package pl.velvirix.lib_ui_common

object RequestCodes {
    const val FIRST = 991
    const val SECOND = 992
}
