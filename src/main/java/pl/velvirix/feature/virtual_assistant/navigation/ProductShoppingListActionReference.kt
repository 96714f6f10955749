/*
 * Forwards a product identifier and its OnList value to onProductShoppingListActionClick
 * unchanged. The screen receives it as onProductShoppingListActionClick, and the arguments keep
 * their order.
 */
package pl.velvirix.feature.virtual_assistant.navigation

import pl.velvirix.feature.virtual_assistant.EvdaLiaViewModel
import pl.velvirix.lib_ui_common.OnList

internal class ProductShoppingListActionReference(
    private val viewModel: EvdaLiaViewModel
) : (String, OnList) -> Unit {
    override fun invoke(productId: String, onList: OnList) = call(productId, onList)
    fun call(productId: String, onList: OnList) = viewModel.onProductShoppingListActionClick(productId, onList)
}
