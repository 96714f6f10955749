/*
 * Holds a name string and a list of GiftCardData for checkout.
 */
package pl.velvirix.lib_common.preferences

import app.checkout.GiftCardData

interface CheckoutPreferencesDataStore {
    var name: String
    var tags: List<GiftCardData>
}
