package pl.velvirix.ui.feature.checkout

class ReducerFinishAction(private val model: CheckoutViewModel) {

    /**
     * Emits a single RemoveAllProducts command and returns nothing.
     */
    suspend fun invoke() {
        model.emitCommand(CheckoutViewModel.Command.RemoveAllProducts)
    }
}
