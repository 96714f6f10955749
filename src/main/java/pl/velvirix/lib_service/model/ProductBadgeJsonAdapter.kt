/*
 * Converts ProductBadge to and from a JSON object with the keys Id, PromoLabel, PromoIcon and
 * PromoVariant. Reading walks the object key by key, keeps each value in a local variable and
 * builds the badge only after the closing brace, so key order in the input does not matter. A
 * single nullable String adapter serves all three text fields. Writing always emits all four keys
 * in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi adapter that reads and writes [ProductBadge]. */
class ProductBadgeJsonAdapter(moshi: Moshi) : JsonAdapter<ProductBadge>() {
    /**
     * selectName returns indexes 0 to 3 in this key order, and the when in fromJson relies on
     * them, so reordering these strings sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "PromoLabel", "PromoIcon", "PromoVariant")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "promoLabel")

    override fun toString(): String {
        return StringBuilder(34).append("GeneratedJsonAdapter(").append("ProductBadge").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): ProductBadge? {
        reader.beginObject()
        var id: Int? = null
        var promoLabel: String? = null
        var promoIcon: String? = null
        var promoVariant: String? = null
        while (reader.hasNext()) {
            // A key outside the options gives -1; its name and value are both skipped so the
            // reader stays aligned on the next key.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for Id fails at once. If Id appears twice, the later value
                // overwrites the earlier one.
                0 ->
                    id = this.intAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("id", "Id", reader)
                    }
                1 -> promoLabel = this.stringAdapter.fromJson(reader)
                2 -> promoIcon = this.stringAdapter.fromJson(reader)
                3 -> promoVariant = this.stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Id is the only required key, so missingProperty fails if it never appeared. Absent text
        // keys stay null.
        return ProductBadge(
                id = id ?: run {
                    throw Util.missingProperty("id", "Id", reader)
                },
                promoLabel = promoLabel,
                promoIcon = promoIcon,
                promoVariant = promoVariant
                )
    }

    override fun toJson(writer: JsonWriter, value: ProductBadge?) {
        // A null badge is refused rather than written as JSON null, so callers must wrap this
        // adapter with nullSafe to allow it.
        var value_: ProductBadge = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("Id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("PromoLabel")
        // Null text fields still go through the String adapter, so every key is written even when
        // its value is empty.
        this.stringAdapter.toJson(writer, value_.promoLabel)
        writer.name("PromoIcon")
        this.stringAdapter.toJson(writer, value_.promoIcon)
        writer.name("PromoVariant")
        this.stringAdapter.toJson(writer, value_.promoVariant)
        writer.endObject()
    }
}
