/*
 * Holds the state behind the evaluated-product drawer: one pending NavigationAction, combined with
 * a menu list that is built once from the ids the view model receives. close and onItemClick set
 * the action. The dialog carries it out and then calls clearCommand, which resets it to null.
 * Choosing SeeProductInfo also logs an analytics select-item event before it navigates.
 */
package pl.velvirix.feature.profile.my_comments.drawer.evaluated_product_menu

import kotlinx.coroutines.flow.MutableStateFlow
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
import pl.velvirix.ui.common.iconSource
import pl.velvirix.ui.common.ImageSource

class EvaluatedProductMenuViewModel(
    private val productId: String?,
    private val productName: String,
    private val productPrice: Double,
    private val orderId: String?,
    private val analyticsEvents: AnalyticsEvents,
) : NavigationViewModel() {

    /**
     * A null value means no command is waiting. Only one command is held at a time, so a new one
     * replaces any that is still pending.
     */
    private val state = MutableStateFlow<NavigationAction?>(null)

    // Items are only offered when the id they navigate to is known
    private val menuItems = listOfNotNull(
        NavigationItem(
            text = resource(ProfileResources.ProfileStringIds.see_product_info),
            imageResource = XDResources.Icon.InfoCircle24.iconSource(),
            tag = NavigationItemTag.SeeProductInfo,
        ).takeIf { productId != null },
        NavigationItem(
            text = resource(ProfileResources.ProfileStringIds.go_to_order),
            imageResource = XDResources.Icon.Checklist24.iconSource(),
            tag = NavigationItemTag.GoToOrder,
        ).takeIf { orderId != null },
    )
    /**
     * Until the mapped flow emits, EMPTY is exposed. Each emission pairs the current command with
     * the same menuItems list.
     */
    val uiState = state.map {
            EvaluatedProductMenuUiState(
                command = it,
                items = menuItems,
            )
        }
        .stateInScope(
            defaultValue = EvaluatedProductMenuUiState.EMPTY,
        )

    fun clearCommand() {
        state.update { null }
    }

    fun close() {
        state.update { NavigationAction.CloseDrawer }
    }

    fun onItemClick(item: NavigationItem) {
        state.update {
            // The cast expects every item's tag to be a NavigationItemTag. The items in menuItems
            // always carry one.
            when(item.tag as NavigationItemTag) {
                NavigationItemTag.SeeProductInfo -> {
                    // The event fills in only id, name, price and list name. The category and
                    // producer fields are sent as null.
                    analyticsEvents.logSelectItem(
                        product = AnalyticsProduct(
                            category = null,
                            parentCategory = null,
                            topCategory = null,
                            producerName = null,
                            id = productId!!,
                            name = productName,
                            price = productPrice,
                            itemListName = EventLocation.EvaluatedProductMenu.location
                        ),
                        location = EventLocation.EvaluatedProductMenu,
                    )
                    // The SeeProductInfo item is only built when productId is non-null, and this
                    // !! depends on that.
                    NavigationAction.NavigateTo(EvaluatedProductMenuRoutes.Product(productId = productId!!))
                }

                NavigationItemTag.GoToOrder -> {
                    // The GoToOrder item exists only when orderId is non-null. No analytics event
                    // is logged for this choice.
                    NavigationAction.NavigateTo(EvaluatedProductMenuRoutes.Order(orderId = orderId!!))
                }
            }
        }
    }

    /**
     * These are the commands that the dialog's effect turns into its close and navigateTo
     * callbacks.
     */
    sealed class NavigationAction {
        data object CloseDrawer: NavigationAction()
        data class NavigateTo(val route: EvaluatedProductMenuRoutes): NavigationAction()
    }

    enum class NavigationItemTag {
        SeeProductInfo,
        GoToOrder,
    }
}
