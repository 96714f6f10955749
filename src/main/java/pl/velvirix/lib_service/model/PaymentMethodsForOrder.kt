/*
 * Wraps the list of payment methods allowed for an order, read from the AllowedPaymentMethods key;
 * the list may be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class PaymentMethodsForOrder(@Json(name = "AllowedPaymentMethods") val allowedPaymentMethods: List<PaymentMethodForOrder>?) : Serializable
