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

/**
 * Hosts the checkout steps and turns fragment results from dialogs, drawers and sub-screens into
 * basket, shipment and summary actions or view model calls.
 */
class CheckoutFragment : BaseComposeFragment() {

    private val viewModel: CheckoutViewModel by viewModel()

    /**
     * Starts false, so the base class sees the login listener as disabled until something enables
     * it.
     */
    private var shouldLoginListenerBeEnabled = false

    override fun isLoginListenerEnabled(): Boolean =
        shouldLoginListenerBeEnabled

    override fun setLoginListenerEnabled(enabled: Boolean) {
        shouldLoginListenerBeEnabled = enabled
    }

    // The tab bar is shown only on the basket steps of the checkout.
    override fun getTabBarVisibilityFlow(): Flow<TabBarVisibilityChange> =
        viewModel.checkoutSteps
            .map { state -> state.screenState }
            .map { step ->
                when (step) {
                    is CheckoutUiState.BasketStep.Empty,
                    CheckoutUiState.BasketStep.Basket2 -> TabBarVisibilityChange(true, false)
                    else -> TabBarVisibilityChange(false, false)
                }
            }

    override fun getDefaultFlow(): Flow<NavigationCommand> =
        viewModel.commands

    /**
     * Each StateFlow keeps only its latest value and skips a value equal to the current one. A
     * repeated identical action is seen again only if the value changes in between. These flows
     * live as long as the fragment instance, not the composition.
     */
    private val basketEvents = MutableStateFlow<BasketAction?>(null)
    private val shipmentEvents = MutableStateFlow<ShipmentAndPaymentAction?>(null)
    private val summaryEvents = MutableStateFlow<SummaryCommand?>(null)

    @Suppress("DEPRECATION")
    private fun registerConsentListeners() {
        setFragmentResultListener<MissingConsentsResult>("missingConsentsAccepted") {
            viewModel.handleMissingConsentsResult(it)
        }
        // The Boolean tells the view model whether to go to home after the order.
        setFragmentResultListener<Boolean>("orderPlaced") { goToHome ->
            viewModel.handleHomeNavigation(goToHome)
        }
        // The result carries the order id that is opened after a BLIK payment.
        setFragmentResultListener<String>("blikPaymentResult") { orderId ->
            viewModel.navigateToOrder(orderId)
        }
    }

    @Suppress("DEPRECATION")
    private fun registerBasketListeners() {
        setFragmentResultListener<BasketRelatedProductsResult>(
            "BasketRelatedProductsDialogFragmentResult"
        ) {
            sendEvent(basketEvents, BasketAction.RelatedProductsUpdated(it.productId, it.selectedOptions))
        }
        setFragmentResultListener<AdditionalServiceVariantsResult>("additionalServiceVariantResult") {
            // This when is an expression with no else branch, so a new subtype of
            // AdditionalServiceVariantsResult needs its own branch here.
            sendEvent(
                basketEvents,
                when (it) {
                    is AdditionalServiceVariantsResult.AddAdditionalService -> BasketAction.AddAdditionalServiceToBasket(it.serviceId)
                    is AdditionalServiceVariantsResult.RemoveAdditionalService -> BasketAction.AdditionalServiceRemoveConfirmed(it.serviceId)
                }
            )
        }
        // Leads to the same basket action as an add from the variants dialog.
        setFragmentResultListener<AddAdditionalServiceResult>("additionalDialogServicesDialogResultKey") {
            sendEvent(basketEvents, BasketAction.AddAdditionalServiceToBasket(it.serviceId))
        }
        setFragmentResultListener<AdditionFragment.Result>("additionFragmentResult") {
            sendEvent(
                basketEvents,
                BasketAction.ComplexAdditionOptionSelected(
                    additionId = it.additionId,
                    additionProductId = it.additionProductId,
                    additionName = it.additionName,
                    additionPrice = it.additionPrice,
                    selectedOptionId = it.selectedOptionId,
                    parentProductId = it.parentProductId,
                    isUpdate = it.update,
                    additionCategoryName = it.additionCategoryName,
                    additionProducerName = it.additionProducerName)
            )
        }
        // Both count drawers, chooser and input, produce the same count change.
        setFragmentResultListener<ProductData>("ProductCountChooserDrawerFragmentResult") {
            sendEvent(basketEvents, BasketAction.ProductCountChange(it))
        }
        setFragmentResultListener<ProductData>("ProductCountInputDrawerFragmentResult") {
            sendEvent(basketEvents, BasketAction.ProductCountChange(it))
        }
        setFragmentResultListener<SelectedInsuranceData>("insuranceResult") {
            sendEvent(basketEvents, BasketAction.InsuranceSelected(it))
        }
        setFragmentResultListener<String>("promotionCodeResult") {
            sendEvent(basketEvents, BasketAction.SetPromotionCode(it))
        }
        setFragmentResultListener<LoginResult>("loginFragmentResult") {
            // Writes the login result into the basket flow directly, replacing any pending basket
            // action, and then also hands it to the view model.
            basketEvents.update { _ -> BasketAction.HandleLoginResult(it) }
            viewModel.onLoginResultAvailable(it)
        }
    }

    @Suppress("DEPRECATION")
    private fun registerShipmentListeners() {
        setFragmentResultListener<String>("DepartmentAdded") { departmentId ->
            sendEvent(shipmentEvents, ShipmentAndPaymentAction.DepartmentSelected(departmentId))
        }
        // The Boolean payload is ignored; only the arrival of the result matters.
        setFragmentResultListener<Boolean>("DepartmentRemoved") {
            sendEvent(shipmentEvents, ShipmentAndPaymentAction.DepartmentRemoved)
        }
        setFragmentResultListener<String>("inPost") { packStationId ->
            sendEvent(shipmentEvents, ShipmentAndPaymentAction.InPostPackStationSelected(packStationId))
        }
        setFragmentResultListener<String>("polishPost") { deliveryPointId ->
            sendEvent(shipmentEvents, ShipmentAndPaymentAction.PolishPostDeliveryPointSelected(deliveryPointId))
        }
        setFragmentResultListener<String>("neonet") { pointId ->
            sendEvent(shipmentEvents, ShipmentAndPaymentAction.NeonetPickupPointSelected(pointId))
        }
        // The ShipmentMethodType payload is ignored.
        setFragmentResultListener<ShipmentMethodType>("inPostPackStationRemoved") {
            sendEvent(shipmentEvents, ShipmentAndPaymentAction.InPostPackStationRemoved)
        }
        setFragmentResultListener<Boolean>("polishPostDeliveryPointRemoved") {
            sendEvent(shipmentEvents, ShipmentAndPaymentAction.PolishPostDeliveryPointRemoved)
        }
        setFragmentResultListener<DefaultDataResult>("DataAddedOrRemovedResult") {
            sendEvent(
                shipmentEvents,
                ShipmentAndPaymentAction.DefaultDataAddedOrRemoved(
                    it.dataId,
                    it.defaultDataType,
                    it.removed
                )
            )
        }
        setFragmentResultListener<PaymentMethodType>(
            "installmentDataSet"
        ) { paymentOption ->
            sendEvent(
                shipmentEvents,
                ShipmentAndPaymentAction.InstallmentOptionSelected(paymentOption)
            )
        }
        // dataId is force-unwrapped, so a result with a null dataId throws here.
        setFragmentResultListener<EditDataResult>("DataAddedOrEditedResult") {
            sendEvent(
                shipmentEvents,
                ShipmentAndPaymentAction.DefaultDataAdded(
                    type = it.defaultDataType,
                    dataId = it.dataId!!
                )
            )
        }
        setFragmentResultListener<Boolean>("GiftCardAddedResultKey") {
            sendEvent(shipmentEvents, ShipmentAndPaymentAction.GiftCardAdded)
        }
        // This key and "DepartmentAdded" both end in the same department selection.
        setFragmentResultListener<String>("UserDefaultsDepartmentSelected") {
            sendEvent(shipmentEvents, ShipmentAndPaymentAction.DepartmentSelected(it))
        }
        // The list may be null, and it is passed on unchanged.
        setFragmentResultListener<List<Instant>?>("DeliveryDaysResult") {
            sendEvent(shipmentEvents, ShipmentAndPaymentAction.DeliveryDaySelected(it))
        }
        // Any payload is accepted and ignored; the result only signals that the account number was
        // set.
        setFragmentResultListener<Any>("FillInsuranceDataResult") {
            sendEvent(shipmentEvents, ShipmentAndPaymentAction.AccountNumberSet)
        }
    }

    @Suppress("DEPRECATION")
    private fun registerSummaryListeners() {
        setFragmentResultListener<String>("BasketCommentDrawerFragmentResult") { comment ->
            sendEvent(summaryEvents, SummaryCommand.CommentChanged(comment))
        }
    }

    @Composable
    override fun FragmentContent() {
        // Each new checkout state recomposes the whole screen.
        val state by viewModel.checkoutSteps.collectAsState()
        CheckoutScreen(
            screenState = state,
            changeCurrentStep = viewModel::openStep,
            onToolbarActionClick = viewModel::onBasketToolbarActionIconClick,
            onToolbarNavigationClick = viewModel::onNavigate,
            onBasketScreenRedirect = viewModel::onLastProductRemoved,
            onScrollToReceived = viewModel::onShipmentItemToChangeReceived,
            onItemKeyToScrollToReceived = viewModel::onItemKeyToScrollToReceived,
            onPlaceOrder = viewModel::placeOrder,
            onDeleteAllClick = viewModel::removeAllProducts,
            onPopupMenuNavigationItemClick = viewModel::onPopupMenuNavigationItemClick,
            clearCommand = viewModel::clearCommand,
            clearUIMessage = viewModel::clearUIMessage,
            onStart = viewModel::onStart,
            onStop = viewModel::onStop,
            shipmentEvents = shipmentEvents,
            basketEvents = basketEvents,
            summaryEvents = summaryEvents,
        )
    }

    /**
     * Listeners are registered again every time the view is created. Their keys must match the
     * ones the posting dialogs and screens use.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerConsentListeners()
        registerBasketListeners()
        registerShipmentListeners()
        registerSummaryListeners()
    }
}
