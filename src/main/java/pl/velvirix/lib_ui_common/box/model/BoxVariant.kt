/*
 * Lists the three kinds of box as plain constants with no extra data.
 */
package pl.velvirix.lib_ui_common.box.model

enum class BoxVariant {

    Box, MegaBox, GigaBox
}
