/*
 * Converts CheckoutRecipientResponse to and from JSON objects with capitalized keys. The
 * constructor gets three child adapters from Moshi once, and both directions reuse them. fromJson
 * matches each key against the options table and holds each value in a local until the object
 * closes, then builds the response. toJson hands off to writeRecipient, which emits all seven keys
 * in a fixed order. Only Hint is required; the other six properties may stay null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckoutRecipientResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutRecipientResponse>() {
    /**
     * selectName returns a key's index in this list, so the when branches 0 to 6 in fromJson must
     * follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "Hint",
            "ResourceId",
            "Name",
            "Email",
            "PhoneNumber",
            "PhoneNumberCountryCode",
            "Address",
        )
    /**
     * Reads the primitive boolean behind Hint; fromJson still rejects a null result.
     */
    private val hintAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "hint",
        )
    /**
     * One String adapter serves all five string keys; "resourceId" is only the field name passed
     * to Moshi for this lookup.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "resourceId",
        )
    private val addressAdapter: JsonAdapter<CheckoutAddressResponse?> =
        moshi.adapter(
            CheckoutAddressResponse::class.java,
            emptySet(),
            "address",
        )

    override fun toJson(
        writer: JsonWriter,
        value: CheckoutRecipientResponse?,
    ) {
        writeRecipient(
            writer = writer,
            response = value,
        )
    }

    override fun fromJson(
        reader: JsonReader,
    ): CheckoutRecipientResponse {
        reader.beginObject()

        // Locals start null so that a key absent after the loop can be detected; a repeated key
        // overwrites the earlier value.
        var hint: Boolean? = null
        var resourceId: String? = null
        var name: String? = null
        var email: String? = null
        var phoneNumber: String? = null
        var phoneNumberCountryCode: String? = null
        var address: CheckoutAddressResponse? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and its value are
                    // skipped and unknown keys pass silently.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = hintAdapter.fromJson(reader)
                    // A Hint that is present but null fails here, which is separate from the
                    // missing-key error thrown after the loop.
                    if (result == null) {
                        throw Util.unexpectedNull(
                            "hint",
                            "Hint",
                            reader,
                        )
                    }
                    hint = result
                }
                1 -> {
                    resourceId = stringAdapter.fromJson(reader)
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                }
                3 -> {
                    email = stringAdapter.fromJson(reader)
                }
                4 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                }
                5 -> {
                    phoneNumberCountryCode = stringAdapter.fromJson(reader)
                }
                6 -> {
                    address = addressAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()

        // If Hint never appeared, missingProperty is thrown, so {"Name":"A"} fails even though
        // Name was read.
        return CheckoutRecipientResponse(
            hint = hint
                ?: throw Util.missingProperty(
                    "hint",
                    "Hint",
                    reader,
                ),
            resourceId = resourceId,
            name = name,
            email = email,
            phoneNumber = phoneNumber,
            phoneNumberCountryCode = phoneNumberCountryCode,
            address = address,
        )
    }

    /**
     * A null response throws at once. Otherwise every name is written before its value, null
     * values included.
     */
    fun writeRecipient(
        writer: JsonWriter,
        response: CheckoutRecipientResponse?,
    ) {
        if (response == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("Hint")
        hintAdapter.toJson(writer, response.hint)
        writer.name("ResourceId")
        stringAdapter.toJson(writer, response.resourceId)
        writer.name("Name")
        stringAdapter.toJson(writer, response.name)
        writer.name("Email")
        stringAdapter.toJson(writer, response.email)
        writer.name("PhoneNumber")
        stringAdapter.toJson(writer, response.phoneNumber)
        writer.name("PhoneNumberCountryCode")
        stringAdapter.toJson(writer, response.phoneNumberCountryCode)
        writer.name("Address")
        addressAdapter.toJson(writer, response.address)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity is the exact length: 21 characters for the prefix, 25 for the class name
        // and 1 for the closing parenthesis.
        return StringBuilder(47)
            .append("GeneratedJsonAdapter(")
            .append("CheckoutRecipientResponse")
            .append(')').toString()
    }
}
