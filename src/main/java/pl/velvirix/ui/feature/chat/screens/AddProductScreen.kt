/*
 * Builds the chat's "add" screen, where the user picks something to share: the product currently
 * being viewed, if any, plus one row each for the basket, the comparison list and recently viewed
 * products, each row showing its item count. prepareContentFlow turns each source into its own
 * flow of list items, merges them into one ordered list, then debounces that list and catches its
 * errors. send then handles a tapped item: a row opens a share screen, and a product is posted to
 * the chat. The title and content flows carry real data; the other screen flows emit fixed values.
 */
package pl.velvirix.ui.feature.chat.screens

import app.display.PriceFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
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
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.delegate.NavigationHeaderItem
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.pluralResource
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.manager.ChatManager
import pl.velvirix.ui.feature.chat.composable.ChatProductChooseItem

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

    override val title: Flow<ScreenTitle> = flowOf(ScreenTitle.ChildScreenTitle(resource(R.string.chat_add_title)))
    override val state: Flow<ScreenState> = flowOf(ScreenState.Empty)
    /**
     * Built during construction from constructor properties only, which are already assigned at
     * that point, so the flow exists before any collector subscribes.
     */
    override val content: Flow<List<Any>> = prepareContentFlow()

    override val subtitle: Flow<Boolean> = flowOf(false)
    override val messages: Flow<UIMessage?> = flowOf(null)
    override val unread: Flow<Any?> = flowOf(null)
    override val search: Flow<Boolean> = flowOf(false)
    /**
     * Reports the Chatting screen as current rather than a screen of its own.
     */
    override val currentScreen: ChatNavigator.Screen
        get() = ChatNavigator.Screen.Chatting
    override val events: Flow<Boolean> = flowOf(false)
    override val attachments: Flow<Boolean> = flowOf(false)
    override val header: Flow<Boolean> = flowOf(false)
    override val footer: Flow<Boolean> = flowOf(false)

    private fun prepareContentFlow(): Flow<List<Any>> {

        // Each product id is fetched from the repository; a failed lookup is passed to
        // errorReporter and yields null instead of a product item.
        val currentProduct = currentProductIdFlow
            .mapNonNullable { productId ->
                when (val productResponse = productsRepository.getProduct(productId)) {
                    is ResponseResult.Success ->
                        productResponse.value.toProductItem(productStringProvider, priceFormatter)

                    is ResponseResult.Failure -> {
                        errorReporter.handleError(productResponse.exception)
                        null
                    }
                }
            }

        // One basket state becomes one navigation row whose text, count and enabled flag follow
        // the number of items in the basket.
        val basketAmountFlow = basketManager.stateFlow
            .map { lastOrderResponse ->
                val basket = lastOrderResponse.toNullable()
                // An absent basket counts as zero; for example, three items give the plural
                // quantity text and an enabled row, while zero items give the zero text and a
                // disabled row.
                val count = basket?.items.orEmpty().size

                NavigationItem(
                    text = resource(R.string.chat_add_basket),
                    secondaryText = if (count == 0) resource(R.string.product_quantity_zero)
                        else pluralResource(R.plurals.product_quantity, count, count.intArg()),
                    enabled = count > 0,
                    tag = Directions.Basket
                )
            }

        // An error from the comparison source is replaced by an empty list, so the row shows zero
        // and is disabled instead of failing the combined content.
        val compareAmountFlow = comparatorRepository.productIds.catch { emit(emptyList()) }
            .map { compare ->
                val count = compare.size

                NavigationItem(
                    text = resource(R.string.chat_add_compare),
                    secondaryText = if (count == 0) resource(R.string.product_quantity_zero)
                        else pluralResource(R.plurals.product_quantity, count, count.intArg()),
                    enabled = count > 0,
                    tag = Directions.Compare
                )
            }

        // Same row pattern as the basket, counted from the size of the recently viewed product
        // list.
        val lastWatchedAmountFlow = lastWatchedProductsRepository.productsFlow
            .map { productResponse ->
                val count = productResponse.size

                NavigationItem(
                    text = resource(R.string.chat_add_last),
                    secondaryText = if (count == 0) resource(R.string.product_quantity_zero)
                        else pluralResource(R.plurals.product_quantity, count, count.intArg()),
                    enabled = count > 0,
                    tag = Directions.Last
                )
            }

        // Each result is rebuilt from one value of each of the four flows, so all four must emit
        // before any list appears.
        val items = Flows.combineLatest(
            currentProduct,
            basketAmountFlow,
            compareAmountFlow,
            lastWatchedAmountFlow,
        ) { currentProductItem, basketItem, compareItem, lastWatchedItem ->

            buildList<Any> {
                // With a current product the list holds six entries: a header, the product, a
                // second header and the three rows; without one it holds a single generic header
                // and the three rows, four entries in all.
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

                // The three rows always come last, in basket, compare, recently viewed order.
                add(basketItem)
                add(compareItem)
                add(lastWatchedItem)
            }
        }
            .debounce(contentDebounceTime)
            .catch { emit(emptyList()) }

        return items
    }

    /**
     * Tags attached to each row so send can tell which row was tapped.
     */
    enum class Directions {
        Basket,
        Compare,
        Last,
    }

    override fun send(item: Any) {
        // Every NavigationItem built here carries a Directions tag, and each tag opens the
        // matching share screen.
        when (item) {
            is NavigationItem -> when (item.tag as Directions) {
                Directions.Basket ->
                    navigator.navigateTo(ChatNavigator.Screen.ShareBasketProducts)
                Directions.Compare ->
                    navigator.navigateTo(ChatNavigator.Screen.ShareCompareProducts)
                Directions.Last ->
                    navigator.navigateTo(ChatNavigator.Screen.ShareLastWatchedProducts)
            }

            is ChatProductChooseItem -> {
                // The chosen product is sent as a one-element id list before the navigator returns
                // to the chat itself.
                chatManager.sendProductIds(listOf(item.productId))
                navigator.navigateTo(ChatNavigator.Screen.Chatting)
            }

            else -> {
                TODO()
            }
        }
    }

    /**
     * Lifecycle and typing hooks do nothing here; this screen has no state of its own to release
     * or reset.
     */
    override fun onDestroy() = Unit
    override fun clearHistory() = Unit
    override fun setTyping(isTyping: Boolean) = Unit
    override fun dismiss() = Unit
}
