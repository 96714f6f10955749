/*
 * Converts a department entry between JSON and CustomerBasketSettingsDepartmentResponse using
 * Moshi. The constructor asks the given Moshi for one adapter per distinct value type, and reading
 * and writing share those adapters. fromJson streams the object's keys into nullable locals, then
 * checks that all nine were present before building the value, while writeResponse writes all nine
 * keys back in a fixed order. The key strings in options and in writeResponse must stay in step,
 * and the index order in options must match the branches in fromJson.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.Instant

class CustomerBasketSettingsDepartmentResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomerBasketSettingsDepartmentResponse>() {
    override fun toString() = "GeneratedJsonAdapter(CustomerBasketSettingsDepartmentResponse)"

    /**
     * Matched by index in fromJson: "Id" is 0 and "LastUsedDate" is 8, so inserting or reordering
     * a key shifts every branch after it.
     */
    private val options = JsonReader.Options.of(
        "Id", "Name", "IsActive", "Address", "City", "PostCode", "OpenHours", "OpenHoursStructured", "LastUsedDate"
    )

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * One string adapter serves Name, Address, City and PostCode, for both reading and writing.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isActive")

    private val listOfStringAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "openHours"
    )
    private val listOfOpenHoursStructuredAdapter = moshi.adapter<List<OpenHoursStructured>>(
        Types.newParameterizedType(List::class.java, OpenHoursStructured::class.java),
        emptySet(),
        "openHoursStructured"
    )
    /**
     * Moshi has no built-in adapter for java.time.Instant, so the Moshi passed in must have one
     * registered, or this lookup fails when the adapter is constructed.
     */
    private val instantAdapter = moshi.adapter<Instant>(Instant::class.java, emptySet(), "lastUsedDate")

    override fun fromJson(reader: JsonReader): CustomerBasketSettingsDepartmentResponse {
        // Every property starts as null, so after the loop a null means that key never appeared.
        var id: Int? = null
        var name: String? = null
        var isActive: Boolean? = null
        var address: String? = null
        var city: String? = null
        var postCode: String? = null
        var openHours: List<String>? = null
        var openHoursStructured: List<OpenHoursStructured>? = null
        var lastUsedDate: Instant? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for any known key fails at once with unexpectedNull; if a key
                // repeats, the later value overwrites the earlier one.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name", reader)
                2 -> isActive =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive", "IsActive", reader)
                3 -> address =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "Address", reader)
                4 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "City", reader)
                5 -> postCode =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postCode", "PostCode", reader)
                6 -> openHours = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("openHours", "OpenHours", reader)
                7 -> openHoursStructured = listOfOpenHoursStructuredAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("openHoursStructured", "OpenHoursStructured", reader)
                8 -> lastUsedDate = instantAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastUsedDate", "LastUsedDate", reader)
            }
        }
        reader.endObject()
        // Runs only after endObject, so a missing key is reported once the whole object is
        // consumed; for example, an object without "City" gets through the loop but throws here.
        id ?: throw Util.missingProperty("id", "Id", reader)
        name ?: throw Util.missingProperty("name", "Name", reader)
        isActive ?: throw Util.missingProperty("isActive", "IsActive", reader)
        address ?: throw Util.missingProperty("address", "Address", reader)
        city ?: throw Util.missingProperty("city", "City", reader)
        postCode ?: throw Util.missingProperty("postCode", "PostCode", reader)
        openHours ?: throw Util.missingProperty("openHours", "OpenHours", reader)
        openHoursStructured
            ?: throw Util.missingProperty("openHoursStructured", "OpenHoursStructured", reader)
        lastUsedDate ?: throw Util.missingProperty("lastUsedDate", "LastUsedDate", reader)
        return CustomerBasketSettingsDepartmentResponse(
            id, name, isActive, address, city, postCode, openHours, openHoursStructured, lastUsedDate
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomerBasketSettingsDepartmentResponse?) =
        writeResponse(writer, value)

    /**
     * Writes all nine properties under the same keys that fromJson reads, so this adapter can read
     * its own output back; a null response throws instead of writing JSON null, and the message
     * points to nullSafe for that case.
     */
    fun writeResponse(writer: JsonWriter, response: CustomerBasketSettingsDepartmentResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, response.id)
        writer.name("Name")
        stringAdapter.toJson(writer, response.name)
        writer.name("IsActive")
        booleanAdapter.toJson(writer, response.isActive)
        writer.name("Address")
        stringAdapter.toJson(writer, response.address)
        writer.name("City")
        stringAdapter.toJson(writer, response.city)
        writer.name("PostCode")
        stringAdapter.toJson(writer, response.postCode)
        writer.name("OpenHours")
        listOfStringAdapter.toJson(writer, response.openHours)
        writer.name("OpenHoursStructured")
        listOfOpenHoursStructuredAdapter.toJson(writer, response.openHoursStructured)
        writer.name("LastUsedDate")
        instantAdapter.toJson(writer, response.lastUsedDate)
        writer.endObject()
    }
}
