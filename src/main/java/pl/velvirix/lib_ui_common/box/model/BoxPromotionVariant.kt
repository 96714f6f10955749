/*
 * Lists the three variants a box promotion can take.
 */
package pl.velvirix.lib_ui_common.box.model

enum class BoxPromotionVariant {

    Standard,
    Unique,
    Legendary
}
