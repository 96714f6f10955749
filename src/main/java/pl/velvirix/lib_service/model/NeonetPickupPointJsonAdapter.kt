/*
 * Converts NeonetPickupPoint to and from a JSON object with Moshi. Reading walks the object's keys
 * once, matches each against seven fixed names and keeps the decoded string in a local variable,
 * then builds the data class at the end. Writing puts out the seven fields in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NeonetPickupPointJsonAdapter(moshi: Moshi) : JsonAdapter<NeonetPickupPoint>() {
    /**
     * The positions here are the indices selectName returns, so reordering this list means
     * renumbering the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Code", "City", "Street", "BuildingNumber", "Postcode", "LocationDescription", "TypeLabel"
    )

    /**
     * One String adapter serves every field because no qualifier annotations are requested; an
     * explicit JSON null decodes to null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): NeonetPickupPoint {
        reader.beginObject()
        var code: String? = null
        var city: String? = null
        var street: String? = null
        var buildingNumber: String? = null
        var postCode: String? = null
        var locationDescription: String? = null
        var typeLabel: String? = null

        // A repeated key overwrites the earlier value, and a key that never appears leaves its
        // field null, so an empty object yields a point with all seven fields null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader)
                1 -> city = stringAdapter.fromJson(reader)
                2 -> street = stringAdapter.fromJson(reader)
                3 -> buildingNumber = stringAdapter.fromJson(reader)
                4 -> postCode = stringAdapter.fromJson(reader)
                5 -> locationDescription = stringAdapter.fromJson(reader)
                6 -> typeLabel = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for an unmatched name without consuming it, so the
                    // name is skipped first and then its value, whatever its type.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return NeonetPickupPoint(
            code, city, street, buildingNumber, postCode, locationDescription, typeLabel
        )
    }

    override fun toJson(writer: JsonWriter, value: NeonetPickupPoint?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Code")
        stringAdapter.toJson(writer, value.code)
        writer.name("City")
        stringAdapter.toJson(writer, value.city)
        writer.name("Street")
        stringAdapter.toJson(writer, value.street)
        writer.name("BuildingNumber")
        stringAdapter.toJson(writer, value.buildingNumber)
        writer.name("Postcode")
        stringAdapter.toJson(writer, value.postCode)
        writer.name("LocationDescription")
        stringAdapter.toJson(writer, value.locationDescription)
        writer.name("TypeLabel")
        stringAdapter.toJson(writer, value.typeLabel)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NeonetPickupPoint)"
    }
}
