/*
 * Converts BuyBoxItem to and from a JSON object with the required keys "Type" and "Props". Type
 * goes through Moshi's adapter for the BuyBoxItemType enum, so its wire names follow that enum's
 * @Json annotations. Props goes through a map adapter with string keys and string values. fromJson
 * collects both values in locals and builds the item only after endObject, failing for a key that
 * is absent or explicitly null. writeItem emits both keys in that order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("Unused", "SpellCheckingInspection")
class BuyBoxItemJsonAdapter(moshi: Moshi) : JsonAdapter<BuyBoxItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of("Type", "Props")

    private val buyboxItemTypeAdapter: JsonAdapter<BuyBoxItemType> =
        moshi.adapter(BuyBoxItemType::class.java, emptySet(), "buyboxItemType")

    /**
     * MutableMap and Map share the java.util.Map class at runtime, so this parameterized type
     * matches the Map<String, String> property.
     */
    private val propsAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java, String::class.java, String::class.java
            ), emptySet(), "props"
        )

    override fun toJson(writer: JsonWriter, value: BuyBoxItem?) {
        writeItem(writer, value)
    }

    override fun fromJson(reader: JsonReader): BuyBoxItem {
        var buyboxItemType: BuyBoxItemType? = null
        var props: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null is rejected here with unexpectedNull, while an absent key is
                // reported after the loop by missingProperty; both errors name the Kotlin property
                // and the JSON key.
                0 -> buyboxItemType = buyboxItemTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("buyboxItemType", "Type", reader)

                1 -> props = propsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "props", "Props", reader
                )

                -1 -> {
                    // Unrecognised keys such as "Id" are skipped together with their values, so
                    // extra fields never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BuyBoxItem(
            buyboxItemType = buyboxItemType ?: throw Util.missingProperty(
                "buyboxItemType", "Type", reader
            ), props = props ?: throw Util.missingProperty("props", "Props", reader)
        )
    }

    fun writeItem(writer: JsonWriter, item: BuyBoxItem?) {
        // A null top-level item throws; callers that write nullable values must wrap this adapter
        // with nullSafe().
        if (item == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Type")
        buyboxItemTypeAdapter.toJson(writer, item.buyboxItemType)
        writer.name("Props")
        propsAdapter.toJson(writer, item.props)
        writer.endObject()
    }

    /**
     * Capacity 32 is the exact length of the result: 21 for the prefix, 10 for the class name and
     * 1 for the closing paren.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("BuyBoxItem").append(')')
    }
}
