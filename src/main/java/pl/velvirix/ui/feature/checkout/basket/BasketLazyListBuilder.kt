/*
 * Turns the basket state's current entries into lazy list items, one per entry. The class is
 * itself a (LazyListScope) -> Unit, so invoke passes the scope to buildItems. For each entry,
 * buildItems picks a composable by the entry's runtime type, connects that composable's listener
 * callbacks to BasketViewModel, and adds a spacer after it. After messages and promotion timers,
 * the spacer height depends on the entry at the next index of the constructor's items list. Every
 * other type gets a fixed gap.
 */
package pl.velvirix.ui.feature.checkout.basket

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.feature.checkout.composables.AdditionalServicesActions
import pl.velvirix.ui.feature.checkout.composables.BasketAdditionalServices
import pl.velvirix.ui.feature.checkout.composables.BasketAdditionalServicesItem
import pl.velvirix.ui.feature.checkout.composables.BasketMessage
import pl.velvirix.ui.feature.checkout.composables.BasketMessageItem
import pl.velvirix.ui.feature.checkout.composables.BasketProductWithChildItemsActions
import pl.velvirix.ui.feature.checkout.composables.BasketProductWithChildItemsItem
import pl.velvirix.ui.feature.checkout.composables.BasketSectionActions
import pl.velvirix.ui.feature.checkout.composables.BasketSectionHeader
import pl.velvirix.ui.feature.checkout.composables.BasketSectionHeaderItem
import pl.velvirix.ui.feature.checkout.composables.BoxPromotionTimerHelper
import pl.velvirix.ui.feature.checkout.composables.BoxPromotionTimerHelperItem
import pl.velvirix.ui.feature.checkout.composables.EmptyCheckoutSection
import pl.velvirix.ui.feature.checkout.composables.FinalizeOrderInfo
import pl.velvirix.ui.feature.checkout.composables.PromoCode
import pl.velvirix.ui.feature.checkout.composables.PromoCodeItem
import pl.velvirix.ui.feature.checkout.composables.PromoCodeListeners
import pl.velvirix.ui.feature.checkout.composables.BasketProductWithChildItems
import pl.velvirix.ui.spacer
import pl.velvirix.ui.util.PopupMenuCoordinates

/**
 * Adds the basket's items to a lazy list.
 *
 * Each item is rendered according to its type (e.g. [BasketMessageItem], [BasketProductWithChildItemsItem])
 * and followed by a spacer whose height depends on the item and, for some items, on the item after it.
 */
internal class BasketLazyListBuilder(
    private val state: State<BasketUiState>,
    private val items: List<Any>,
    private val viewModel: BasketViewModel,
) : (LazyListScope) -> Unit {

    /**
     * Runs inside with(scope), so itemsIndexed works on the LazyListScope that was passed in. A
     * call adds the whole list again each time.
     */
    @Suppress("LongMethod")
    fun buildItems(scope: LazyListScope) = with(scope) {
        // The entries that get rendered come from the state's current value, which is read once
        // per build.
        val displayedItems = state.value.items
        // The look-ahead list. An entry's successor is looked up by index in this constructor
        // list, not in displayedItems.
        val allItems = items
        // One shared modifier that adds 16dp of horizontal padding to every entry's composable.
        // The spacers are added without it.
        val verticalParentPadding = Modifier.padding(horizontal = 16.dp)

        // index is the entry's position in displayedItems, and the same index plus one is used to
        // find its successor. getOrNull returns null past the end, so the last entry has no
        // successor. The when has no else branch, so an entry of any other type adds neither
        // content nor a spacer.
        itemsIndexed(
            items = displayedItems,
            itemContent = { index, currentItem ->
                val nextIndex = index + 1
                val nextItem = allItems.getOrNull(nextIndex)

                when (currentItem) {
                    is BasketMessageItem -> {
                        // Closing a message passes that same message entry to onMessageClose.
                        BasketMessage(item = currentItem, onCloseActionClick = { viewModel.onMessageClose(currentItem) }, modifier = verticalParentPadding)
                        // A message followed by another message gets an 8dp gap. Otherwise the gap
                        // is 12dp, including at the end where nextItem is null. Example: message,
                        // message, product gives 8dp and then 12dp.
                        if (nextItem is BasketMessageItem) spacer(height = 8.dp)
                        else spacer(height = 12.dp)
                    }

                    is BoxPromotionTimerHelperItem -> {
                        // The timer helper gets only the entry and the padding, with no callbacks.
                        BoxPromotionTimerHelper(item = currentItem, modifier = verticalParentPadding)
                        // Follows the same rule as messages: 8dp when a message comes next,
                        // otherwise 12dp.
                        if (nextItem is BasketMessageItem) spacer(height = 8.dp)
                        else spacer(height = 12.dp)
                    }

                    is BasketProductWithChildItemsItem -> {
                        // Each listener method passes its argument straight to a single
                        // BasketViewModel method and returns that method's result.
                        BasketProductWithChildItems(
                            item = currentItem,
                            listener = object : BasketProductWithChildItemsActions.Listener {
                                override fun onItemClick(item: BasketProductWithChildItemsItem) = viewModel.openProductDetails(item)
                                // The popup coordinates can be null and are passed to
                                // showProductMenu unchanged.
                                override fun onItemSelect(item: BasketProductWithChildItemsItem, popupCoordinates: PopupMenuCoordinates?) = viewModel.showProductMenu(item, popupCoordinates)
                                // Removing a product calls onProductSelected.
                                override fun onItemRemove(item: BasketProductWithChildItemsItem) = viewModel.onProductSelected(item)
                                override fun onChildClick(child: BasketProductWithChildItemsItem.ChildItem.Product) = viewModel.openChildItemDetails(child)
                                // Also accepts null coordinates and passes them to
                                // showChildItemMenu as they are.
                                override fun onChildSelect(
                                    child: BasketProductWithChildItemsItem.ChildItem.Product,
                                    coordinates: PopupMenuCoordinates?,
                                ) = viewModel.showChildItemMenu(child, coordinates)

                                override fun onAdditionClick(addition: BasketProductWithChildItemsItem.ChildItem.AvailableAddition) = viewModel.onAvailableAdditionClick(addition)
                                // Selecting an available addition calls
                                // onAvailableAdditionInfoClick, while clicking it calls
                                // onAvailableAdditionClick.
                                override fun onAdditionSelect(addition: BasketProductWithChildItemsItem.ChildItem.AvailableAddition) = viewModel.onAvailableAdditionInfoClick(addition)
                                override fun onChildAction(child: BasketProductWithChildItemsItem.ChildItem.AvailableRelatedProduct) = viewModel.onAdditionalServiceInfoClick(child)
                                // Removing a child product calls onChildItemLinkClick.
                                override fun onChildRemove(child: BasketProductWithChildItemsItem.ChildItem.Product) = viewModel.onChildItemLinkClick(child)
                                override fun onChildToggle(child: BasketProductWithChildItemsItem.ChildItem.Product) = viewModel.openProductCount(child)
                                // The ShowMoreAvailableAdditions child is passed to
                                // toggleChildItemSelection.
                                override fun onChildChange(child: BasketProductWithChildItemsItem.ChildItem.ShowMoreAvailableAdditions) = viewModel.toggleChildItemSelection(child)
                            },
                            modifier = verticalParentPadding,
                        )
                        // Every product card is followed by a fixed 16dp gap, whatever comes next.
                        spacer(height = 16.dp)
                    }
                    is BasketSectionHeaderItem -> {
                        BasketSectionHeader(
                            item = currentItem,
                            listener = object : BasketSectionActions.Listener {
                                // The header's only action passes the header entry to
                                // onAdditionalItemClick.
                                override fun onAction(item: BasketSectionHeaderItem) = viewModel.onAdditionalItemClick(item)
                            },
                            modifier = verticalParentPadding,
                        )
                        // Every header is followed by a fixed 8dp gap.
                        spacer(height = 8.dp)
                    }
                    is BasketAdditionalServicesItem -> {
                        BasketAdditionalServices(
                            item = currentItem,
                            listener = object : AdditionalServicesActions.Callbacks {
                                // Unlike the product menus, this callback's coordinates are
                                // non-null.
                                override fun onServiceOptionSelected(
                                    service: BasketAdditionalServicesItem.ServiceItem.Service,
                                    coordinates: PopupMenuCoordinates,
                                ) = viewModel.onServiceItemClick(service, coordinates)

                                override fun onServiceRemove(service: BasketAdditionalServicesItem.ServiceItem.Service) = viewModel.onServiceItemRemove(service)
                                // Clicking an available service calls onAvailableServiceRemove.
                                override fun onServiceClick(service: BasketAdditionalServicesItem.ServiceItem.AvailableService) = viewModel.onAvailableServiceRemove(service)
                                // Asking for an available service's details calls
                                // onAvailableServiceClick.
                                override fun onServiceDetailsClick(service: BasketAdditionalServicesItem.ServiceItem.AvailableService) = viewModel.onAvailableServiceClick(service)
                            },
                            modifier = verticalParentPadding,
                        )
                        // Every services block is followed by a fixed 16dp gap.
                        spacer(height = 16.dp)
                    }
                    is PromoCodeItem -> {
                        PromoCode(
                            item = currentItem,
                            listener = object : PromoCodeListeners.PromoCodeListener {
                                // The promo code's only callback passes the entry to
                                // removePromotionCode.
                                override fun onPromoCodeChanged(promoCode: PromoCodeItem) = viewModel.removePromotionCode(promoCode)
                            },
                            modifier = verticalParentPadding,
                        )
                        // 24dp, the largest gap used in this list.
                        spacer(height = 24.dp)
                    }

                    is EmptyCheckoutSection -> {
                        // FinalizeOrderInfo receives only the modifier, so no data from the
                        // EmptyCheckoutSection entry reaches it.
                        FinalizeOrderInfo(modifier = verticalParentPadding)
                        // Fixed 12dp gap, with no look-ahead.
                        spacer(height = 12.dp)
                    }
                }
            },
        )
    }

    /**
     * Makes the builder usable directly as the list's content function. Each call adds every item
     * on the given scope.
     */
    override fun invoke(p1: LazyListScope) = buildItems(p1)
}
