/*
 * Carries the data of a single order, binding each property to its capitalised JSON key through
 * @Json so that Moshi can generate an adapter for it.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.Instant

/**
 * Moshi's generated adapter rejects JSON that lacks a non-null property with no default, such as
 * Id, Basket or Texts, while nullable properties may be missing. Because the class is
 * Serializable, every non-null value it holds must be serializable too, or Java serialization
 * fails.
 */
@JsonClass(generateAdapter = true)
data class Order(
    @Json(name = "Basket") val basket: Basket,
    @Json(name = "BasketHeader") val basketHeader: BasketHeader,
    @Json(name = "CreateTime") val createTime: Instant,
    @Json(name = "Dotpay") val dotpay: Dotpay?,
    @Json(name = "Id") val id: String,
    @Json(name = "Number") val number: String,
    @Json(name = "Photo") val photo: Photo?,
    @Json(name = "Status") val status: OrderStatusWithName,
    @Json(name = "ReceiveCode") val receiveCode: String,
    @Json(name = "WaybillNumber") val waybillNumber: String?,
    @Json(name = "ToPay") val toPay: Double?,
    @Json(name = "IsRepaymentViaDotpayPossible") val isRepaymentViaDotpayPossible: Boolean?,
    @Json(name = "LastPaymentStatus") val lastPaymentStatus: LastPaymentStatus?,
    @Json(name = "CancellationState") val cancellationState: CancellationState?,
    @Json(name = "PickedShipper") val pickedShipper: ShipperCode?,
    @Json(name = "DocumentsUrls") val documentsUrls: List<OrderDocumentResponse>?,
    @Json(name = "GiftCardsPayment") val giftCardsPayment: OrderGiftCardsPayment?,
    @Json(name = "PaymentTransaction") val paymentTransaction: PaymentTransaction?,
    @Json(name = "Texts") val texts: Map<String, List<String>>
) : Serializable
