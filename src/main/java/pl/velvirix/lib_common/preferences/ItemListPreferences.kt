/*
 * A read-write list of ProductWithAnalyticEventLocation items, with no other state.
 */
package pl.velvirix.lib_common.preferences

import app.checkout.ProductWithAnalyticEventLocation

interface ItemListPreferences {
    var items: List<ProductWithAnalyticEventLocation>
}
