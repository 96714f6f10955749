/*
 * Suspendable action that asks the view model to open WhatsApp.
 */
package pl.velvirix.ui.feature.products.viewmodels

class OpenWhatsAppContinuation(
    private val model: ProductsViewModel,
) {
    suspend operator fun invoke() {
        model.openWhatsApp()
    }
}
