/*
 * Holds the insurance selection state for one screen and turns it into an ordered list of UI
 * items. updateSelection seeds the state from insurance data and the basket's codes. The select,
 * clear, add and remove methods and setPaymentOption then edit a working selection kept in
 * MutableStateFlows. uiData combines all six flows. Whenever insurance data is set, it rebuilds
 * the items through buildItems and createVariantDetailsItems, and it compares the working
 * selection's codes with those taken from the basket. Single-choice (basic) and multi-choice
 * (other) selections are kept apart, and the payment option decides whether tranche or non-tranche
 * companies are shown.
 */
package pl.velvirix.lib_interactor.insurance

import app.display.PriceFormatter
import app.text.empty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_composables.insurance.InsuranceDefaultVariantItem
import pl.velvirix.lib_composables.insurance.InsuranceVariantDetailsItem
import pl.velvirix.lib_composables.insurance.InsuranceVariantsHeaderItem
import pl.velvirix.lib_interactor.R
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationDestinations
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_service.model.PeriodDescriptionType
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.deferrableStringArg
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.pluralResource
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.insurance.InsuranceData
import pl.velvirix.lib_ui_common.insurance.InsurancePaymentOption
import pl.velvirix.lib_ui_common.insurance.InsuranceVariant

/**
 * priceFormatter is used only to turn variant, daily and extra-coverage prices into display
 * strings.
 */
class InsuranceUiDataInteractor(
    private val priceFormatter: PriceFormatter,
) {
    /**
     * Null until updateSelection runs with data. While it is null, uiData emits null, and
     * setPaymentOption can keep only those selections that already fit the new payment option,
     * because no counterparts can be found.
     */
    private val insuranceData = MutableStateFlow<InsuranceData?>(null)
    /**
     * Working single-choice selection, edited by selectBasicVariant, clearBasicVariant and the
     * extra-coverage methods. Null means the default item (no basic insurance) is selected.
     */
    private val selectedBasicVariant = MutableStateFlow<SelectedVariantData?>(null)

    // Selection taken from the basket in updateSelection; only changed there
    private val selectedSingleVariant = MutableStateFlow<SelectedVariantData?>(null)
    /**
     * Working multi-choice selection, where each entry pairs a variant with its chosen extra
     * coverages. The extra-coverage methods rebuild the entry for a variant and move it to the end
     * of the list.
     */
    private val selectedOtherVariants = MutableStateFlow<List<SelectedVariantData>>(emptyList())

    // Selection taken from the basket in updateSelection; only changed there
    private val selectedMultipleVariants = MutableStateFlow<List<SelectedVariantData>>(emptyList())
    /**
     * Starts as Single. updateSelection overwrites it with either the given option or one derived
     * from the companies.
     */
    private val paymentOption = MutableStateFlow(InsurancePaymentOption.Single)

    /**
     * Emits null until insurance data is set. After that, each combination of the six flows
     * rebuilds the whole item list, so any selection or payment change yields a fresh
     * InsuranceUiData.
     */
    val uiData: Flow<InsuranceUiData?> =
        Flows.combineLatest(
            insuranceData,
            selectedBasicVariant,
            selectedSingleVariant,
            selectedOtherVariants,
            selectedMultipleVariants,
            paymentOption
        ) { insuranceData, selectedBasicVariantData, selectedSingleVariantData, selectedOtherVariantsData,
            selectedMultipleVariantsData, selectedPaymentOption ->
            if (insuranceData != null) {
                // Codes of the working selection: the basic variant and its extra coverages, then
                // each other variant followed by its extra coverages.
                val initialSelectedInsuranceCodes =
                    buildList {
                        if (selectedBasicVariantData != null) {
                            add(selectedBasicVariantData.variantData.code)
                            addAll(selectedBasicVariantData.extraCoverageOptions.map { it.code })
                        }
                        addAll(
                            selectedOtherVariantsData.flatMap {
                                listOf(it.variantData.code) + it.extraCoverageOptions.map { it.code }
                            }
                        )
                    }
                // The same kind of code list, built from the basket-derived selections that only
                // updateSelection sets.
                val selectedInsuranceCodes =
                    buildList {
                        if (selectedSingleVariantData != null) {
                            add(selectedSingleVariantData.variantData.code)
                            addAll(selectedSingleVariantData.extraCoverageOptions.map { it.code })
                        }
                        addAll(
                            selectedMultipleVariantsData.flatMap {
                                listOf(it.variantData.code) + it.extraCoverageOptions.map { it.code }
                            }
                        )
                    }
                // The difference flag ignores order but checks size and inclusion. For example,
                // working [A, B] against basket [B, A] gives false, basket [A, A_X] against
                // working [A] differs by size, and working [A, B] against basket [A, C] differs
                // because C is missing.
                InsuranceUiData(
                    items = buildItems(
                        insuranceData = insuranceData,
                        selectedBasicVariantData = selectedBasicVariantData,
                        selectedOtherVariantsData = selectedOtherVariantsData,
                        selectedPaymentOption = selectedPaymentOption
                    ),
                    selectedBasicVariantData = selectedBasicVariantData,
                    selectedOtherVariantsData = selectedOtherVariantsData,
                    initialSelectedInsurancesPresent = selectedInsuranceCodes.isNotEmpty(),
                    selectedInsuranceCodesDifferFromInitial =
                            initialSelectedInsuranceCodes.size != selectedInsuranceCodes.size ||
                            !initialSelectedInsuranceCodes.containsAll(selectedInsuranceCodes)
                )
            } else {
                null
            }
        }

    /**
     * Replaces all state from new data and discards earlier edits. The basic and single flows (and
     * the other and multiple flows) get the same values, so right after this call the difference
     * flag in uiData is false.
     */
    fun updateSelection(
        insuranceData: InsuranceData?,
        basketInsuranceCodes: List<String> = emptyList(),
        insurancePaymentOption: InsurancePaymentOption? = null
    ) {
        // Null data is treated as no companies, so both selections become empty and Single is
        // chosen unless an option is passed.
        val companies = insuranceData?.companies.orEmpty()
        val insuranceOption =
            insurancePaymentOption ?: run {
                // With no explicit option, Monthly is chosen when any company splits payment into
                // more than one tranche. For example, tranche counts [1, 12] give Monthly and [1,
                // 1] give Single.
                val hasTranches = companies.any { it.numberOfTranches > 1 }
                if (hasTranches) {
                    InsurancePaymentOption.Monthly
                } else {
                    InsurancePaymentOption.Single
                }
            }
        this.paymentOption.update { insuranceOption }
        this.insuranceData.update { insuranceData }
        // Only the first match among single-mode variants is kept, because the basic section
        // allows one choice. If the basket holds codes of two such variants, the one earlier in
        // company and variant order wins.
        val singleSelectedData =
            selectVariants(
                companies = companies,
                basketInsuranceIds = basketInsuranceCodes,
                selectionModeFilter = InsuranceData.CompanyData.SelectionMode.Single
            ).firstOrNull()
        // Every multi-mode variant matched by the basket is kept, together with its basket
        // coverages.
        val multipleSelectedData =
            selectVariants(
                companies = companies,
                basketInsuranceIds = basketInsuranceCodes,
                selectionModeFilter = InsuranceData.CompanyData.SelectionMode.Multiple
            )
        // Working and basket-derived flows start equal; later edits change only
        // selectedBasicVariant and selectedOtherVariants.
        selectedBasicVariant.update { singleSelectedData }
        selectedSingleVariant.update { singleSelectedData }
        selectedOtherVariants.update { multipleSelectedData }
        selectedMultipleVariants.update { multipleSelectedData }
    }

    /**
     * Returns the screen items in order: a Basic header, the default item and the single-mode
     * variant items, then an Other header and the multi-mode items. Each section appears only when
     * it has something for the current payment option. The list is typed Any because it mixes
     * headers, the default item and details items.
     */
    private fun buildItems(
        insuranceData: InsuranceData,
        selectedBasicVariantData: SelectedVariantData?,
        selectedOtherVariantsData: List<SelectedVariantData>,
        selectedPaymentOption: InsurancePaymentOption
    ): List<Any> =
        buildList {
            val companies = insuranceData.companies

            val isAnyCompanyOfferingTrancheSplit = companies.any { it.numberOfTranches > 1 }
            val isSinglePaymentOption =
                selectedPaymentOption == InsurancePaymentOption.Single
            val isMonthlyPaymentOption =
                selectedPaymentOption == InsurancePaymentOption.Monthly

            val singleModeCompanies = companies.filter {
                it.selectionMode == InsuranceData.CompanyData.SelectionMode.Single
            }
            // Single payment shows only companies with exactly one tranche, and any other option
            // shows only those with more than one. A company with a tranche count of 0 or less
            // fits neither filter and never shows.
            val singleWithoutTranchesCompanies = singleModeCompanies.filter {
                it.numberOfTranches == 1
            }
            val singleWithTranchesCompanies = singleModeCompanies.filter {
                it.numberOfTranches > 1
            }
            val singleCompanies = if (isSinglePaymentOption) {
                singleWithoutTranchesCompanies
            } else {
                singleWithTranchesCompanies
            }

            val multipleModeCompanies = companies.filter {
                it.selectionMode == InsuranceData.CompanyData.SelectionMode.Multiple
            }
            // Same tranche split as for the single-mode companies above.
            val multipleWithoutTranchesCompanies = multipleModeCompanies.filter {
                it.numberOfTranches == 1
            }
            val multipleWithTranchesCompanies = multipleModeCompanies.filter {
                it.numberOfTranches > 1
            }
            val multipleCompanies = if (isSinglePaymentOption) {
                multipleWithoutTranchesCompanies
            } else {
                multipleWithTranchesCompanies
            }

            // Presence here is judged by companies, so a single-mode company with no variants
            // still produces the header and the default item.
            val singleCompaniesPresent = singleCompanies.isNotEmpty()

            val multipleItems = multipleCompanies.flatMap { companyData ->
                createVariantDetailsItems(
                    companyData = companyData,
                    selectedVariantsData = selectedOtherVariantsData,
                    warrantyLength = insuranceData.warrantyLength,
                    isBasicVariant = false,
                    numberOfTranches = companyData.numberOfTranches
                )
            }

            // Unlike the basic section, presence here is judged by the produced items, so
            // multi-mode companies without variants add no header.
            val multipleCompaniesPresent = multipleItems.isNotEmpty()

            // The payment-option description is offered only when some company supports tranches.
            // With tranche counts [1, 1] it is null for either option.
            val titleDescription = when {
                !isAnyCompanyOfferingTrancheSplit -> null
                isSinglePaymentOption -> resource(R.string.insurance_single_payment_description)
                isMonthlyPaymentOption -> resource(R.string.insurance_monthly_payment_description)
                else -> null
            }

            if (singleCompaniesPresent) {
                add(
                    InsuranceVariantsHeaderItem(
                        type = InsuranceVariantsHeaderItem.VariantsType.Basic,
                        buttonLabel = titleDescription
                    )
                )
                // The default item stands for having no basic insurance and is selected exactly
                // when the basic selection is null.
                add(
                    InsuranceDefaultVariantItem(
                        isSelected = selectedBasicVariantData == null,
                    )
                )
                // Radio selection state comes only from the basic selection, wrapped as a list of
                // zero or one entries.
                singleCompanies.forEach { companyData ->
                    addAll(
                        createVariantDetailsItems(
                            companyData = companyData,
                            selectedVariantsData = listOfNotNull(selectedBasicVariantData),
                            warrantyLength = insuranceData.warrantyLength,
                            isBasicVariant = true,
                            numberOfTranches = companyData.numberOfTranches
                        )
                    )
                }
            }

            if (multipleCompaniesPresent) {
                add(
                    InsuranceVariantsHeaderItem(
                        type = InsuranceVariantsHeaderItem.VariantsType.Other,
                        buttonLabel = if (singleCompaniesPresent) null else titleDescription
                    )
                )
                addAll(multipleItems)
            }
        }

    /**
     * Navigation arguments are taken straight from the item: its variant type, its document link
     * (empty when the company has no matching document) and the producer warranty length in
     * months.
     */
    fun toDetailsDestination(insuranceVariantItem: InsuranceVariantDetailsItem): NavigationCommand =
        NavigationDestinations
            .openInsurance(
                insuranceVariantItem.variantData.type,
                insuranceVariantItem.documentLink,
                insuranceVariantItem.producerWarrantyLengthMonths,
            )
            .toNavArgs()

    /**
     * Builds one details item per variant, in the company's order. A variant counts as selected
     * when its code matches an entry in selectedVariantsData, and its extra coverages are matched
     * by code against that entry's options.
     */
    private fun createVariantDetailsItems(
        companyData: InsuranceData.CompanyData,
        selectedVariantsData: List<SelectedVariantData>,
        warrantyLength: Int,
        isBasicVariant: Boolean,
        numberOfTranches: Int
    ): List<InsuranceVariantDetailsItem> =
        buildList {
            companyData.variants.forEach { variantData ->
                val selectionType =
                    when (companyData.selectionMode) {
                        // The control type follows the company's selection mode (radio for Single,
                        // checkbox for Multiple), not the section that calls this.
                        InsuranceData.CompanyData.SelectionMode.Single ->
                            InsuranceVariantDetailsItem.SelectionType.Radio

                        InsuranceData.CompanyData.SelectionMode.Multiple ->
                            InsuranceVariantDetailsItem.SelectionType.Checkbox
                    }
                val selectedVariant = selectedVariantsData.find {
                    it.variantData.code == variantData.code
                }
                val name = variantData.name
                // Used as an expression without else, so the compiler requires every
                // InsuranceVariant subtype to be listed. Each type maps to one of two insurance
                // company values.
                val company = when (variantData.type) {
                    is InsuranceVariant.AllianzCasco,
                    is InsuranceVariant.AllianzExtendedWarranty,
                    is InsuranceVariant.AllianzFull -> InsuranceVariantDetailsItem.InsuranceCompany.Allianz
                    is InsuranceVariant.WartaCasco,
                    is InsuranceVariant.WartaExtendedWarranty,
                    is InsuranceVariant.WartaFull,
                    is InsuranceVariant.WartaTheft -> InsuranceVariantDetailsItem.InsuranceCompany.Warta
                }
                val isSelected = selectedVariant != null
                // Base periods use the non-extra wording. A Casco period yields two descriptions;
                // every other supported type yields one.
                val periodDescriptions =
                    variantData.periods.flatMap {
                        createPeriodDescriptions(it, false)
                    }
                val price = priceFormatter.formatPrice(variantData.price)
                // With more than one tranche, the note is the tranche-count plural (12 tranches
                // gives the plural form for 12). Otherwise it shows the formatted daily price.
                val priceDescription = if (numberOfTranches > 1) {
                    pluralResource(R.plurals.insurance_number_of_tranches, numberOfTranches, intArg(numberOfTranches))
                } else {
                    resource(
                        R.string.insurance_daily_price,
                        deferrableStringArg(priceFormatter.formatPrice(variantData.dailyPrice))
                    )
                }
                val priceDescriptionVariant = if (numberOfTranches > 1) {
                    InsuranceVariantDetailsItem.PriceDescriptionVariant.NumberOfTranches
                } else {
                    InsuranceVariantDetailsItem.PriceDescriptionVariant.DailyPrice
                }
                // When the variant is unselected, selectedVariant is null, so every one of its
                // extra coverages is shown unselected.
                val extraCoverageItems =
                    variantData.extraCoverageOptions.map { extraCoverageData ->
                        val isExtraCoverageSelected =
                            selectedVariant?.extraCoverageOptions.orEmpty().any {
                                it.code == extraCoverageData.code
                            }
                        InsuranceVariantDetailsItem.ExtraCoverage(
                            isSelected = isExtraCoverageSelected,
                            price =
                                resource(
                                    R.string.insurance_extra_coverage_price,
                                    deferrableStringArg(
                                        priceFormatter.formatPrice(extraCoverageData.price)
                                    )
                                ),
                            priceDescription =
                                pluralResource(
                                    R.plurals.insurance_number_of_tranches,
                                    numberOfTranches,
                                    intArg(numberOfTranches)
                                ).takeIf {
                                    numberOfTranches > 1
                                },
                            priceDescriptionVariant = InsuranceVariantDetailsItem.PriceDescriptionVariant.NumberOfTranches,
                            descriptions = extraCoverageData.periods.flatMap { createPeriodDescriptions(it, true) },
                            variantData = variantData,
                            extraCoverageData = extraCoverageData,
                            isBasicVariant = isBasicVariant
                        )
                    }
                // Link of the company's first document whose type equals OWU_DOCUMENT_CODE, or an
                // empty string when there is none. Every variant of the company shares this link.
                val documentLinkUrl =
                    companyData.documents.firstOrNull { it.type == OWU_DOCUMENT_CODE }?.link.orEmpty()
                add(
                    InsuranceVariantDetailsItem(
                        name = name,
                        insuranceCompany = company,
                        isSelected = isSelected,
                        descriptions = periodDescriptions,
                        price = price,
                        priceDescription = priceDescription,
                        priceDescriptionVariant = priceDescriptionVariant,
                        selectionType = selectionType,
                        extraCoverageOptions = extraCoverageItems,
                        variantData = variantData,
                        documentLink = documentLinkUrl,
                        producerWarrantyLengthMonths = warrantyLength,
                        isBasicVariant = isBasicVariant,
                        showOnlyForPrivateConsumerNotice = false
                    )
                )
            }
        }

    /**
     * Adds an extra coverage and, when needed, selects its variant too, so the coverage is always
     * stored inside a selection entry for a variant.
     */
    fun addExtraCoverage(
        extraCoverageData: InsuranceData.CompanyData.ExtraCoverageData,
        variantData: InsuranceData.CompanyData.VariantData,
        isBasicVariant: Boolean,
    ) {
        if (isBasicVariant) {
            selectedBasicVariant.update {
                // With no basic selection, or a different basic variant selected, adding an extra
                // coverage also selects the given variant with just that option.
                val newSelectedVariantData =
                    it?.takeIf { selected -> selected.variantData == variantData }
                        ?.let { selected -> selected.copy(extraCoverageOptions = selected.extraCoverageOptions + extraCoverageData) }
                        ?: SelectedVariantData(
                            variantData = variantData,
                            extraCoverageOptions = listOf(extraCoverageData)
                        )
                newSelectedVariantData
            }
        } else {
            // The variant's entry gets the coverage appended, or a new entry is made holding only
            // that coverage, and the entry moves to the end. For example, [A, B] with a coverage
            // added to A becomes [B, A+coverage].
            selectedOtherVariants.update {
                val currentSelectedVariantData =
                    it.find { it.variantData == variantData }
                val otherSelectedVariantsData =
                    it.filter { it.variantData != variantData }
                val newSelectedVariantData =
                    currentSelectedVariantData?.copy(
                        extraCoverageOptions = currentSelectedVariantData.extraCoverageOptions +
                            extraCoverageData
                    ) ?: SelectedVariantData(
                        variantData = variantData,
                        extraCoverageOptions = listOf(extraCoverageData)
                    )
                otherSelectedVariantsData + newSelectedVariantData
            }
        }
    }

    /**
     * Removing a coverage leaves the variant itself selected. If nothing was selected, the variant
     * becomes selected with no coverages.
     */
    fun removeExtraCoverage(
        extraCoverageData: InsuranceData.CompanyData.ExtraCoverageData,
        variantData: InsuranceData.CompanyData.VariantData,
        isBasicVariant: Boolean,
    ) {
        if (isBasicVariant) {
            selectedBasicVariant.update {
                // When a basic selection exists, it keeps its own variant whatever variantData
                // names. List minus removes the first equal coverage.
                val newSelectedVariantData =
                    it?.copy(extraCoverageOptions = it.extraCoverageOptions - extraCoverageData)
                        ?: SelectedVariantData(variantData = variantData, extraCoverageOptions = emptyList())
                newSelectedVariantData
            }
        } else {
            selectedOtherVariants.update {
                val currentSelectedVariantData =
                    it.find { it.variantData == variantData }
                val otherSelectedVariantsData =
                    it.filter { it.variantData != variantData }
                val newSelectedVariantData =
                    currentSelectedVariantData?.copy(
                        extraCoverageOptions = currentSelectedVariantData.extraCoverageOptions -
                            extraCoverageData
                    ) ?: SelectedVariantData(variantData = variantData, extraCoverageOptions = emptyList())
                // As in addExtraCoverage, the touched entry moves to the end of the list.
                otherSelectedVariantsData + newSelectedVariantData
            }
        }
    }

    /**
     * Picking a basic variant replaces any previous one and drops its extra coverages.
     */
    fun selectBasicVariant(variantData: InsuranceData.CompanyData.VariantData) {
        selectedBasicVariant.update {
            SelectedVariantData(variantData = variantData, extraCoverageOptions = emptyList())
        }
    }

    fun clearBasicVariant() {
        selectedBasicVariant.update { null }
    }

    /**
     * Adds the variant with no extra coverages at the end of the list. removeOtherVariant drops
     * every entry whose variantData equals the given one.
     */
    fun addOtherVariant(variantData: InsuranceData.CompanyData.VariantData) {
        selectedOtherVariants.update {
            it + SelectedVariantData(variantData = variantData, extraCoverageOptions = emptyList())
        }
    }

    fun removeOtherVariant(variantData: InsuranceData.CompanyData.VariantData) {
        selectedOtherVariants.update {
            it.filter { it.variantData != variantData }
        }
    }

    /**
     * Switches between tranche and non-tranche offers and carries each selection over to its
     * counterpart. Selections with no counterpart are dropped; for the basic selection, that means
     * it becomes null and the default item is selected.
     */
    fun setPaymentOption(
        insurancePaymentOption: InsurancePaymentOption
    ) {
        paymentOption.update { insurancePaymentOption }
        selectedBasicVariant.update {
            val selectedVariantsData =
                listOfNotNull(it).adjustSelectedVariants(insuranceData.value, insurancePaymentOption)
            selectedVariantsData.firstOrNull()
        }
        selectedOtherVariants.update {
            val selectedVariantsData =
                it.adjustSelectedVariants(insuranceData.value, insurancePaymentOption)
            selectedVariantsData
        }
    }

    // Swaps each selection to its tranche ("_T<n>") or non-tranche counterpart for the given payment option
    private fun List<SelectedVariantData>.adjustSelectedVariants(
        insuranceData: InsuranceData?,
        insurancePaymentOption: InsurancePaymentOption
    ): List<SelectedVariantData> =
        buildList {
            this@adjustSelectedVariants.forEach { selectedVariantData ->
                val variantCode = selectedVariantData.variantData.code
                val extraCoverageOptions = selectedVariantData.extraCoverageOptions
                // A made-up code such as "CASCO_T12" becomes "CASCO", while a code with no such
                // suffix stays as it is.
                val variantCodeWithoutSuffix = variantCode.replace(TRANCHE_SUFFIX_REGEX, empty())
                val allVariants =
                    insuranceData?.companies.orEmpty().flatMap { it.variants }
                val nonTrancheVariant = allVariants.find { it.code == variantCodeWithoutSuffix }
                // The tranche counterpart is the first variant whose code is the stripped base
                // plus a _T<n> suffix, such as "CASCO_T12" for base "CASCO". If several tranche
                // counts exist, the first one in company order wins.
                val trancheVariant =
                    allVariants.find { variant ->
                        variant.code.startsWith(variantCodeWithoutSuffix) &&
                            TRANCHE_SUFFIX_REGEX.containsMatchIn(variant.code) &&
                            variant.code.replace(TRANCHE_SUFFIX_REGEX, empty()) == variantCodeWithoutSuffix
                    }
                val updatedData =
                    when {
                        // Already fits the option: a non-tranche code under Single, like a tranche
                        // code under Monthly, is kept unchanged with its coverages.
                        insurancePaymentOption == InsurancePaymentOption.Single &&
                            !TRANCHE_SUFFIX_REGEX.containsMatchIn(variantCode) ->
                            selectedVariantData
                        insurancePaymentOption == InsurancePaymentOption.Single &&
                            nonTrancheVariant != null -> {
                            // Coverages are mapped by stripped code onto the counterpart's
                            // coverages, and those with no counterpart are dropped. For example,
                            // "THEFT_T12" maps to "THEFT" if the non-tranche variant offers it.
                            val updatedExtraCoverageOptions =
                                extraCoverageOptions.flatMap { extraCoverage ->
                                    val extraCoverageWithoutSuffix =
                                        extraCoverage.code.replace(TRANCHE_SUFFIX_REGEX, empty())
                                    nonTrancheVariant.extraCoverageOptions.filter {
                                        it.code == extraCoverageWithoutSuffix
                                    }
                                }
                            SelectedVariantData(nonTrancheVariant, updatedExtraCoverageOptions)
                        }
                        // A tranche selection whose non-tranche counterpart is missing is dropped.
                        // The final else does the same for Monthly with no tranche counterpart.
                        insurancePaymentOption == InsurancePaymentOption.Single ->
                            null
                        insurancePaymentOption == InsurancePaymentOption.Monthly &&
                            TRANCHE_SUFFIX_REGEX.containsMatchIn(variantCode) ->
                            selectedVariantData
                        insurancePaymentOption == InsurancePaymentOption.Monthly &&
                            trancheVariant != null -> {
                            // Each coverage is matched to the tranche variant's coverages that
                            // share its stripped code and carry a _T<n> suffix.
                            val updatedExtraCoverageOptions =
                                extraCoverageOptions.flatMap { extraCoverage ->
                                    val extraCoverageWithoutSuffix =
                                        extraCoverage.code.replace(TRANCHE_SUFFIX_REGEX, empty())
                                    trancheVariant.extraCoverageOptions.filter {
                                        it.code.startsWith(extraCoverageWithoutSuffix) &&
                                            TRANCHE_SUFFIX_REGEX.containsMatchIn(it.code) &&
                                            it.code.replace(TRANCHE_SUFFIX_REGEX, empty()) == extraCoverageWithoutSuffix
                                    }
                                }
                            SelectedVariantData(trancheVariant, updatedExtraCoverageOptions)
                        }
                        else ->
                            null
                    }
                // Null results are skipped, so the returned list can be shorter than the input.
                updatedData?.let { add(it) }
            }
        }

    /**
     * Returns plural strings describing a period in whole years. Periods of extra coverage options
     * use their own wording.
     */
    private fun createPeriodDescriptions(
        periodData: InsuranceData.CompanyData.PeriodData,
        isExtraOption: Boolean
    ): List<DeferrableString> {
        val pluralResources =
            when (periodData.type) {
                PeriodDescriptionType.Casco ->
                    if (isExtraOption) {
                        listOf(R.plurals.insurance_casco_extra_period)
                    } else {
                        listOf(R.plurals.insurance_casco_period_primary, R.plurals.insurance_casco_period_secondary)
                    }
                PeriodDescriptionType.ExtendedWarranty ->
                    if (isExtraOption) {
                        listOf(R.plurals.insurance_extended_warranty_extra_period)
                    } else {
                        listOf(R.plurals.insurance_extended_warranty_period)
                    }
                PeriodDescriptionType.WarrantyAll ->
                    if (isExtraOption) {
                        listOf(R.plurals.insurance_warranty_all_extra_period)
                    } else {
                        listOf(R.plurals.insurance_warranty_all_period)
                    }
                PeriodDescriptionType.PocketTheft ->
                    if (isExtraOption) {
                        listOf(R.plurals.insurance_pocket_theft_extra_period)
                    } else {
                        listOf(R.plurals.insurance_pocket_theft_period)
                    }
                // An Unknown period type throws IllegalStateException, which propagates out of
                // createVariantDetailsItems and buildItems.
                PeriodDescriptionType.Unknown ->
                    error("Unsupported PeriodDescriptionType: ${periodData.type.name}")
            }
        // Length is treated as months and divided by 12 with integer division, so 18 gives 1 and
        // 11 gives 0.
        val years = periodData.length / 12
        return pluralResources.map { pluralRes ->
            pluralResource(pluralRes, years, intArg(years))
        }
    }

    /**
     * Snapshot emitted by uiData. items holds the headers, the default item and the details items
     * in display order.
     */
    data class InsuranceUiData(
        val items: List<Any>,
        val selectedBasicVariantData: SelectedVariantData?,
        val selectedOtherVariantsData: List<SelectedVariantData>,
        val initialSelectedInsurancesPresent: Boolean,
        val selectedInsuranceCodesDifferFromInitial: Boolean
    )

    /**
     * One chosen variant with the chosen subset of its extra coverages. Data class equality on
     * variantData is what the add and remove methods use to find entries.
     */
    data class SelectedVariantData(
        val variantData: InsuranceData.CompanyData.VariantData,
        val extraCoverageOptions: List<InsuranceData.CompanyData.ExtraCoverageData>
    )

    private companion object {
        private const val OWU_DOCUMENT_CODE = "OWU"
        /**
         * Matches _T followed by digits only at the very end of a code, so "A_T12" matches but
         * "A_T12X" does not.
         */
        private val TRANCHE_SUFFIX_REGEX = Regex("_T[0-9]+$")

        /**
         * Picks, among companies of the given mode, every variant whose own code or any
         * extra-coverage code is in the basket, and keeps only the basket's coverages. A basket
         * holding only an extra-coverage code still selects the parent variant with that one
         * coverage.
         */
        private fun selectVariants(
            companies: List<InsuranceData.CompanyData>,
            basketInsuranceIds: List<String>,
            selectionModeFilter: InsuranceData.CompanyData.SelectionMode
        ): List<SelectedVariantData> {
            val initialVariants = companies
                .filter { it.selectionMode == selectionModeFilter }
                .flatMap { it.variants }
                .filter { variant ->
                    val variantSelected = variant.code in basketInsuranceIds
                    val anyExtraCoverageSelected =
                        variant.extraCoverageOptions.any { it.code in basketInsuranceIds }
                    variantSelected || anyExtraCoverageSelected
                }
            return initialVariants.map { variant ->
                SelectedVariantData(
                    variantData = variant,
                    extraCoverageOptions = variant.extraCoverageOptions.filter {
                        it.code in basketInsuranceIds
                    }
                )
            }
        }
    }
}
