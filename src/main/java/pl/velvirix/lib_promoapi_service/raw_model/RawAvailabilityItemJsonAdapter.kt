/*
 * Reads and writes RawAvailabilityItem as a JSON object with keys product_id, available, sold and
 * warehouse. fromJson gathers each key into a nullable local and builds the item only after the
 * object closes, so required keys are checked at the end. toJson writes all four keys in that
 * order. One Int adapter serves both product_id and sold, while warehouse uses a boxed Int adapter
 * that allows null.
 */
package pl.velvirix.lib_promoapi_service.raw_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RawAvailabilityItemJsonAdapter(moshi: Moshi) : JsonAdapter<RawAvailabilityItem>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("product_id", "available", "sold", "warehouse")
    private val productIdAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "productId")
    private val availableAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "available")
    /**
     * The boxed type lets a JSON null reach warehouse as null instead of failing.
     */
    private val warehouseAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "warehouse")

    override fun toString(): String =
        StringBuilder(41).append("GeneratedJsonAdapter(").append("RawAvailabilityItem")
            .append(')').toString()

    override fun fromJson(reader: JsonReader): RawAvailabilityItem {
        // Locals start as null so a key that was never seen can be told apart from one that was
        // read.
        var productId: Int? = null
        var available: Boolean? = null
        var sold: Int? = null
        var warehouse: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    productId = productIdAdapter.fromJson(reader)
                    // An explicit null for a required key fails at once, naming both the property
                    // and the JSON key.
                    if (productId == null) {
                        throw Util.unexpectedNull("productId", "product_id", reader)
                    }
                }
                1 -> {
                    available = availableAdapter.fromJson(reader)
                    if (available == null) {
                        throw Util.unexpectedNull("available", "available", reader)
                    }
                }
                2 -> {
                    sold = productIdAdapter.fromJson(reader)
                    if (sold == null) {
                        throw Util.unexpectedNull("sold", "sold", reader)
                    }
                }
                // warehouse accepts null and is not required, so it stays null when absent.
                3 -> warehouse = warehouseAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent required keys fail here. {"product_id":5,"available":true} has no sold and throws
        // a missing-property error, while adding "sold":0 succeeds with warehouse null.
        return RawAvailabilityItem(
            productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
            available = available ?: throw Util.missingProperty("available", "available", reader),
            sold = sold ?: throw Util.missingProperty("sold", "sold", reader),
            warehouse = warehouse
        )
    }

    override fun toJson(writer: JsonWriter, value_: RawAvailabilityItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_id")
        productIdAdapter.toJson(writer, value_.productId)
        writer.name("available")
        availableAdapter.toJson(writer, value_.available)
        writer.name("sold")
        productIdAdapter.toJson(writer, value_.sold)
        writer.name("warehouse")
        warehouseAdapter.toJson(writer, value_.warehouse)
        writer.endObject()
    }
}
