/*
 * Declares a plain three-constant enum with no attached data or behaviour.
 */
package pl.velvirix.lib_ui_common.model

enum class ProductOnShoppingList {
    NO,
    SINGLE,
    MULTIPLE,
}
