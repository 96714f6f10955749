/*
 * Converts CustomerBasketSettingsDeliveryPointsResponse to and from JSON. fromJson walks the
 * object once, matching each key against a fixed option table and filling local variables, then
 * builds the response, throwing for any required field that was null or absent. toJson and
 * writeResponse emit all ten keys in a fixed order through per-type adapters created in the
 * constructor.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant

class CustomerBasketSettingsDeliveryPointsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerBasketSettingsDeliveryPointsResponse>() {

    /**
     * Key positions here are the indices selectName returns, so the when branches in fromJson
     * depend on this order; for example "City" yields 5.
     */
    private val options = JsonReader.Options.of(
        "Code", "Provider", "IsActive", "Street", "BuildingNumber", "City", "PostCode",
        "LocationDescription", "LastUsedDate", "TypeLabel"
    )
    /**
     * Delegate adapters are resolved once from the Moshi instance; the string and nullable string
     * adapters are requested identically, differing only in how their results are checked.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "code")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "provider")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isActive")
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "locationDescription")
    private val instantAdapter = moshi.adapter<Instant>(Instant::class.java, emptySet(), "lastUsedDate")

    override fun toString(): String = "GeneratedJsonAdapter(CustomerBasketSettingsDeliveryPointsResponse)"

    override fun fromJson(reader: JsonReader): CustomerBasketSettingsDeliveryPointsResponse {
        // Each field starts as null so that, after the loop, null means the key never appeared.
        var code: String? = null
        var provider: Int? = null
        var isActive: Boolean? = null
        var street: String? = null
        var buildingNumber: String? = null
        var city: String? = null
        var postCode: String? = null
        var locationDescription: String? = null
        var lastUsedDate: Instant? = null
        var typeLabel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their values, so extra server
            // fields are ignored; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null for a required field fails at once with unexpectedNull,
                // which differs from the missingProperty error raised later for an absent key.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "Code", reader)
                1 -> provider = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider", "Provider", reader)
                2 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive", "IsActive", reader)
                3 -> street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street", "Street", reader)
                4 -> buildingNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buildingNumber", "BuildingNumber", reader)
                5 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "City", reader)
                6 -> postCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postCode", "PostCode", reader)
                // There is no null check for the two optional fields, so whatever the adapter
                // returns, including null, is stored.
                7 -> locationDescription = nullableStringAdapter.fromJson(reader)
                8 -> lastUsedDate = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUsedDate", "LastUsedDate", reader)
                9 -> typeLabel = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Construction happens only after endObject; each required local still null here had no
        // key in the input, e.g. an object without "Code" fails with missingProperty for code.
        return CustomerBasketSettingsDeliveryPointsResponse(
            code = code ?: throw Util.missingProperty("code", "Code", reader),
            provider = provider ?: throw Util.missingProperty("provider", "Provider", reader),
            isActive = isActive ?: throw Util.missingProperty("isActive", "IsActive", reader),
            street = street ?: throw Util.missingProperty("street", "Street", reader),
            buildingNumber = buildingNumber ?: throw Util.missingProperty("buildingNumber", "BuildingNumber", reader),
            city = city ?: throw Util.missingProperty("city", "City", reader),
            postCode = postCode ?: throw Util.missingProperty("postCode", "PostCode", reader),
            locationDescription = locationDescription,
            lastUsedDate = lastUsedDate ?: throw Util.missingProperty("lastUsedDate", "LastUsedDate", reader),
            typeLabel = typeLabel,
        )
    }

    /**
     * A null response is rejected with NullPointerException rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CustomerBasketSettingsDeliveryPointsResponse?) {
        writeResponse(
            writer = writer,
            response = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        )
    }

    /**
     * Public so callers holding a non-null response can write it without the null check in toJson;
     * nullable fields are passed to the adapter as is, so null handling follows that adapter and
     * the writer.
     */
    fun writeResponse(writer: JsonWriter, response: CustomerBasketSettingsDeliveryPointsResponse) {
        writer.beginObject()
        writer.name("Code"); stringAdapter.toJson(writer, response.code)
        writer.name("Provider"); intAdapter.toJson(writer, response.provider)
        writer.name("IsActive"); booleanAdapter.toJson(writer, response.isActive)
        writer.name("Street"); stringAdapter.toJson(writer, response.street)
        writer.name("BuildingNumber"); stringAdapter.toJson(writer, response.buildingNumber)
        writer.name("City"); stringAdapter.toJson(writer, response.city)
        writer.name("PostCode"); stringAdapter.toJson(writer, response.postCode)
        writer.name("LocationDescription"); nullableStringAdapter.toJson(writer, response.locationDescription)
        writer.name("LastUsedDate"); instantAdapter.toJson(writer, response.lastUsedDate)
        writer.name("TypeLabel"); nullableStringAdapter.toJson(writer, response.typeLabel)
        writer.endObject()
    }
}
