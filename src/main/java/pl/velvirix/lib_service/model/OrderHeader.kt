/*
 * Summary of one order as decoded from JSON, where the identifiers, creation time, status and
 * basket header are required and every other property is nullable. It implements Serializable, so
 * for Java serialization to succeed, any non-null nested value must itself be Serializable.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.Instant

@JsonClass(generateAdapter = true)
public data class OrderHeader(
  @Json(name = "Id")
  public val id: String,
  @Json(name = "Number")
  public val number: String,
  @Json(name = "CreateTime")
  public val createTime: Instant,
  @Json(name = "WaybillNumber")
  public val waybillNumber: String?,
  @Json(name = "Status")
  public val status: OrderStatusWithName,
  @Json(name = "BasketHeader")
  public val basketHeader: BasketHeader,
  @Json(name = "Photo")
  public val photo: Photo?,
  @Json(name = "IsRepaymentViaDotpayPossible")
  public val isRepaymentViaDotpayPossible: Boolean?,
  @Json(name = "CancellationState")
  public val cancellationState: CancellationState?,
  @Json(name = "DocumentsUrls")
  public val documentsUrls: List<OrderDocumentResponse>?,
  @Json(name = "PaymentTransaction")
  public val paymentTransaction: PaymentTransaction?,
) : Serializable
