package pl.velvirix.ui.feature.comparator

import androidx.lifecycle.viewModelScope
import app.data.NodeId
import app.display.PriceFormatter
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.NavigationRoutes
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_composables.NavigationSwitchItem
import pl.velvirix.lib_composables.PopupMenuNavigationItem
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_service.model.ComparisonGroup
import pl.velvirix.lib_service.model.ComparisonProduct
import pl.velvirix.lib_service.model.CustomerPurchaseListInfo
import pl.velvirix.lib_service.model.Department
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.AddToShoppingListsRequestingScreen
import pl.velvirix.lib_ui_common.shopping_list.result.ShoppingListFragmentResult
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.feature.comparator.composables.ComparatorAddProductItem
import pl.velvirix.ui.feature.comparator.composables.ComparatorCategoryItem
import pl.velvirix.ui.feature.comparator.composables.ComparatorDividerItem
import pl.velvirix.ui.feature.comparator.composables.ComparatorEmptyItem
import pl.velvirix.ui.feature.comparator.composables.ComparatorFeatureValuesItem
import pl.velvirix.ui.feature.comparator.composables.ComparatorHeaderAddProductItem
import pl.velvirix.ui.feature.comparator.composables.ComparatorHeaderProductItem
import pl.velvirix.ui.feature.comparator.composables.ComparatorProductDepartmentAvailabilityItem
import pl.velvirix.ui.feature.comparator.composables.ComparatorProductInstallmentItem
import pl.velvirix.ui.feature.comparator.composables.ComparatorProductItem
import pl.velvirix.ui.feature.comparator.composables.ComparatorProductShipmentAvailabilityItem
import pl.velvirix.ui.feature.comparator.composables.ComparatorProductShipmentItem
import pl.velvirix.ui.util.PopupMenuCoordinates

/**
 * Shows the compared products of the selected category (all groups when none is selected) as a
 * header row, a product row and one row per feature. The product order is the repository's order.
 */
@OptIn(FlowPreview::class)
class ComparatorViewModel(
    private val analyticsEvents: AnalyticsEvents,
    private val basketManager: BasketManager,
    internal val comparatorRepository: ComparatorRepository,
    debounceDelay: Long,
    private val sessionManager: SessionManager,
    private val shoppingListsRepository: ShoppingListsRepository,
    internal val errorReporter: ErrorHandler,
) : NavigationViewModel() {

    sealed class ProductMenuAction(open val productId: String) {
        data class MoveLeftAction(override val productId: String) : ProductMenuAction(productId)
        data class MoveRightAction(override val productId: String) : ProductMenuAction(productId)
        data class ShoppingListAction(override val productId: String) : ProductMenuAction(productId)
        data class AddToBasketAction(override val productId: String) : ProductMenuAction(productId)
        data class RemoveAction(override val productId: String) : ProductMenuAction(productId)
    }

    enum class ComparatorMenuItemTag { RemoveAll, RemoveCategory }

    sealed class ComparatorDialog {
        data class ComparatorMenuDialog(
            val items: List<Any?>,
            val menuCoordinates: PopupMenuCoordinates,
        ) : ComparatorDialog()

        data class ComparatorProductMenuDialog(
            val fromHeaderItem: Boolean,
            val productId: String,
            val items: List<PopupMenuNavigationItem?>,
            val menuCoordinates: PopupMenuCoordinates,
        ) : ComparatorDialog()

        object RemoveAllProductsDialog : ComparatorDialog()
        data class RemoveProductDialog(val productId: String) : ComparatorDialog()
        object RemoveCategoryProductsDialog : ComparatorDialog()
    }

    data class State(
        val isLoading: Boolean,
        val categories: List<ComparatorCategoryItem>,
        val headerItems: List<Any>,
        val rowItems: List<List<Any>>,
        val uiMessage: UIMessage?,
        val command: ComparatorDialog?,
    ) {
        companion object {
            val EMPTY = State(false, emptyList(), emptyList(), emptyList(), null, null)
        }
    }

    internal val comparisonGroupsState = MutableStateFlow<List<ComparisonGroup>?>(null)
    internal val snackbarState = MutableStateFlow<UIMessage?>(null)
    private val dialogState = MutableSharedFlow<ComparatorDialog>()
    private val commandState = MutableStateFlow<ComparatorDialog?>(null)
    private val showDifferences = MutableStateFlow(false)
    private val busyBasketProductIds = MutableStateFlow<List<String>>(emptyList())
    private val customerPurchaseLists = MutableStateFlow<List<CustomerPurchaseListInfo>>(emptyList())
    private var selectedNode: NodeId? = null

    /**
     * The free-shipment text from the global parameters (FreeShipmentLoader); None until it is
     * read or when it could not be.
     */
    internal val categoryLoadState = MutableStateFlow<Optional<String>>(None)

    fun getDialogState(): MutableSharedFlow<ComparatorDialog> = dialogState

    private val content = Flows.combineLatest(
        comparisonGroupsState,
        comparatorRepository.selectedCategory,
        comparatorRepository.productIds,
        showDifferences,
    ) { groups, selectedCategory, productIds, showDifferences ->
        selectedNode = selectedCategory.toNullable()
        Triple(
            buildCategories(groups.orEmpty(), selectedNode, productIds),
            buildHeader(groups.orEmpty(), productIds),
            buildRows(groups.orEmpty(), productIds, showDifferences),
        )
    }.debounce(debounceDelay)

    val uiState: StateFlow<State> = Flows.combineLatest(
        content,
        comparatorRepository.loading,
        snackbarState,
        commandState,
    ) { (categories, header, rows), loading, uiMessage, command ->
        State(loading, categories, header, rows, uiMessage, command)
    }.stateInScope(State.EMPTY)

    init {
        analyticsEvents.logCompareOpen()
        viewModelScope.launch { comparatorRepository.comparisonGroups.collect { LoadDataResult(this@ComparatorViewModel).handle(it) } }
        viewModelScope.launch { dialogState.collect { commandState.value = it } }
        viewModelScope.launch {
            shoppingListsRepository.uiStateFlow.collect { customerPurchaseLists.value = it.toNullable().orEmpty() }
        }
    }

    private fun showError(t: Throwable, retry: () -> Unit) {
        errorReporter.handleError(t)
        snackbarState.update { t.snackbarFromThrowable(action = { retry() }) }
    }

    /**
     * No selected node keeps every group; a category node keeps the groups of that category, a
     * group node the uncategorised groups with that id.
     */
    fun List<ComparisonGroup>.filterGroupsBySelectedCategory(node: NodeId?): List<ComparisonGroup> = when (node) {
        null -> this
        is NodeId.Category -> filter { it.readCategoryId() == node.id }
        is NodeId.Group -> filter { it.readGroupId() == node.id && it.readCategoryId().isEmpty() }
    }

    private fun visibleProducts(groups: List<ComparisonGroup>, productIds: List<String>): List<ComparisonProduct> =
        groups.filterGroupsBySelectedCategory(selectedNode)
            .flatMap { it.readProducts() }
            .distinctBy { it.id }
            .sortedBy { productIds.indexOf(it.id) }

    private fun buildCategories(
        groups: List<ComparisonGroup>,
        node: NodeId?,
        productIds: List<String>,
    ): List<ComparatorCategoryItem> {
        if (groups.isEmpty()) return emptyList()
        val all = ComparatorCategoryItem(resource(R.string.comparator_categories_all, intArg(productIds.size)), node == null)
        return listOf(all) + groups.map { group ->
            val name = group.readCategoryNamePlural().ifEmpty { group.readGroupNamePlural() }
            val groupNode = if (group.readCategoryId().isNotEmpty()) NodeId.Category(group.readCategoryId()) else NodeId.Group(group.readGroupId())
            ComparatorCategoryItem(
                name = if (name.isNotEmpty()) {
                    resource(R.string.comparator_category, stringArg(name), intArg(group.readProducts().size))
                } else {
                    resource(R.string.comparator_category_others, intArg(group.readProducts().size))
                },
                selected = groupNode == node,
                tag = groupNode,
            )
        }
    }

    private fun buildHeader(groups: List<ComparisonGroup>, productIds: List<String>): List<Any> {
        val products = visibleProducts(groups, productIds)
        return products.map { ComparatorHeaderProductItem(it.name, it.mainPhoto?.thumbnailUrl, it.id) } +
            ComparatorHeaderAddProductItem(
                addingEnabled = productIds.size < comparatorRepository.maxComparedProducts,
                canChangeCategory = groups.size > 1,
            )
    }

    /**
     * The product row, then for each feature a divider with its name and a row of values. With
     * showDifferences only features whose values differ are kept.
     */
    private fun buildRows(groups: List<ComparisonGroup>, productIds: List<String>, showDifferences: Boolean): List<List<Any>> {
        val products = visibleProducts(groups, productIds)
        if (products.isEmpty()) return emptyList()
        val productRow = products.map { product ->
            ComparatorProductItem(
                commentsCount = product.commentsCount,
                name = product.name,
                sellPrice = PriceFormatter.formatPrice(product.priceInfo.price, product.priceInfo.isPriceVisible),
                minPrice = product.priceInfo.minPrice?.let { PriceFormatter.formatPrice(it, product.priceInfo.isPriceVisible) },
                photoUrl = product.mainPhoto?.thumbnailUrl,
                rating = product.commentsRating.toFloat(),
                tag = product.id,
            )
        } + ComparatorAddProductItem(
            addingEnabled = productIds.size < comparatorRepository.maxComparedProducts,
            canChangeCategory = groups.size > 1,
        )
        val sectionRows = listOf(
            ComparatorDividerItem.Type.SHIPMENT_AVAILABILITY to products.map { createDeliveryItemFor(it) },
            ComparatorDividerItem.Type.SHIPMENT to products.map { createShipmentItemFor(it, categoryLoadState.value.toNullable()) },
            ComparatorDividerItem.Type.INSTALLMENT to products.map { createInstallmentItemFor(it) },
        ).flatMap { (id, cells) ->
            listOf(listOf<Any>(ComparatorDividerItem(ComparatorDividerItem.Type.Feature(id, resource(sectionTitle(id))))), cells)
        }
        val featureNames = products.flatMap { product -> product.features.map { it.fullName } }.distinct()
        val featureRows = featureNames.mapNotNull { featureName ->
            val cells = products.map { product ->
                val feature = product.features.find { it.fullName == featureName }
                feature?.let {
                    ComparatorFeatureValuesItem(
                        it.valueGroups.map { value -> ComparatorFeatureValuesItem.FeatureValue(value.isDifferent, value.fullName) },
                    )
                } ?: ComparatorEmptyItem
            }
            val different = cells.any { cell -> cell !is ComparatorFeatureValuesItem || cell.values.any { it.different } }
            if (showDifferences && !different) {
                null
            } else {
                listOf(
                    listOf<Any>(ComparatorDividerItem(ComparatorDividerItem.Type.Feature(featureName, featureName.toDeferrableString()))),
                    cells,
                )
            }
        }.flatten()
        return listOf(productRow) + sectionRows + featureRows
    }

    private fun sectionTitle(id: String): Int = when (id) {
        ComparatorDividerItem.Type.SHIPMENT_AVAILABILITY -> R.string.comparator_section_delivery
        ComparatorDividerItem.Type.SHIPMENT -> R.string.title_shipment_costs
        else -> R.string.comparator_section_installment
    }

    fun createDeliveryItemFor(product: ComparisonProduct): ComparatorProductShipmentAvailabilityItem {
        val availability = product.onlineAvailability
        val expirationTime = availability.expirationTime
        val section = when {
            availability.availabilityText != null && expirationTime != null ->
                ComparatorProductShipmentAvailabilityItem.AvailabilitySection.Available(availability.availabilityText, expirationTime)
            availability.availabilityText != null ->
                ComparatorProductShipmentAvailabilityItem.AvailabilitySection.AvailableGeneric(
                    availability.availabilityText,
                    availability.deliveryText.orEmpty(),
                )
            else -> ComparatorProductShipmentAvailabilityItem.AvailabilitySection.Unavailable
        }
        return ComparatorProductShipmentAvailabilityItem(section, product.id)
    }

    fun createShipmentItemFor(product: ComparisonProduct, freeShipmentText: String?): ComparatorProductShipmentItem {
        val cheapest = product.shipmentCosts?.minByOrNull { it.value }
        val section = when {
            product.freeShipment -> ComparatorProductShipmentItem.ShipmentSection.FreeDepartmentShipment(freeShipmentText)
            cheapest != null -> ComparatorProductShipmentItem.ShipmentSection.ShipmentCost(
                PriceFormatter.formatPrice(cheapest.value),
                freeShipmentText,
            )
            else -> ComparatorProductShipmentItem.ShipmentSection.ShipmentHidden
        }
        return ComparatorProductShipmentItem(section, product.id)
    }

    fun createInstallmentItemFor(product: ComparisonProduct): ComparatorProductInstallmentItem =
        ComparatorProductInstallmentItem(
            installmentValue = product.installmentMinimum?.let { PriceFormatter.formatPrice(it) } ?: "-".toDeferrableString(),
            tag = product.id,
        )

    fun createDepartmentAvailabilityItemFor(
        product: ComparisonProduct,
        department: Department,
    ): ComparatorProductDepartmentAvailabilityItem {
        val availability = product.departmentsAvailability?.find { it.departmentHeader.id == department.id }
        return ComparatorProductDepartmentAvailabilityItem(
            ComparatorProductDepartmentAvailabilityItem.Section.ProductInFavouriteDepartment(
                availableCount = availability?.availableCount ?: 0,
                departmentName = department.name,
            ),
            product.id,
        )
    }

    fun onCloseButtonClick() {
        emitCommand(NavigationCommand.BackPressed)
    }

    fun onToolbarMenuClick(menuCoordinates: PopupMenuCoordinates?) {
        menuCoordinates ?: return
        val groups = comparisonGroupsState.value.orEmpty()
        val node = selectedNode
        val items = listOf(
            if (node != null || groups.size == 1) {
                NavigationSwitchItem(
                    text = resource(R.string.comparator_show_differences),
                    isChecked = showDifferences.value,
                    testTag = "btn_toggle",
                )
            } else {
                null
            },
            PopupMenuNavigationItem(
                text = resource(R.string.comparator_remove_all_products),
                secondaryText = resource(
                    R.string.comparator_remove_all_products_count,
                    intArg(groups.flatMap { it.readProducts() }.distinctBy { it.id }.size),
                ),
                icon = XDResources.Icon.Bin24,
                tag = ComparatorMenuItemTag.RemoveAll,
            ),
            if (node != null) {
                PopupMenuNavigationItem(
                    text = resource(R.string.comparator_remove_from_current_category),
                    icon = XDResources.Icon.Bin24,
                    tag = ComparatorMenuItemTag.RemoveCategory,
                )
            } else {
                null
            },
        )
        viewModelScope.launch { dialogState.emit(ComparatorDialog.ComparatorMenuDialog(items, menuCoordinates)) }
    }

    fun onComparatorCategoryClick(item: ComparatorCategoryItem) = onItemClick(item)

    fun onItemClick(item: ComparatorCategoryItem) {
        viewModelScope.launch {
            val result = when (val id = item.tag) {
                is NodeId.Category -> comparatorRepository.setSelectedCategory(id.id)
                is NodeId.Group -> comparatorRepository.setSelectedGroup(id.id)
                else -> {
                    comparatorRepository.resetSelection()
                    ResponseResult.Success(Unit)
                }
            }
            if (result is ResponseResult.Failure) showError(result.exception) { onItemClick(item) }
        }
    }

    private fun openProduct(productId: String) {
        emitCommand(NavigationRoutes.product(ProductViewType.Product(productId), EventLocation.Comparison).toNavArgs())
    }

    fun onComparatorProductClick(productId: String) = openProduct(productId)
    fun onComparatorHeaderProductClick(productId: String) = openProduct(productId)
    fun onComparatorProductDepartmentAvailabilityClick(productId: String) = openProduct(productId)
    fun onComparatorProductInstallmentClick(productId: String) = openProduct(productId)
    fun onComparatorProductShipmentClick(productId: String) = openProduct(productId)
    fun onComparatorProductShipmentAvailabilityClick(productId: String) = openProduct(productId)

    fun onComparatorProductMenuClick(productId: String, coordinates: PopupMenuCoordinates?) =
        openProductMenu(productId, coordinates, fromHeaderItem = false)

    fun onComparatorHeaderProductMenuClick(productId: String, coordinates: PopupMenuCoordinates?) =
        openProductMenu(productId, coordinates, fromHeaderItem = true)

    private fun openProductMenu(productId: String, coordinates: PopupMenuCoordinates?, fromHeaderItem: Boolean) {
        coordinates ?: return
        viewModelScope.launch {
            val items = ProductMenuItemsBuilder(this@ComparatorViewModel, productId)(
                comparatorRepository.selectedCategory.first(),
                comparisonGroupsState.value.orEmpty(),
                comparatorRepository.loading.first(),
                busyBasketProductIds.value,
                shoppingListsRepository.uiStateFlow.first(),
                comparatorRepository.productIds.first(),
            )
            ProductMenuItemsEmitter(this@ComparatorViewModel, fromHeaderItem, productId, coordinates)(items)
        }
    }

    /**
     * Adding a product happens on the product screens, so this returns to them.
     */
    fun onComparatorAddProductClick() {
        emitCommand(NavigationCommand.BackPressed)
    }

    fun onComparatorHeaderAddProductClick() = onComparatorAddProductClick()

    fun onPopupMenuDismissed() {
        commandState.value = null
    }

    fun onPopupMenuNavigationItemClick(item: PopupMenuNavigationItem) {
        when (val tag = item.tag) {
            ComparatorMenuItemTag.RemoveAll -> commandState.value = ComparatorDialog.RemoveAllProductsDialog
            ComparatorMenuItemTag.RemoveCategory -> commandState.value = ComparatorDialog.RemoveCategoryProductsDialog
            is ProductMenuAction -> onProductMenuAction(tag)
        }
    }

    private fun onProductMenuAction(action: ProductMenuAction) {
        when (action) {
            is ProductMenuAction.MoveLeftAction -> moveProductLeftFor(action.productId)
            is ProductMenuAction.MoveRightAction -> onMoveProductRightClicked(action.productId)
            is ProductMenuAction.ShoppingListAction -> addProductToShoppingListFromMenuFor(action.productId)
            is ProductMenuAction.AddToBasketAction -> addProductToBasketFromMenuFor(action.productId)
            is ProductMenuAction.RemoveAction -> commandState.value = ComparatorDialog.RemoveProductDialog(action.productId)
        }
    }

    fun onNavigationSwitchClick(item: NavigationSwitchItem) {
        showDifferences.value = !item.isChecked
    }

    private suspend fun visibleProductIds(): List<String> =
        visibleProducts(comparisonGroupsState.value.orEmpty(), comparatorRepository.productIds.first()).map { it.id }

    /**
     * Swaps the product with its neighbour in the shown order (offset -1 left, +1 right).
     */
    private fun moveProduct(productId: String, offset: Int) {
        viewModelScope.launch {
            val ids = visibleProductIds()
            val neighbour = ids.getOrNull(ids.indexOf(productId) + offset) ?: return@launch
            val result = comparatorRepository.swapProducts(productId, neighbour)
            if (result is ResponseResult.Failure) showError(result.exception) { moveProduct(productId, offset) }
        }
    }

    fun moveProductLeftFor(productId: String) = moveProduct(productId, -1)

    fun onMoveProductRightClicked(productId: String) = moveProduct(productId, 1)

    fun addProductToBasketFromMenuFor(productId: String) {
        if (productId in busyBasketProductIds.value) return
        viewModelScope.launch {
            busyBasketProductIds.update { it + productId }
            val result = basketManager.addProduct(productId, 1, EventLocation.Comparison, null, null, null, null)
            busyBasketProductIds.update { it - productId }
            if (result is ResponseResult.Failure) showError(result.exception) { addProductToBasketFromMenuFor(productId) }
        }
    }

    fun onAddToListsClick(productId: String) = addProductToShoppingListFromMenuFor(productId)

    fun addProductToShoppingListFromMenuFor(productId: String) {
        viewModelScope.launch {
            if (sessionManager.isLoggedIn().first()) {
                emitCommand(
                    NavigationRoutes.shoppingListsDialog(
                        ShoppingListsDialogRoutes.AddToLists(AddToShoppingListsRequestingScreen.Comparator(productId)),
                    ).toNavArgs(),
                )
            } else {
                emitCommand(NavigationRoutes.login(RedirectTo.Comparator, LoginTrigger.None).toNavArgs())
            }
        }
    }

    /**
     * The lists are reloaded only when the dialog changed them.
     */
    fun onAddToShoppingListsResult(productId: String, listsModified: Boolean) {
        if (!listsModified) return
        viewModelScope.launch {
            val result = shoppingListsRepository.updateShoppingLists()
            if (result is ResponseResult.Failure) showError(result.exception) { onAddToShoppingListsResult(productId, true) }
        }
    }

    fun onAddToShoppingListResult(result: ShoppingListFragmentResult) {
        onAddToShoppingListsResult("", true)
    }

    fun onRemoveAllClickConfirmed() {
        analyticsEvents.logCompareClear()
        comparatorRepository.clear()
    }

    fun onRemoveProductConfirmed(productId: String) {
        viewModelScope.launch {
            val result = comparatorRepository.removeProduct(productId)
            if (result is ResponseResult.Failure) showError(result.exception) { onRemoveProductConfirmed(productId) }
        }
    }

    fun onRemoveProductsFromSelectedCategoryClickConfirmed() {
        viewModelScope.launch {
            val result = comparatorRepository.removeProductsAndSelectedCategory(visibleProductIds())
            if (result is ResponseResult.Failure) showError(result.exception) { onRemoveProductsFromSelectedCategoryClickConfirmed() }
        }
    }

    fun onRemoveProductsFromSelectedCategoryConfirmed() = onRemoveProductsFromSelectedCategoryClickConfirmed()

    fun clearUIMessage() {
        snackbarState.value = null
    }

    fun clearCommand() {
        commandState.value = null
    }

    fun onResume() {
        viewModelScope.launch { comparatorRepository.refresh() }
    }
}
