/*
 * Static entry point that keeps one MasterpassClient, the app context and the latest payment data,
 * and forwards each call to the client. init must be called first, since configure, loadCardList
 * and startPayment all use the lateinit client.
 */
package app.masterpass

import android.app.Activity
import android.content.Context
import di.MasterpassFlowFactory
import pl.weldarex.masterpass.model.sdk.MCWEnvironment
import pl.weldarex.masterpass.model.sdk.MCWPaymentData
import callbacks.CardListCallback
import callbacks.PaymentResultCallback

object MasterpassFacade {


    lateinit var masterpassClient: MasterpassClient
    lateinit var context: Context
    lateinit var masterpassPaymentData: MCWPaymentData

    @JvmStatic
    fun configure(
        baseApiUrl: String,
        merchantId: String,
        merchantName: String,
        environment: MCWEnvironment
    ) {
        masterpassClient.configure(baseApiUrl, merchantId, merchantName, environment)
    }

    @JvmStatic
    fun loadCardList(context: Context, cardListCallback: CardListCallback) {
        // A new card list fetcher is built for the given context on every call.
        val cardManager = MasterpassFlowFactory.provideCardListFetcher(context)
        masterpassClient.loadCardList(cardListCallback, cardManager)
    }

    @JvmStatic
    fun init(context: Context) {
        this.context = context
        masterpassClient = MasterpassFlowFactory.provideMasterpassClient()
    }

    @JvmStatic
    fun startPayment(
        activity: Activity,
        paymentResultCallback: PaymentResultCallback,
        paymentData: MCWPaymentData
    ) {
        // Payment data is stored here before the client starts the flow.
        this.masterpassPaymentData = paymentData
        masterpassClient.startPayment(activity, paymentResultCallback, paymentData)
    }

}
