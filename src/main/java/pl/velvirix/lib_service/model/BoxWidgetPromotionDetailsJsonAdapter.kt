/*
 * Converts between BoxWidgetPromotionDetails and JSON objects by hand, field by field. A single
 * shared String adapter serves every required text field. The key table fixes the index each name
 * maps to in fromJson. Reading gathers fields into local nullables and checks the required ones
 * only after the whole object is consumed. Writing emits all seven keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BoxWidgetPromotionDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BoxWidgetPromotionDetails>() {
    /**
     * The position of each name here is the index selectName returns, so reordering this list must
     * be matched in the branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "Photo",
            "CatalogPrice", "CategoryNameSingular", "Category", "ProducerName")

    /**
     * This non-null String adapter is reused for Id, Name and CategoryNameSingular, so any of
     * those given as JSON null fails at once.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val photoAdapter: JsonAdapter<Photo?> = moshi.adapter<Photo?>(Photo::class.java,
            emptySet(), "photo")

    private val catalogPriceAdapter: JsonAdapter<Double> =
            moshi.adapter<Double>(Double::class.java, emptySet(), "catalogPrice")

    private val categoryAdapter: JsonAdapter<CategoryHeader?> =
            moshi.adapter<CategoryHeader?>(CategoryHeader::class.java, emptySet(), "category")

    private val producerNameAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "producerName")

    /**
     * The capacity 47 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 25
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("BoxWidgetPromotionDetails").append(')')
    }

    /**
     * If a key repeats, the later value overwrites the earlier one. Nullable fields left unset
     * stay null.
     */
    override fun fromJson(reader: JsonReader): BoxWidgetPromotionDetails {
        var id: String? = null
        var name: String? = null
        var photo: Photo? = null
        var catalogPrice: Double? = null
        var categoryNameSingular: String? = null
        var category: CategoryHeader? = null
        var producerName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null raises unexpectedNull here, whereas a key that never
                    // appears is caught later by missingProperty.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                }
                1 -> {
                    name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name", reader)
                }
                2 -> photo = photoAdapter.fromJson(reader)
                3 -> {
                    catalogPrice = catalogPriceAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("catalogPrice", "CatalogPrice", reader)
                }
                4 -> {
                    categoryNameSingular = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryNameSingular", "CategoryNameSingular", reader)
                }
                5 -> category = categoryAdapter.fromJson(reader)
                6 -> producerName = producerNameAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in constructor order, so when both Id and Name are absent
        // the error names id.
        return BoxWidgetPromotionDetails(id ?: throw Util.missingProperty("id", "Id", reader), name ?: throw
        Util.missingProperty("name", "Name", reader), photo, catalogPrice ?: throw
        Util.missingProperty("catalogPrice", "CatalogPrice", reader),
        categoryNameSingular ?: throw Util.missingProperty("categoryNameSingular",
                "CategoryNameSingular", reader),
        category,
        producerName)
    }

    /**
     * How a null Photo, Category or ProducerName appears in the output is left to the writer and
     * the nested adapters.
     */
    override fun toJson(writer: JsonWriter, value: BoxWidgetPromotionDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, value.id)
        writer.name("Name")
        idAdapter.toJson(writer, value.name)
        writer.name("Photo")
        photoAdapter.toJson(writer, value.photo)
        writer.name("CatalogPrice")
        catalogPriceAdapter.toJson(writer, value.catalogPrice)
        writer.name("CategoryNameSingular")
        idAdapter.toJson(writer, value.categoryNameSingular)
        writer.name("Category")
        categoryAdapter.toJson(writer, value.category)
        writer.name("ProducerName")
        producerNameAdapter.toJson(writer, value.producerName)
        writer.endObject()
    }
}
