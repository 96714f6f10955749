package pl.velvirix.feature.product

internal class ComparatorActionCommand(private val model: ProductViewModel) {

    /**
     * Only forwards to the model, suspending until onComparatorActionClick returns.
     */
    suspend operator fun invoke() {
        model.onComparatorActionClick()
    }
}
