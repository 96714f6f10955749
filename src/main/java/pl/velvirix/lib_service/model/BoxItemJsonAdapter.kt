/*
 * Converts BoxItem objects to and from JSON with the keys Id, Name, Photo, CatalogPrice and
 * CategoryNameSingular. toJson always writes all five keys and emits null for an absent Photo or
 * category name. fromJson gathers values into nullable locals in whatever order the keys come,
 * skips unknown keys, and then builds the BoxItem. Id, Name and CatalogPrice must be present and
 * non-null, while the other two default to null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
class BoxItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BoxItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "Photo",
        "CatalogPrice", "CategoryNameSingular")

    /**
     * Id and Name share this non-null String adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Photo decoding is delegated to whatever adapter the Moshi instance supplies for Photo.
     */
    private val photoAdapter: JsonAdapter<Photo?> = moshi.adapter(Photo::class.java, emptySet(),
        "photo")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "catalogPrice")

    /**
     * A second String adapter is typed as nullable, so a JSON null category name is accepted
     * rather than rejected.
     */
    private val categoryNameSingularAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "categoryNameSingular")

    override fun toJson(writer: JsonWriter, value_: BoxItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("Photo")
        photoAdapter.toJson(writer, value_.photo)
        writer.name("CatalogPrice")
        doubleAdapter.toJson(writer, value_.catalogPrice)
        writer.name("CategoryNameSingular")
        categoryNameSingularAdapter.toJson(writer, value_.categoryNameSingular)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): BoxItem {
        var id: String? = null
        var name: String? = null
        var photo: Photo? = null
        var catalogPrice: Double? = null
        var categoryNameSingular: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                1 ->
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name",
                    reader)
                // There is no null check here, so a JSON null and a missing Photo both leave photo
                // null.
                2 ->
                    photo = photoAdapter.fromJson(reader)
                // CatalogPrice is read as a Double, so an integer such as 5 becomes 5.0.
                3 ->
                    catalogPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "catalogPrice", "CatalogPrice", reader)
                4 ->
                    categoryNameSingular = categoryNameSingularAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the three required fields can fail here, so for {"Id":"a","Name":"b"} the
        // missing-property error concerns CatalogPrice.
        return BoxItem(
            id = id ?: throw Util.missingProperty("id", "Id", reader),
            name = name ?: throw Util.missingProperty("name", "Name", reader),
            photo = photo,
            catalogPrice = catalogPrice ?:
                    throw Util.missingProperty("catalogPrice", "CatalogPrice", reader),
            categoryNameSingular = categoryNameSingular
        )
    }

    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("BoxItem").append(')') }
}
