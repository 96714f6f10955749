/*
 * Converts between a JSON object keyed Id, Name, Photo, CatalogPrice and CategoryNameSingular and
 * a BoxLastRolledItemDetails. fromJson gathers recognised keys in any order into nullable locals
 * and skips all others. It builds the object once the closing brace is read, and fails if any key
 * other than Photo was never seen. toJson writes the five keys back in the order given in options.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BoxLastRolledItemDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<BoxLastRolledItemDetails>() {
    /**
     * The indices 0 to 4 in fromJson follow this order, so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "Photo", "CatalogPrice",
            "CategoryNameSingular")

    /**
     * The three text fields share this adapter. The name passed last appears only in error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Typed nullable because photo, unlike the other values, is taken without a null check.
     */
    private val photoAdapter: JsonAdapter<Photo?> = moshi.adapter(Photo::class.java, emptySet(),
            "photo")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "catalogPrice")

    override fun fromJson(reader: JsonReader): BoxLastRolledItemDetails {
        var id: String? = null
        var name: String? = null
        var photo: Photo? = null
        var catalogPrice: Double? = null
        var categoryNameSingular: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A matched key holding JSON null fails at once for every field except Photo. A
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id",
                            reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "Name", reader)
                }
                2 -> {
                    photo = photoAdapter.fromJson(reader)
                }
                3 -> {
                    catalogPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "catalogPrice", "CatalogPrice", reader)
                }
                4 -> {
                    categoryNameSingular = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "categoryNameSingular", "CategoryNameSingular", reader)
                }
                -1 -> {
                    // Reached for any key not in options, such as a lowercase "id". Both the
                    // unread name and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"Id":"a","Name":"b","CatalogPrice":1.5,"CategoryNameSingular":"c"} gives a
        // null photo, while dropping CatalogPrice throws missingProperty here.
        return BoxLastRolledItemDetails(
                id ?: throw Util.missingProperty("id", "Id", reader),
                name ?: throw Util.missingProperty("name", "Name", reader),
                photo,
                catalogPrice ?: throw Util.missingProperty("catalogPrice", "CatalogPrice", reader),
                categoryNameSingular ?: throw Util.missingProperty("categoryNameSingular",
                        "CategoryNameSingular", reader))
    }

    override fun toJson(writer: JsonWriter, value: BoxLastRolledItemDetails?) {
        // A null argument throws instead of producing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        stringAdapter.toJson(writer, value.id)
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.name("Photo")
        photoAdapter.toJson(writer, value.photo)
        writer.name("CatalogPrice")
        doubleAdapter.toJson(writer, value.catalogPrice)
        writer.name("CategoryNameSingular")
        stringAdapter.toJson(writer, value.categoryNameSingular)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BoxLastRolledItemDetails)"
    }
}
