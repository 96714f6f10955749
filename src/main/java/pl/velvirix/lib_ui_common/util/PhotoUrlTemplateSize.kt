/*
 * Photo size options, each paired with its lowercase string value.
 */
package pl.velvirix.lib_ui_common.util

enum class PhotoUrlTemplateSize(val value: String) {
    Small("small"),
    Normal("normal"),
    Large("large")
}
