/*
 * Converts ProductsReviewsQueryItemOrder to and from a JSON object keyed Id and CreateTime. The
 * Instant value is handled by whatever adapter the Moshi instance provides for java.time.Instant.
 * The id may be null, but fromJson enforces createTime: an explicit null or a missing key ends
 * parsing with a JsonDataException built by Moshi's Util helpers.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant

class ProductsReviewsQueryItemOrderJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsReviewsQueryItemOrder>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "CreateTime")

    private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Construction fails unless the Moshi instance can supply an adapter for Instant.
     */
    private val createTimeAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java, emptySet(), "createTime")

    /**
     * 51 equals 21 characters of prefix, 29 of class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ProductsReviewsQueryItemOrder").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductsReviewsQueryItemOrder {
        var id: String? = null
        var createTime: Instant? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                // A JSON null for CreateTime fails at once, and the error names both the property
                // and the JSON key.
                1 ->
                    createTime = createTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "createTime",
                            "CreateTime",
                            reader,
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check covers only the case where CreateTime never appeared. For example, {"Id":"a"}
        // ends in missingProperty.
        return ProductsReviewsQueryItemOrder(
            id = id,
            createTime = createTime ?: throw Util.missingProperty("createTime", "CreateTime", reader),
        )
    }

    /**
     * Writes both keys in a fixed order. createTime cannot be null here because the property is
     * non-nullable.
     */
    override fun toJson(
        writer: JsonWriter,
        `value`: ProductsReviewsQueryItemOrder?,
    ) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, `value`.id)
        writer.name("CreateTime")
        createTimeAdapter.toJson(writer, `value`.createTime)
        writer.endObject()
    }
}
