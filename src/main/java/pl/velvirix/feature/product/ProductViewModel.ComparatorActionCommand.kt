package pl.velvirix.feature.product

internal class ComparatorActionCommand(private val model: ProductViewModel) {

    /**
     * Only forwards to the model, suspending until compareProduct returns.
     */
    suspend operator fun invoke() {
        model.compareProduct()
    }
}
