/*
 * Converts AccountIdentityUpdate to and from a JSON object with the keys "FirstName", "LastName"
 * and "PhoneNumber". Reading stores each recognized value in a local, skips other keys and builds
 * the object after the closing brace. Writing emits the three keys in that order. Unlike the
 * identity adapter, every field here is required, so a null or absent phone number fails the read.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AccountIdentityUpdateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountIdentityUpdate>() {
    /**
     * Indices 0, 1 and 2 from selectName follow this order and must stay in step with the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("FirstName", "LastName", "PhoneNumber")

    /**
     * One non-null string adapter serves all three fields, since each is a required String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "firstName")

    /**
     * Capacity 43 matches the text exactly: 21 for the prefix, 21 for "AccountIdentityUpdate" and
     * 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("AccountIdentityUpdate").append(')')
    }

    override fun fromJson(reader: JsonReader): AccountIdentityUpdate {
        var firstNameValue: String? = null
        var lastNameValue: String? = null
        var phoneNumberValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    firstNameValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                        "FirstName", reader)
                }
                1 -> {
                    lastNameValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                        "LastName", reader)
                }
                2 -> {
                    // Phone number is non-null here, so an explicit JSON null throws at once.
                    phoneNumberValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
                        "PhoneNumber", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AccountIdentityUpdate(
            firstName = firstNameValue ?: throw Util.missingProperty("firstName", "FirstName", reader),
            lastName = lastNameValue ?: throw Util.missingProperty("lastName", "LastName", reader),
            phoneNumber = phoneNumberValue ?: throw Util.missingProperty("phoneNumber", "PhoneNumber", reader)
        )
    }

    /**
     * A null value is rejected rather than written; callers that need null output wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AccountIdentityUpdate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("FirstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("LastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("PhoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }
}
