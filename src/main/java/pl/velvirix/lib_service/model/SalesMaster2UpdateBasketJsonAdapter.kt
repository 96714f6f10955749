/*
 * Converts SalesMaster2UpdateBasket to and from a JSON object that holds two string fields,
 * newBasketToken and oldBasketToken. For reading, fromJson matches each key against a prepared
 * option list and fills local variables, then builds the object once the object ends. For writing,
 * toJson hands off to writeBasket. Both directions share one String adapter.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SalesMaster2UpdateBasketJsonAdapter(moshi: Moshi) : JsonAdapter<SalesMaster2UpdateBasket>() {
    /**
     * The option indexes follow this order: 0 is newBasketToken and 1 is oldBasketToken, which
     * matches the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("newBasketToken", "oldBasketToken")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "newBasketToken")

    override fun toJson(writer: JsonWriter, value: SalesMaster2UpdateBasket?) {
        writeBasket(writer, value)
    }

    override fun fromJson(reader: JsonReader): SalesMaster2UpdateBasket {
        var newBasketToken: String? = null
        var oldBasketToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected at once, but an absent key is only
                    // detected after the loop. If a key appears twice, the later value overwrites
                    // the earlier one.
                    newBasketToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newBasketToken", "newBasketToken", reader)

                }
                1 -> {
                    oldBasketToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldBasketToken", "oldBasketToken", reader)

                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Throws if either token never appeared; for example, {"newBasketToken":"a"} fails on
        // oldBasketToken.
        return SalesMaster2UpdateBasket(
            newBasketToken = newBasketToken ?: throw Util.missingProperty("newBasketToken", "newBasketToken", reader),
            oldBasketToken = oldBasketToken ?: throw Util.missingProperty("oldBasketToken", "oldBasketToken", reader)
        )
    }

    fun writeBasket(writer: JsonWriter, basket: SalesMaster2UpdateBasket?) {
        if (basket == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newBasketToken")
        stringAdapter.toJson(writer, basket.newBasketToken)
        writer.name("oldBasketToken")
        stringAdapter.toJson(writer, basket.oldBasketToken)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 46 is the exact length of the built text: 21 characters for the prefix, 24
        // for the type name and 1 for the closing parenthesis.
        return buildString(46) {
            append("GeneratedJsonAdapter(")
                .append("SalesMaster2UpdateBasket")
                .append(')')
        }
    }
}
