/*
 * Turns offer-calculation responses and basket contents into the UI's insurance models.
 * toInsuranceData keeps only Allianz and Warta offers, drops CYBER variants and WarrantyAll
 * periods, and gets each variant's type from toInsuranceVariant. toInsuranceVariant reads period
 * lengths through findPeriodValue and findCoveragePeriod. Because toInsuranceVariant throws on any
 * variant type it does not handle, one such variant from a kept company makes the whole mapping
 * fail. toBasketInsurance works on its own: it finds one basket product and derives its insurance
 * codes and payment option from that product's child items.
 */
package pl.velvirix.lib_ui_common.insurance

import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.intOrZero
import pl.velvirix.lib_service.model.Basket
import pl.velvirix.lib_service.model.CalculateOffersResponseV2DTO
import pl.velvirix.lib_service.model.ExtraCoverage
import pl.velvirix.lib_service.model.PeriodDescriptionType
import pl.velvirix.lib_service.model.PeriodDescriptionV2DTO
import pl.velvirix.lib_service.model.VariantV2DTO

/**
 * Picks the first coverage that has any period of the requested type and reads that period through
 * findPeriodValue. It returns null when no coverage has such a period, so "no extra coverage" can
 * be told apart from a length of 0.
 */
private fun List<ExtraCoverage>.findCoveragePeriod(
    byType: PeriodDescriptionType
) = this.find {
    it.periodDescriptions.any { description ->
        PeriodDescriptionType.fromValue(description.type) == byType
    }
}?.periodDescriptions?.findPeriodValue(byType)

/**
 * Builds the full offer tree: companies, then their documents, variants, periods and extra
 * coverage options.
 */
internal fun CalculateOffersResponseV2DTO.toInsuranceData(): InsuranceData {
    // These names must match the company branches in toInsuranceVariant; a kept company without a
    // branch there would make error() throw.
    val selectedCompanies = listOf("ALLIANZ", "WARTA")
    return InsuranceData(
        warrantyLength = warrantyLength,
        companies = insuranceCompanies.filter {
            // Names are compared exactly and case-sensitively, so "Allianz" would be dropped.
            it.name in selectedCompanies
        }.map { company ->
            InsuranceData.CompanyData(
                documents = company.documents.map {
                    InsuranceData.CompanyData.DocumentData(
                        link = it.link,
                        name = it.name,
                        type = it.type,
                    )
                },
                name = company.name,
                code = company.code,
                selectionMode = when (company.variantSelection) {
                    // Any value other than exactly "multiple" falls back to Single.
                    InsuranceSelectionModes.MULTIPLE -> InsuranceData.CompanyData.SelectionMode.Multiple
                    else -> InsuranceData.CompanyData.SelectionMode.Single
                },
                variants = company.variants
                    .filter { it.type != InsuranceVariantTypes.CYBER }
                    .map { variant ->
                    InsuranceData.CompanyData.VariantData(
                        type = variant.toInsuranceVariant(
                            companyName = company.name,
                        ),
                        name = variant.name,
                        code = variant.code,
                        price = variant.price,
                        dailyPrice = variant.dailyPrice,
                        periods = variant.periodsDescriptions.map { period ->
                            InsuranceData.CompanyData.PeriodData(
                                length = period.length,
                                type = PeriodDescriptionType.fromValue(period.type) ?: PeriodDescriptionType.Unknown
                            )
                        }.filter {
                            // The filter runs on the parsed enum. Unrecognised type strings become
                            // Unknown and are kept; only WarrantyAll entries are removed.
                            it.type != PeriodDescriptionType.WarrantyAll
                        },
                        extraCoverageOptions = variant.extraCoverage.map { coverage ->
                            InsuranceData.CompanyData.ExtraCoverageData(
                                description = coverage.description,
                                price = coverage.price,
                                code = coverage.code,
                                periods = coverage.periodDescriptions.map { period ->
                                    InsuranceData.CompanyData.PeriodData(
                                        length = period.length,
                                        type = PeriodDescriptionType.fromValue(period.type) ?: PeriodDescriptionType.Unknown
                                    )
                                }.filter {
                                    // Extra coverage periods follow the same rule as variant
                                    // periods: Unknown is kept and WarrantyAll is dropped.
                                    it.type != PeriodDescriptionType.WarrantyAll
                                },
                            )
                        },
                    )
                },
                numberOfTranches = company.numberOfTranches
            )
        },
    )
}

/**
 * Returns null when the basket has no items or no item with this productId.
 */
internal fun Basket.toBasketInsurance(
    productId: String,
    productStringProvider: ProducerNameFormatter,
): InsuranceProductData? {
    // If the same productId appears more than once, only the first item is used.
    val product = items.orEmpty().firstOrNull { it.productId == productId } ?: return null

    // Child items with no insurance or no insurance code are skipped, so the list may be shorter
    // than childItems.
    return InsuranceProductData(
        insuranceCodes = product.childItems.orEmpty().mapNotNull { it.insurance?.insuranceCode },
        productData = InsuranceProductData.ProductData(
            name = productStringProvider.formatFullProductName(
                producerId = product.productHeader.producer?.id,
                producerName = product.productHeader.producer?.name ?: "",
                productName = product.productHeader.name,
            ),
            photoUrl = product.productHeader.mainPhoto?.thumbnailUrl,
            price = product.price.grossValue,
        ),
        paymentOption = when {
            // This check comes first, so a product without child items gets no payment option at
            // all.
            product.childItems.orEmpty().isEmpty() -> null
            // A missing tranche count counts as 0. For example, tranches [1, 3] give Monthly, and
            // [1, null] give Single. Child items without any insurance also lead to Single.
            product.childItems.orEmpty().any { it.insurance?.numberOfTranches.intOrZero() > 1 } -> InsurancePaymentOption.Monthly
            else -> InsurancePaymentOption.Single
        }
    )
}

/**
 * Uses the first period whose parsed type matches and gives 0 when none does. For example, [Casco
 * 24] looked up for ExtendedWarranty gives 0.
 */
private fun List<PeriodDescriptionV2DTO>.findPeriodValue(
    byType: PeriodDescriptionType
) = firstOrNull { PeriodDescriptionType.fromValue(it.type) == byType }?.length.intOrZero()

/**
 * Branches first on company name and then on the variant type string. Both are compared exactly.
 * Base lengths come from the variant's own periods, with 0 when absent, while extra coverage
 * lengths come from findCoveragePeriod, with null when absent.
 */
fun VariantV2DTO.toInsuranceVariant(
    companyName: String,
): InsuranceVariant = when (companyName) {
    "ALLIANZ" -> when (type) {
        // For Allianz, BASIC means extended warranty only.
        InsuranceVariantTypes.BASIC -> InsuranceVariant.AllianzExtendedWarranty(
            extendedWarrantyLengthMonths = periodsDescriptions.findPeriodValue(PeriodDescriptionType.ExtendedWarranty),
            extendedWarrantyExtraCoverageLengthMonths = this.extraCoverage.findCoveragePeriod(PeriodDescriptionType.ExtendedWarranty)
        )
        InsuranceVariantTypes.CASCO -> InsuranceVariant.AllianzCasco(
            cascoLengthMonths = periodsDescriptions.findPeriodValue(PeriodDescriptionType.Casco),
            cascoExtraCoverageLengthMonths = this.extraCoverage.findCoveragePeriod(PeriodDescriptionType.Casco),
        )
        // FULL fills in both the casco fields and the extended warranty fields.
        InsuranceVariantTypes.FULL -> InsuranceVariant.AllianzFull(
            cascoLengthMonths = periodsDescriptions.findPeriodValue(PeriodDescriptionType.Casco),
            cascoExtraCoverageLengthMonths = this.extraCoverage.findCoveragePeriod(PeriodDescriptionType.Casco),
            extendedWarrantyLengthMonths = periodsDescriptions.findPeriodValue(PeriodDescriptionType.ExtendedWarranty),
            extendedWarrantyExtraCoverageLengthMonths = this.extraCoverage.findCoveragePeriod(PeriodDescriptionType.ExtendedWarranty)
        )
        else -> error("Unsupported variant type: $type, for company: $companyName")
    }
    "WARTA" -> when (type) {
        InsuranceVariantTypes.FULL -> InsuranceVariant.WartaFull(
            extendedWarrantyLengthMonths = this.periodsDescriptions.findPeriodValue(PeriodDescriptionType.ExtendedWarranty),
            cascoLengthMonths = this.periodsDescriptions.findPeriodValue(PeriodDescriptionType.Casco),
            cascoExtraCoverageLengthMonths = this.extraCoverage.findCoveragePeriod(PeriodDescriptionType.Casco),
            extendedWarrantyExtraCoverageLengthMonths = this.extraCoverage.findCoveragePeriod(PeriodDescriptionType.ExtendedWarranty)
        )
        InsuranceVariantTypes.CASCO -> InsuranceVariant.WartaCasco(
            cascoLengthMonths = this.periodsDescriptions.findPeriodValue(PeriodDescriptionType.Casco),
            cascoExtraCoverageLengthMonths = this.extraCoverage.findCoveragePeriod(PeriodDescriptionType.Casco),
        )
        InsuranceVariantTypes.BASIC -> InsuranceVariant.WartaExtendedWarranty(
            extendedWarrantyLengthMonths = this.periodsDescriptions.findPeriodValue(PeriodDescriptionType.ExtendedWarranty),
            extendedWarrantyExtraCoverageLengthMonths = this.extraCoverage.findCoveragePeriod(PeriodDescriptionType.ExtendedWarranty)
        )
        // THEFT is handled only for Warta and reads PocketTheft periods; an Allianz THEFT variant
        // reaches the else branch and throws.
        InsuranceVariantTypes.THEFT -> InsuranceVariant.WartaTheft(
            theftLengthMonths = this.periodsDescriptions.findPeriodValue(PeriodDescriptionType.PocketTheft),
            theftExtraCoverageLengthMonths = this.extraCoverage.findCoveragePeriod(PeriodDescriptionType.PocketTheft)
        )
        else -> error("Unsupported variant type: $type, for company: $companyName")
    }
    else -> error("Unsupported company: $companyName")
}
