/*
 * Serializable navigation route that carries an insurance variant, a document link and the
 * producer warranty length in months.
 */
package pl.velvirix.ui.feature.checkout.insurance.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.insurance.InsuranceVariant

@Serializable
data class InsuranceInformationRoute(
    val insuranceVariant: InsuranceVariant,
    val documentLink: String,
    val producerWarrantyLengthMonths: Int
) {

    companion object
}
