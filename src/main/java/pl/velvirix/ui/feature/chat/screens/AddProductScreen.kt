package pl.velvirix.ui.feature.chat.screens

import app.display.PriceFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.e_2
import kotlinx.coroutines.flow.map
import pl.velvirix.R
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.mapNonNullable
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_repository.RecentProductsRepository
import pl.velvirix.lib_ui_common.delegate.NavigationHeaderItem
import pl.velvirix.lib_ui_common.delegate.NavigationItem2
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.pluralResource
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.manager.ChatManager
import pl.velvirix.ui.feature.chat.composable.ChatProductChooseItem

/**
 * Chat screen for picking a product to share: the product currently being viewed, if any, plus
 * entries leading to the basket, comparator and recently viewed lists.
 */
class AddProductScreen(
    private val navigator: ChatNavigator,
    private val currentProductIdFlow: Flow<String?>,
    private val productsRepository: ProductsRepository,
    private val basketManager: BasketManager,
    private val comparatorRepository: ComparatorRepository,
    private val lastWatchedProductsRepository: RecentProductsRepository,
    private val chatManager: ChatManager,
    private val contentDebounceTime: Long,
    private val errorReporter: ErrorHandler,
    private val productStringProvider: ProducerNameFormatter,
    private val priceFormatter: PriceFormatter,
) : ChatScreen {

    override val title: Flow<ScreenTitle> = e_2.K(ScreenTitle.ChildScreenTitle(resource(R.string.chat_add_title)))
    override val state: Flow<ScreenState> = e_2.K(ScreenState.Empty)
    override val content: Flow<List<Any>> = prepareContentFlow()

    override val subtitle: Flow<Boolean> = e_2.K(false)
    override val messages: Flow<Boolean> = e_2.K(false)
    override val unread: Flow<Boolean> = e_2.K(false)
    override val search: Flow<Boolean?> = e_2.K(null)
    override val currentScreen: ChatNavigator.Screen
        get() = ChatNavigator.Screen.Chatting
    override val events: Flow<Boolean?> = e_2.K(null)
    override val attachments: Flow<Boolean> = e_2.K(false)
    override val header: Flow<Boolean> = e_2.K(false)
    override val footer: Flow<Boolean> = e_2.K(false)

    private fun prepareContentFlow(): Flow<List<Any>> {

        // When the product lookup fails, the error goes to errorReporter and null is returned
        // instead of an item.
        val currentProduct = e_2.s(currentProductIdFlow)
            .mapNonNullable { productId ->
                when (val productResponse = productsRepository.getProduct(productId)) {
                    is ResponseResult.Success ->
                        productResponse.result.toProductItem(productStringProvider, priceFormatter)

                    is ResponseResult.Failure -> {
                        errorReporter.handleError(productResponse.throwable)
                        null
                    }
                }
            }

        val basketAmountFlow = basketManager.observeBasket()
            .map { lastOrderResponse ->
                val basket = lastOrderResponse.value
                // A missing basket counts as zero items.
                val count = basket?.items.orEmpty().size

                // A count of zero uses its own string and disables the entry, so an empty list
                // cannot be opened. Any other count uses the plural string with the count as its
                // argument, e.g. 3 gives the "product_quantity" plural for 3.
                NavigationItem2(
                    text = resource(R.string.chat_add_basket),
                    helper = if (count == 0) resource(R.string.product_quantity_zero)
                        else pluralResource(R.plurals.product_quantity, count, count.intArg()),
                    isEnabled = count > 0,
                    tag = Directions.Basket
                )
            }

        val compareAmountFlow = e_2.T(comparatorRepository.getProductIds()) { emit(emptyList()) }
            .map { compare ->
                val count = compare.size

                NavigationItem2(
                    text = resource(R.string.chat_add_compare),
                    helper = if (count == 0) resource(R.string.product_quantity_zero)
                        else pluralResource(R.plurals.product_quantity, count, count.intArg()),
                    isEnabled = count > 0,
                    tag = Directions.Compare
                )
            }

        val lastWatchedAmountFlow = lastWatchedProductsRepository.getProductsFlow()
            .map { productResponse ->
                val count = productResponse.size

                NavigationItem2(
                    text = resource(R.string.chat_add_last),
                    helper = if (count == 0) resource(R.string.product_quantity_zero)
                        else pluralResource(R.plurals.product_quantity, count, count.intArg()),
                    isEnabled = count > 0,
                    tag = Directions.Last
                )
            }

        // List order is fixed. With a current product it holds a header, the product, a second
        // header, then the three entries (6 items). Without one it holds a single header and the
        // three entries (4 items).
        val items = Flows.combine(
            currentProduct,
            basketAmountFlow,
            compareAmountFlow,
            lastWatchedAmountFlow,
        ) { currentProductItem, basketItem, compareItem, lastWatchedItem ->

            buildList<Any> {
                if (currentProductItem != null){
                    add(NavigationHeaderItem(
                        resource(R.string.chat_add_current_product)
                    ))

                    add(currentProductItem)

                    add(NavigationHeaderItem(
                        resource(R.string.chat_add_other_product)
                    ))
                }
                else {
                    add(NavigationHeaderItem(
                        resource(R.string.chat_add_header)
                    ))
                }

                add(basketItem)
                add(compareItem)
                add(lastWatchedItem)
            }
        }
            .debounce(contentDebounceTime)
            .let { e_2.T(it) { emit(emptyList()) } }

        return items
    }

    enum class Directions {
        Basket,
        Compare,
        Last,
    }

    override fun send(item: Any) {
        // Every NavigationItem2 built here carries a Directions tag, and each tag opens the
        // matching share screen.
        when (item) {
            is NavigationItem2 -> when (item.tag as Directions) {
                Directions.Basket ->
                    navigator.navigateTo(ChatNavigator.Screen.ShareBasketProducts)
                Directions.Compare ->
                    navigator.navigateTo(ChatNavigator.Screen.ShareCompareProducts)
                Directions.Last ->
                    navigator.navigateTo(ChatNavigator.Screen.ShareLastWatchedProducts)
            }

            is ChatProductChooseItem -> {
                // The product id is sent before navigating back to the Chatting screen.
                chatManager.sendProductIds(listOf(item.productIdValue))
                navigator.navigateTo(ChatNavigator.Screen.Chatting)
            }

            else -> {
                TODO()
            }
        }
    }

    /**
     * This screen keeps no history or typing state, so these hooks do nothing.
     */
    override fun onDestroy() = Unit
    override fun clearHistory() = Unit
    override fun setTyping(isTyping: Boolean) = Unit
    override fun dismiss() = Unit
}
