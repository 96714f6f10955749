/*
 * Immutable state for the screen, a toolbar title plus HTML content; empty supplies blank strings
 * as the starting value.
 */
package pl.velvirix.feature.product.availability.time_description

data class ProductAvailabilityTimeDescriptionUIState(
    val toolbarTitle: String,
    val contentHtml: String,
) {
    companion object {
        val empty = ProductAvailabilityTimeDescriptionUIState("", "")
    }
}
