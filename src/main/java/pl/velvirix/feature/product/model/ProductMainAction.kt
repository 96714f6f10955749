/*
 * Enumerates the five main actions a product can offer, including the sold-out state.
 */
package pl.velvirix.feature.product.model

enum class ProductMainAction {
    ADD_TO_BASKET,
    ASK_FOR_SIMILAR_PRODUCTS,
    CHECK_SIMILAR_PRODUCTS,
    NOTIFY_ABOUT_AVAILABILITY,
    SOLD_OUT,
}
