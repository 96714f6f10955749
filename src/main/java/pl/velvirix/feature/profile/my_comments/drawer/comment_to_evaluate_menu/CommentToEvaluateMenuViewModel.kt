/*
 * Builds the menu shown in a drawer for a product whose comment is still to be evaluated, and
 * reports what the user picked. The item list is fixed once, at construction, from which ids were
 * passed in. A separate state holds at most one pending action: onItemClick, closeDrawer and
 * dismiss each replace it, and dismiss clears it back to null. uiState turns every change of that
 * action into a new ui state that carries the same items and the current command.
 */
package pl.velvirix.feature.profile.my_comments.drawer.comment_to_evaluate_menu

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.profile.ProfileResources
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.AnalyticsProduct
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.ImageSource

class CommentToEvaluateMenuViewModel(
    private val productId: String?,
    private val productName: String,
    private val productPrice: Double,
    private val orderId: String?,
    private val analyticsEvents: AnalyticsEvents,
) : NavigationViewModel() {

    /**
     * Null means no pending action. Each update overwrites the previous action, so collectors only
     * ever see the latest one.
     */
    private val state = MutableStateFlow<MenuAction?>(null)

    // Entries are only shown when the id they need is available
    private val items = listOfNotNull(
        productId?.let {
            NavigationItem(
                text = ProfileResources.Strings.seeProductInfo.resource(),
                imageResource = ImageSource.Resource(XDResources.Icon.InfoCircle24.resId),
                tag = Tag.SeeProductInfo,
                showNavigationArrow = false
            )
        },

        orderId?.let {
            NavigationItem(
                text = ProfileResources.Strings.goToOrder.resource(),
                imageResource = ImageSource.Resource(XDResources.Icon.Checklist24.resId),
                tag = Tag.GoToOrder,
                showNavigationArrow = false
            )
        },

        productId?.let {
            NavigationItem(
                text = ProfileResources.Strings.deleteProductToEvaluate.resource(),
                imageResource = ImageSource.Resource(XDResources.Icon.Bin24.resId),
                tag = Tag.DeleteProductToEvaluate,
                showNavigationArrow = false
            )
        },
    )

    /**
     * Until the mapped flow emits, collectors see the empty ui state passed as defaultValue.
     */
    val uiState: StateFlow<CommentToEvaluateMenuUiState> = state.map {
        CommentToEvaluateMenuUiState(
            items = items,
            command = it
        )
    }.stateInScope(defaultValue = CommentToEvaluateMenuUiState.getEmpty())

    fun dismiss() = state.update { null }

    fun closeDrawer() = state.update { MenuAction.CloseDrawer }

    fun onItemClick(item: NavigationItem) {
        state.update {
            // The cast assumes the clicked item came from items, since each of them has a Tag. The
            // `!!` in each branch rests on the same rule as the list: an entry exists only when
            // its id is non-null. For example, with orderId null there is no GoToOrder entry to
            // click.
            when (item.tag as Tag) {
                Tag.SeeProductInfo -> {
                    val eventLocation = EventLocation.CommentToEvaluateMenu
                    // Logs the selection before navigating, using the menu's event location both
                    // as the event location and as the product's list name.
                    analyticsEvents.logSelectItem(
                        product = eventLocation.run {
                            AnalyticsProduct(
                                null,
                                null,
                                null,
                                null,
                                id = productId!!,
                                name = productName,
                                price = productPrice,
                                itemListName = location
                            )
                        },
                        location = eventLocation
                    )

                    MenuAction.NavigateTo(
                        route = CommentToEvaluateMenuRoutes.Product(productId!!)
                    )
                }

                Tag.GoToOrder -> MenuAction.NavigateTo(
                    route = CommentToEvaluateMenuRoutes.Order(orderId!!)
                )

                // Closes the drawer and passes the product id out with the close result.
                Tag.DeleteProductToEvaluate -> MenuAction.CloseDrawerWithDeleteProductToEvaluateResult(productId!!)
            }
        }
    }

    /**
     * These are the values uiState exposes as its command.
     */
    sealed class MenuAction {
        data object CloseDrawer : MenuAction()

        data class NavigateTo(val route: CommentToEvaluateMenuRoutes) : MenuAction()

        data class CloseDrawerWithDeleteProductToEvaluateResult(val productId: String) : MenuAction()
    }

    /**
     * The when in onItemClick is exhaustive over these tags, so adding a tag needs a new branch
     * there as well as a new entry in items.
     */
    enum class Tag {
        SeeProductInfo,
        GoToOrder,
        DeleteProductToEvaluate,
    }
}
