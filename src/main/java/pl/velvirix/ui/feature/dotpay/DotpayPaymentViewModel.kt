/*
 * Runs a Dotpay payment screen. On first visibility it builds SDK payment data from the options
 * and publishes one action through actionState for the screen to start: a direct payment when
 * exactly one channel is whitelisted and no other list is set, otherwise a channel list narrowed
 * by a filter. After taking the action, the screen calls clearPendingPayment, which makes the next
 * onScreenVisible refresh counters and navigate with the stored result instead of starting again.
 * setPaymentResult must run before that return, or the status sent is Failed.
 */
package pl.velvirix.ui.feature.dotpay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.syvelia.paymentsmobile.dotpay.AppSDK
import pl.syvelia.paymentsmobile.dotpay.managers.PreferencesManager
import pl.syvelia.paymentsmobile.dotpay.model.Json.Channel
import pl.velvirix.NavigationRoutes
import pl.syvelia.paymentsmobile.dotpay.model.PaymentInformation
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_repository.CountersRepository
import pl.velvirix.lib_ui_common.DeferrableMessageProvider
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentOptions
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentStatus
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentStatus.DotpayPaymentResultData
import pl.velvirix.lib_ui_common.dotpay.DotpayRequestTarget
import pl.velvirix.lib_ui_common.dotpay.DotpayRequestType
import pl.velvirix.lib_ui_common.toDeferrableString

class DotpayPaymentViewModel(
    private val paymentOptions: DotpayPaymentOptions,
    private val requestTarget: DotpayRequestTarget,
    private val countersRepository: CountersRepository,
    private val errorReporter: ErrorHandler
) : NavigationViewModel() {

    /**
     * Commands for the screen: StartPayment carries a predicate over SDK channels, and
     * StartDirectPayment carries a fixed channel id.
     */
    sealed class PaymentAction {
        data class StartPayment(
            val paymentInformation: PaymentInformation,
            val filter: (Channel) -> Boolean
        ) : PaymentAction()

        data class StartDirectPayment(val paymentInformation: PaymentInformation, val channelId: Int) :
            PaymentAction()
    }

    /**
     * Holds at most one pending action. Null means there is nothing to start, and clearing it
     * keeps an already handled action from being replayed to a new collector.
     */
    private val mutableActionState = MutableStateFlow<PaymentAction?>(null)
    val actionState: Flow<PaymentAction?> = mutableActionState

    /**
     * Set only by clearPendingPayment. It switches onScreenVisible from starting a payment to
     * finishing one.
     */
    private var resumeOnReturn = false
    /**
     * Stays null until setPaymentResult is called; applyStatus treats null as Failed.
     */
    private var paymentResult: DotpayPaymentResultData? = null

    /**
     * Blacklists beat whitelists, and groups are checked before channel ids. Example with group
     * whitelist {A} and channel blacklist {5}: channel 5 in group A is rejected, channel 7 in
     * group A passes, and channel 8 in group B is rejected because a whitelist is non-empty. With
     * all four lists empty, every channel passes.
     */
    private fun channelFilter(channel: Channel): Boolean {
        if (paymentOptions.groupBlacklist.contains(channel.group)) return false
        if (paymentOptions.channelBlacklist.contains(channel.id)) return false
        if (paymentOptions.groupWhitelist.contains(channel.group)) return true
        if (paymentOptions.channelWhitelist.contains(channel.id)) return true
        return paymentOptions.groupWhitelist.isEmpty() && paymentOptions.channelWhitelist.isEmpty()
    }

    /**
     * The request target picks the route: Checkout emits the dotpayPayment route, while
     * OrderDetails emits a dotpayRequest route typed as Repayment.
     */
    private fun applyStatus(status: DotpayPaymentStatus?) {
        val orderNumber = paymentOptions.orderId
        val ensuredStatus = status ?: DotpayPaymentStatus.Failed
        when (requestTarget) {
            DotpayRequestTarget.Checkout ->
                emitCommand(
                    NavigationRoutes.dotpayPayment(
                        orderNumber,
                        paymentOptions,
                        ensuredStatus
                    ).toNavArgs()
                )

            DotpayRequestTarget.OrderDetails ->
                emitAndNoneCommand(
                    NavigationRoutes.dotpayRequest(
                        orderId = orderNumber,
                        dotpayPaymentStatus = ensuredStatus,
                        dotpayRequestType = DotpayRequestType.Repayment
                    ).toNavArgs()
                )
        }
    }

    /**
     * Launched in viewModelScope, so navigation happens only after the refresh completes and is
     * dropped if the ViewModel is cleared first.
     */
    private fun onReturnToScreen() {
        viewModelScope.launch {
            // A failed counters refresh does not block the status; it is applied either way.
            countersRepository.refreshCounters().fold(
                onFailure = { applyStatus(paymentResult) },
                onSuccess = { applyStatus(paymentResult) }
            ).exhaustive
        }
    }

    /**
     * The Dotpay SDK keeps the application version chosen when the payment manager is configured;
     * its test version selects the test merchant.
     */
    private fun isTestVersion(): Boolean =
        PreferencesManager.TEST_VERSION.equals(
            AppSDK.getInstance().preferencesManager.applicationVersion,
            ignoreCase = true
        )

    /**
     * The order number goes into control. Street, city and postcode are added only when non-null,
     * so absent data means a missing key rather than an empty value, and LinkedHashMap keeps
     * insertion order.
     */
    private fun buildPaymentInformation(paymentOptions: DotpayPaymentOptions): PaymentInformation {
        val paymentData = paymentOptions.paymentData
        val paymentInformation = PaymentInformation(
            if (isTestVersion()) "YOUR_TEST_MERCHANT_ID" else "YOUR_MERCHANT_ID",
            paymentData.price,
            paymentData.description,
            "PLN"
        )
        paymentInformation.control = paymentData.orderNumber
        paymentInformation.senderInformation = LinkedHashMap<String, String>().apply {
            put("firstname", paymentData.firstName)
            put("lastname", paymentData.lastName)
            put("email", paymentData.email)
            put("phone", paymentData.phone)

            put("street_n1", "0")
            put("street_n2", "0")

            paymentData.street?.let { put("street", it) }
            paymentData.city?.let { put("city", it) }
            paymentData.postCode?.let { put("postcode", it) }
        }
        paymentInformation.additionalInformation = LinkedHashMap<String, String>().apply {
            // The token and its two flag entries are added together only when a Google Pay token
            // exists.
            paymentData.encodedGooglePaymentToken?.let { encodedToken ->
                put("gp_token", encodedToken)
                put("bylaw", "1")
                put("personal_data", "1")
            }

            paymentOptions.customer?.let { customerId -> put("customer", customerId) }
        }
        return paymentInformation
    }

    /**
     * Example: channel whitelist [42] with every other list empty yields StartDirectPayment on
     * channel 42. Whitelist [42, 43], or any group or blacklist entry, yields StartPayment with
     * channelFilter. Either branch replaces any pending action.
     */
    private fun startPayment() {
        if (paymentOptions.channelWhitelist.size == 1 &&
            paymentOptions.channelBlacklist.isEmpty() &&
            paymentOptions.groupBlacklist.isEmpty() &&
            paymentOptions.groupWhitelist.isEmpty()
        ) {
            mutableActionState.update {
                PaymentAction.StartDirectPayment(
                    paymentInformation = buildPaymentInformation(paymentOptions),
                    channelId = paymentOptions.channelWhitelist[0]
                )
            }
        } else {
            mutableActionState.update {
                PaymentAction.StartPayment(
                    paymentInformation = buildPaymentInformation(paymentOptions),
                    filter = ::channelFilter
                )
            }
        }
    }

    /**
     * Clearing the action prevents a second start, and the flag makes the next visibility finish
     * the flow.
     */
    fun clearPendingPayment() {
        mutableActionState.update { null }
        resumeOnReturn = true
    }

    /**
     * Only reports the failure; it changes neither the pending action nor navigation.
     */
    fun reportPaymentFailure(message: String?, errorMessage: String?) {
        errorReporter.handleError(PaymentFailureException(message, errorMessage))
    }

    fun setPaymentResult(data: DotpayPaymentResultData) {
        paymentResult = data
    }

    /**
     * Until clearPendingPayment runs, each call rebuilds the payment data and republishes a start
     * action.
     */
    fun onScreenVisible() {
        if (resumeOnReturn) {
            onReturnToScreen()
        } else {
            startPayment()
        }
    }

    /**
     * The message is exposed through Exception.message, while errorMessage appears only inside
     * deferrableMessage.
     */
    data class PaymentFailureException(
        override val message: String?,
        private val errorMessage: String?
    ) : Exception(), DeferrableMessageProvider {

        override val deferrableMessage: DeferrableString
            get() = "dotpay onPaymentFailure: message=$message, errorMessage=$errorMessage".toDeferrableString()
    }
}
