/*
 * Lists the products the user last watched, as items a chat user can pick to share. loadProducts
 * reads the current ids from the recent-products repository once, fetches the full products for
 * them, and turns each one into a list item using the producer-name and price formatters. The
 * header label and the shared loading behaviour come from BaseProductShareScreen, and construction
 * starts loading by calling the inherited loadData.
 */
package pl.velvirix.ui.feature.chat.screens

import kotlinx.coroutines.CoroutineDispatcher
import app.display.PriceFormatter
import pl.velvirix.R
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_repository.RecentProductsRepository
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.manager.ChatManager
import pl.velvirix.ui.feature.chat.composable.ChatProductChooseItem
import kotlinx.coroutines.Dispatchers

class LastWatchedProductsScreen(
    chatManager: ChatManager,
    chatNavigator: ChatNavigator,
    private val productsRepository: ProductsRepository,
    private val lastWatchedProductsRepository: RecentProductsRepository,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default,
    errorReporter: ErrorHandler,
    private val productStringProvider: ProducerNameFormatter,
    private val priceFormatter: PriceFormatter,
) : BaseProductShareScreen(
    chatManager = chatManager,
    chatNavigator = chatNavigator,
    headerText = resource(R.string.label_last_watched_list),
    coroutineDispatcher = coroutineDispatcher,
    errorReporter = errorReporter
) {
    // Resolves the last watched product ids into full products and maps them to list items.
    override suspend fun loadProducts(): ResponseResult<List<ChatProductChooseItem>> {
        // Only the first emission of productsFlow is read, so later changes to the recent list do
        // not refresh items already loaded.
        return lastWatchedProductsRepository.productsFlow.firstAsResult()
            .map { productsRepository.getProducts(it, true) }
            .mapCatching { products -> products.map { it.toProductItem(productStringProvider, priceFormatter) } }
    }

    /**
     * The private repositories and formatters are already set when this block runs, which is not
     * yet true during the base class's own initialisation.
     */
    init {
        loadData()
    }
}
