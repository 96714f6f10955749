/*
 * Holds what the availability description screen shows: a deferred toolbar title and a full HTML
 * page, with EMPTY as a blank default.
 */
package pl.velvirix.feature.product.availability.description

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.emptyDeferrableString

data class ProductAvailabilityDescriptionUIState(
    val toolbarTitle: DeferrableString,
    val contentHtml: String
) {

    companion object {

        val EMPTY = ProductAvailabilityDescriptionUIState(
            toolbarTitle = emptyDeferrableString(),
            contentHtml = ""
        )
    }
}
