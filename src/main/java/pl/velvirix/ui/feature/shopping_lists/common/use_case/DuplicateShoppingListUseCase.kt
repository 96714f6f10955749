/*
 * Duplicates a shopping list after first initializing or updating the session, then asking the
 * repository for a copy using the dialog's result.
 */
package pl.velvirix.ui.feature.shopping_lists.common.use_case

import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_duplicate.ShoppingListDuplicateDialogFragment

internal class DuplicateShoppingListUseCase(
    private val sessionManager: SessionManager,
    private val shoppingListsRepository: ShoppingListsRepository,
) {

    /**
     * The copy call sits inside map on the session result, and the chain ends in toUnit.
     */
    suspend fun duplicateShoppingList(result: ShoppingListDuplicateDialogFragment.Result) = sessionManager.initializeOrUpdateSession()
        .map {
            shoppingListsRepository.copyShoppingList(
                listName = result.listName,
                parentListId = result.parentListId
            )
        }.toUnit()
}
