/*
 * Backs the checkout shipment-and-payment screen by turning user actions into coroutines in
 * viewModelScope. Each action calls CheckoutRepository or CheckoutManager, usually refreshes the
 * checkout afterwards, and writes the outcome into uiState. Failures go to errorHandler and are
 * posted as a snackbar through errorState, and the gift-card removal prompt goes through
 * dialogState. Most write actions run under launchWithLoading with loadingCounter. Navigation
 * always goes through navigateTo with CheckoutRoutes. The sealed classes after the view model are
 * the events and keys this screen passes around.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import android.content.Context
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_repository.CheckoutRepository
import pl.velvirix.lib_repository.InvoiceProfilesRepository
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.checkout.common.RecipientType
import pl.velvirix.lib_ui_common.snackbarFromResource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.ui.feature.checkout.CheckoutRoutes
import pl.velvirix.ui.feature.checkout.items.CheckoutItemKey
import pl.velvirix.ui.feature.checkout.items.GiftCardItem
import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.AddressDetailsItem
import pl.velvirix.ui.feature.checkout.shipment_and_payment.model.FillInsuranceDataType
import timber.log.Timber

@HiltViewModel
@FlowPreview
@ExperimentalCoroutinesApi
class ShipmentAndPaymentViewModel @Inject constructor(
    private val checkoutManager: CheckoutManager,
    private val checkoutRepository: CheckoutRepository,
    private val invoiceProfilesRepository: InvoiceProfilesRepository,
    @ApplicationContext val context: Context,
    private val analyticsEvents: AnalyticsEvents,
    private val errorHandler: ErrorHandler
) : NavigationViewModel() {

    /**
     * Holds the snackbar message for the screen, with null meaning none. The error branches set
     * it, gift-card removal also posts a success message here, and onChangeShipmentOrPaymentDialog
     * resets it to null.
     */
    private val errorState = MutableStateFlow<UIMessage?>(null)
    /**
     * Only onGiftCardNumberChanged writes here, always with a ShowRemoveGiftCardDialog.
     */
    private val dialogState = MutableStateFlow<ViewEvent?>(null)

    var storePickupAddress: LocationCheckout? = null
    var shopList: ShopListCheckout? = null

    /**
     * Read by the Delivery branch of onChangeShipmentOrPaymentDialog, so it must be assigned
     * before that branch runs or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var checkout: Checkout

    /**
     * Takes only the first value of cutoffFlow as a result. An Error does nothing, and any
     * exception while mapping or navigating is swallowed, so the click can end silently.
     */
    fun onFillInsuranceDataButtonClick() {
        viewModelScope.launch {
            when (val result = checkoutManager.cutoffFlow.firstAsResult()) {
                is ResponseResult.Error -> Unit
                is ResponseResult.Success -> try {
                    // Company maps to Regon. PrivateConsumer and every other recipient type fall
                    // back to Pesel.
                    val insuranceDataType = when (result.data) {
                        RecipientType.Company -> FillInsuranceDataType.Regon
                        RecipientType.PrivateConsumer -> FillInsuranceDataType.Pesel
                        else -> FillInsuranceDataType.Pesel
                    }
                    navigateTo(CheckoutRoutes.openFillInsuranceData(insuranceDataType).toNavArgs())
                } catch (e: Exception) {
                    // failures while navigating are ignored
                }
            }.exhaustive
        }
    }

    /**
     * Uses the same recipient-type mapping as onFillInsuranceDataButtonClick, but opens the
     * account-number-created info route instead.
     */
    fun onFillInsuranceDataInfoClick() {
        viewModelScope.launch {
            when (val result = checkoutManager.cutoffFlow.firstAsResult()) {
                is ResponseResult.Error -> Unit
                is ResponseResult.Success -> try {
                    val insuranceDataType = when (result.data) {
                        RecipientType.Company -> FillInsuranceDataType.Regon
                        RecipientType.PrivateConsumer -> FillInsuranceDataType.Pesel
                        else -> FillInsuranceDataType.Pesel
                    }
                    navigateTo(CheckoutRoutes.openAccountNumberCreatedInfo(insuranceDataType).toNavArgs())
                } catch (e: Exception) {
                    // failures while navigating are ignored
                }
            }.exhaustive
        }
    }

    /**
     * Refreshes the checkout only after clearCheckout succeeds. An exception thrown by the refresh
     * becomes an Error, so both failure paths end in the same reporting branch.
     */
    fun onFillInsuranceDataRemoveAccountNumberClick() {
        viewModelScope.launchWithLoading(loadingCounter) {
            // Both branches produce a ResponseResult, so the second when can handle a clear
            // failure and a refresh failure the same way.
            val result = when (val clearResult = checkoutRepository.clearCheckout()) {
                is ResponseResult.Error -> ResponseResult.Error(clearResult.throwable)
                is ResponseResult.Success -> try {
                    checkoutManager.refreshCheckout()
                } catch (e: Exception) {
                    ResponseResult.Error(e)
                }
            }
            when (result) {
                is ResponseResult.Error -> try {
                    errorHandler.handle(result.throwable)
                    errorState.update { snackbarFromThrowable(result.throwable) }
                } catch (e: Exception) {
                    errorHandler.handle(e)
                    errorState.update { snackbarFromThrowable(e) }
                }
                is ResponseResult.Success -> Unit
            }.exhaustive
        }
    }

    fun onGiftCardsClick() {
        highlightCheckoutItem(CheckoutItemKey.GiftCards)
    }

    fun onGiftCardNumberChanged(item: GiftCardItem) {
        // Casts the item tag to String, which throws ClassCastException for any other tag type.
        // That string becomes the gift-card number shown in the dialog.
        dialogState.update { ViewEvent.ShowRemoveGiftCardDialog(item.tag as String) }
    }

    /**
     * Both outcomes end in errorState. A success posts the basket_gift_card_removed resource
     * message instead of an error.
     */
    fun onGiftCardRemoveConfirmed(giftCardNumber: String) {
        viewModelScope.launchWithLoading(loadingCounter) {
            when (val result = checkoutManager.removeGiftCard(giftCardNumber)) {
                is ResponseResult.Error -> try {
                    errorHandler.handle(result.throwable)
                    errorState.update { snackbarFromThrowable(result.throwable) }
                } catch (e: Exception) {
                    errorHandler.handle(e)
                    errorState.update { snackbarFromThrowable(e) }
                }
                is ResponseResult.Success -> try {
                    errorState.update { snackbarFromResource(R.string.basket_gift_card_removed) }
                } catch (e: Exception) {
                    errorHandler.handle(e)
                    errorState.update { snackbarFromThrowable(e) }
                }
            }.exhaustive
        }
    }

    /**
     * Runs only when the search result contains a location whose id equals packStationId exactly.
     * If none matches, a warning is logged and the checkout is neither prepared nor refreshed.
     */
    fun onInPostPackStationPick(packStationId: String) {
        viewModelScope.launchWithLoading(loadingCounter) {
            performCheckoutUpdate {
                checkoutRepository.searchPickupLocationPoint(packStationId).withResult { result ->
                    val point = result.locations.firstOrNull { it.id == packStationId }
                    if (point != null) {
                        // The order matters: prepare, then refresh, and only then store the point
                        // in uiState, so the screen shows the new station only after the checkout
                        // has been reloaded.
                        checkoutRepository.prepareCheckout().withResult {
                            checkoutManager.refreshCheckout().with {
                                uiState.update {
                                    copy(
                                        selectedInpostPackStation = point
                                    )
                                }
                                // The delivery-address screen opens only when foreign is true,
                                // after the point is stored.
                                if (foreign) {
                                    navigateTo(CheckoutRoutes.openCheckoutDeliveryAddress())
                                }
                            }
                        }
                    } else {
                        // Lists every returned location as id:title so a mismatched id can be
                        // spotted.
                        Timber.w("Could not find location point by packStationId $packStationId in result: ${result.locations.map { "${it.id}:${it.title}" }}")
                    }
                }.send(errorState, errorHandler)
            }
        }
    }

    /**
     * Prepares and refreshes the checkout with no point. This method does not reset
     * selectedInpostPackStation itself.
     */
    fun onInPostPackStationRemove() {
        viewModelScope.launchWithLoading(loadingCounter) {
            performCheckoutUpdate {
                checkoutRepository.prepareCheckout().withResult {
                    checkoutManager.refreshCheckout()
                }.send(errorState, errorHandler)
            }
        }
    }

    fun onInstallmentPaymentMethodSelected(installmentPaymentMethodType: PaymentMethodType) {
        selectInstallmentPaymentMethod(installmentPaymentMethodType)
    }

    fun onInstallmentInfoClick() {
        showInstallmentInfo()
    }

    /**
     * canAppendNewItem is true when every entry is a Primary receiver or is neither checked nor an
     * Add item. For example, one checked non-primary entry makes it false. An empty list gives
     * true, because all() on an empty list returns true.
     */
    fun onAddressItemClick(item: AddressDetailsItem) {
        viewModelScope.launch {
            val canAppendNewItem =
                uiState.value.addressDetailsList.all { it is AddressDetailsItem.AddressReceiver.Primary || !(it.isChecked || it is AddressDetailsItem.Add) }
            updateAddresses(item, canAppendNewItem)
        }
    }

    /**
     * isPrivate is true only for an Invoice.Private receiver. The item's details are passed on as
     * the id.
     */
    fun onInvoiceAddressSelected(item: AddressDetailsItem) {
        openInvoicesDefaultData(item.receiver is AddressDetailsItem.AddressReceiver.Invoice.Private, item.details)
    }

    /**
     * After the type change succeeds, its result is reported first and then the checkout is
     * refreshed. For InPostConsumer the pick point comes from the refreshed delivery point, and !!
     * throws if deliveryPoint() returns null. Other recipient types pass no pick point.
     */
    fun onRecipientTypeChosen(recipientType: RecipientType) = viewModelScope.launchWithLoading(loadingCounter) {
        checkoutRepository.changeRecipientType(recipientType).withResult {
            it.send(errorState, errorHandler)
            checkoutManager.refreshCheckout().withResult {
                selectShippingAndPayment(
                    pickPoint = when (recipientType) {
                        RecipientType.InPostConsumer -> it.shippingMethods.deliveryPoint()!!.pickupLocationPoint
                        else -> null
                    }
                )
            }
        }.send(errorState, errorHandler)
    }

    /**
     * Assigns a new state directly rather than through update, replacing only highlightItem.
     */
    fun onRecipientTypeRadioClick(recipientType: RecipientType) {
        uiState.value =
            uiState.value.copy(highlightItem = checkoutItemKey(CheckoutItemKey.RecipientTypes(recipientType)))
    }

    /**
     * Shows the invoice section. onClearInvoice hides it again.
     */
    fun onOpenDottedInvoice() = viewModelScope.launch {
        uiState.update {
            copy(
                shouldShowInvoice = true
            )
        }
    }

    fun onSelectAddressType(item: AddressDetailsItem) = viewModelScope.launch {
        // PrivateConsumer keeps its type. Company, any other type, or a shipping state that is not
        // Selected all give Company.
        val key = AddressMapKey(AddressTag.Shipping, when ((uiState.value.shipping.state as? Selected)?.value?.address?.recipientType) {
            RecipientType.PrivateConsumer -> RecipientType.PrivateConsumer
            else -> RecipientType.Company
        })

        // Validates the single item on its own under the Shipping tag. An invalid item clears the
        // selection by passing null.
        if (mapOf(AddressTag.Shipping to listOf(item)).isAddressValid(key)) {
            updateInvoice(item)
        } else {
            updateInvoice(null)
        }
    }

    /**
     * Resets the item to unchecked with an empty Address and stores it as the Selected invoice.
     * Inside apply it also deletes the invoice profile whose id is the current checkout's invoice
     * address id; first()!! throws if the checkout flow's first value is null.
     */
    fun onClearInvoice(item: AddressDetailsItem) = viewModelScope.launch {
        uiState.update {
            item.copy(
                isChecked = false, receiver = item.receiver.copy(
                    address = Address()
                )
            ).apply {
                checkoutManager.checkoutFlow.first()!!.invoiceAddress.address.id.toString().withData {
                    invoiceProfilesRepository.delete(it)
                }
            }.let {
                copy(
                    shouldShowInvoice = false, invoice = Selected(it)
                )
            }
        }
    }

    /**
     * select and selectShippingAndPayment run in order under loading. The null emission is
     * launched separately, so it is not covered by the loading counter.
     */
    fun onActionSend() = viewModelScope.launchWithLoading(loadingCounter) {
        select(AddressTag.Shipping)
        selectShippingAndPayment()
        viewModelScope.launch {
            internalShippingOrPaymentChangeFlow.emit(null)
        }
    }

    /**
     * First drops the relay sender or parcel recipient whose address id matches the key's address.
     * A second loading coroutine then sends NullableAddress(null) for the key's tag when the key
     * equals the relay or parcel. Any other key throws IllegalArgumentException inside that
     * coroutine.
     */
    fun onDisableShop(key: AddressDetailsKey) = viewModelScope.launch {
        uiState.update {
            copy(
                relay = copy(
                    sender = if (key.value.receiver.address.id == relay?.address?.id) null else uiState.value.relay
                ), parcel = copy(
                    recipient = if (key.value.receiver.address.id == parcel?.address?.id) null else uiState.value.parcel
                )
            )
        }
        viewModelScope.launchWithLoading(loadingCounter) {
            when (key) {
                uiState.value.relay -> NullableAddress(null)
                uiState.value.parcel -> NullableAddress(null)
                else -> throw IllegalArgumentException()
            }.let { checkoutRepository.addAddress(key.tag, it) }
                .send(errorState, errorHandler)
        }
    }

    fun onEnableShop(shop: Shop, key: AddressDetailsKey) {
        // Snapshot, per map entry, of the first address that is both selectable and checked, taken
        // before uiState changes.
        val getFirstUsableAddress = uiState.value.addresses.mapValues { entry ->
            entry.value.firstOrNull { it.selectable && it.isChecked }
        }
        // Captured before the update because the update replaces relay or parcel. Matching the key
        // against the new values afterwards would fail and reach the IllegalArgumentException
        // branch.
        val previousRelay = uiState.value.relay
        val previousParcel = uiState.value.parcel

        // Only the receiver equal to the key is rebuilt as a RelayShop or ParcelShop whose address
        // embeds the shop. The other receiver is kept as is.
        uiState.update {
            copy(
                relay = if (key == uiState.value.relay && shop !== null) AddressDetailsItem.AddressReceiver.RelayShop(
                    uiState.value.relay!!.value.copy(address = shop.address.copy(shop = shop))
                ) else uiState.value.relay, parcel = if (key == uiState.value.parcel && shop !== null) AddressDetailsItem.AddressReceiver.ParcelShop(
                    uiState.value.parcel!!.value.copy(address = shop.address.copy(shop = shop))
                ) else uiState.value.parcel
            )
        }

        // Sends the shop address with the relay or parcel recipient copied over, under the key's
        // tag. A key equal to neither previous receiver throws IllegalArgumentException.
        viewModelScope.launchWithLoading(loadingCounter) {
            with(getFirstUsableAddress) {
                when (key) {
                    previousRelay -> NullableAddress(shop?.address?.copy(recipientRelay = relay!!.value.address.recipientRelay))
                    previousParcel -> NullableAddress(shop?.address?.copy(recipientParcel = parcel!!.value.address.recipientParcel))

                    else -> throw IllegalArgumentException()
                }
            }.let { checkoutRepository.addAddress(key.tag, it) }.send(errorState, errorHandler)
        }
    }

    /**
     * Applies the change the dialog was confirming, chosen by the type of
     * pendingShippingOrPayment. A store location goes through onStoreAddressChanged with its
     * branchId. Delivery always passes isAccepted = true whatever the argument, and sets street
     * only when the checkout country is Poland, otherwise null.
     */
    fun onChangeShipmentOrPaymentDialog(isAccepted: Boolean) = uiState.value.run {
        when (val shippingOrPayment = pendingShippingOrPayment) {
            is Payment -> selectPayment(shippingOrPayment.value, isAccepted).update {
            }
            is Shipping -> when (shippingOrPayment.value) {
                is InParcelLocker -> selectShipping(
                    shippingOrPayment.value, null, isAccepted
                ).launchInPostNavigationAfterChangingShipping()
                is InPickupLocation -> selectShipping(
                    shippingOrPayment.value, null, isAccepted
                ).launchInPickupNavigationAfterChangingShipping()
                is InStoreLocation -> onStoreAddressChanged(shippingOrPayment.value.branchId)
                is Delivery -> selectShipping(
                    method = Delivery(
                        Delivery.DeliveryPoint(
                            street = checkout.shipment.deliveryAddress.cityName.takeIf { checkout.country == CheckoutCountry.Poland }
                                ?.let { checkout.shipment.deliveryAddress.address })
                    ), pickPoint = null, isAccepted = true
                )
                is PostOfficeUnstaffed ->
                    selectShipping(pickPoint = (shippingOrPayment.value as PostOfficeUnstaffed).inPostPoint.let { pickupPoint ->
                        pickupPoint as PickupPoint
                    }, isAccepted = isAccepted)
                else -> selectShippingAndPayment(
                    shippingOrPayment.let { update(it) }, isAccepted = isAccepted
                )
            }
        }.run {
            // Clearing the message and the pending change afterwards means a later dialog answer
            // cannot re-apply the same change.
            errorState.update { null }
            pendingShippingOrPayment = null
        }
    }

    /**
     * The flag is recomputed, so an Add entry is appended only when the caller allows it, the item
     * is checked and no Add exists yet. With a null item nothing is appended, and setAddress
     * receives null.
     */
    private fun updateInvoice(item: AddressDetailsItem?, canAppendNewItem: Boolean = true) {
        val canAppendNewItem =
            canAppendNewItem && item?.isChecked == true && uiState.value.addressDetailsList.none { it is AddressDetailsItem.Add }
        // The Add entry is keyed by the item's recipient type, or Company when there is no item or
        // address.
        val addItem = AddressDetailsItem.Add(
            AddressMapKey(AddressTag.Shipping, item?.receiver?.address?.recipientType ?: RecipientType.Company)
        )
        // Replaces the whole address map with the Shipping list alone. Nulls are dropped, the
        // optional Add entry is appended, distinct removes duplicates, and the invoice selection
        // is reset to Selected(null).
        uiState.update {
            copy(
                addresses = mapOf(AddressTag.Shipping to editList(AddressTag.Shipping, item))
                    .mapValues { entry ->
                        entry.value.filterNotNull().let {
                            if (canAppendNewItem) it.plus(addItem) else it
                        }.distinct()
                    }, invoice = Selected(null)
            )
        }
        checkoutManager.setAddress(AddressTag.Shipping, item?.receiver?.address)
    }

    private fun openInvoicesDefaultData(isPrivate: Boolean, id: String?) {
        navigateTo(
            CheckoutRoutes.openInvoicesDefaultData(isPrivate = isPrivate, id = id)
        )
    }

    /**
     * The tag picks the saved-state key: Shipping uses checkout_customer_nip and Invoice uses
     * checkout_invoice_nip. That key is saved with a flow of null and then removed from
     * savedStateHandle. Finally the CUSTOM address item for the tag, if any, is updated with
     * editOnly.
     */
    private suspend fun deleteInformation(tag: AddressTag) = with(when (tag) {
        AddressTag.Shipping -> "checkout_customer_nip"
        AddressTag.Invoice -> "checkout_invoice_nip"
    }) {
        flowOf(null).with(::save)
        savedStateHandle.remove<String>(this)
        uiState.value.findAddressItem(tag, AddressDetailsItem.AddressCategory.CUSTOM)
            ?.update(editOnly = true)
    }

    /**
     * Navigates before deleting. isPrivate is true only when the CUSTOM shipping item's receiver
     * is Primary.Private, and false when there is no such item.
     */
    fun clearInformation() = viewModelScope.launch {
        navigateTo(
            CheckoutRoutes.openInvoicesDefaultData(
                isPrivate = uiState.value.findAddressItem(
                    AddressTag.Shipping, AddressDetailsItem.AddressCategory.CUSTOM
                )?.receiver is AddressDetailsItem.AddressReceiver.Primary.Private
            )
        )
        deleteInformation(AddressTag.Shipping)
    }

    /**
     * For Shipping, builds a key from the given key's recipient type and the first Company
     * shipping address. The !! and first() throw if that list is missing or empty. Invoice builds
     * no key, so updateAddresses is skipped.
     */
    private fun onTypeJustSelected(tag: AddressTag, key: AddressDetailsKey) = with(tag) {
        launchInvoicesApiFlow(disposables, EMPTY_ADDRESS)
        when (tag) {
            AddressTag.Shipping -> AddressDetailsKey(
                AddressMapKey(tag, key.tag.recipientType),
                state.addresses[AddressMapKey(tag, RecipientType.Company)]!!.first()
            )
            else -> null
        }?.let { pair ->
            updateAddresses(
                pair,
                suppressClick = false
            )
        }
        // select runs only for the Shipping.Primary tag.
        if (tag is AddressTag.Shipping.Primary) {
            select(tag)
        }
        // Opens the address screen only when the key's map key is not an address, passing its
        // addressId.
        if (!key.tag.isAddress) {
            navigateTo(CheckoutRoutes.openCheckoutShippingAddress(tag, key.tag.addressId))
        }
    }

    /**
     * Runs the shared selection flow with the Shipping tag.
     */
    fun onOpenShippingAddressSelection(key: AddressDetailsKey) = onTypeJustSelected(AddressTag.Shipping, key)


    /**
     * Runs the shared selection flow with the Invoice tag.
     */
    fun onOpenInvoiceAddressSelection(key: AddressDetailsKey) =
        onTypeJustSelected(AddressTag.Invoice, key)

}

/**
 * The one-off dialog request put into dialogState, carrying the gift-card number to confirm.
 */
sealed class ViewEvent {
    data class ShowRemoveGiftCardDialog(val giftCardNumber: String) : ViewEvent()
}

sealed class EditEvent {
    object SaveData : EditEvent()
}

/**
 * A data class, so two keys are equal only when both the map key and the item are equal.
 */
data class AddressDetailsKey(
    val tag: AddressMapKey, val value: AddressDetailsItem
)

sealed class ShipmentAndPaymentNavigationEvent {
    data class NavigateToAddressSelection(val isShipping: Boolean) : ShipmentAndPaymentNavigationEvent()
    data class NavigateToFillInsuranceData(val isCompany: Boolean) : ShipmentAndPaymentNavigationEvent()
    data class NavigateToAccountNumberCreatedInfo(val isCompany: Boolean): ShipmentAndPaymentNavigationEvent()
    data class NavigateToLoyaltyCards(val paymentMethodType: PaymentMethodType) : ShipmentAndPaymentNavigationEvent()
    object NavigateToStoreList : ShipmentAndPaymentNavigationEvent()
    object NavigateToInPostStationSelection : ShipmentAndPaymentNavigationEvent()
    object NavigateToEditCheckoutAddress : ShipmentAndPaymentNavigationEvent()
}

/**
 * Extends ShipmentAndPaymentNavigationEvent, so code matching on that base type also receives
 * these. recipientType and addressId may be null.
 */
sealed class AddAddressNavigationEvent : ShipmentAndPaymentNavigationEvent() {
    data class NavigateToAddAddress(
        val addressTag: AddressTag, val recipientType : RecipientType?, val addressId: String?
    ) : AddAddressNavigationEvent()
    data class NavigateToInvoices(
        val isPrivate: Boolean
    ) : AddAddressNavigationEvent()
}
