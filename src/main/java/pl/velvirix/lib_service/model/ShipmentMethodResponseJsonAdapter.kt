/*
 * Reads and writes a ShipmentMethodResponse as a JSON object with the keys Id, Name, Description
 * and Picture, handing each value to an adapter obtained once from the shared Moshi instance.
 * fromJson collects values into local variables in whatever order the keys arrive and builds the
 * object only after the JSON object is closed. Id, Name and Picture must be present and non-null,
 * while Description may be null or absent. toJson writes the same four keys back in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShipmentMethodResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ShipmentMethodResponse>() {
    /**
     * Index order here is what selectName returns, so it must stay aligned with the when branches
     * 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Id", "Name", "Description", "Picture")
    private val idAdapter: JsonAdapter<ShipmentMethodType> =
        moshi.adapter(ShipmentMethodType::class.java, emptySet(), "id")
    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val descriptionAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")
    private val pictureAdapter: JsonAdapter<Picture> =
        moshi.adapter(Picture::class.java, emptySet(), "picture")

    override fun fromJson(reader: JsonReader): ShipmentMethodResponse {
        var idValue: ShipmentMethodType? = null
        var nameValue: String? = null
        var descriptionValue: String? = null
        var pictureValue: Picture? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped along with their values rather than failing
                    // the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A literal null for Id fails here with unexpectedNull, while a key that never
                    // appears fails later with missingProperty.
                    idValue = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "Id", reader)
                }
                1 -> {
                    nameValue = nameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "Name", reader)
                }
                2 -> {
                    // Description alone accepts an explicit null, and for every key a repeated
                    // occurrence overwrites the earlier value.
                    descriptionValue = descriptionAdapter.fromJson(reader)
                }
                3 -> {
                    pictureValue = pictureAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("picture", "Picture", reader)
                }
            }
        }

        reader.endObject()
        return ShipmentMethodResponse(
            idValue
                ?: throw Util.missingProperty("id", "Id", reader),
            nameValue
                ?: throw Util.missingProperty("name", "Name", reader),
            descriptionValue,
            pictureValue
                ?: throw Util.missingProperty("picture", "Picture", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: ShipmentMethodResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("Id")
            this.idAdapter.toJson(writer, response.id)
            writer.name("Name")
            this.nameAdapter.toJson(writer, response.name)
            writer.name("Description")
            this.descriptionAdapter.toJson(writer, response.description)
            writer.name("Picture")
            this.pictureAdapter.toJson(writer, response.picture)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // 44 is the exact length of the result: 21 for the prefix, 22 for the type name and 1 for
        // the closing parenthesis.
        val capacity = 44
        val builder: Appendable = StringBuilder(capacity)
        builder.append("GeneratedJsonAdapter(").append("ShipmentMethodResponse").append(')')
        return builder.toString()
    }
}
