/*
 * Suspend function object that runs the view model's product details fetch again each time it is
 * invoked.
 */
package pl.velvirix.feature.add_to_basket_recommendations

private class RetryFetchDetailsLambda(
    private val viewModel: AddToBasketRecommendationsViewModel,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.callFetchProductDetails()
    }
}
