/*
 * Converts AccountIdentity to and from a JSON object keyed by capitalized names such as
 * "FirstName" and "LastPasswordChange", using Moshi. Reading walks the object once, keeps each
 * recognized value in a local and skips unknown keys. It builds the object after the closing
 * brace, so first name, last name and email must be present and non-null, while phone number,
 * tracking id and last password change may be absent or null. Writing emits the six keys in one
 * fixed order through the same delegate adapters, which are looked up once at construction.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant

class AccountIdentityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountIdentity>() {
    /**
     * selectName returns the position of a key in this list, so the order here must match the when
     * branches 0 to 5 in fromJson; a key not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("FirstName", "LastName", "Email",
        "PhoneNumber", "TrackingId", "LastPasswordChange")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "firstName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "phoneNumber")

    /**
     * The Moshi instance passed in must supply an adapter for Instant, otherwise construction
     * fails.
     */
    private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter<Instant?>(Instant::class.java,
        emptySet(), "lastPasswordChange")

    /**
     * Capacity 37 is the exact text length: 21 for "GeneratedJsonAdapter(", 15 for
     * "AccountIdentity" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AccountIdentity").append(')')
    }

    override fun fromJson(reader: JsonReader): AccountIdentity {
        var firstNameValue: String? = null
        var lastNameValue: String? = null
        var emailValue: String? = null
        var phoneNumberValue: String? = null
        var trackingIdValue: String? = null
        var lastPasswordChangeValue: Instant? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails here at once, rather than
                    // later as a missing property.
                    firstNameValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                        "FirstName", reader)
                }
                1 -> {
                    lastNameValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                        "LastName", reader)
                }
                2 -> {
                    emailValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "Email", reader)
                }
                3 -> {
                    // Optional fields accept null, and in every branch a repeated key simply
                    // overwrites the earlier value.
                    phoneNumberValue = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    trackingIdValue = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    lastPasswordChangeValue = nullableInstantAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key, so
                    // an unknown nested object or array does not break the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields still null here never appeared in the object, so missingProperty fails
        // the read.
        return AccountIdentity(
            firstName = firstNameValue ?: throw Util.missingProperty("firstName", "FirstName", reader),
            lastName = lastNameValue ?: throw Util.missingProperty("lastName", "LastName", reader),
            email = emailValue ?: throw Util.missingProperty("email", "Email", reader),
            phoneNumber = phoneNumberValue,
            trackingId = trackingIdValue,
            lastPasswordChange = lastPasswordChangeValue
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccountIdentity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("FirstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("LastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("Email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("PhoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("TrackingId")
        nullableStringAdapter.toJson(writer, value_.trackingId)
        writer.name("LastPasswordChange")
        nullableInstantAdapter.toJson(writer, value_.lastPasswordChange)
        writer.endObject()
    }
}
