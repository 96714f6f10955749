/*
 * Converts SearchHint to and from a JSON object with seven keys. fromJson reads each known key
 * through a per-type adapter into a local variable and records in a bit mask which of the five
 * optional properties were seen. If all were seen, it calls the normal constructor; otherwise it
 * calls a cached reflective constructor that lets Kotlin fill in the defaults. toJson delegates to
 * writeSearchHint, which writes all seven names in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class SearchHintJsonAdapter(moshi: Moshi) : JsonAdapter<SearchHint>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Type", "Hint", "PhotoUrlTemplate",
        "CategoryHeader", "ProductQueryCriteria", "ProductHeader", "Url")

    private val typeAdapter: JsonAdapter<HintType> = moshi.adapter(HintType::class.java, emptySet(),
        "type")

    private val hintAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "hint")

    /**
     * This adapter is shared by PhotoUrlTemplate and Url, so a JSON null for either key becomes a
     * Kotlin null instead of raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "photoUrlTemplate")

    private val categoryHeaderAdapter: JsonAdapter<CategoryHeader?> =
        moshi.adapter(CategoryHeader::class.java, emptySet(), "categoryHeader")

    private val productQueryCriteriaAdapter: JsonAdapter<ProductQueryCriteria?> =
        moshi.adapter(ProductQueryCriteria::class.java, emptySet(), "productQueryCriteria")

    private val productHeaderAdapter: JsonAdapter<SearchHintProductHeader?> =
        moshi.adapter(SearchHintProductHeader::class.java, emptySet(), "productHeader")

    @Volatile
    private var constructorRef: Constructor<SearchHint>? = null

    override fun toJson(writer: JsonWriter, value: SearchHint?) {
        writeSearchHint(writer, value)
    }

    override fun fromJson(reader: JsonReader): SearchHint {
        // Starts with all bits set. Bits 2 to 6 match constructor parameters 2 to 6
        // (photoUrlTemplate through url), and each bit is cleared when its key is read, so a bit
        // that is still set means that parameter takes its default.
        var mask0 = -1
        var type: HintType? = null
        var hint: String? = null
        var photoUrlTemplate: String? = null
        var categoryHeader: CategoryHeader? = null
        var productQueryCriteria: ProductQueryCriteria? = null
        var productHeader: SearchHintProductHeader? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Type and Hint reject an explicit null immediately; a missing Type or Hint is
                    // reported only after the loop ends.
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "Type", reader)
                }
                1 -> {
                    hint = hintAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hint", "Hint", reader)
                }
                2 -> {
                    photoUrlTemplate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    categoryHeader = categoryHeaderAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    productQueryCriteria = productQueryCriteriaAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    productHeader = productHeaderAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff83 is -1 with bits 2 to 6 cleared, which means every optional key appeared, so
        // the plain constructor can be used with no defaults.
        if (mask0 == 0xffffff83.toInt()) {
            return SearchHint(type = type ?: throw Util.missingProperty("type", "Type", reader),
                hint = hint ?: throw Util.missingProperty("hint", "Hint", reader), photoUrlTemplate =
                photoUrlTemplate, categoryHeader = categoryHeader, productQueryCriteria =
                productQueryCriteria, productHeader = productHeader, url = url)
        }
        // Otherwise, for example with only Url missing, mask0 is 0xffffffc3 with bit 6 still set.
        // In that case the constructor that takes the mask and a marker parameter is looked up
        // once and kept in constructorRef.
        val constructorRef = constructorRef ?: SearchHint::class.java.getDeclaredConstructor(
            HintType::class.java, String::class.java, String::class.java, CategoryHeader::class.java,
            ProductQueryCriteria::class.java, SearchHintProductHeader::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // The required properties are still checked here. The trailing null fills the marker slot,
        // and Kotlin substitutes the default for each parameter whose mask bit is set.
        return constructorRef.newInstance(
            type ?: throw Util.missingProperty("type", "Type", reader),
            hint ?: throw Util.missingProperty("hint", "Hint", reader),
            photoUrlTemplate,
            categoryHeader,
            productQueryCriteria,
            productHeader,
            url,
            mask0,
            null
        )
    }

    fun writeSearchHint(writer: JsonWriter, hint: SearchHint?) {
        if (hint == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Type")
        typeAdapter.toJson(writer, hint.type)
        writer.name("Hint")
        hintAdapter.toJson(writer, hint.hint)
        writer.name("PhotoUrlTemplate")
        nullableStringAdapter.toJson(writer, hint.photoUrlTemplate)
        writer.name("CategoryHeader")
        categoryHeaderAdapter.toJson(writer, hint.categoryHeader)
        writer.name("ProductQueryCriteria")
        productQueryCriteriaAdapter.toJson(writer, hint.productQueryCriteria)
        writer.name("ProductHeader")
        productHeaderAdapter.toJson(writer, hint.productHeader)
        writer.name("Url")
        nullableStringAdapter.toJson(writer, hint.url)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 32 is the exact length of the built text: 21 characters for the prefix, 10
        // for the type name and 1 for the closing parenthesis.
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("SearchHint").append(')')
        }
    }
}
