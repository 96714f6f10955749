package insuranceselection

import pl.velvirix.lib_interactor.insurance.InsuranceUiDataInteractor
import pl.velvirix.lib_ui_common.insurance.SelectedInsuranceData

/**
 * The selection to hand back to the basket: the basic variant first, then the other variants, each
 * with its extra coverage options. update is true when the product already had insurances in the
 * basket, so they are replaced rather than added.
 */
fun InsuranceUiDataInteractor.InsuranceUiData.toSelectedInsuranceData(productId: String): SelectedInsuranceData =
    SelectedInsuranceData(
        productId = productId,
        variants = (listOfNotNull(selectedBasicVariantData) + selectedOtherVariantsData).map { selected ->
            SelectedInsuranceData.VariantData(
                code = selected.variantData.code,
                price = selected.variantData.price,
                extraCoverageData = selected.extraCoverageOptions.map { extraCoverage ->
                    SelectedInsuranceData.VariantData(
                        code = extraCoverage.code,
                        price = extraCoverage.price,
                        extraCoverageData = null,
                    )
                },
            )
        },
        update = initialSelectedInsurancesPresent,
    )
