/*
 * Enumerates three theme choices, Light, Dark and Auto, carrying no extra data.
 */
package pl.velvirix.lib_common.preferences.model

enum class ThemeOption {
    Light,
    Dark,
    Auto
}
