/*
 * Reads and writes ObservedProduct as a JSON object with the keys Id and ProductHeader, handing
 * the string and the nested Product to adapters fetched from Moshi. Both properties are required.
 * Unknown keys are skipped, an explicit null fails at once, and a missing key fails after the
 * object ends.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ObservedProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ObservedProduct>() {

    /**
     * Index 0 is Id and index 1 is ProductHeader, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "ProductHeader")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val productAdapter: JsonAdapter<Product> = moshi.adapter(Product::class.java,
        emptySet(), "productHeader")

    override fun fromJson(reader: JsonReader): ObservedProduct {
        var id: String? = null
        var header: Product? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws unexpectedNull here. A missing key leaves the variable
                // null for the checks after endObject.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "Id", reader)
                1 -> header = productAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productHeader", "ProductHeader", reader)
            }
        }
        reader.endObject()
        // Id is checked before the header, so when both are missing the error names Id.
        if (id == null) {
            throw Util.missingProperty("id", "Id", reader)
        }
        return when {
            header != null -> ObservedProduct(id, header)
            else -> {
                throw Util.missingProperty("productHeader", "ProductHeader", reader)
            }
        }
    }

    override fun toJson(writer: JsonWriter, p1: ObservedProduct?) = writeObservedProduct(writer, p1)

    fun writeObservedProduct(writer: JsonWriter, value: ObservedProduct?) {
        // A null value is rejected; nullSafe() is needed to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        stringAdapter.toJson(writer, value.id)
        writer.name("ProductHeader")
        productAdapter.toJson(writer, value.productHeader)
        writer.endObject()
    }

    /**
     * 21 chars for "GeneratedJsonAdapter(", plus 15 for "ObservedProduct" and 1 for ")", gives
     * exactly 37.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ObservedProduct").append(')')
    }
}
