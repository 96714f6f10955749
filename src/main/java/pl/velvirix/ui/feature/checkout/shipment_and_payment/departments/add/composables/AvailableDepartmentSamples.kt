/*
 * Provides one fixed, unsaved AvailableDepartmentItem whose texts match the preview's. Its
 * delivery and cutoff instants are null, so it can be used wherever a ready-made row value is
 * needed.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.add.composables

import pl.velvirix.ui.XDResources

object AvailableDepartmentSamples {
    val sampleItem = AvailableDepartmentItem(
        name = "Sklep Testowy",
        isSaved = false,
        deliveryDescriptionText = "Zamów na jutro",
        deliveryDescriptionTextColor = XDResources.Color.Success800,
        deliveryDateText = "(18 stycznia)",
        id = "id",
        deliveryDate = null,
        cutoffTime = null,
    )
}
