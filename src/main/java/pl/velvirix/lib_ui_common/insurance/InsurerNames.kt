/*
 * Holds two insurer names as compile-time string constants.
 */
package pl.velvirix.lib_ui_common.insurance

object InsurerNames {
    const val ALLIANZ = "ALLIANZ"
    const val WARTA = "WARTA"
}
