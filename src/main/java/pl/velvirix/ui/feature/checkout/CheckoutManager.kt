/*
 * Holds one nullable checkout response in a state flow and derives from it, through map and
 * combineLatest, the payment, shipment, recipient, alert, price and gift-card streams. Local state
 * flows for basket shipment methods, selections, delivery points, consents and couriers sit beside
 * it and are combined with it. The delivery-date pipeline writes into deliveryDateState as a side
 * effect, so parcelPickupDate changes only while that pipeline is being collected. While the
 * response is null, derived values fall back to null, empty lists, false or zero.
 */
package pl.velvirix.ui.feature.checkout

import com.microsoft.clarity.cg0.n
import com.microsoft.clarity.o20.c
import com.microsoft.clarity.o30.f
import com.microsoft.clarity.o30.g
import com.microsoft.clarity.o30.q
import com.microsoft.clarity.o30.y
import com.microsoft.clarity.w20.e
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.orZero
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_service.model.CheckoutAllowedShipmentMethodsV1Response
import pl.velvirix.lib_service.model.CheckoutResponseV1
import pl.velvirix.lib_service.model.DeliveryDisplaySettings
import pl.velvirix.lib_service.model.ShipmentMethodType
import pl.velvirix.lib_service.model.ShipperCode
import pl.velvirix.lib_ui_common.checkout.interactor.RecipientsDetailsFormDataInteractor
import pl.velvirix.lib_ui_common.google_pay.GooglePayHandler
import pl.velvirix.ui.feature.checkout.common.CheckoutAlertCode

// Wires the repositories and form data into the state flows that drive checkout.
class CheckoutManager(
  private val checkoutRepository: f,
  private val installmentsRepository: q,
  contentRepository: ContentRepository,
  private val consentsRepository: g,
  private val ordersRepository: y,
  googlePayHandler: GooglePayHandler,
  private val companyInvoiceFormDataInteractor: com.microsoft.clarity.i50.a,
  private val recipientsDetailsFormDataInteractor: RecipientsDetailsFormDataInteractor,
  private val privateConsumerInvoiceFormDataInteractor: com.microsoft.clarity.i50.b,
  private val useOtherInvoiceDataForPrivateConsumerStore: com.microsoft.clarity.g50.b,
  private val errorReporter: c,
  private val basketRepository: com.microsoft.clarity.o30.c,
  private val nowProvider: e,
  private val accountRepository: com.microsoft.clarity.o30.b,
  private val defaultDataCompletenessVerifier: com.microsoft.clarity.o50.a,
  private val countryCode: String,
  private val postCodeFormatter: n
) {

  /**
   * Single source for every response-derived flow below; null means no checkout has been loaded
   * yet.
   */
  private val checkoutResponseFlow = MutableStateFlow<CheckoutResponseV1?>(null)
  /**
   * distinctUntilChanged compares with equals, so a new response carrying equal payment params
   * does not re-emit downstream.
   */
  private val checkoutPaymentFlow =
    checkoutResponseFlow.map { it?.params?.payment }.distinctUntilChanged()
  private val checkoutShipmentMethodsFlow =
    checkoutResponseFlow.map { it?.params?.shipment }.distinctUntilChanged()
  private val checkoutRecipientFlow =
    checkoutResponseFlow.map { it?.recipient }.distinctUntilChanged()

  private val basketState = MutableStateFlow<List<CheckoutAllowedShipmentMethodsV1Response>?>(null)
  /**
   * True only when the basket shipment methods are non-null and Google Pay reports ready; an empty
   * list still counts as loaded.
   */
  private val basketLoadingFlag = Flows.combineLatest(
    basketState,
    googlePayHandler.isReadyToPay()
  ) { shipmentMethods, isReadyToPay ->
    shipmentMethods != null && isReadyToPay
  }

  /**
   * True once both the basket shipment methods and the checkout payment are non-null.
   */
  private val basketSummaryFlow = Flows.combineLatest(
    basketState,
    checkoutPaymentFlow
  ) { shipmentMethods, payment ->
    shipmentMethods != null && payment != null
  }

  private val shipmentMethodState = MutableStateFlow<List<Any>>(listOf())

  private val alertsValueFlow = MutableStateFlow<List<Any>>(listOf())

  /**
   * Concatenates shipment methods first and then alerts, so [A, B] plus [X] gives [A, B, X]; it
   * re-emits whenever either source changes.
   */
  private val deliveryPointFlow3 = Flows.combineLatest(
    shipmentMethodState,
    alertsValueFlow
  ) { shipmentMethods, alerts ->
    shipmentMethods + alerts
  }

  private val installmentSettingsState = MutableStateFlow<DeliveryDisplaySettings?>(null)
  /**
   * Emits true as soon as any non-null display settings value is set.
   */
  private val deliveryPointFlow = installmentSettingsState.map { selection ->
    selection != null
  }

  private val contentFlow = contentRepository.shipmentMethodSettings()

  private val deliveryDateState = MutableStateFlow<Instant?>(null)

  /**
   * Exposes the mutable flow itself, which deliveryDateDataForSelectedShipment overwrites on each
   * emission.
   */
  val parcelPickupDate = deliveryDateState

  // Resolves the delivery date and its display data for the shipment method selected in the checkout.
  private val deliveryDateDataForSelectedShipment =
    Flows.combineLatest(
      checkoutResponseFlow,
      basketState,
      contentFlow
    ) { checkout, allowedMethods, settingsMap ->
      val displaySettings = if (checkout != null) {
        // Settings are looked up by the pair of shipment method type and payment type; a null map
        // yields null, which suppresses the whole result below.
        if (settingsMap != null) {
          com.microsoft.clarity.p30.b.a(
            settingsMap,
            checkout.params.shipment.method.type,
            checkout.params.payment.type
          )
        } else {
          null
        }
      } else {
        null
      }
      val allowedMethod = if (checkout != null) {
        // Takes the first allowed method of the selected type; a null basket state or a missing
        // type gives null and therefore no delivery data.
        allowedMethods.orEmpty().firstOrNull { it.type == checkout.params.shipment.method.type }
      } else {
        null
      }
      if (checkout != null && allowedMethod != null && displaySettings != null) {
        val departmentId = checkout.params.shipment.method.department?.id
        val deliveryDate: Instant?
        val deliveryTimes: List<Any>
        // A department missing from checkout.options leaves the date null and the times empty
        // rather than falling back to method-level values.
        if (allowedMethod.type == ShipmentMethodType.Department && departmentId != null) {
          val department = checkout.options.departments.firstOrNull { it.id == departmentId }
          deliveryDate = department?.deliveryDate
          deliveryTimes = listOfNotNull(department?.deliveryTime)
        } else if (allowedMethod.type == ShipmentMethodType.Courier) {
          val shipperCode = checkout.params.shipment.method.shipper
          if (shipperCode != null) {
            val shipper = allowedMethod.shippers.orEmpty().firstOrNull { it.code == shipperCode }
            deliveryDate = shipper?.deliveryDate.orDefault(allowedMethod.deliveryDate)
            deliveryTimes = shipper?.deliveryTimes.orDefault(listOfNotNull(allowedMethod.deliveryTime))
          } else {
            deliveryDate = allowedMethod.deliveryDate
            deliveryTimes = listOfNotNull(allowedMethod.deliveryTime)
          }
        } else {
          // Also reached when the type is Department but no department id is selected.
          deliveryDate = allowedMethod.deliveryDate
          deliveryTimes = listOfNotNull(allowedMethod.deliveryTime)
        }
        // The write happens inside the combine lambda, so it runs only while this flow is
        // collected, and the last emission wins.
        deliveryDateState.update { deliveryDate }
        DeliveryDateData(allowedMethod.type, deliveryTimes, displaySettings)
      } else {
        // Cleared whenever any input is missing, so a date from a previous selection does not
        // linger.
        deliveryDateState.update { null }
        null
      }
    }

  private val availableCouriers = MutableStateFlow<List<Any>>(listOf())
  val couriers = availableCouriers

  private val acceptedConsents = MutableStateFlow<List<Any>>(listOf())
  private val consentsLoadingFlag = acceptedConsents

  private val selectedShipper = MutableStateFlow<ShipperCode?>(null)

  private val selectedDepartment = MutableStateFlow<String?>(null)

  private val inPostPackStationIdState = MutableStateFlow<String?>(null)

  private val deliveryPointIdState = MutableStateFlow<String?>(null)

  /**
   * Codes of all CheckoutAlertCode entries.
   */
  private val alertCodes = CheckoutAlertCode.entries.map { it.code }
  /**
   * A fixed subset of six codes, all tied to shipment, shipper, department, delivery point or
   * payment problems.
   */
  private val hintAlertCodes = listOf(
    CheckoutAlertCode.InvalidShipment.code,
    CheckoutAlertCode.InvalidShipper.code,
    CheckoutAlertCode.InvalidDepartment.code,
    CheckoutAlertCode.InvalidDeliveryPoint.code,
    CheckoutAlertCode.InvalidPayment.code,
    CheckoutAlertCode.InvalidGiftCardPayment.code
  )

  private val alertState = MutableStateFlow<Map<String, String>?>(null)

  private val alertStateReadOnly = alertState

  private val inPostPackStationSource = checkoutResponseFlow.map { response ->
    response?.pickupPointIdentifier
  }

  private val alertMessagesFlow = checkoutResponseFlow.map { response ->
    response?.alerts.orEmpty()
  }

  /**
   * False both for a null response and for an empty alert list.
   */
  private val alertVisibilityFlow = checkoutResponseFlow.map { response ->
    response?.alerts?.isNotEmpty() ?: false
  }

  private val inPostPackStationFlow = checkoutResponseFlow.map { response ->
    response?.let { shipmentPrice(it) }
  }

  private val priceAdjustmentsFlow = checkoutResponseFlow.map { response ->
    response?.let { paymentPrice(it) }
  }

  private val basketTotalPriceFlow = MutableStateFlow(0.0)
  /**
   * Missing shipment or payment prices count as zero through orZero; a basket of 100.0, a null
   * shipment price and a payment price of 5.0 are passed as 100.0, 0 and 5.0.
   */
  private val totalPrice = Flows.combineLatest(
    basketTotalPriceFlow,
    inPostPackStationFlow,
    priceAdjustmentsFlow
  ) { basketTotalPrice, shipmentPrice, paymentPrice ->
    sumPrices(
      basketTotalPrice,
      shipmentPrice.orZero(),
      paymentPrice.orZero()
    )
  }

  /**
   * distinctUntilChanged keeps giftCards from recomputing when a new response brings an equal
   * alert list.
   */
  private val alertsFlow =
    checkoutResponseFlow.map { response -> response?.alerts ?: listOf() }.distinctUntilChanged()
  private val alerts = MutableStateFlow<List<String>>(listOf())

  // Gift cards known to the repository, each flagged as valid unless an alert names its id or number.
  val giftCards = Flows.combineLatest(
    checkoutResponseFlow,
    alertsFlow
  ) { response, alertCodes ->
    val giftCardPayments = response?.params?.payment?.giftCards
    // mapNotNull drops any payment whose number matches no card from checkoutRepository.e(). The
    // lambda parameter alertCodes shadows the class field of the same name, so the validity check
    // uses the response alerts.
    giftCardPayments.orEmpty().mapNotNull { payment ->
      val giftCard = checkoutRepository.e().firstOrNull { it.j() == payment.number }
      if (giftCard != null) {
        GiftCardData(
          giftCard.h(),
          payment.amount,
          payment.usedAmount,
          payment.remainingAmount,
          payment.number,
          alertCodes.none { code -> code == giftCard.h() || code == payment.number }
        )
      } else {
        null
      }
    }
  }

  /**
   * Null both when no response is loaded and when the response has no coupon.
   */
  private val couponFlow = checkoutResponseFlow.map { response -> response?.coupon }
}
