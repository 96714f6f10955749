package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShipperResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ShipperResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("Id", "Name", "Picture")
    private val idAdapter: JsonAdapter<ShipperCode> =
        moshi.adapter(ShipperCode::class.java, emptySet(), "id")
    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val pictureAdapter: JsonAdapter<Picture> =
        moshi.adapter(Picture::class.java, emptySet(), "picture")

    override fun fromJson(reader: JsonReader): ShipperResponse {
        var idValue: ShipperCode? = null
        var nameValue: String? = null
        var pictureValue: Picture? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    idValue = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "Id", reader)
                }
                1 -> {
                    nameValue = nameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "Name", reader)
                }
                2 -> {
                    pictureValue = pictureAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("picture", "Picture", reader)
                }
            }
        }
        reader.endObject()
        return ShipperResponse(
            idValue
                ?: throw Util.missingProperty("id", "Id", reader),
            nameValue
                ?: throw Util.missingProperty("name", "Name", reader),
            pictureValue
                ?: throw Util.missingProperty("picture", "Picture", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: ShipperResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, response.id)
        writer.name("Name")
        nameAdapter.toJson(writer, response.name)
        writer.name("Picture")
        pictureAdapter.toJson(writer, response.picture)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShipperResponse)"
}
