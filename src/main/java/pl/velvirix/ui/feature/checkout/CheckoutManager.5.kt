/*
 * Coordinates a checkout screen's data: caches the latest checkout response and basket total in
 * flows, decides when a cached checkout can be reused and when to refetch, and applies user
 * choices (payment, invoice data, recipient data, delivery points) through the injected
 * repositories and stores. Each public call returns a ResponseResult, and an exception thrown
 * while writing to a store becomes a Failure instead of escaping.
 * getCheckoutAndDetermineIfItIsReadyForSummary resets state and records the basket total before
 * fetching, so later cache checks see fresh values.
 */
package pl.velvirix.ui.feature.checkout

import com.microsoft.clarity.es.x
import com.microsoft.clarity.o30.f
import com.microsoft.clarity.o30.y
import com.microsoft.clarity.p20.a
import com.microsoft.clarity.w20.e
import pl.velvirix.lib_common.util.ResponseFlows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResultMerger
import pl.velvirix.lib_service.model.CheckoutCommand
import pl.velvirix.lib_service.model.CheckoutGiftCardPaymentCommand
import pl.velvirix.lib_service.model.CheckoutPaymentParamsCommand
import pl.velvirix.lib_service.model.CheckoutResponseV1
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.ShipmentMethodType
import pl.velvirix.lib_ui_common.checkout.interactor.RecipientsDetailsFormDataInteractor

class CheckoutManager(
    private val checkoutRepository: y,
    private val basketRepository: com.microsoft.clarity.o30.c,
    private val accountRepository: com.microsoft.clarity.o30.b,
    private val dispatcher: e,
    private val paymentRepository: com.microsoft.clarity.g50.b,
    private val businessInvoiceStore: com.microsoft.clarity.i50.a,
    private val checkoutRepository2: com.microsoft.clarity.i50.b,
    private val basket: f,
    private val recipientsDetailsFormData: RecipientsDetailsFormDataInteractor,
) {
    /**
     * Passed to getCheckout and forwarded to the fetch step, which is given it when deciding
     * whether a fetched update breaks the flow.
     */
    enum class UpdateContext {
        Alerts,
        Hints,
        PreviouslySelectedCourierShipper,
        PreviouslySelectedDepartment,
        PreviouslySelectedInPostPackStation,
        PreviouslySelectedDeliveryPoint,
        AvailableOtherDataToSelect,
    }
    /**
     * Holds the last checkout response and is null until one is stored; getCheckout treats null as
     * a reason to fetch, and selectPayment reads it to carry existing gift card payments over.
     */
    private val checkoutResponseFlow: com.microsoft.clarity.qv.e<CheckoutResponseV1?>
    /**
     * Written only by the compare-and-set loop in getCheckoutAndDetermineIfItIsReadyForSummary.
     */
    private val basketTotalPriceFlow: com.microsoft.clarity.qv.e<Double>

    val checkoutUpdates: com.microsoft.clarity.qv.b<*>
    val shipmentUpdates: com.microsoft.clarity.qv.b<*>
    val paymentUpdates: com.microsoft.clarity.qv.b<*>
    val summaryUpdates: com.microsoft.clarity.qv.b<*>


    /**
     * Sends the private-consumer invoice data to checkoutRepository2 and the business data to
     * businessInvoiceStore. A null result clears whichever store matches the flag, and a
     * successful call returns the handler's own result unchanged.
     */
    suspend fun selectInvoiceParams(resourceId: String, forPrivateConsumer: Boolean): ResponseResult<com.microsoft.clarity.d90.b?> {
        return when (val handleResult = handleInvoiceParamsResourceIdChange(resourceId)) {
            is ResponseResult.Failure -> handleResult
            is ResponseResult.Success -> try {
                val invoiceParams = handleResult.data
                if (invoiceParams != null) {
                    // For the private path, the resource id is stored before the details, and
                    // paymentRepository.b(true) is called only on this path.
                    if (forPrivateConsumer) {
                        checkoutRepository2.a(resourceId)
                        checkoutRepository2.j(invoiceParams.j(), invoiceParams.h().i(),
                            invoiceParams.h().h().a(), invoiceParams.h().f())
                        paymentRepository.b(true)
                    } else {
                        businessInvoiceStore.a(resourceId)
                        // A null l() is replaced by an empty string before a() is applied; the
                        // other fields come from the same h() sub-object as on the private path.
                        businessInvoiceStore.p((invoiceParams.l() ?: "").a(), invoiceParams.j(),
                            invoiceParams.h().i(),
                            invoiceParams.h().h().a(), invoiceParams.h().f())
                    }
                } else if (forPrivateConsumer) {
                    checkoutRepository2.clear()
                } else {
                    businessInvoiceStore.clear()
                }
                handleResult
            } catch (e: Exception) {
                ResponseResult.Failure(e)
            }
        }
    }


    /**
     * Example: with forceRefresh false, the second zipped value false and a non-null cached
     * checkout, the cached response is returned and no fetch is called. Any one of the three
     * conditions triggers a fetch.
     */
    suspend fun getCheckout(forceRefresh: Boolean, updateContext: UpdateContext?): ResponseResult<CheckoutResponseV1> {
        val cachedCheckoutResult = ResultMerger.zip(
            ResponseFlows.awaitResult(checkoutResponseFlow),
            ResponseFlows.awaitResult(basketRepository.h())
        )
        return when (cachedCheckoutResult) {
            is ResponseResult.Failure -> ResponseResult.Failure(cachedCheckoutResult.error)
            is ResponseResult.Success -> try {
                val (cachedCheckout, basketHasChanged) = cachedCheckoutResult.data
                if (forceRefresh || basketHasChanged || cachedCheckout == null) {
                    when (val fetchedCheckoutResult = fetchCheckoutAndDetermineIfThereWasFlowBreakingUpdate(updateContext)) {
                        is ResponseResult.Failure -> ResponseResult.Failure(fetchedCheckoutResult.error)
                        is ResponseResult.Success -> {
                            // Only the checkout in the pair's second slot is returned, so the
                            // first element of the fetch result is dropped here.
                            val fetchedCheckout = fetchedCheckoutResult.data.second
                            ResponseResult.Success(fetchedCheckout)
                        }
                    }
                } else {
                    ResponseResult.Success(cachedCheckout)
                }
            } catch (e: Exception) {
                ResponseResult.Failure(e)
            }
        }
    }


    /**
     * Keeps the cached gift card payments by mapping each payment id to a basket gift card whose
     * j() equals it, and takes that card's h() as the code. Example: if the cached checkout has
     * two payments but the basket holds a match for only one, the command carries one code. If the
     * cache has no gift card payments, the field is null.
     */
    suspend fun selectPayment(paymentMethodType: PaymentMethodType): ResponseResult<x> {
        val checkout = checkoutResponseFlow.value
        val basketGiftCards = basket.e()
        return updateCheckout(
            CheckoutCommand(
                payments = com.microsoft.clarity.ec.c.a(
                    CheckoutPaymentParamsCommand(
                        type = paymentMethodType,
                        p24SubType = null,
                        giftCardPayments = checkout?.params?.payment?.giftCardPayments?.let { giftCardPayments ->
                            CheckoutGiftCardPaymentCommand(
                                giftCardCodes = giftCardPayments.mapNotNull { basketGiftCardPayment ->
                                    basketGiftCards.find { giftCardCode ->
                                        giftCardCode.j() == basketGiftCardPayment.id
                                    }?.h()
                                },
                            )
                        },
                    )
                ),
            ),
        ).toEmptyResult()
    }


    suspend fun changeDepartmentById(departmentId: String) = changeDepartment(departmentId)


    suspend fun changePackStationById(packStationId: String, shipmentMethodType: ShipmentMethodType) =
        changePackStation(packStationId, shipmentMethodType)


    suspend fun changeDeliveryPointById(pointId: String) = changeDeliveryPoint(pointId)


    /**
     * resetState runs before the total is stored, and the loop repeats h() until the swap from the
     * value just read succeeds. The account result and the fresh checkout are then combined by
     * CheckoutReadyValidator, built with the same total.
     */
    suspend fun getCheckoutAndDetermineIfItIsReadyForSummary(basketTotalPrice: Double): ResponseResult<Boolean> {
        resetState()
        // Stores the new basket total, retrying the compare-and-set until it succeeds
        do {
            val previousBasketTotalPrice = basketTotalPriceFlow.value
        } while (!basketTotalPriceFlow.h(previousBasketTotalPrice, basketTotalPrice))
        return ResultMerger.zipWith(
            ResponseFlows.awaitResult(accountRepository.k()),
            fetchCheckout(),
            CheckoutReadyValidator(basketTotalPrice),
        )
    }


    /**
     * Records the resource id on the form before filling it. Null text fields become empty
     * strings, while street, postcode and city are passed on as possibly null.
     */
    suspend fun selectRecipientsData(resourceId: String): ResponseResult<com.microsoft.clarity.d90.c> {
        return when (val handleResult = handleRecipientsDataResourceIdChange(resourceId)) {
            is ResponseResult.Failure -> handleResult
            is ResponseResult.Success -> try {
                val recipientsData = handleResult.data
                recipientsDetailsFormData.setResourceId(resourceId)
                recipientsDetailsFormData.fillForm(recipientsData.k() ?: "", (recipientsData.j() ?: "").a(),
                    recipientsData.i() ?: "", recipientsData.h()?.street, recipientsData.h()?.postCode?.a(), recipientsData.h()?.city)
                handleResult
            } catch (exception: Exception) {
                ResponseResult.Failure(exception)
            }
        }
    }
}
