/*
 * Packages a shopping-list update for one product into a suspend block that runs when invoked.
 */
package pl.velvirix.feature.virtual_assistant

import pl.velvirix.lib_ui_common.OnList

internal fun EvdaLiaViewModel.shoppingListActionBlock(
    productId: String,
    onList: OnList
): suspend () -> Unit = {
    updateProductOnList(productId, onList)
}
