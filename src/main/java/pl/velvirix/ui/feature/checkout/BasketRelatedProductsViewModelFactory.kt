/*
 * Builds the related-products view model for the basket, pairing the scoped basket manager with
 * the product id passed as parameter 0.
 */
package pl.velvirix.ui.feature.checkout

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.ui.feature.checkout.basket.related_products.BasketRelatedProductsViewModel

internal object BasketRelatedProductsViewModelFactory {

    fun create(
        scope: Scope,
        parameters: ParametersHolder,
    ): BasketRelatedProductsViewModel =
        BasketRelatedProductsViewModel(
            basketManager = scope.get(),
            productId = parameters[0],
        )
}
