/*
 * Converts ContentZoneParams to and from a JSON object with the keys ContentZone, CategoriesId and
 * ProductsId, using Moshi adapters built once in the constructor. The options table fixes the key
 * order, so the index that selectName returns in fromJson picks which local variable is filled,
 * and toJson writes the keys in that same order. ContentZone must be present and non-null, while
 * both id lists may be absent or null, and unknown keys are skipped. One list adapter serves both
 * id lists because both hold String elements.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ContentZoneParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentZoneParams>() {
    /**
     * Each name's position is the number matched in the when branches of fromJson, so reordering
     * these names without changing the branches would fill the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ContentZone", "CategoriesId",
        "ProductsId")

    private val contentZoneAdapter: JsonAdapter<ContentZone> =
        moshi.adapter<ContentZone>(ContentZone::class.java, emptySet(),
            "contentZone")

    private val listAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(Types.newParameterizedType(MutableList::class.java,
            String::class.java), emptySet(), "categoriesId")

    override fun fromJson(reader: JsonReader): ContentZoneParams {
        var contentZone: ContentZone? = null
        var categoriesId: List<String>? = null
        var productsId: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    contentZone = contentZoneAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentZone",
                        "ContentZone", reader)
                }
                1 -> {
                    categoriesId = listAdapter.fromJson(reader)
                }
                2 -> {
                    // The JSON key ProductsId ends up in the constructor parameter productId.
                    productsId = listAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return ContentZoneParams(
            contentZone = contentZone ?: throw Util.missingProperty("contentZone", "ContentZone", reader),
            categoriesId = categoriesId,
            productId = productsId
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContentZoneParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ContentZone")
        contentZoneAdapter.toJson(writer, value_.contentZone)
        writer.name("CategoriesId")
        listAdapter.toJson(writer, value_.categoriesId)
        writer.name("ProductsId")
        listAdapter.toJson(writer, value_.productId)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ContentZoneParams").append(')')
    }
}
