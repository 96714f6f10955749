/*
 * When invoked, suspends on ProductViewModel.compareProduct and returns its result.
 */
package pl.velvirix.feature.product

class ComparisonRemovalAction(private val productViewModel: ProductViewModel) {
    suspend operator fun invoke() = productViewModel.compareProduct()
}
