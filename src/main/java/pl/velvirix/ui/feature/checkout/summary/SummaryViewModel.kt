package pl.velvirix.ui.feature.checkout.summary

import app.defaultdata.RecipientAddressLines
import app.delivery.PostCodeFormatter
import app.display.PriceFormatter
import app.footer.FooterState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.StaticPageUrls
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_composables.CallbackHolder
import pl.velvirix.lib_composables.CheckboxItem
import pl.velvirix.lib_composables.SectionHeaderItem
import pl.velvirix.lib_composables.default_data.DefaultDataItem
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_repository.DictionariesRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_service.model.Consent
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_service.model.ShipperCode
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.checkout.BasketPriceResolver
import pl.velvirix.lib_ui_common.checkout.common.BasketRefreshCause
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.feature.checkout.CheckoutRoutes
import pl.velvirix.ui.feature.checkout.OrderAddressFormatter
import pl.velvirix.ui.feature.checkout.TaxNumberFormatter
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.feature.checkout.composables.BasketConsentsSectionItem
import pl.velvirix.ui.feature.checkout.composables.BasketProductItem
import pl.velvirix.ui.feature.checkout.composables.BasketSummaryProductItem
import pl.velvirix.ui.feature.checkout.composables.ShipmentDetailsItem
import pl.velvirix.ui.feature.checkout.items.CheckoutItemKey
import pl.velvirix.ui.feature.checkout.items.PaymentOption
import pl.velvirix.ui.feature.checkout.summary.composables.PaymentSectionItem
import pl.velvirix.ui.feature.checkout.summary.composables.RecipientsDetailsSectionItem
import pl.velvirix.ui.feature.checkout.summary.composables.BasketCommentItem
import pl.velvirix.ui.feature.checkout.summary.composables.ProductsSectionItem
import pl.velvirix.ui.feature.checkout.summary.composables.ShipmentSectionItem
import pl.velvirix.ui.feature.checkout.util.BoxPromotionTimerHelperItemFlowProvider

/**
 * The last checkout step: shows the order comment and the basket consents, keeps the consent
 * choices in CheckoutManager and lets the order be placed once every required consent is accepted.
 */
class SummaryViewModel internal constructor(
    private val basketManager: BasketManager,
    internal val checkoutManager: CheckoutManager,
    private val boxPromotionTimerHelperItemFlowProvider: BoxPromotionTimerHelperItemFlowProvider,
    private val globalParametersRepository: GlobalParametersRepository,
    internal val errorHandler: ErrorHandler,
    private val priceFormatter: PriceFormatter,
    private val producerNameFormatter: ProducerNameFormatter,
    private val analyticsEvents: AnalyticsEvents,
    private val screenTracker: ScreenTracker,
    private val deliveryAddressFormatter: OrderAddressFormatter,
    private val dictionariesRepository: DictionariesRepository,
    private val recipientAddressLines: RecipientAddressLines,
    private val postCodeFormatter: PostCodeFormatter,
    private val taxNumberFormatter: TaxNumberFormatter,
    private val shipmentMethodLabeler: (ShipperCode?, ShipmentGroupType?) -> String,
    private val basketPriceResolver: BasketPriceResolver,
    private val staticPageUrls: StaticPageUrls,
    private val clock: Clock,
) : NavigationViewModel(), CallbackHolder.Callbacks {

    internal val navigationState = MutableStateFlow<NavigationEvent?>(null)
    internal val errorState = MutableStateFlow<UIMessage?>(null)

    // Codes of required consents that were not accepted when the order was attempted.
    internal val selectedConsents = MutableStateFlow<List<String>>(emptyList())
    private val placingOrder = MutableStateFlow(false)

    private val consentItems = Flows.combineLatest(
        checkoutManager.consents,
        checkoutManager.acceptedConsentCodes,
        selectedConsents,
    ) { consents, accepted, errored -> ConsentItemsBuilder()(consents, accepted, errored) }

    // The basket's products, each with its child products, as the summary lists them.
    private val productsSection = basketManager.stateFlow.map { basket ->
        basket.toNullable()?.items.orEmpty().takeIf { it.isNotEmpty() }?.let { basketItems ->
            ProductsSectionItem(
                sectionHeaderItem = SectionHeaderItem(resource(R.string.title_basket), resource(R.string.label_change), tag = SectionTag.Products),
                basketSummaryProductItems = basketItems.map { item ->
                    BasketSummaryProductItem(
                        mainItem = summaryProductItem(item.productHeader.mainPhoto?.thumbnailUrl, item.productHeader.name, item.count, item.price.grossValue, basketPriceResolver.getBasketItemPrice(item)),
                        childItems = item.childItems.orEmpty().filter { it.productHeader != null && it.count > 0 }.map { child ->
                            summaryProductItem(child.productHeader?.mainPhoto?.thumbnailUrl, child.productHeader?.name.orEmpty(), child.count, child.price?.grossValue ?: 0.0, basketPriceResolver.getChildBasketItemPrice(child))
                        },
                    )
                },
            )
        }
    }

    // The chosen delivery: its method (and courier), cost and delivery day.
    private val shipmentSection = Flows.combineLatest(
        checkoutManager.shipmentGroupTypeFlow,
        checkoutManager.selectedShipperFlow,
        checkoutManager.deliveryCostFlow,
        checkoutManager.deliveryDateData,
        checkoutManager.shipmentParamsFlow,
    ) { groupType, shipper, cost, deliveryDate, shipmentParams ->
        groupType?.let {
            ShipmentSectionItem(
                sectionHeaderItem = SectionHeaderItem(resource(R.string.basket_summary_shipment), resource(R.string.label_change), tag = CheckoutItemKey.Shipments),
                shipment = ShipmentSectionItem.Shipment(
                    name = shipmentMethodLabeler(shipper, groupType).toDeferrableString(),
                    icon = null,
                    cost = priceFormatter.formatPrice(cost ?: 0.0),
                    deliveryText = listOfNotNull(deliveryDate?.title, deliveryDate?.subtitle).joinToString(" ").ifEmpty { null },
                    // The chosen parcel locker, store or pickup point, shown as the shipment step shows it.
                    details = shipmentParams?.shipmentMethod?.department?.selectedDepartment?.takeIf { groupType == ShipmentGroupType.Department }?.let { department ->
                        ShipmentDetailsItem(
                            ShipmentDetailsItem.ShipmentDetailsType.Data(
                                name = department.name,
                                addressStreetAndBuildingNumber = department.address.street,
                                addressPostCodeAndCity = postCodeFormatter.formatPostCode(department.address.postCode.orEmpty()) + " " + department.address.city.orEmpty(),
                                addressAdditionalDescription = null,
                                showDepartmentOpeningHours = true,
                                dataId = department.id,
                            ),
                            groupType,
                        )
                    } ?: shipmentParams?.shipmentMethod?.inPost?.selectedPoint?.takeIf { groupType == ShipmentGroupType.InPost }?.let { point ->
                        ShipmentDetailsItem(
                            ShipmentDetailsItem.ShipmentDetailsType.Data(
                                name = "${point.typeLabel?.plus(" ").orEmpty()}${point.id}",
                                addressStreetAndBuildingNumber = point.address.street,
                                addressPostCodeAndCity = postCodeFormatter.formatPostCode(point.address.postCode.orEmpty()) + " " + point.address.city.orEmpty(),
                                addressAdditionalDescription = point.description,
                                showDepartmentOpeningHours = false,
                                dataId = point.id,
                            ),
                            groupType,
                        )
                    } ?: shipmentParams?.shipmentMethod?.polishPostDeliveryPoint?.selectedPoint?.takeIf { groupType == ShipmentGroupType.PolishPostDeliveryPoint }?.let { point ->
                        ShipmentDetailsItem(
                            ShipmentDetailsItem.ShipmentDetailsType.Data(
                                name = point.description.orEmpty(),
                                addressStreetAndBuildingNumber = point.address.street,
                                addressPostCodeAndCity = postCodeFormatter.formatPostCode(point.address.postCode.orEmpty()) + " " + point.address.city.orEmpty(),
                                addressAdditionalDescription = point.description,
                                showDepartmentOpeningHours = false,
                                dataId = point.id,
                            ),
                            groupType,
                        )
                    } ?: shipmentParams?.shipmentMethod?.neonetPickupPoint?.selectedPoint?.takeIf { groupType == ShipmentGroupType.NeonetPickupPoint }?.let { point ->
                        ShipmentDetailsItem(
                            ShipmentDetailsItem.ShipmentDetailsType.Data(
                                name = "${point.typeLabel?.plus(" ").orEmpty()}${point.address.city}",
                                addressStreetAndBuildingNumber = point.address.street,
                                addressPostCodeAndCity = postCodeFormatter.formatPostCode(point.address.postCode.orEmpty()) + " " + point.address.city.orEmpty(),
                                addressAdditionalDescription = point.description,
                                showDepartmentOpeningHours = false,
                                dataId = point.id,
                            ),
                            groupType,
                        )
                    },
                    additionalInfo = ShipmentSectionItem.Shipment.ShipmentAdditionalInfo.None,
                    shipmentGroupType = groupType,
                ),
            )
        }
    }

    // The recipient of the delivery, with the lines ShipmentDataBuilder's recipientsData gives.
    private val recipientsSection = Flows.combineLatest(
        checkoutManager.recipientsDataFlow,
        checkoutManager.shipmentGroupTypeFlow,
    ) { recipientsData, groupType ->
        recipientsData?.let {
            RecipientsDetailsSectionItem(
                SectionHeaderItem(resource(R.string.basket_shipment_address), resource(R.string.label_change), tag = CheckoutItemKey.RecipientsDetails),
                DefaultDataItem(
                    it.recipientName,
                    recipientAddressLines.buildDeliveryLines(it.address?.street.orEmpty(), it.address?.postCode.orEmpty(), it.address?.city.orEmpty(), it.phoneNumber.orEmpty(), it.email.orEmpty(), groupType),
                    false,
                    true,
                    null,
                    null,
                    false,
                    null,
                ),
            )
        }
    }

    // The chosen payment method, as PaymentDataCombiner's paymentType and paymentMethods give it.
    private val paymentSection = Flows.combineLatest(
        checkoutManager.paymentParamsFlow,
        checkoutManager.allowedPaymentMethods,
    ) { paymentParams, paymentMethods ->
        paymentParams?.paymentMethodId?.let { type ->
            PaymentSectionItem(
                sectionHeaderItem = SectionHeaderItem(resource(R.string.order_payment_header), resource(R.string.label_change), tag = CheckoutItemKey.Payments),
                showSplitPaymentNotice = false,
                paymentItems = listOf(
                    PaymentOption.Simple(
                        name = dictionariesRepository.paymentMethods[type]?.name.orEmpty(),
                        icon = dictionariesRepository.paymentMethods[type]?.picture,
                        cost = priceFormatter.formatPrice(paymentMethods?.firstOrNull { it.paymentMethodId == type }?.additionalFee ?: 0.0),
                        description = null,
                        selected = true,
                        tag = type,
                    ),
                ),
            )
        }
    }

    private val items = Flows.combineLatest(
        boxPromotionTimerHelperItemFlowProvider.createFlow(),
        productsSection,
        shipmentSection,
        recipientsSection,
        paymentSection,
        checkoutManager.commentFlow,
        consentItems,
    ) { boxPromotionTimerHelperItem, products, shipment, recipients, payment, comment, consentCheckboxes ->
        listOfNotNull(
            boxPromotionTimerHelperItem,
            products,
            shipment,
            recipients,
            payment,
            SectionHeaderItem(
                resource(R.string.order_comment_header),
                resource(if (comment == null) R.string.label_add_order_comment else R.string.label_change),
                tag = SectionTag.Comment,
            ),
            BasketCommentItem(comment),
            consentCheckboxes.takeIf { it.isNotEmpty() }?.let { BasketConsentsSectionItem(it, showTpayNotice = false) },
        )
    }

    private val footer = Flows.combineLatest(
        checkoutManager.totalAmountFlow,
        placingOrder,
        checkoutManager.isCheckoutCreatedFlow,
    ) { totalAmount, isPlacingOrder, isCheckoutCreated ->
        FooterState(
            enabled = isCheckoutCreated && !isPlacingOrder,
            loading = isPlacingOrder,
            totalCost = priceFormatter.formatPrice(totalAmount),
            savePrice = null,
            productsAndServicesCost = null,
            insuranceCost = null,
            singleTrancheCost = null,
            numberOfTranches = null,
        )
    }

    val state: StateFlow<SummaryUIState> = Flows.combineLatest(
        items,
        footer,
        errorState,
        navigationState,
        placingOrder,
    ) { items, footerState, uiMessage, command, isPlacingOrder ->
        UiStateBuilder()(items, footerState, uiMessage, command, isPlacingOrder)
    }.stateInScope(SummaryUIState.empty())

    init {
        // A basket that must be reloaded sends the user back to the basket step.
        viewModelScope.launch {
            checkoutManager.basketRefreshCause.collect(BasketRefreshCollector(this@SummaryViewModel))
        }
    }

    fun onScreenShown() {
        screenTracker.showCartSummary()
        checkoutManager.trackSummaryStarted()
    }

    fun onProceedClick() {
        viewModelScope.launch {
            val consents = checkoutManager.consents.first()
            val accepted = checkoutManager.acceptedConsentCodes.first()
            if (ConsentListMerger.mergeConsents(this@SummaryViewModel, consents, accepted)) {
                navigationState.value = NavigationEvent.PlaceOrder
            }
        }
    }

    fun onSectionHeaderActionClick(item: SectionHeaderItem) {
        when (item.tag) {
            SectionTag.Products -> navigationState.value = NavigationEvent.OpenBasket(false, null)
            // The comment is edited in its drawer; CheckoutFragment hands its result back.
            SectionTag.Comment -> viewModelScope.launch {
                emitCommand(NavigationCommand.Action(CheckoutRoutes.openBasketComment(checkoutManager.commentFlow.first().orEmpty())))
            }
            else -> navigationState.value = NavigationEvent.OpenShipmentAndPayment(item.tag, null)
        }
    }

    fun onBasketProductItemClick() {
        navigationState.value = NavigationEvent.OpenBasket(false, null)
    }

    fun onTpayNoticeInformationClauseClick() {
        emitCommand(NavigationCommand.OpenChromeTabIfPossible(staticPageUrls.privacyPolicyUrl))
    }

    fun onCommentChanged(comment: String) {
        trackCommentChange(comment)
    }

    /**
     * An empty comment removes it. A failure is reported and shown with a retry.
     */
    fun trackCommentChange(comment: String) {
        viewModelScope.launch {
            checkoutManager.setComment(comment.ifEmpty { null })
                .onFailure { error ->
                    errorHandler.handleError(error)
                    errorState.value = error.snackbarFromThrowable(action = { trackCommentChange(comment) })
                }
        }
    }

    fun handleBasketConsent(consentCode: String, accepted: Boolean) {
        viewModelScope.launch {
            val current = checkoutManager.acceptedConsentCodes.first()
            checkoutManager.setAcceptedConsents(if (accepted) current + consentCode else current - consentCode)
            selectedConsents.update { it - consentCode }
        }
    }

    /**
     * True when every consent is accepted now: the select-all box then clears them all.
     */
    fun toggleConsents(allAccepted: Boolean) {
        viewModelScope.launch { SelectAllConsentsLoader.load(allAccepted, this@SummaryViewModel) }
    }

    fun clearNavigationState() {
        navigationState.value = null
    }

    fun clearErrorState() {
        errorState.value = null
    }

    override fun onMessage(type: String) = Unit

    override fun onNavigate(item: CheckboxItem) = Unit

    override fun onOpen(item: CheckboxItem) = onCheckboxClick(item)

    override fun onClose(item: CheckboxItem) = onCheckboxClick(item)

    private fun onCheckboxClick(item: CheckboxItem) {
        when (val tag = item.tag) {
            ConsentTag.SelectAll -> toggleConsents(item.isChecked)
            is ConsentTag.Basket -> handleBasketConsent(tag.code, !item.isChecked)
            else -> Unit
        }
    }

    private fun summaryProductItem(photoUrl: String?, name: String, count: Int, price: Double, oldPrice: Double?) = BasketProductItem(
        image = photoUrl?.let { ImageSource.Uri(it) } ?: ImageSource.EmptySource,
        name = name.toDeferrableString(),
        count = count,
        showCountDropdown = false,
        maxCount = count,
        menuType = BasketProductItem.MenuType.None,
        price = priceFormatter.formatPrice(price * count),
        oldPrice = oldPrice?.let { priceFormatter.formatPrice(it * count) },
        showMinPriceLabel = false,
        showDividerForItem = false,
        isHotShot = false,
    )

    sealed class NavigationEvent {
        data class OpenBasket(val refreshBasket: Boolean, val cause: BasketRefreshCause?) : NavigationEvent()
        data class OpenShipmentAndPayment(
            val scrollItemKey: Any?,
            val shipmentDetailsItemToChange: ShipmentDetailsItem?,
        ) : NavigationEvent()
        data object PlaceOrder : NavigationEvent()
        data class ScrollToItemAtIndex(val index: Int) : NavigationEvent()
    }

    sealed class ConsentTag {
        data object SelectAll : ConsentTag()
        data class Basket(val code: String) : ConsentTag()
    }

    enum class SectionTag {
        Comment,
        Products,
    }
}
