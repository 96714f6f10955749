/*
 * Hosts the checkout flow as a Compose screen: `CheckoutScreen` is drawn from the view model's
 * `checkoutSteps` state, and its callbacks go back into `CheckoutViewModel`. Results from other
 * screens and dialogs arrive through `observeResult`, each under its own string key. Most of them
 * become basket, shipment or summary actions written into three `MutableStateFlow`s, which the
 * screen receives and handles. A few results, such as consents, order placement and BLIK payment,
 * go straight to the view model instead. The listeners are registered in `onViewCreated`, and tab
 * bar visibility and navigation commands come from view model flows.
 */
package pl.velvirix.ui.feature.checkout

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import java.time.Instant
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.feature.profile.consents.missing.MissingConsentsResult
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.ShipmentMethodType
import pl.velvirix.lib_ui_common.insurance.SelectedInsuranceData
import pl.velvirix.lib_ui_common.login.LoginResult
import pl.velvirix.ui.feature.checkout.additional_services.addition.AdditionFragment
import pl.velvirix.ui.feature.checkout.additional_services.core.model.AddAdditionalServiceResult
import pl.velvirix.ui.feature.checkout.additional_services.variants.model.AdditionalServiceVariantsResult
import pl.velvirix.ui.feature.checkout.basket.BasketAction
import pl.velvirix.ui.feature.checkout.basket.related_products.model.BasketRelatedProductsResult
import pl.velvirix.ui.feature.checkout.shipment_and_payment.ShipmentAndPaymentAction
import pl.velvirix.ui.feature.checkout.summary.SummaryCommand
import pl.velvirix.ui.feature.default_data.dialogs.edit_data.model.EditDataResult
import pl.velvirix.ui.feature.default_data.model.DefaultDataResult
import pl.velvirix.ui.feature.product_count.ProductData
import app.tabbar.TabBarVisibilityChange

class CheckoutFragment : BaseComposeFragment() {

    /**
     * Resolved through Koin's lazy `viewModel()` delegate, so the instance is created on first
     * access, tied to this fragment's view model store.
     */
    private val viewModel: CheckoutViewModel by viewModel()

    /**
     * Starts false, so the login listener counts as disabled until something enables it.
     */
    private var shouldLoginListenerBeEnabled = false

    /**
     * Reads only the flag below, with no side effects.
     */
    fun isLoginListenerEnabled(): Boolean =
        shouldLoginListenerBeEnabled

    /**
     * Only stores the value; nothing else in this fragment reacts when it changes.
     */
    fun setLoginListenerEnabled(enabled: Boolean) {
        shouldLoginListenerBeEnabled = enabled
    }

    // The tab bar is shown only on the basket steps of the checkout.
    override val navigator: Flow<TabBarVisibilityChange>
        get() = viewModel.checkoutSteps
            .map { state -> state.screen }
            .map { step ->
                when (step) {
                    // `Empty` counts as a basket step too, so an empty basket yields
                    // `TabBarVisibilityChange(true, false)`. Any other screen yields `(false,
                    // false)`.
                    CheckoutUiState.Screen.Empty,
                    is CheckoutUiState.Screen.Basket -> TabBarVisibilityChange(true, false)
                    else -> TabBarVisibilityChange(false, false)
                }
            }

    /**
     * Passes the view model's navigation commands through unchanged.
     */
    override val defaultFlow: Flow<NavigationCommand>
        get() = viewModel.commands

    /**
     * Each flow holds only the latest action and starts at null. As a `StateFlow`, it drops a
     * write equal to its current value. It also keeps only the newest of several quick writes, so
     * collectors can miss intermediate actions.
     */
    private val basketEvents = MutableStateFlow<BasketAction?>(null)
    private val shipmentEvents = MutableStateFlow<ShipmentAndPaymentAction?>(null)
    private val summaryEvents = MutableStateFlow<SummaryCommand?>(null)

    /**
     * Plain assignment, so the `StateFlow` equality rule applies. For example, sending
     * `ShipmentAndPaymentAction.DepartmentRemoved` twice in a row emits only once.
     */
    private fun <T> sendEvent(events: MutableStateFlow<T?>, event: T) {
        events.value = event
    }

    /**
     * These three results skip the event flows and call view model methods directly.
     */
    private fun registerConsentListeners() {
        observeResult<MissingConsentsResult>("missingConsentsAccepted") {
            viewModel.handleMissingConsentsResult(it)
        }
        observeResult<Boolean>("orderPlaced") { goToHome ->
            viewModel.handleHomeNavigation(goToHome)
        }
        observeResult<String>("blikPaymentResult") { orderId ->
            viewModel.navigateToOrder(orderId)
        }
    }

    /**
     * Turns basket-related dialog results into `BasketAction`s for `basketEvents`.
     */
    private fun registerBasketListeners() {
        observeResult<BasketRelatedProductsResult>(
            "BasketRelatedProductsDialogFragmentResult"
        ) {
            sendEvent(basketEvents, BasketAction.RelatedProductsUpdated(it.productId, it.selectedOptions))
        }
        // The `when` is used as an expression with no `else`. A new result subtype therefore fails
        // to compile until it is mapped here.
        observeResult<AdditionalServiceVariantsResult>("additionalServiceVariantResult") {
            sendEvent(
                basketEvents,
                when (it) {
                    is AdditionalServiceVariantsResult.AddAdditionalService -> BasketAction.AddAdditionalServiceToBasket(it.serviceId)
                    is AdditionalServiceVariantsResult.RemoveAdditionalService -> BasketAction.AdditionalServiceRemoveConfirmed(it.serviceId)
                }
            )
        }
        observeResult<AddAdditionalServiceResult>("additionalDialogServicesDialogResultKey") {
            sendEvent(basketEvents, BasketAction.AddAdditionalServiceToBasket(it.serviceId))
        }
        // Copies every field of the addition result one-for-one into the action.
        observeResult<AdditionFragment.Result>("additionFragmentResult") {
            sendEvent(
                basketEvents,
                BasketAction.ComplexAdditionOptionSelected(
                    additionId = it.additionId,
                    additionProductId = it.additionProductId,
                    additionName = it.additionName,
                    additionPrice = it.additionPrice,
                    selectedOptionId = it.selectedOptionId,
                    parentProductId = it.parentProductId,
                    update = it.update,
                    additionCategoryName = it.additionCategoryName,
                    additionProducerName = it.additionProducerName)
            )
        }
        // The chooser drawer below and the input drawer both end up as the same
        // `ProductCountChange` action.
        observeResult<ProductData>("ProductCountChooserDrawerFragmentResult") {
            sendEvent(basketEvents, BasketAction.ProductCountChange(it))
        }
        observeResult<ProductData>("ProductCountInputDrawerFragmentResult") {
            sendEvent(basketEvents, BasketAction.ProductCountChange(it))
        }
        observeResult<SelectedInsuranceData>("insuranceResult") {
            sendEvent(basketEvents, BasketAction.InsuranceSelected(it))
        }
        observeResult<String>("promotionCodeResult") {
            sendEvent(basketEvents, BasketAction.SetPromotionCode(it))
        }
        observeResult<LoginResult>("loginFragmentResult") {
            // `update` replaces the value just like `sendEvent`. The basket flow is set first, and
            // then the view model is told about the same login result.
            basketEvents.update { _ -> BasketAction.HandleLoginResult(it) }
            viewModel.onLoginResultAvailable(it)
        }
    }

    private fun registerShipmentListeners() {
        // `DepartmentSelected` is also produced by the `"UserDefaultsDepartmentSelected"` key
        // further down, so both sources look the same downstream.
        observeResult<String>("DepartmentAdded") { departmentId ->
            sendEvent(shipmentEvents, ShipmentAndPaymentAction.DepartmentSelected(departmentId))
        }
        // The Boolean payload is ignored. The action is a single shared value, so a removal right
        // after another removal is conflated away.
        observeResult<Boolean>("DepartmentRemoved") {
            sendEvent(shipmentEvents, ShipmentAndPaymentAction.DepartmentRemoved)
        }
        observeResult<String>("inPost") { packStationId ->
            sendEvent(shipmentEvents, ShipmentAndPaymentAction.InPostPackStationSelected(packStationId))
        }
        observeResult<String>("polishPost") { deliveryPointId ->
            sendEvent(shipmentEvents, ShipmentAndPaymentAction.PolishPostDeliveryPointSelected(deliveryPointId))
        }
        observeResult<String>("neonet") { pointId ->
            sendEvent(shipmentEvents, ShipmentAndPaymentAction.NeonetPickupPointSelected(pointId))
        }
        // The `ShipmentMethodType` payload is not used, and only the removal action is sent.
        observeResult<ShipmentMethodType>("inPostPackStationRemoved") {
            sendEvent(shipmentEvents, ShipmentAndPaymentAction.InPostPackStationRemoved)
        }
        observeResult<Boolean>("polishPostDeliveryPointRemoved") {
            sendEvent(shipmentEvents, ShipmentAndPaymentAction.PolishPostDeliveryPointRemoved)
        }
        // Carries the `removed` flag, so one action type covers both adding and removing default
        // data.
        observeResult<DefaultDataResult>("DataAddedOrRemovedResult") {
            sendEvent(
                shipmentEvents,
                ShipmentAndPaymentAction.DefaultDataAddedOrRemoved(
                    it.dataId,
                    it.defaultDataType,
                    it.removed
                )
            )
        }
        observeResult<PaymentMethodType>(
            "installmentDataSet"
        ) { paymentOption ->
            sendEvent(
                shipmentEvents,
                ShipmentAndPaymentAction.InstallmentOptionSelected(paymentOption)
            )
        }
        // `dataId!!` throws `NullPointerException` if the result arrives with a null id.
        observeResult<EditDataResult>("DataAddedOrEditedResult") {
            sendEvent(
                shipmentEvents,
                ShipmentAndPaymentAction.DefaultDataAdded(
                    defaultDataType = it.defaultDataType,
                    dataId = it.dataId!!
                )
            )
        }
        observeResult<Boolean>("GiftCardAddedResultKey") {
            sendEvent(shipmentEvents, ShipmentAndPaymentAction.GiftCardAdded)
        }
        observeResult<String>("UserDefaultsDepartmentSelected") {
            sendEvent(shipmentEvents, ShipmentAndPaymentAction.DepartmentSelected(it))
        }
        // The list is nullable and is forwarded as received, null included.
        observeResult<List<Instant>?>("DeliveryDaysResult") {
            sendEvent(shipmentEvents, ShipmentAndPaymentAction.DeliveryDaySelected(it))
        }
        // The result is typed `Any` and its payload is discarded, since only its arrival matters.
        observeResult<Any>("FillInsuranceDataResult") {
            sendEvent(shipmentEvents, ShipmentAndPaymentAction.AccountNumberSet)
        }
    }

    private fun registerSummaryListeners() {
        // The comment text is wrapped into a `SummaryCommand` for the summary step.
        observeResult<String>("BasketCommentDrawerFragmentResult") { comment ->
            sendEvent(summaryEvents, SummaryCommand.CommentChanged(comment))
        }
    }

    @Composable
    override fun FragmentContent() {
        // `collectAsState()` without an initial value needs a `StateFlow`, so `checkoutSteps`
        // always has a current state. The screen recomposes whenever that state changes.
        val state by viewModel.checkoutSteps.collectAsState()
        // The callbacks are mostly view model method references. The three event flows are passed
        // as they are, so the screen itself receives the actions written by the listeners.
        CheckoutScreen(
            screenState = state,
            changeCurrentStep = { viewModel.navigateToStep(it) },
            onToolbarActionClick = viewModel::showRemoveAllProductsPopupMenu,
            onToolbarNavigationClick = viewModel::handleNavigationCommand,
            onBasketScreenRedirect = viewModel::showProductRemovedMessage,
            onScrollToReceived = viewModel::dispatchClearShipmentItemToChange,
            onItemKeyToScrollToReceived = viewModel::dispatchClearItemKeyToScrollTo,
            onPlaceOrder = viewModel::dispatchPlacingOrder,
            onDeleteAllClick = viewModel::dispatchRemoveAllProducts,
            onPopupMenuNavigationItemClick = viewModel::onPopupMenuItemClicked,
            clearCommand = viewModel::dispatchClearCommand,
            clearUIMessage = { viewModel.dismissUiMessage() },
            onStart = viewModel::startBoxPromotionFlow,
            onStop = viewModel::stopBoxPromotionTimer,
            shipmentEvents = shipmentEvents,
            basketEvents = basketEvents,
            summaryEvents = summaryEvents,
        )
    }

    /**
     * `super` runs first, so the base fragment's view setup is in place before any result listener
     * is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration runs on every view creation, so results observed after a view is recreated
        // still reach the current flows and view model.
        registerConsentListeners()
        registerBasketListeners()
        registerShipmentListeners()
        registerSummaryListeners()
    }
}
