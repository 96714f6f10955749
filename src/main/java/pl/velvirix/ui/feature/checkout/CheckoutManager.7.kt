/*
 * Clears or resets the checkout's selected delivery point, department, pack station, recipient
 * data or invoice when the saved default entry behind that selection is removed. It also stores
 * the user's picks of shipper, department, delivery point and pack station ids, and hands out the
 * injected flows through getters. For the shipment types, the handler reads the first result of
 * checkoutPaymentFlow and compares the chosen method's ids with the removed id. Only on a match
 * does it call a reset method, and only after that step succeeds does it clear the matching local
 * id state. Failures come back as ResponseResult.Error, and thrown exceptions are caught and
 * wrapped rather than passed on.
 */
package pl.velvirix.ui.feature.checkout

import com.microsoft.clarity.cg0.n
import com.microsoft.clarity.es.x
import com.microsoft.clarity.o30.y
import com.microsoft.clarity.rs.r
import com.microsoft.clarity.w20.e
import pl.velvirix.lib_common.util.ResponseFlows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResultMerger
import pl.velvirix.lib_service.model.CheckoutDeliveryPointResponse
import pl.velvirix.lib_service.model.CheckoutShipmentMethodResponse
import pl.velvirix.lib_service.model.CheckoutShipmentParamsResponse
import pl.velvirix.lib_service.model.ShipmentMethodType
import pl.velvirix.lib_service.model.ShipperCode
import pl.velvirix.lib_ui_common.checkout.interactor.RecipientsDetailsFormDataInteractor
import pl.velvirix.lib_ui_common.default_data.DefaultDataType

/**
 * Takes repositories, a dispatcher and many flows and state holders as constructor parameters. The
 * id state holders here are the ones that the setters write and that handleRemovedDefaultData
 * clears.
 */
class CheckoutManager(
    private val checkoutRepository: y,
    private val businessInvoiceStore: com.microsoft.clarity.i50.a,
    private val recipientsDetailsFormData: RecipientsDetailsFormDataInteractor,
    private val checkoutRepository2: com.microsoft.clarity.i50.b,
    private val paymentRepository: com.microsoft.clarity.g50.b,
    private val dispatcher: e,
    private val checkoutShipmentMethodsFlow: com.microsoft.clarity.qv.b<ResponseResult<CheckoutDeliveryPointResponse>>,
    private val checkoutPaymentFlow: com.microsoft.clarity.qv.b<ResponseResult<CheckoutShipmentParamsResponse?>>,
    private val checkoutRecipientFlow: com.microsoft.clarity.qv.b<ResponseResult<CheckoutShipmentMethodResponse>>,
    private val basketSummaryFlow: com.microsoft.clarity.qv.b<ResponseResult<CheckoutShipmentParamsResponse>>,
    private val shipmentMethodState: com.microsoft.clarity.qv.e<ShipmentMethodType?>,
    private val deliveryPointFlow: com.microsoft.clarity.qv.b<ResponseResult<x>>,
    private val selectedShipper: com.microsoft.clarity.qv.e<ShipperCode>,
    private val selectedDepartment: com.microsoft.clarity.qv.e<String?>,
    private val inPostPackStationIdState: com.microsoft.clarity.qv.e<String?>,
    private val deliveryPointIdState: com.microsoft.clarity.qv.e<String?>,
    private val alertStateReadOnly: com.microsoft.clarity.qv.b<List<String>>,
    private val alertMessagesFlow: com.microsoft.clarity.qv.b<Boolean>,
    private val alertVisibilityFlow: com.microsoft.clarity.qv.b<ResponseResult<com.microsoft.clarity.d90.b?>>,
    private val inPostPackStationFlow: com.microsoft.clarity.qv.b<r>,
    private val priceAdjustmentsFlow: com.microsoft.clarity.qv.b<r>,
    private val pickupPointFlow: com.microsoft.clarity.qv.b<*>,
    private val basketTotalPriceFlow: com.microsoft.clarity.qv.e<String?>,
    private val deliveryPointFlow2: com.microsoft.clarity.qv.b<*>,
    private val alertsFlow: com.microsoft.clarity.qv.b<*>,
    private val alerts: com.microsoft.clarity.qv.e<List<n?>>,
    private val giftCardsFlow: com.microsoft.clarity.qv.b<ResponseResult<Unit>>,
    private val couponFlow: com.microsoft.clarity.qv.b<ResponseResult<Unit>>,
) {
    // Repeats until h returns true for the value just read paired with the new id. After a false
    // result the loop reads the value again, so each attempt starts from a fresh read rather than
    // a stale one.
    fun setDepartmentId(id: String) {
        do {
            val current = this.selectedDepartment.value
        } while (!this.selectedDepartment.h(current, id))
    }

    // Uses the same read-then-h retry loop as setDepartmentId, applied to the delivery point id
    // state.
    fun setDeliveryPointId(id: String) {
        do {
            val current = this.deliveryPointIdState.value
        } while (!this.deliveryPointIdState.h(current, id))
    }

    // Uses the same retry loop, applied to the pack station id state.
    fun setInPostPackStationId(id: String) {
        do {
            val current = this.inPostPackStationIdState.value
        } while (!this.inPostPackStationIdState.h(current, id))
    }

    // Uses the same retry loop, applied to the selected shipper code.
    fun setShipperCode(code: ShipperCode) {
        do {
            val current = this.selectedShipper.value
        } while (!this.selectedShipper.h(current, code))
    }

    // Returns the deliveryPointFlow field itself, whose ResponseResult<x> type matches what
    // handleRemovedDefaultData returns.
    fun getPaymentFlow(): com.microsoft.clarity.qv.b<ResponseResult<x>> = this.deliveryPointFlow

    // Returns alertVisibilityFlow, the flow the Invoice branch below reads for the default
    // invoice.
    fun getGiftCardFlow(): com.microsoft.clarity.qv.b<ResponseResult<com.microsoft.clarity.d90.b?>> = this.alertVisibilityFlow

    fun getCouponFlowProperty(): com.microsoft.clarity.qv.b<ResponseResult<Unit>> = this.couponFlow

    fun getAlertMessages(): com.microsoft.clarity.qv.b<Boolean> = this.alertMessagesFlow

    fun getRecipientsFlow(): com.microsoft.clarity.qv.b<ResponseResult<CheckoutShipmentMethodResponse>> = this.checkoutRecipientFlow

    fun getPickupPointFlow(): com.microsoft.clarity.qv.b<*> = this.pickupPointFlow

    fun getDepartmentFlow(): com.microsoft.clarity.qv.b<ResponseResult<CheckoutDeliveryPointResponse>> = this.checkoutShipmentMethodsFlow

    // Returns checkoutPaymentFlow, the params flow that all three shipment branches of
    // handleRemovedDefaultData read.
    fun getShipmentParamsFlow(): com.microsoft.clarity.qv.b<ResponseResult<CheckoutShipmentParamsResponse?>> = this.checkoutPaymentFlow

    fun getShipmentCostFlow(): com.microsoft.clarity.qv.b<r> = this.priceAdjustmentsFlow

    fun getDeliveryPointFlowProperty(): com.microsoft.clarity.qv.b<*> = this.deliveryPointFlow2

    fun getInPostPackStationFlowProperty(): com.microsoft.clarity.qv.b<r> = this.inPostPackStationFlow

    // Resets the checkout selection that referred to a default data entry the user has just removed.
    suspend fun handleRemovedDefaultData(dataId: String, defaultDataType: DefaultDataType): ResponseResult<x> {
        return when (defaultDataType) {
            DefaultDataType.DeliveryPoint -> {
                // Uses only the first result of the params flow. If it is an Error, that value is
                // passed on and the local delivery point id is left as it was.
                val paramsResult = ResponseFlows.firstResult(this.checkoutPaymentFlow)
                var result: ResponseResult<x> = when (paramsResult) {
                    is ResponseResult.Error -> ResponseResult.Error(paramsResult.value)
                    is ResponseResult.Success -> try {
                        val params = paramsResult.value
                        // Because dataId is non-null, a null params or shipmentMethod makes the
                        // left side true and short-circuits, so the !! calls only run when the id
                        // really matches. For example, removing "A" while the method points at "B"
                        // returns success without a reset.
                        if (params?.shipmentMethod?.deliveryPoint?.id != dataId ||
                            !params!!.shipmentMethod!!.type.isDeliveryPointShipment()
                        ) {
                            ResponseFlows.unitSuccess()
                        } else {
                            // Reached only when the chosen method's delivery point id equals
                            // dataId and its type passes isDeliveryPointShipment.
                            resetDeliveryPointShipment()
                        }
                    } catch (e: Exception) {
                        ResponseResult.Error(e)
                    }
                }
                // Clears the local id only after a successful step, so a failed reset keeps it.
                // The clear still happens when no reset was needed: if the stored id is "A" and
                // the params point at "B", removing "A" still nulls the state.
                if (result is ResponseResult.Success) {
                    try {
                        // Assigns the value directly instead of going through the h retry loop
                        // that the setters use.
                        if (this.deliveryPointIdState.value == dataId) {
                            this.deliveryPointIdState.value = null
                        }
                    } catch (e: Exception) {
                        result = ResponseResult.Error(e)
                    }
                }
                result
            }
            DefaultDataType.Department -> {
                val paramsResult = ResponseFlows.firstResult(this.checkoutPaymentFlow)
                var result: ResponseResult<x> = when (paramsResult) {
                    is ResponseResult.Error -> ResponseResult.Error(paramsResult.value)
                    is ResponseResult.Success -> try {
                        val params = paramsResult.value
                        // Unlike the other two shipment branches, there is no type check, so any
                        // department id match leads to a reset.
                        if (params?.shipmentMethod?.department?.id != dataId) {
                            ResponseFlows.unitSuccess()
                        } else {
                            resetDepartmentShipment()
                        }
                    } catch (e: Exception) {
                        ResponseResult.Error(e)
                    }
                }
                if (result is ResponseResult.Success) {
                    try {
                        if (this.selectedDepartment.value == dataId) {
                            this.selectedDepartment.value = null
                        }
                    } catch (e: Exception) {
                        result = ResponseResult.Error(e)
                    }
                }
                result
            }
            DefaultDataType.InPostPackStation -> {
                val paramsResult = ResponseFlows.firstResult(this.checkoutPaymentFlow)
                var result: ResponseResult<x> = when (paramsResult) {
                    is ResponseResult.Error -> ResponseResult.Error(paramsResult.value)
                    is ResponseResult.Success -> try {
                        val params = paramsResult.value
                        // Compares the delivery point id, the same field the DeliveryPoint branch
                        // checks, but gates the reset on com.microsoft.clarity.p30.b for the
                        // method type instead of isDeliveryPointShipment.
                        if (params?.shipmentMethod?.deliveryPoint?.id != dataId ||
                            !com.microsoft.clarity.p30.b(params!!.shipmentMethod!!.type)
                        ) {
                            ResponseFlows.unitSuccess()
                        } else {
                            // The current method type is passed to the reset call, so the reset
                            // receives the type that was in effect.
                            val type = params.shipmentMethod!!.type
                            resetPackStationShipment(type)
                        }
                    } catch (e: Exception) {
                        ResponseResult.Error(e)
                    }
                }
                if (result is ResponseResult.Success) {
                    try {
                        // Like the other branches, it clears the pack station id state only when
                        // the step before succeeded and the stored id equals dataId.
                        if (this.inPostPackStationIdState.value == dataId) {
                            this.inPostPackStationIdState.value = null
                        }
                    } catch (e: Exception) {
                        result = ResponseResult.Error(e)
                    }
                }
                result
            }
            is DefaultDataType.RecipientsData -> {
                // Makes no remote read and has no failure path in this code; it clears the form
                // and reports success.
                this.recipientsDetailsFormData.clear()
                ResponseFlows.unitSuccess()
            }
            is DefaultDataType.Invoice -> {
                // Combines the first results of three sources. An Error from the merge is returned
                // with its value, and neither store is cleared.
                val merged = ResultMerger.merge(
                    ResponseFlows.firstResult(this.alertVisibilityFlow),
                    ResponseFlows.firstResult(this.businessInvoiceStore.o()),
                    ResponseFlows.firstResult(this.checkoutRepository2.m()),
                )
                when (merged) {
                    is ResponseResult.Error -> ResponseResult.Error(merged.value)
                    is ResponseResult.Success -> try {
                        val triple = merged.value
                        val defaultInvoice = triple.first
                        val businessInvoice = triple.second
                        val invoiceDetails = triple.third
                        // Runs resetInvoice only when the default invoice's k() equals dataId;
                        // asUnit adapts its result to this method's return type.
                        var result: ResponseResult<x> = if (defaultInvoice?.k() != dataId) {
                            ResponseFlows.unitSuccess()
                        } else {
                            resetInvoice().asUnit()
                        }
                        // The two store checks are independent, so one removed id can clear both
                        // the business invoice store and checkoutRepository2.
                        if (result is ResponseResult.Success) {
                            try {
                                if (businessInvoice.l() == dataId) {
                                    this.businessInvoiceStore.clear()
                                }
                                if (invoiceDetails.k() == dataId) {
                                    this.checkoutRepository2.clear()
                                }
                            } catch (e: Exception) {
                                result = ResponseResult.Error(e)
                            }
                        }
                        result
                    } catch (e: Exception) {
                        ResponseResult.Error(e)
                    }
                }
            }
        }
    }
}
