/*
 * Converts BasketOption to and from JSON using one Moshi adapter per value type: a String adapter
 * for Code, a shared nullable String adapter for the three text fields, a boxed Int adapter and a
 * map adapter. fromJson gathers the six keys into locals, skips unknown keys and calls the
 * constructor directly, because the class declares no default values. Only Code is enforced; each
 * other field ends up null whether its key was absent or explicitly null. toJson writes all six
 * keys in declaration order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
class BasketOptionJsonAdapter(moshi: Moshi) : JsonAdapter<BasketOption>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "Code",
            "Description",
            "ActionDescription",
            "ProductId",
            "AllowedProductsIds",
            "IconUrl"
        )
    /**
     * Kept apart from stringAdapter because a null from this adapter is turned into an error
     * rather than stored.
     */
    private val codeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")
    /**
     * The boxed Integer type is requested so the adapter accepts JSON null; Moshi's adapter for
     * primitive int does not.
     */
    private val productIdAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "productId")
    /**
     * Built for Map<String, Integer>, so AllowedProductsIds must be a JSON object with integer
     * values, and a JSON null is returned as null.
     */
    private val allowedProductsIdsAdapter: JsonAdapter<Map<String, Int>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Int::class.javaObjectType
        ),
        emptySet(),
        "allowedProductsIds"
    )

    override fun fromJson(reader: JsonReader): BasketOption {
        var code: String? = null
        var description: String? = null
        var actionDescription: String? = null
        var productId: Int? = null
        var allowedProductsIds: Map<String, Int>? = null
        var iconUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 to 5 follow the order of the options list; -1 means an unrecognised name
            // that is still unread, so it is skipped together with its value.
            when (reader.selectName(options)) {
                0 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code",
                    "Code",
                    reader
                )
                1 -> description = stringAdapter.fromJson(reader)
                2 -> actionDescription = stringAdapter.fromJson(reader)
                3 -> productId = productIdAdapter.fromJson(reader)
                4 -> allowedProductsIds = allowedProductsIdsAdapter.fromJson(reader)
                5 -> iconUrl = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent Code is reported only after the object closes; a JSON null for it has already
        // failed inside the loop.
        if (code == null) throw Util.missingProperty("code", "Code", reader)
        return BasketOption(
            code = code,
            description = description,
            actionDescription = actionDescription,
            productId = productId,
            allowedProductsIds = allowedProductsIds,
            iconUrl = iconUrl
        )
    }

    override fun toJson(writer: JsonWriter, option: BasketOption?) {
        if (option == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
            .name("Code").also { codeAdapter.toJson(writer, option.code) }
            .name("Description").also { stringAdapter.toJson(writer, option.description) }
            .name("ActionDescription")
            .also { stringAdapter.toJson(writer, option.actionDescription) }
            .name("ProductId").also { productIdAdapter.toJson(writer, option.productId) }
            .name("AllowedProductsIds")
            .also { allowedProductsIdsAdapter.toJson(writer, option.allowedProductsIds) }
            .name("IconUrl").also { stringAdapter.toJson(writer, option.iconUrl) }
            .endObject()
    }

    /**
     * 34 is the exact length: 21 characters of prefix, 12 for BasketOption and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BasketOption").append(')')
    }
}
