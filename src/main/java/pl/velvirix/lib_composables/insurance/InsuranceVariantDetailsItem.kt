/*
 * Immutable data describing one insurance variant for display: company, selection state, price
 * texts, extra coverage options and the underlying variant data. Nested enums choose how selection
 * is offered and how the price description is phrased. Each ExtraCoverage carries its own
 * selection and price next to its variant and coverage data.
 */
package pl.velvirix.lib_composables.insurance

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.insurance.InsuranceData

data class InsuranceVariantDetailsItem(
    val name: String,
    val insuranceCompany: InsuranceCompany,
    val isSelected: Boolean,
    val descriptions: List<DeferrableString>,
    val price: DeferrableString,
    val priceDescription: DeferrableString,
    val priceDescriptionVariant: PriceDescriptionVariant,
    val selectionType: SelectionType,
    val extraCoverageOptions: List<ExtraCoverage>,
    val variantData: InsuranceData.CompanyData.VariantData,
    val documentLink: String,
    val producerWarrantyLengthMonths: Int,
    val isBasicVariant: Boolean,
    val showOnlyForPrivateConsumerNotice: Boolean,
) {

    enum class SelectionType {
        Checkbox,
        Radio
    }

    enum class InsuranceCompany {
        Allianz,
        Warta
    }

    enum class PriceDescriptionVariant {
        DailyPrice,
        NumberOfTranches,
    }

    /**
     * Unlike the variant itself, an extra coverage may have no price description, since
     * priceDescription is nullable here.
     */
    data class ExtraCoverage(
        val isSelected: Boolean,
        val price: DeferrableString,
        val priceDescription: DeferrableString?,
        val priceDescriptionVariant: PriceDescriptionVariant,
        val descriptions: List<DeferrableString>,
        val variantData: InsuranceData.CompanyData.VariantData,
        val extraCoverageData: InsuranceData.CompanyData.ExtraCoverageData,
        val isBasicVariant: Boolean,
    )
}
