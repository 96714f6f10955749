/*
 * Offers the products currently held by the comparator as unselected chat choice items, reusing
 * BaseProductShareScreen for the compare header, dispatcher and error reporting. Loading begins in
 * init through the base class's loadData, after constructor properties are assigned. loadProducts
 * turns comparator product ids into a ResponseResult, fetches full products for them and maps each
 * one through toProductItem.
 */
package pl.velvirix.ui.feature.chat.screens

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import app.display.PriceFormatter

import pl.velvirix.R
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.manager.ChatManager
import pl.velvirix.ui.feature.chat.composable.ChatProductChooseItem

internal class CompareProductsScreen(
    chatManager: ChatManager,
    chatNavigator: ChatNavigator,
    private val comparatorRepository: ComparatorRepository,
    private val productsRepository: ProductsRepository,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default,
    errorReporter: ErrorHandler,
    private val productStringProvider: ProducerNameFormatter,
    private val priceFormatter: PriceFormatter,
) : BaseProductShareScreen(
    chatManager,
    chatNavigator,
    R.string.chat_add_compare.resource(),
    coroutineDispatcher,
    errorReporter,
) {

    init {
        loadData()
    }

    override suspend fun loadProducts(): ResponseResult<List<ChatProductChooseItem>> {
        // Unlike the basket screen, ids come straight from comparatorRepository.productIds with no
        // empty-list fallback, and getProducts is called with true as its second argument.
        return comparatorRepository.productIds
            .firstAsResult()
            .map { productsRepository.getProducts(it, true) }
            .mapCatching { it.map { it.toProductItem(productStringProvider, priceFormatter) } }
    }
}
