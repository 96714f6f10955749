/*
 * Suspend function object that, when invoked, runs the view model's add-insurance step with the
 * given action.
 */
package pl.velvirix.feature.add_to_basket_recommendations

private class InsuranceAddAction(
    private val viewModel: AddToBasketRecommendationsViewModel,
    private val action: () -> Unit,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.callAddInsuranceAndRun(action = action)
    }
}
