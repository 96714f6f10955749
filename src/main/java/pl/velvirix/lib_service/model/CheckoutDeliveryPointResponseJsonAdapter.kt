/*
 * Converts CheckoutDeliveryPointResponse to and from a JSON object, passing the nested Address and
 * GeoLocation members to adapters obtained from the supplied Moshi instance. fromJson collects
 * each member into a local during one pass and builds the object after the closing brace. It
 * rejects a missing or null Id, Address or GeoLocation, but passes Description and TypeLabel
 * through as null. toJson writes all five names in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CheckoutDeliveryPointResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutDeliveryPointResponse>() {
    /**
     * The when branches in fromJson depend on this index order, from Id at 0 to TypeLabel at 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Address",
            "Description", "GeoLocation", "TypeLabel")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val addressAdapter: JsonAdapter<CheckoutAddressResponse> = moshi.adapter(CheckoutAddressResponse::class.java, emptySet(), "address")

    /**
     * The same adapter also reads and writes TypeLabel, since both fields are nullable Strings
     * without qualifiers.
     */
    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    private val geoLocationAdapter: JsonAdapter<GeoLocation> = moshi.adapter(GeoLocation::class.java, emptySet(), "geoLocation")

    /**
     * 51 is the exact length: 21 prefix characters, 29 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("CheckoutDeliveryPointResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckoutDeliveryPointResponse {
        var id: String? = null
        var address: CheckoutAddressResponse? = null
        var description: String? = null
        var geoLocation: GeoLocation? = null
        var typeLabel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                }
                1 -> {
                    // A null Address throws here, and a missing one is reported after endObject.
                    // Both cases fail, but through different exceptions.
                    address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                        "Address", reader)
                }
                2 -> {
                    // There is no null check, so a JSON null and an absent Description both leave
                    // this null. A repeated name keeps the last value.
                    description = descriptionAdapter.fromJson(reader)
                }
                3 -> {
                    geoLocation = geoLocationAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("geoLocation", "GeoLocation", reader)
                }
                4 -> {
                    typeLabel = descriptionAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed: skipping only the name would leave its value as the
                    // next token and break the following selectName.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckoutDeliveryPointResponse(
            id = id ?: throw Util.missingProperty("id", "Id", reader),
            address = address ?: throw Util.missingProperty("address", "Address", reader),
            description = description,
            geoLocation = geoLocation ?: throw Util.missingProperty("geoLocation",
                    "GeoLocation", reader),
            typeLabel = typeLabel
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckoutDeliveryPointResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, value.id)
        writer.name("Address")
        addressAdapter.toJson(writer, value.address)
        writer.name("Description")
        descriptionAdapter.toJson(writer, value.description)
        writer.name("GeoLocation")
        geoLocationAdapter.toJson(writer, value.geoLocation)
        writer.name("TypeLabel")
        descriptionAdapter.toJson(writer, value.typeLabel)
        writer.endObject()
    }
}
