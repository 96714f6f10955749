/*
 * Converts InsuranceUpdate values to and from a JSON object with the keys ProductId, BasketItemId,
 * InsuranceCodes and ProductCount, all four of which must be present and non-null. fromJson scans
 * the object's keys in any order into nullable locals, and builds the value only after the closing
 * brace. toJson writes the same four keys in a fixed order. Delegate adapters taken from the Moshi
 * instance at construction handle the Int values and the string list.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
class InsuranceUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<InsuranceUpdate>() {
  /**
   * The index of each name here is the branch number in fromJson: 0 is ProductId, 1 is
   * BasketItemId, 2 is InsuranceCodes and 3 is ProductCount. Reordering these names without
   * changing the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ProductId",
      "BasketItemId", "InsuranceCodes", "ProductCount")

  /**
   * One Int adapter is shared by productId, basketItemId and productCount.
   */
  private val productIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "productId")

  private val insuranceCodesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "insuranceCodes")

  override fun toString(): String = "GeneratedJsonAdapter(" + "InsuranceUpdate" + ")"

  override fun fromJson(reader: JsonReader): InsuranceUpdate {
    // Each local stays null until its key is read, so a null after the loop means the key was
    // absent. A repeated key overwrites the earlier value.
    var productId: Int? = null
    var basketItemId: Int? = null
    var insuranceCodes: List<String>? = null
    var productCount: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull. An absent key instead fails later
        // with missingProperty.
        0 -> productId = productIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
            "ProductId", reader)
        1 -> basketItemId = productIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("basketItemId", "BasketItemId", reader)
        2 -> insuranceCodes = insuranceCodesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("insuranceCodes", "InsuranceCodes", reader)
        3 -> productCount = productIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("productCount", "ProductCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next key, so unknown
          // keys are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"ProductId":5,"BasketItemId":9,"InsuranceCodes":[],"ProductCount":1} builds a
    // value, while the same object without ProductCount throws missingProperty for productCount.
    return InsuranceUpdate(
        productId = productId ?: throw Util.missingProperty("productId", "ProductId", reader),
        basketItemId = basketItemId ?: throw Util.missingProperty("basketItemId", "BasketItemId",
            reader),
        insuranceCodes = insuranceCodes ?: throw Util.missingProperty("insuranceCodes",
            "InsuranceCodes", reader),
        productCount = productCount ?: throw Util.missingProperty("productCount", "ProductCount",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InsuranceUpdate?) {
    // A null is refused rather than written as JSON null; callers that need nulls wrap this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ProductId")
    productIdAdapter.toJson(writer, value_.productId)
    writer.name("BasketItemId")
    productIdAdapter.toJson(writer, value_.basketItemId)
    writer.name("InsuranceCodes")
    insuranceCodesAdapter.toJson(writer, value_.insuranceCodes)
    writer.name("ProductCount")
    productIdAdapter.toJson(writer, value_.productCount)
    writer.endObject()
  }
}
