/*
 * Fetches the basket, resolves its product ids into full products and maps each into an unselected
 * chat choice item. BaseProductShareScreen supplies the basket header, dispatcher and error
 * reporting. Loading starts from init through the base class's loadData, and each step is chained
 * on the ResponseResult returned by fetchBasket.
 */
package pl.velvirix.ui.feature.chat.screens

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import app.display.PriceFormatter

import pl.velvirix.R
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.manager.ChatManager
import pl.velvirix.ui.feature.chat.composable.ChatProductChooseItem

internal class BasketProductShareScreen(
    chatManager: ChatManager,
    chatNavigator: ChatNavigator,
    private val basketManager: BasketManager,
    private val productsRepository: ProductsRepository,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default,
    errorReporter: ErrorHandler,
    private val productStringProvider: ProducerNameFormatter,
    private val priceFormatter: PriceFormatter,
) : BaseProductShareScreen(
    chatManager,
    chatNavigator,
    R.string.chat_add_basket_header.resource(),
    coroutineDispatcher,
    errorReporter,
) {

    init {
        // Constructor properties like basketManager are assigned before this block runs, so
        // loading started here can already use them.
        loadData()
    }

    override suspend fun loadProducts(): ResponseResult<List<ChatProductChooseItem>> {
        // Null basket items become an empty id list rather than a failure, and duplicate ids are
        // passed on unchanged.
        return basketManager.fetchBasket()
            .mapCatching { it.items.orEmpty().map { it.productId } }
            .map { productsRepository.getProducts(it, true) }
            .mapCatching { it.map { it.toProductItem(productStringProvider, priceFormatter) } }
    }
}
