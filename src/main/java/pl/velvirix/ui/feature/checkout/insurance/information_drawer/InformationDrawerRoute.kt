/*
 * Defines the two kinds of value the insurance information drawer works with, as a sealed
 * hierarchy that implements BatchEventsMarker. Information holds the same three values that
 * openInsuranceInformation passes on.
 */
package pl.velvirix.ui.feature.checkout.insurance.information_drawer

import pl.velvirix.lib_ui_common.BatchEventsMarker
import pl.velvirix.lib_ui_common.insurance.InsuranceVariant

sealed class InformationDrawerRoute : BatchEventsMarker {
    data class InsuranceDocument(
        val documentLink: String,
    ) : InformationDrawerRoute()

    data class Information(
        val insuranceVariant: InsuranceVariant,
        val documentLink: String,
        val producerWarrantyLengthMonths: Int,
    ) : InformationDrawerRoute()
}
