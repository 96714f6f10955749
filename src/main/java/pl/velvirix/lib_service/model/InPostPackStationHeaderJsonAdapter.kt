/*
 * Converts InPostPackStationHeader to and from JSON, reading strings through one shared adapter
 * and the location through a GeoLocation adapter. fromJson collects each field into a nullable
 * local while walking the object, then builds the model. As a result, a missing required key is
 * reported only after the whole object has been consumed. toJson delegates to write, which emits
 * all six keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.util.Objects

class InPostPackStationHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<InPostPackStationHeader>() {

    /**
     * Position in this list is the index selectName returns (0 for BuildingNumber through 5 for
     * Street), so reordering these strings without the when branches would put values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "BuildingNumber", "City", "GeoLocation", "Id", "LocationDescription", "Street"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "buildingNumber")
    private val geoLocationAdapter: JsonAdapter<GeoLocation> = moshi.adapter(GeoLocation::class.java, emptySet(), "geoLocation")
    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "locationDescription")

    override fun fromJson(reader: JsonReader): InPostPackStationHeader {
        var buildingNumber: String? = null
        var city: String? = null
        var geoLocation: GeoLocation? = null
        var id: String? = null
        var locationDescription: String? = null
        var street: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped together with their values, so unexpected
                    // keys do not abort parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null on a required key throws here, which is a different error
                // from the missing-key error raised after the loop.
                0 -> buildingNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buildingNumber", "BuildingNumber", reader)
                1 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "City", reader)
                2 -> geoLocation = geoLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geoLocation", "GeoLocation", reader)
                3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                // LocationDescription is the only key whose null is accepted; if a key repeats,
                // the later value overwrites the earlier one.
                4 -> locationDescription = descriptionAdapter.fromJson(reader)
                5 -> street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street", "Street", reader)
            }
        }
        reader.endObject()

        // A required local that is still null here means its key never appeared;
        // Util.missingProperty reports both the Kotlin property name and the JSON key.
        return InPostPackStationHeader(
            buildingNumber ?: throw Util.missingProperty("buildingNumber", "BuildingNumber", reader),
            city ?: throw Util.missingProperty("city", "City", reader),
            geoLocation ?: throw Util.missingProperty("geoLocation", "GeoLocation", reader),
            id ?: throw Util.missingProperty("id", "Id", reader),
            locationDescription,
            street ?: throw Util.missingProperty("street", "Street", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InPostPackStationHeader?) {
        write(writer, value)
    }

    fun write(writer: JsonWriter, value: InPostPackStationHeader?) {
        // A null value is rejected with a message pointing to nullSafe(), so the !! assertions
        // below cannot fail.
        Objects.requireNonNull<InPostPackStationHeader>(value , "value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("BuildingNumber")
        stringAdapter.toJson(writer, value!!.buildingNumber)
        writer.name("City")
        stringAdapter.toJson(writer, value!!.city)
        writer.name("GeoLocation")
        geoLocationAdapter.toJson(writer, value!!.geoLocation)
        writer.name("Id")
        stringAdapter.toJson(writer, value!!.id)
        writer.name("LocationDescription")
        descriptionAdapter.toJson(writer, value!!.locationDescription)
        writer.name("Street")
        stringAdapter.toJson(writer, value!!.street)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(45)
        sb.append("GeneratedJsonAdapter(").append("InPostPackStationHeader").append(')')
        return sb.toString()
    }

}
