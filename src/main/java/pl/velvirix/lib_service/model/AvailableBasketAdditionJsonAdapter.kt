/*
 * Reads and writes AvailableBasketAddition as a JSON object whose fourteen keys are the
 * capitalized property names. fromJson collects each key's value into a nullable local, choosing
 * the branch by the key's index in the options table. Only after the closing brace does it check
 * that every required value arrived, and then it calls the constructor. Delegate adapters for
 * strings, doubles and ints are shared across several properties, so changing one delegate affects
 * all of them. toJson writes the same fourteen keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AvailableBasketAdditionJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableBasketAddition>() {
  /**
   * Position in this list is the index selectName returns, so reordering keys means renumbering
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("AdditionId", "ProductId", "Name", "Price", "OldPrice",
      "Tooltip", "Priority", "Type", "ProductDetails", "AppliesTo", "ModalVariant", "RedirectUrl",
      "Discount", "NumberOfTranches")

  private val additionIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "additionId")

  /**
   * Shared by ProductId, Name, Tooltip and RedirectUrl; the last argument names only productId,
   * though four properties use this adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "productId")

  /**
   * Primitive Double for the required Price, while the nullable OldPrice and Discount go through
   * the boxed type below.
   */
  private val priceAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet(), "price")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "oldPrice")

  /**
   * Also reused for NumberOfTranches, since both are required Ints.
   */
  private val priorityAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "priority")

  private val additionTypeAdapter: JsonAdapter<AdditionType> =
      moshi.adapter(AdditionType::class.java, emptySet(), "additionType")

  private val productDetailsAdapter: JsonAdapter<AdditionProductDetails?> =
      moshi.adapter(AdditionProductDetails::class.java, emptySet(), "productDetails")

  private val appliesToAdapter: JsonAdapter<AppliesTo?> =
      moshi.adapter(AppliesTo::class.java, emptySet(), "appliesTo")

  private val modalVariantAdapter: JsonAdapter<ModalVariantType> =
      moshi.adapter(ModalVariantType::class.java, emptySet(), "modalVariant")

  override fun toString(): String {
    // 45 is the exact result length: 21 + 23 + 1 characters.
    val sb = StringBuilder(45)
    sb.append("GeneratedJsonAdapter(").append("AvailableBasketAddition").append(')')
    return sb.toString()
  }

  override fun fromJson(reader: JsonReader): AvailableBasketAddition {
    // Every local starts null so that, after the loop, null means the key never appeared or, for
    // optional properties, was JSON null.
    var additionId: String? = null
    var productId: String? = null
    var name: String? = null
    var price: Double? = null
    var oldPrice: Double? = null
    var tooltip: String? = null
    var priority: Int? = null
    var additionType: AdditionType? = null
    var productDetails: AdditionProductDetails? = null
    var appliesTo: AppliesTo? = null
    var modalVariant: ModalVariantType? = null
    var redirectUrl: String? = null
    var discount: Double? = null
    var numberOfTranches: Int? = null
    // beginObject throws if the next token is not an object, so a JSON array or string fails
    // before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A required key sent as JSON null fails here at once, naming both the Kotlin property
          // and the JSON key.
          additionId = additionIdAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("additionId", "AdditionId", reader)
        }
        1 -> {
          // Optional keys accept null without error, so a null value and a missing key give the
          // same result.
          productId = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          price = priceAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("price", "Price", reader)
        }
        4 -> {
          oldPrice = nullableDoubleAdapter.fromJson(reader)
        }
        5 -> {
          tooltip = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          priority = priorityAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("priority", "Priority", reader)
        }
        7 -> {
          additionType = additionTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("additionType", "Type", reader)
        }
        8 -> {
          productDetails = productDetailsAdapter.fromJson(reader)
        }
        9 -> {
          appliesTo = appliesToAdapter.fromJson(reader)
        }
        10 -> {
          modalVariant = modalVariantAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("modalVariant", "ModalVariant", reader)
        }
        11 -> {
          redirectUrl = nullableStringAdapter.fromJson(reader)
        }
        12 -> {
          discount = nullableDoubleAdapter.fromJson(reader)
        }
        13 -> {
          // Decoded with the Int adapter created for priority.
          numberOfTranches = priorityAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("numberOfTranches", "NumberOfTranches", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in order, so the first absent required key decides the error. For
    // example, JSON holding only AdditionId and Price throws missingProperty for priority, not for
    // additionType or the others.
    return AvailableBasketAddition(
        additionId = additionId ?: throw Util.missingProperty("additionId", "AdditionId", reader),
        productId = productId,
        name = name,
        price = price ?: throw Util.missingProperty("price", "Price", reader),
        oldPrice = oldPrice,
        tooltip = tooltip,
        priority = priority ?: throw Util.missingProperty("priority", "Priority", reader),
        additionType = additionType ?: throw Util.missingProperty("additionType", "Type", reader),
        productDetails = productDetails,
        appliesTo = appliesTo,
        modalVariant = modalVariant ?: throw Util.missingProperty("modalVariant", "ModalVariant", reader),
        redirectUrl = redirectUrl,
        discount = discount,
        numberOfTranches = numberOfTranches ?: throw Util.missingProperty("numberOfTranches", "NumberOfTranches", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AvailableBasketAddition?) {
    // Writing a null object needs nullSafe(), which handles null before this method runs.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including optional ones holding null; Moshi's JsonWriter drops such
    // null pairs unless serializeNulls is enabled.
    writer.beginObject()
    writer.name("AdditionId")
    additionIdAdapter.toJson(writer, value.additionId)
    writer.name("ProductId")
    nullableStringAdapter.toJson(writer, value.productId)
    writer.name("Name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("Price")
    priceAdapter.toJson(writer, value.price)
    writer.name("OldPrice")
    nullableDoubleAdapter.toJson(writer, value.oldPrice)
    writer.name("Tooltip")
    nullableStringAdapter.toJson(writer, value.tooltip)
    writer.name("Priority")
    priorityAdapter.toJson(writer, value.priority)
    writer.name("Type")
    additionTypeAdapter.toJson(writer, value.additionType)
    writer.name("ProductDetails")
    productDetailsAdapter.toJson(writer, value.productDetails)
    writer.name("AppliesTo")
    appliesToAdapter.toJson(writer, value.appliesTo)
    writer.name("ModalVariant")
    modalVariantAdapter.toJson(writer, value.modalVariant)
    writer.name("RedirectUrl")
    nullableStringAdapter.toJson(writer, value.redirectUrl)
    writer.name("Discount")
    nullableDoubleAdapter.toJson(writer, value.discount)
    writer.name("NumberOfTranches")
    priorityAdapter.toJson(writer, value.numberOfTranches)
    writer.endObject()
  }
}
