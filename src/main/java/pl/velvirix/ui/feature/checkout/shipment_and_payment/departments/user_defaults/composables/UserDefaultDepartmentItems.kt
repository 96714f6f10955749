/*
 * Supplies a fixed pair of sample department rows, built once and handed out unchanged, which the
 * state provider feeds to previews.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.user_defaults.composables

import pl.velvirix.ui.XDResources

internal object UserDefaultDepartmentItems {
    /**
     * The first row is selected and uses the success colour, and the second is unselected and
     * neutral, so both looks appear. Neither row has a delivery date or cutoff time, so only the
     * preset texts show.
     */
    private val defaultItems: List<UserDefaultDepartmentItem> =
        listOf(
            UserDefaultDepartmentItem(
                name = "Salon Północ",
                locationDescription = "Centrum Handlowe Północ",
                address = "ul. Przykładowa 1, lokal A1",
                deliveryDescriptionText = "Zamów na jutro",
                deliveryDescriptionTextColor = XDResources.Color.Success800,
                deliveryDateText = "(18 stycznia)",
                isSelected = true,
                id = "id",
                deliveryDate = null,
                cutoffTime = null,
            ),
            UserDefaultDepartmentItem(
                name = "Salon Zachód",
                locationDescription = "Centrum Handlowe Zachód",
                address = "ul. Testowa 2, lokal B2",
                deliveryDescriptionText = "Zamów na pojutrze",
                deliveryDescriptionTextColor = XDResources.Color.Neutral600,
                deliveryDateText = "(19 stycznia)",
                isSelected = false,
                id = "id",
                deliveryDate = null,
                cutoffTime = null,
            ),
        )

    /**
     * Returns the same list instance on every call.
     */
    fun getDefaultItems(): List<UserDefaultDepartmentItem> = defaultItems
}
