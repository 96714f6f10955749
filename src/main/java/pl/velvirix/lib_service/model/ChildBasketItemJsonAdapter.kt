/*
 * Converts ChildBasketItem to and from JSON for Moshi, one key at a time. The constructor fetches
 * a delegate adapter from the Moshi instance for each property type, and the List adapter decodes
 * nested childItems with the ChildBasketItem adapter again. fromJson gathers each field into a
 * nullable local while it walks the object, then builds the item after the object closes, and it
 * fails if a required value is absent or null. toJson emits every key in a fixed order through the
 * same delegates.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
class ChildBasketItemJsonAdapter(moshi: Moshi) : JsonAdapter<ChildBasketItem>() {
  /**
   * selectName returns the index of a name in this list, so the numbered branches in fromJson
   * depend on this exact order, and adding or moving a name means renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("AdditionId",
      "IsAdditionRoot", "ChangeButtonText", "Tooltip", "Insurance", "Id", "ProductId",
      "ProductHeader", "Price", "Count", "AddedByPromotion", "ChildItems",
      "AssignedPromotionType")

  /**
   * One String adapter serves all five string properties; the last argument only names the
   * property when Moshi reports an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "additionId")

  /**
   * Shared by isAdditionRoot and addedByPromotion.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isAdditionRoot")

  private val insuranceAdapter: JsonAdapter<Insurance> = moshi.adapter(Insurance::class.java,
      emptySet(), "insurance")

  private val productHeaderAdapter: JsonAdapter<ProductHeader> =
      moshi.adapter(ProductHeader::class.java, emptySet(), "productHeader")

  private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, emptySet(),
      "price")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  /**
   * Built from a parameterized List<ChildBasketItem> type, so each element of ChildItems is
   * decoded by the ChildBasketItem adapter, which lets items nest to any depth.
   */
  private val listAdapter: JsonAdapter<List<ChildBasketItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChildBasketItem::class.java),
      emptySet(), "childItems")

  private val assignedPromotionTypeAdapter: JsonAdapter<AssignedPromotionType> =
      moshi.adapter(AssignedPromotionType::class.java, emptySet(), "assignedPromotionType")

  /**
   * The 37 only sizes the buffer: "GeneratedJsonAdapter(" is 21 characters, "ChildBasketItem" is
   * 15 and ")" is 1.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ChildBasketItem").append(')') }

  override fun fromJson(reader: JsonReader): ChildBasketItem {
    // Every local starts as null so that a key never seen can be told apart from one that was
    // read, and the primitives are held boxed for the same reason.
    var additionId: String? = null
    var isAdditionRoot: Boolean? = null
    var changeButtonText: String? = null
    var tooltip: String? = null
    var insurance: Insurance? = null
    var id: String? = null
    var productId: String? = null
    var productHeader: ProductHeader? = null
    var price: Price? = null
    var count: Int? = null
    var addedByPromotion: Boolean? = null
    var childItems: List<ChildBasketItem>? = null
    var assignedPromotionType: AssignedPromotionType? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order, and a repeated key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> additionId = stringAdapter.fromJson(reader)
        1 -> {
          isAdditionRoot = booleanAdapter.fromJson(reader)
          // A JSON null for a required primitive fails here with both the Kotlin and the JSON
          // names, before any construction is attempted.
          if (isAdditionRoot == null) {
              throw Util.unexpectedNull("isAdditionRoot", "IsAdditionRoot", reader) }
        }

        2 -> changeButtonText = stringAdapter.fromJson(reader)
        3 -> tooltip = stringAdapter.fromJson(reader)
        4 -> insurance = insuranceAdapter.fromJson(reader)
        5 -> id = stringAdapter.fromJson(reader)
        6 -> productId = stringAdapter.fromJson(reader)
        7 -> productHeader = productHeaderAdapter.fromJson(reader)
        8 -> price = priceAdapter.fromJson(reader)
        9 -> {
          count = intAdapter.fromJson(reader)
          if (count == null) {
              throw Util.unexpectedNull("count", "Count", reader) }
        }

        10 -> {
          addedByPromotion = booleanAdapter.fromJson(reader)
          if (addedByPromotion == null) {
              throw Util.unexpectedNull("addedByPromotion", "AddedByPromotion", reader) }
        }

        // A null or absent ChildItems stays null; it is not turned into an empty list.
        11 -> childItems = listAdapter.fromJson(reader)
        12 -> assignedPromotionType = assignedPromotionTypeAdapter.fromJson(reader)
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // The name and its whole value, including any nested object or array, must both be
            // consumed before hasNext is called again.
            reader.skipValue()
        }
      }
    }
    // Closing the object before building leaves the reader just past it, for example at the next
    // element when this item sits inside a ChildItems array.
    reader.endObject()
    // These elvis throws fire only for keys never seen; for example, {"Count": 2} fails here on
    // IsAdditionRoot, the first required property checked.
    return ChildBasketItem(
        additionId = additionId,
        isAdditionRoot = isAdditionRoot ?: throw Util.missingProperty("isAdditionRoot",
            "IsAdditionRoot", reader),
        changeButtonText = changeButtonText,
        tooltip = tooltip,
        insurance = insurance,
        id = id,
        productId = productId,
        productHeader = productHeader,
        price = price,
        count = count ?: throw Util.missingProperty("count", "Count", reader),
        addedByPromotion = addedByPromotion ?: throw Util.missingProperty("addedByPromotion",
            "AddedByPromotion", reader),
        childItems = childItems,
        assignedPromotionType = assignedPromotionType
    )
  }

  /**
   * Null is refused rather than written as JSON null, so a caller that needs null output has to
   * wrap the adapter.
   */
  override fun toJson(writer: JsonWriter, value: ChildBasketItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys follow the same order as options, and nullable properties are handed to their adapters
    // as null.
    writer.beginObject()
    writer.name("AdditionId")
    stringAdapter.toJson(writer, value.additionId)
    writer.name("IsAdditionRoot")
    booleanAdapter.toJson(writer, value.isAdditionRoot)
    writer.name("ChangeButtonText")
    stringAdapter.toJson(writer, value.changeButtonText)
    writer.name("Tooltip")
    stringAdapter.toJson(writer, value.tooltip)
    writer.name("Insurance")
    insuranceAdapter.toJson(writer, value.insurance)
    writer.name("Id")
    stringAdapter.toJson(writer, value.id)
    writer.name("ProductId")
    stringAdapter.toJson(writer, value.productId)
    writer.name("ProductHeader")
    productHeaderAdapter.toJson(writer, value.productHeader)
    writer.name("Price")
    priceAdapter.toJson(writer, value.price)
    writer.name("Count")
    intAdapter.toJson(writer, value.count)
    writer.name("AddedByPromotion")
    booleanAdapter.toJson(writer, value.addedByPromotion)
    writer.name("ChildItems")
    listAdapter.toJson(writer, value.childItems)
    writer.name("AssignedPromotionType")
    assignedPromotionTypeAdapter.toJson(writer, value.assignedPromotionType)
    writer.endObject()
  }
}
