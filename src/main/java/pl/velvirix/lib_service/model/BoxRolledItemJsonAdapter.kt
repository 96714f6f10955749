/*
 * Converts BoxRolledItem to and from a JSON object with the keys ProductId, BoxRarity, RollDate
 * and ExpireDate. fromJson hands the nested BoxRarity object and both timestamps to adapters
 * resolved from Moshi when this adapter is built. Building it therefore fails if Moshi can supply
 * no Instant adapter. Unknown keys are skipped, and nulls and missing keys throw. toJson writes
 * the four keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.Instant

class BoxRolledItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BoxRolledItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ProductId", "BoxRarity",
            "RollDate", "ExpireDate")

    private val productIdAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "productId")

    private val boxRarityAdapter: JsonAdapter<BoxRarity> =
            moshi.adapter(BoxRarity::class.java, emptySet(), "boxRarity")

    /**
     * One adapter decodes and encodes both RollDate and ExpireDate, so the two timestamps share
     * one wire format.
     */
    private val instantAdapter: JsonAdapter<Instant> =
            moshi.adapter(Instant::class.java, emptySet(), "rollDate")

    override fun fromJson(reader: JsonReader): BoxRolledItem {
        var productId: String? = null
        var boxRarity: BoxRarity? = null
        var rollDate: Instant? = null
        var expireDate: Instant? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    productId = productIdAdapter.fromJson(reader) ?: throw unexpectedNull("productId", "ProductId", reader)
                }
                1 -> {
                    // The nested object is read fully by its own adapter, which leaves the reader
                    // at the next key of this object.
                    boxRarity = boxRarityAdapter.fromJson(reader) ?: throw unexpectedNull("boxRarity", "BoxRarity", reader)
                }
                2 -> {
                    rollDate = instantAdapter.fromJson(reader) ?: throw unexpectedNull("rollDate", "RollDate", reader)
                }
                3 -> {
                    expireDate = instantAdapter.fromJson(reader) ?: throw unexpectedNull("expireDate", "ExpireDate", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Missing keys throw here in parameter order, so ProductId is reported first when several
        // are absent.
        return BoxRolledItem(
                productId = productId ?: throw missingProperty("productId", "ProductId", reader),
                boxRarity = boxRarity ?: throw missingProperty("boxRarity", "BoxRarity", reader),
                rollDate = rollDate ?: throw missingProperty("rollDate", "RollDate", reader),
                expireDate = expireDate ?: throw missingProperty("expireDate", "ExpireDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BoxRolledItem?) {
        // Throws for null instead of writing JSON null; nullable values need the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ProductId")
        productIdAdapter.toJson(writer, value.productId)
        writer.name("BoxRarity")
        boxRarityAdapter.toJson(writer, value.boxRarity)
        writer.name("RollDate")
        instantAdapter.toJson(writer, value.rollDate)
        writer.name("ExpireDate")
        instantAdapter.toJson(writer, value.expireDate)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 35 is the exact length of the result: 21 for the prefix, 13 for the type name
        // and 1 for the closing parenthesis.
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("BoxRolledItem").append(')')
        }
    }
}
