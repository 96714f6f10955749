/*
 * Converts NeonetPickupPointShipment to and from JSON with Moshi and requires the four string
 * fields to be present and non-null, while the nested store may be null. fromJson decodes keys in
 * any order into local variables. It fails at once on an explicit null for a required key, and
 * after the object closes it fails on any required key that never appeared. toJson writes the five
 * fields in a fixed order and hands the store to the point adapter.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NeonetPickupPointShipmentJsonAdapter(moshi: Moshi) : JsonAdapter<NeonetPickupPointShipment>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Store", "Code", "RecipientName", "Email", "PhoneNumber"
    )

    /**
     * Nested store objects are decoded by the NeonetPickupPoint adapter that the given Moshi
     * supplies.
     */
    private val pointAdapter: JsonAdapter<NeonetPickupPoint?> =
        moshi.adapter(NeonetPickupPoint::class.java, emptySet(), "store")
    /**
     * This nullable String adapter is shared by all four required fields; the checks in fromJson
     * enforce non-null, not the adapter.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): NeonetPickupPointShipment {
        reader.beginObject()
        var store: NeonetPickupPoint? = null
        var code: String? = null
        var recipientName: String? = null
        var email: String? = null
        var phoneNumber: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The store may be null or absent, so no check applies to it.
                0 -> store = pointAdapter.fromJson(reader)
                1 -> {
                    code = stringAdapter.fromJson(reader)
                    // A key present with a null value fails here with unexpectedNull before the
                    // rest of the object is read; for example, "Code":null throws even if every
                    // other key is valid.
                    if (code == null) {
                        throw Util.unexpectedNull("code", "Code", reader)
                    }
                }

                2 -> {
                    recipientName = stringAdapter.fromJson(reader)
                    if (recipientName == null) {
                        throw Util.unexpectedNull("recipientName", "RecipientName", reader)
                    }
                }

                3 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "Email", reader)
                    }
                }

                4 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    if (phoneNumber == null) {
                        throw Util.unexpectedNull("phoneNumber", "PhoneNumber", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Absent keys are reported only after endObject and in this order, so an object holding
        // only {"Code":"A1"} fails on recipientName first.
        if (code == null) throw Util.missingProperty("code", "Code", reader)
        if (recipientName == null) throw Util.missingProperty("recipientName", "RecipientName", reader)
        if (email == null) throw Util.missingProperty("email", "Email", reader)
        if (phoneNumber == null) throw Util.missingProperty("phoneNumber", "PhoneNumber", reader)

        return NeonetPickupPointShipment(
            store,
            code,
            recipientName,
            email,
            phoneNumber
        )
    }

    override fun toJson(writer: JsonWriter, value: NeonetPickupPointShipment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Store")
        pointAdapter.toJson(writer, value.store)
        writer.name("Code")
        stringAdapter.toJson(writer, value.code)
        writer.name("RecipientName")
        stringAdapter.toJson(writer, value.recipientName)
        writer.name("Email")
        stringAdapter.toJson(writer, value.email)
        writer.name("PhoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NeonetPickupPointShipment)"
    }
}
