/*
 * Stores the merchant settings in SessionPrefs and picks the SDK screen a payment starts on.
 * configure writes the base URL, the merchant data and the card verification flag. startPayment
 * stores the result callback and opens the payment, add-card or phone-number screen. Loading the
 * card list is handed straight to the given fetcher.
 */
package app.masterpass

import android.app.Activity
import app.session.SessionPrefs
import pl.weldarex.masterpass.model.addcard.MCWAddCardData
import pl.weldarex.masterpass.model.cardlist.MCWFlowPreviousStep
import pl.weldarex.masterpass.model.sdk.MCWEnvironment
import pl.weldarex.masterpass.model.sdk.MCWPaymentData
import pl.weldarex.masterpass.ui.MCWPaymentActivity
import pl.weldarex.masterpass.ui.addcard.MCWAddCardActivity
import pl.weldarex.masterpass.ui.phonenumber.MCWPhoneNumberActivity
import wallet.CardListFetcher
import callbacks.CardListCallback
import callbacks.PaymentResultCallback

class MasterpassClient (private val configuration: SessionPrefs) {

    /**
     * Set on each startPayment call; reading it before the first call throws because it is
     * lateinit.
     */
    lateinit var masterpassPaymentResultCallback: PaymentResultCallback

    private fun navigateToAddCard(activity: Activity, data: MCWPaymentData) {
        val addCardData = MCWAddCardData(MCWFlowPreviousStep.INIT_WITH_EXTERNAL_CARD_DATA, data)

        MCWAddCardActivity.startForResult(activity, addCardData)
    }

    private fun openPaymentFlow(activity: Activity, data: MCWPaymentData) {
        when {
            // A saved masterpass card wins over external card data when both are present; with
            // neither, the phone-number screen starts.
            data.masterpassCard != null -> MCWPaymentActivity.start(activity)
            data.externalCard != null -> navigateToAddCard(activity, data)
            else -> MCWPhoneNumberActivity.start(activity)
        }
    }

    private fun applyEnvironment(environment: MCWEnvironment) {
        when (environment) {
            // TEST turns card verification on and RELEASE turns it off; any other environment
            // leaves the stored flag unchanged.
            MCWEnvironment.TEST -> configuration.verifyCard = true
            MCWEnvironment.RELEASE -> configuration.verifyCard = false
            else -> {
            }
        }
    }

    fun configure(
        baseApiUrl: String,
        merchantId: String,
        merchantName: String,
        environment: MCWEnvironment
    ) {
        configuration.baseApiUrl = baseApiUrl
        configuration.merchantId = merchantId
        configuration.merchantName = merchantName

        applyEnvironment(environment)
    }

    fun loadCardList(cardListCallback: CardListCallback, cardManager: CardListFetcher) {
        cardManager.fetchCardList(cardListCallback)
    }

    fun startPayment(
        activity: Activity,
        paymentResultCallback: PaymentResultCallback,
        paymentData: MCWPaymentData
    ) {
        // The callback is stored before a screen is chosen, so both branches can use it.
        this.masterpassPaymentResultCallback = paymentResultCallback

        // the payment flow is entered directly only with a paired SDK and both tokens present
        if (configuration.isSdkPairedWithMerchant && configuration.accessToken.isNotEmpty() && configuration.refreshToken.isNotEmpty()) {
            openPaymentFlow(activity, paymentData)
        } else {
            MCWPhoneNumberActivity.start(activity)
        }
    }
}
