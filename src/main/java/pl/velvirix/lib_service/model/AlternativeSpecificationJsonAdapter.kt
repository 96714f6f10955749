/*
 * Converts AlternativeSpecification objects to and from JSON objects with capitalised keys,
 * handing each field's value to an adapter taken from the supplied Moshi instance. Reading walks
 * the object key by key, matches each name against a fixed option table and keeps the values in
 * nullable locals. The instance is built only after the closing brace, so keys may come in any
 * order. Writing always emits all eight keys in one fixed order. Photo and WebUrl may be null or
 * absent; every other field must be present and non-null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AlternativeSpecificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlternativeSpecification>() {
    /**
     * Each name's position is the index selectName returns, so the numbered branches in fromJson
     * depend on this exact order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Label",
        "ProductId", "ProductPrice", "PriceInfo", "Photo", "GrayedOutOption", "AllProducts",
        "WebUrl")

    /**
     * Also used for ProductId, since both are non-null strings.
     */
    private val labelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "label")

    private val productPriceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java,
        emptySet(), "productPrice")

    private val priceInfoAdapter: JsonAdapter<PriceInfo> = moshi.adapter(PriceInfo::class.java,
        emptySet(), "priceInfo")

    /**
     * Declared nullable so a JSON null for Photo is accepted rather than rejected.
     */
    private val photoAdapter: JsonAdapter<Photo?> = moshi.adapter(Photo::class.java, emptySet(),
        "photo")

    private val grayedOutOptionAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "grayedOutOption")

    private val allProductsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "allProducts")

    private val webUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "webUrl")

    /**
     * Capacity 46 is the exact result length: 21 characters of prefix, 24 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AlternativeSpecification").append(')')
    }

    override fun fromJson(reader: JsonReader): AlternativeSpecification {
        // A null local means the key has not been seen yet; a key repeated in the input overwrites
        // the earlier value.
        var label: String? = null
        var productId: String? = null
        var productPrice: Price? = null
        var priceInfo: PriceInfo? = null
        var photo: Photo? = null
        var grayedOutOption: Boolean? = null
        var allProducts: List<String>? = null
        var webUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but holds JSON null fails here, naming both the property
                // and the JSON key, instead of being treated as missing.
                0 -> label = labelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "Label",
                        reader)
                1 -> productId = labelAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("productId", "ProductId", reader)
                2 -> productPrice = productPriceAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("productPrice", "ProductPrice", reader)
                3 -> priceInfo = priceInfoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("priceInfo", "PriceInfo", reader)
                // There is no null check here, so a JSON null leaves photo null, the same as an
                // absent key.
                4 -> photo = photoAdapter.fromJson(reader)
                5 -> grayedOutOption = grayedOutOptionAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("grayedOutOption", "GrayedOutOption", reader)
                6 -> allProducts = allProductsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("allProducts", "AllProducts", reader)
                7 -> webUrl = webUrlAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed. skipName consumes the unmatched key and skipValue
                    // discards its whole value, including nested objects or arrays, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Missing required fields are checked only after the whole object has been consumed.
        reader.endObject()
        return AlternativeSpecification(
            label = label ?: throw Util.missingProperty("label", "Label", reader),
            productId = productId ?: throw Util.missingProperty("productId", "ProductId", reader),
            productPrice = productPrice ?: throw Util.missingProperty("productPrice",
                "ProductPrice", reader),
            priceInfo = priceInfo ?: throw Util.missingProperty("priceInfo", "PriceInfo", reader),
            photo = photo,
            grayedOutOption = grayedOutOption ?: throw Util.missingProperty("grayedOutOption",
                "GrayedOutOption", reader),
            allProducts = allProducts ?: throw Util.missingProperty("allProducts", "AllProducts",
                    reader),
            webUrl = webUrl,
        )
    }

    override fun toJson(writer: JsonWriter, value: AlternativeSpecification?) {
        writeSpecification(writer, value)
    }

    fun writeSpecification(writer: JsonWriter, specification: AlternativeSpecification?) {
        // A null specification is rejected; to write JSON null, wrap this adapter with nullSafe().
        if (specification == null) throw NullPointerException("value_ was null! Wrap in .nullSafe()" +
                " to write nullable values.")
        writer.beginObject()
        writer.name("Label")
        labelAdapter.toJson(writer, specification.label)
        writer.name("ProductId")
        labelAdapter.toJson(writer, specification.productId)
        writer.name("ProductPrice")
        productPriceAdapter.toJson(writer, specification.productPrice)
        writer.name("PriceInfo")
        priceInfoAdapter.toJson(writer, specification.priceInfo)
        writer.name("Photo")
        photoAdapter.toJson(writer, specification.photo)
        writer.name("GrayedOutOption")
        grayedOutOptionAdapter.toJson(writer, specification.grayedOutOption)
        writer.name("AllProducts")
        allProductsAdapter.toJson(writer, specification.allProducts)
        writer.name("WebUrl")
        webUrlAdapter.toJson(writer, specification.webUrl)
        writer.endObject()
    }
}
