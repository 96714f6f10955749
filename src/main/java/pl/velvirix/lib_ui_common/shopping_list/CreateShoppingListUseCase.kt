/*
 * Creates a named shopping list for the current account. It first refreshes the session, and only
 * if that succeeds does it turn the fragment result's product counts into item updates and pass
 * them, with the list name, to the repository. A failed refresh comes back as a new Failure with
 * the same exception, so the repository is never called without a refreshed session.
 */
package pl.velvirix.lib_ui_common.shopping_list

import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_service.model.CustomerPurchaseListInfo
import pl.velvirix.lib_service.model.PurchaseListItemUpdate
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.shopping_list.result.ShoppingListFragmentResult
import kotlin.coroutines.cancellation.CancellationException

class CreateShoppingListUseCase(
    private val sessionProvider: AccountService,
    private val shoppingListsRepository: ShoppingListsRepository,
) {

    suspend operator fun invoke(result: ShoppingListFragmentResult): ResponseResult<CustomerPurchaseListInfo> =
        createShoppingList(result)

    suspend fun createShoppingList(result: ShoppingListFragmentResult): ResponseResult<CustomerPurchaseListInfo> {
        return when (val sessionResult = sessionProvider.refreshSession()) {
            is ResponseResult.Failure -> {
                ResponseResult.Failure(sessionResult.exception)
            }

            is ResponseResult.Success -> {
                // Exceptions thrown by the repository, other than cancellation, come back as Failure rather than escaping
                // the caller's coroutine.
                try {
                    val createShoppingListResult = shoppingListsRepository.createShoppingList(
                        result.listName,
                        result.productCounts.map {
                            // Each map entry becomes one update, with the key first and the value
                            // second, so no two items share a key.
                            PurchaseListItemUpdate(
                                it.key,
                                it.value
                            )
                        }
                    )
                    createShoppingListResult
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
            }
        }
    }
}
