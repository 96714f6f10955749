/*
 * Reads and writes OrderSummary as a JSON object with fourteen capitalised keys, passing each
 * value to an adapter fetched from Moshi when this adapter is built. Properties of the same type
 * share one adapter: idAdapter serves Id and Number, waybillNumberAdapter serves three nullable
 * strings, and stringListAdapter serves both URL lists. fromJson collects values into nullable
 * locals in any key order, then builds the object and fails if Id, Number, CreateTime, Status or
 * BasketHeader is absent. toJson emits every key in the declared order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.Instant

class OrderSummaryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderSummary>() {
  /**
   * A key's index in this list drives the when in fromJson: ProductSummaries is 0, Status is 8 and
   * IsRepaymentViaDotpayPossible is 13. Inserting a key means renumbering every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ProductSummaries", "Id",
      "Number", "CreateTime", "WaybillNumber", "CancellationState", "ProformUrl", "InvoiceUrl",
      "Status", "BasketHeader", "Photo", "CorrectInvoiceUrl", "InsuranceUrl",
      "IsRepaymentViaDotpayPossible")

  /**
   * The parameterized type keeps ProductSummary as the element type, which a bare List class
   * literal would lose, so each element is decoded as a ProductSummary.
   */
  private val productSummariesAdapter: JsonAdapter<List<ProductSummary>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductSummary::class.java),
      emptySet(), "productSummaries")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val createTimeAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
      emptySet(), "createTime")

  private val waybillNumberAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "waybillNumber")

  private val cancellationStateAdapter: JsonAdapter<CancellationState?> =
      moshi.adapter(CancellationState::class.java, emptySet(), "cancellationState")

  private val statusAdapter: JsonAdapter<OrderStatusWithName> =
      moshi.adapter(OrderStatusWithName::class.java, emptySet(), "status")

  private val basketHeaderAdapter: JsonAdapter<BasketHeader> =
      moshi.adapter(BasketHeader::class.java, emptySet(), "basketHeader")

  private val photoAdapter: JsonAdapter<Photo?> = moshi.adapter(Photo::class.java, emptySet(),
      "photo")

  /**
   * The last argument only names the property in Moshi's error messages; the same adapter also
   * handles InsuranceUrl.
   */
  private val stringListAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "correctInvoiceUrl")

  /**
   * javaObjectType requests the adapter for boxed java.lang.Boolean rather than primitive boolean,
   * which matches the nullable property.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isRepaymentViaDotpayPossible")

  override fun toJson(writer: JsonWriter, value_: OrderSummary?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its value is null; whether such entries appear in the output
    // depends on the writer's serializeNulls setting.
    writer.name("ProductSummaries")
    productSummariesAdapter.toJson(writer, value_.productSummaries)
    writer.name("Id")
    idAdapter.toJson(writer, value_.id)
    writer.name("Number")
    // Number reuses idAdapter because both properties are non-null strings.
    idAdapter.toJson(writer, value_.number)
    writer.name("CreateTime")
    createTimeAdapter.toJson(writer, value_.createTime)
    writer.name("WaybillNumber")
    waybillNumberAdapter.toJson(writer, value_.waybillNumber)
    writer.name("CancellationState")
    cancellationStateAdapter.toJson(writer, value_.cancellationState)
    writer.name("ProformUrl")
    waybillNumberAdapter.toJson(writer, value_.proformUrl)
    writer.name("InvoiceUrl")
    waybillNumberAdapter.toJson(writer, value_.invoiceUrl)
    writer.name("Status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("BasketHeader")
    basketHeaderAdapter.toJson(writer, value_.basketHeader)
    writer.name("Photo")
    photoAdapter.toJson(writer, value_.photo)
    writer.name("CorrectInvoiceUrl")
    stringListAdapter.toJson(writer, value_.correctInvoiceUrl)
    writer.name("InsuranceUrl")
    stringListAdapter.toJson(writer, value_.insuranceUrl)
    writer.name("IsRepaymentViaDotpayPossible")
    booleanAdapter.toJson(writer, value_.isRepaymentViaDotpayPossible)
    writer.endObject()
  }

  /**
   * Each local stays null until its key is read; if a key repeats, the later value wins.
   */
  override fun fromJson(reader: JsonReader): OrderSummary {
    var productSummaries: List<ProductSummary>? = null
    var id: String? = null
    var number: String? = null
    var createTime: Instant? = null
    var waybillNumber: String? = null
    var cancellationState: CancellationState? = null
    var proformUrl: String? = null
    var invoiceUrl: String? = null
    var status: OrderStatusWithName? = null
    var basketHeader: BasketHeader? = null
    var photo: Photo? = null
    var correctInvoiceUrl: List<String>? = null
    var insuranceUrl: List<String>? = null
    var isRepaymentViaDotpayPossible: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for unknown keys, which are skipped together with their value, so
      // extra fields in the input do not stop parsing.
      when (reader.selectName(options)) {
        0 -> productSummaries = productSummariesAdapter.fromJson(reader)
        // Required values reject an explicit null at once: "Id": null throws unexpectedNull naming
        // both id and Id, whereas optional branches just store null.
        1 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "Id", reader)
        2 -> number = idAdapter.fromJson(reader) ?: throw unexpectedNull("number", "Number",
            reader)
        3 -> createTime = createTimeAdapter.fromJson(reader) ?: throw unexpectedNull("createTime",
            "CreateTime", reader)
        4 -> waybillNumber = waybillNumberAdapter.fromJson(reader)
        5 -> cancellationState = cancellationStateAdapter.fromJson(reader)
        // ProformUrl and InvoiceUrl are read through the waybill adapter because all three are
        // nullable strings.
        6 -> proformUrl = waybillNumberAdapter.fromJson(reader)
        7 -> invoiceUrl = waybillNumberAdapter.fromJson(reader)
        8 -> status = statusAdapter.fromJson(reader) ?: throw unexpectedNull("status", "Status",
            reader)
        9 -> basketHeader = basketHeaderAdapter.fromJson(reader) ?: throw unexpectedNull(
            "basketHeader", "BasketHeader", reader)
        10 -> photo = photoAdapter.fromJson(reader)
        11 -> correctInvoiceUrl = stringListAdapter.fromJson(reader)
        12 -> insuranceUrl = stringListAdapter.fromJson(reader)
        13 -> isRepaymentViaDotpayPossible = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local still null at this point means its key never appeared; an object lacking
    // BasketHeader, for example, fails with missingProperty at that argument.
    return OrderSummary(
        productSummaries = productSummaries,
        id = id ?: throw missingProperty("id", "Id", reader),
        number = number ?: throw missingProperty("number", "Number", reader),
        createTime = createTime ?: throw missingProperty("createTime", "CreateTime", reader),
        waybillNumber = waybillNumber,
        cancellationState = cancellationState,
        proformUrl = proformUrl,
        invoiceUrl = invoiceUrl,
        status = status ?: throw missingProperty("status", "Status", reader),
        basketHeader = basketHeader ?: throw missingProperty("basketHeader", "BasketHeader",
            reader),
        photo = photo,
        correctInvoiceUrl = correctInvoiceUrl,
        insuranceUrl = insuranceUrl,
        isRepaymentViaDotpayPossible = isRepaymentViaDotpayPossible
    )
  }

  /**
   * The capacity 34 equals the length of GeneratedJsonAdapter(OrderSummary): 21 + 12 + 1
   * characters.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("OrderSummary").append(')')
  }
}
