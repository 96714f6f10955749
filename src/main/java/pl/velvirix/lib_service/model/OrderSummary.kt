/*
 * Holds one order as a JSON object whose capitalised keys map to properties through the @Json
 * names. Only id, number, createTime, status and basketHeader have non-null types; the others may
 * be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

/**
 * generateAdapter = true makes Moshi use the dedicated OrderSummaryJsonAdapter for this class
 * instead of reflecting over its properties.
 */
@JsonClass(generateAdapter = true)
data class OrderSummary(
  @Json(name = "ProductSummaries")
  val productSummaries: List<ProductSummary>?,
  @Json(name = "Id")
  val id: String,
  @Json(name = "Number")
  val number: String,
  @Json(name = "CreateTime")
  val createTime: Instant,
  @Json(name = "WaybillNumber")
  val waybillNumber: String?,
  @Json(name = "CancellationState")
  val cancellationState: CancellationState?,
  @Json(name = "ProformUrl")
  val proformUrl: String?,
  @Json(name = "InvoiceUrl")
  val invoiceUrl: String?,
  @Json(name = "Status")
  val status: OrderStatusWithName,
  @Json(name = "BasketHeader")
  val basketHeader: BasketHeader,
  @Json(name = "Photo")
  val photo: Photo?,
  @Json(name = "CorrectInvoiceUrl")
  val correctInvoiceUrl: List<String>?,
  @Json(name = "InsuranceUrl")
  val insuranceUrl: List<String>?,
  @Json(name = "IsRepaymentViaDotpayPossible")
  val isRepaymentViaDotpayPossible: Boolean?
)
