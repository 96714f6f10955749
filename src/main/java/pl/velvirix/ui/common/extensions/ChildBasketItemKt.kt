/*
 * Builds display values for a child basket item: an image source from the product header's main
 * photo URL, and a deferrable title that prefers a formatted insurance label over the product
 * name. Both follow productHeader through null-safe chains, so a missing header or field falls
 * back to EmptySource or empty strings instead of failing.
 */
package pl.velvirix.ui.common.extensions

import pl.velvirix.R
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_service.model.ChildBasketItem
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.deferrableStringArg
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.insurance.InsuranceType
import pl.velvirix.lib_ui_common.pluralResource
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.common.uriSource

fun ChildBasketItem.toImageSource(): ImageSource {
    val photoPath = productHeader?.mainPhoto?.url?.let { it.uriSource() }
    return photoPath.orDefault(ImageSource.EmptySource)
}

val ChildBasketItem.insuranceTitle: DeferrableString
    get() {
        val insuranceName = insurance?.let { insuranceOption ->
            val insuranceType = InsuranceType.fromString(insuranceOption.variantType.orEmpty())
            // Integer division truncates to whole years, so 36 months gives 3, 18 gives 1 and 11
            // gives 0.
            val guaranteeYears = insuranceOption.guaranteeNumberOfMonths / 12

            resource(
                R.string.insurance_variant_and_period,
                deferrableStringArg(
                    resource(
                        when (insuranceType) {
                            InsuranceType.Basic -> R.string.insurance_basic_name
                            InsuranceType.Casco -> R.string.insurance_casco_name
                            InsuranceType.Full -> R.string.insurance_full_name
                            InsuranceType.ExtendedWarranty -> R.string.insurance_extended_warranty_name
                            InsuranceType.Theft -> R.string.insurance_theft_name
                            InsuranceType.Cyber -> R.string.insurance_cyber_name
                        }
                    )
                ),
                deferrableStringArg(
                    pluralResource(
                        R.plurals.insurance_timeline_period,
                        guaranteeYears,
                        intArg(guaranteeYears)
                    )
                )
            )
        }

        val producerIdentifier = productHeader?.producer?.id.orEmpty()
        val producerName = productHeader?.producer?.name.orEmpty()
        val productName = productHeader?.name.orEmpty()

        // Any non-null insurance yields the insurance title; the producer and product name built
        // from the strings above is used only when there is no insurance.
        return insuranceName.orDefault(
            ProducerNameFormatter.formatFullProductName(producerIdentifier, producerName, productName)
                .toDeferrableString()
        )
    }
