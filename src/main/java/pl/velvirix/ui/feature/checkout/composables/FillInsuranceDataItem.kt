/*
 * Tells whether insurance data is needed and, if so, whether its fill-in error shows.
 */
package pl.velvirix.ui.feature.checkout.composables

data class FillInsuranceDataItem(
    val type: InsuranceDataState,
) {
    sealed interface InsuranceDataState {
        object NotRequired : InsuranceDataState

        data class DataRequired(
            val showFillInsuranceDataError: Boolean,
        ) : InsuranceDataState
    }
}
