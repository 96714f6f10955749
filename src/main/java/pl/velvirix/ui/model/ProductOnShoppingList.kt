/*
 * Three values describing a product's presence on shopping lists: NO, SINGLE or MULTIPLE.
 */
package pl.velvirix.ui.model

enum class ProductOnShoppingList {
    NO,
    SINGLE,
    MULTIPLE
}
