/*
 * Converts CustomerPurchaseListInfo values to and from JSON objects. While reading, each key's
 * value is decoded through a typed delegate and kept in a nullable local, and the instance is
 * built after the object closes. Unlike the invoice profile adapter, this one requires all seven
 * properties: a JSON null throws unexpectedNull at once, and a missing key throws missingProperty
 * after endObject. Writing emits the keys in the same order as the options table.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.Instant
import com.squareup.moshi.internal.Util
class CustomerPurchaseListInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerPurchaseListInfo>() {
    /**
     * Each key's index here must match its branch in fromJson, so "ProductItems" at index 3 feeds
     * items.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Id",
        "Name",
        "LastUpdate",
        "ProductItems",
        "TotalPrice",
        "PartnerId",
        "WebUrl",
    )

    /**
     * Shared by id, name and webUrl; "id" only labels this delegate's errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Because this delegate is requested in the constructor, the Moshi instance passed in must be
     * able to supply an Instant adapter, or building this adapter fails.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "lastUpdate")

    /**
     * The delegate reads a list whose elements are each decoded by the BaseProductInfo adapter
     * from the same Moshi instance.
     */
    private val listAdapter: JsonAdapter<List<BaseProductInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BaseProductInfo::class.java), emptySet(), "items")

    private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, emptySet(), "totalPrice")

    /**
     * Since Int::class.java is the primitive int type, a JSON null for PartnerId is rejected by
     * the check below rather than stored.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "partnerId")

    override fun toJson(writer: JsonWriter, info: CustomerPurchaseListInfo?) {
        writer.writeInfo(info)
    }

    /**
     * A repeated key overwrites the earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): CustomerPurchaseListInfo {
        var id: String? = null
        var name: String? = null
        var lastUpdate: Instant? = null
        var items: List<BaseProductInfo>? = null
        var totalPrice: Price? = null
        var partnerId: Int? = null
        var webUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "Id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "Name", reader)
                }
                2 -> {
                    lastUpdate = instantAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastUpdate", "LastUpdate", reader)
                }
                3 -> {
                    // Errors for this key name both the property items and the JSON key
                    // ProductItems, because the two differ.
                    items = listAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "ProductItems", reader)
                }
                4 -> {
                    totalPrice = priceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalPrice", "TotalPrice", reader)
                }
                5 -> {
                    partnerId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("partnerId", "PartnerId", reader)
                }
                6 -> {
                    webUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("webUrl", "WebUrl", reader)
                }
                -1 -> {
                    // Unknown keys and their values are skipped so that extra fields do not stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The first missing key in this order is the one reported; for example, if both LastUpdate
        // and WebUrl are absent, the error names LastUpdate.
        if (id == null) throw Util.missingProperty("id", "Id", reader)
        if (name == null) throw Util.missingProperty("name", "Name", reader)
        if (lastUpdate == null) throw Util.missingProperty("lastUpdate", "LastUpdate", reader)
        if (items == null) throw Util.missingProperty("items", "ProductItems", reader)
        if (totalPrice == null) throw Util.missingProperty("totalPrice", "TotalPrice", reader)
        if (partnerId == null) throw Util.missingProperty("partnerId", "PartnerId", reader)
        if (webUrl == null) throw Util.missingProperty("webUrl", "WebUrl", reader)

        return CustomerPurchaseListInfo(
            id = id,
            name = name,
            lastUpdate = lastUpdate,
            items = items,
            totalPrice = totalPrice,
            partnerId = partnerId,
            webUrl = webUrl
        )
    }

    private fun JsonWriter.writeInfo(info: CustomerPurchaseListInfo?) {
        // Passing null throws instead of writing JSON null, so callers that may hold null must use
        // nullSafe().
        if (info == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        beginObject()
        name("Id")
        stringAdapter.toJson(this, info.id)
        name("Name")
        stringAdapter.toJson(this, info.name)
        name("LastUpdate")
        instantAdapter.toJson(this, info.lastUpdate)
        name("ProductItems")
        listAdapter.toJson(this, info.items)
        name("TotalPrice")
        priceAdapter.toJson(this, info.totalPrice)
        name("PartnerId")
        intAdapter.toJson(this, info.partnerId)
        name("WebUrl")
        stringAdapter.toJson(this, info.webUrl)
        endObject()
    }

    /**
     * 46 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 24 for
     * "CustomerPurchaseListInfo" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CustomerPurchaseListInfo").append(')')
    }
}
