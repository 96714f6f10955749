/*
 * Converts JSON objects with the ContentTitle, ContentSubtitle and ActiveRolledItems keys to and
 * from CustomerRolledItemsDetailed through Moshi. The delegate adapters are looked up once from
 * the Moshi instance when this adapter is built, and every call reuses them. fromJson matches each
 * key against the options table by index and hands the value to the matching delegate. After the
 * object closes, it checks that all three values were present. toJson writes the same three keys
 * in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CustomerRolledItemsDetailedJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerRolledItemsDetailed>() {

    /**
     * selectName returns the position of a name in this list, so the when branches 0 to 2 in
     * fromJson depend on this order. Reordering the list without changing the branches would store
     * values in the wrong fields.
     */
    private val options = JsonReader.Options.of("ContentTitle", "ContentSubtitle", "ActiveRolledItems")
    /**
     * A single String adapter decodes both the title and the subtitle.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "contentTitle")
    private val activeRolledItemsAdapter = moshi.adapter<List<ActiveBoxRolledItemDetailed>>(
        Types.newParameterizedType(List::class.java, ActiveBoxRolledItemDetailed::class.java),
        emptySet(),
        "activeRolledItems"
    )

    override fun fromJson(reader: JsonReader): CustomerRolledItemsDetailed {
        reader.beginObject()
        var contentTitle: String? = null
        var contentSubtitle: String? = null
        var activeRolledItems: List<ActiveBoxRolledItemDetailed>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the three keys fails at once with unexpectedNull. For
                // example, {"ContentTitle": null} throws here and does not leave the field unset.
                0 -> contentTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contentTitle", "ContentTitle", reader)
                1 -> contentSubtitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contentSubtitle", "ContentSubtitle", reader)
                2 -> activeRolledItems = activeRolledItemsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("activeRolledItems", "ActiveRolledItems", reader)

                // Unknown name, skip it together with its value
                -1 -> {
                    // When selectName finds no match it leaves the name unconsumed, so the name
                    // must be skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is still null here and raises missingProperty. A key that
        // appears twice keeps the last value read.
        return CustomerRolledItemsDetailed(
            contentTitle = contentTitle ?: throw Util.missingProperty("contentTitle", "ContentTitle", reader),
            contentSubtitle = contentSubtitle ?: throw Util.missingProperty("contentSubtitle", "ContentSubtitle", reader),
            activeRolledItems = activeRolledItems ?: throw Util.missingProperty("activeRolledItems", "ActiveRolledItems", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomerRolledItemsDetailed?) {
        if (value == null) {
            // A null top-level value is rejected. Callers that need to write JSON null must use
            // the nullSafe wrapper, as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ContentTitle")
        stringAdapter.toJson(writer, value.contentTitle)
        writer.name("ContentSubtitle")
        stringAdapter.toJson(writer, value.contentSubtitle)
        writer.name("ActiveRolledItems")
        activeRolledItemsAdapter.toJson(writer, value.activeRolledItems)
        writer.endObject()
    }

    /**
     * Produces "GeneratedJsonAdapter(CustomerRolledItemsDetailed)" for logs and debugging.
     */
    override fun toString(): String {
        return StringBuilder(49)
            .append("GeneratedJsonAdapter(")
            .append("CustomerRolledItemsDetailed")
            .append(')')
            .toString()
    }
}
