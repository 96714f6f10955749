/*
 * Passes each boolean a flow emits to the onChanged callback unchanged, one call per emission.
 */
package pl.velvirix.ui.feature.products

import kotlinx.coroutines.flow.FlowCollector

@Suppress("ConstructorParameterNaming")
internal class ProductsScreenInspirationCollector(
    private val onChanged: (Boolean) -> Unit
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onChanged(value)
    }
}
