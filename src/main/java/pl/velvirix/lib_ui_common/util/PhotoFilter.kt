/*
 * Photo filter options, each paired with its lowercase string value.
 */
package pl.velvirix.lib_ui_common.util

enum class PhotoFilter(val value: String) {
    Trim("trim")
}
