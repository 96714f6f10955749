/*
 * Flow collector that copies each emitted insurance UI data value into the view model's
 * insuranceDataFlow, so the flow holds the latest emission.
 */
package pl.velvirix.feature.add_to_basket_recommendations

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_interactor.insurance.InsuranceUiDataInteractor.InsuranceUiData

private class InsuranceStateCollector(
    private val viewModel: AddToBasketRecommendationsViewModel,
) : FlowCollector<InsuranceUiData> {
    override suspend fun emit(value: InsuranceUiData) {
        viewModel.insuranceDataFlow.value = value
    }
}
