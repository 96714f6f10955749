/*
 * Converts BuyBoxItemFileDto to and from JSON objects keyed "Id" and "Photo", and hands each value
 * to an adapter obtained from the Moshi instance at construction. Reading accepts missing, null
 * and unknown keys, so even {} parses into a DTO with both fields null. Writing always emits both
 * keys in that order, passing null fields through to the sub-adapters.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("Unused", "SpellCheckingInspection")
class BuyBoxItemFileDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BuyBoxItemFileDto>() {

    /**
     * The order here must match the when branches in fromJson: selectName returns 0 for Id, 1 for
     * Photo and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Photo")

    private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val photoAdapter: JsonAdapter<Photo?> =
        moshi.adapter(Photo::class.java, emptySet(), "photo")

    override fun toJson(writer: JsonWriter, value: BuyBoxItemFileDto?) {
        writeDto(writer, value)
    }

    override fun fromJson(reader: JsonReader): BuyBoxItemFileDto {

        var id: String? = null
        var photo: Photo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so {"Id":"a","Id":"b"} yields id "b".
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                1 -> photo = photoAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value must be consumed so the reader is positioned at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BuyBoxItemFileDto(
            id = id,
            photo = photo
        )
    }

    fun writeDto(writer: JsonWriter, dto: BuyBoxItemFileDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, dto.id)
        writer.name("Photo")
        photoAdapter.toJson(writer, dto.photo)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length of the result: 21 for the prefix, 17 for the class name and
     * 1 for the closing paren.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BuyBoxItemFileDto").append(')')
    }
}
