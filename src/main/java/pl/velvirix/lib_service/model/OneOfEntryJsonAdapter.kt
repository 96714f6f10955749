/*
 * Reads and writes OneOfEntry as a JSON object with seven keys, handing each value to an adapter
 * fetched from Moshi when this adapter is built. Parsing fills local variables that start as null,
 * skips unknown keys, and calls the constructor directly with named arguments. Only Price must be
 * present and non-null, so no bit mask or reflective constructor is needed. Writing emits the
 * seven keys in the same order as the options list.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OneOfEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OneOfEntry>() {
    /**
     * selectName returns positions 0 to 6 in this order, which the when branches in fromJson
     * depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ProductId", "Name", "Price",
        "ProductDetails", "FeatureValues", "ExtendsWith", "MainPhoto")

    /**
     * ProductId and Name share this adapter. Its result is stored without a null check, so a JSON
     * null or a missing key both give null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "productId")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "price")

    private val nullableProductDetailsAdapter: JsonAdapter<AdditionProductDetails?> = moshi.adapter(AdditionProductDetails::class.java,
        emptySet(), "productDetails")

    private val nullableListOfAdditionFeatureValueAdapter: JsonAdapter<List<AdditionFeatureValue>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AdditionFeatureValue::class.java),
        emptySet(), "featureValues")

    private val nullableListOfExtendsWithAdapter: JsonAdapter<List<ExtendsWith>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ExtendsWith::class.java),
        emptySet(), "extendsWith")

    private val nullableMainPhotoAdapter: JsonAdapter<Photo?> = moshi.adapter(Photo::class.java,
        emptySet(), "mainPhoto")


    override fun fromJson(reader: JsonReader): OneOfEntry {
        var productId: String? = null
        var name: String? = null
        // Boxed so that a missing Price (null) can be told apart from a real 0.0.
        var price: Double? = null
        var productDetails: AdditionProductDetails? = null
        var featureValues: List<AdditionFeatureValue>? = null
        var extendsWith: List<ExtendsWith>? = null
        var mainPhoto: Photo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> productId = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                // Price is the only key whose explicit null throws unexpectedNull.
                2 -> price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "Price", reader)
                3 -> productDetails = nullableProductDetailsAdapter.fromJson(reader)
                4 -> featureValues = nullableListOfAdditionFeatureValueAdapter.fromJson(reader)
                5 -> extendsWith = nullableListOfExtendsWithAdapter.fromJson(reader)
                6 -> mainPhoto = nullableMainPhotoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The price argument's check runs while the arguments are evaluated, so a missing Price
        // throws missingProperty before any object is built.
        return OneOfEntry(
            productId = productId,
            name = name,
            price = if (price != null) price else throw Util.missingProperty("price", "Price", reader),
            productDetails = productDetails,
            featureValues = featureValues,
            extendsWith = extendsWith,
            mainPhoto = mainPhoto
        )
    }

    override fun toJson(writer: JsonWriter, p1: OneOfEntry?) = writeOneOfEntry(writer, p1)

    fun writeOneOfEntry(writer: JsonWriter, oneOfEntry: OneOfEntry?) {
        // A null entry is rejected; nullSafe() is needed to write null.
        if (oneOfEntry == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("ProductId")
        stringAdapter.toJson(writer, oneOfEntry.productId)
        writer.name("Name")
        stringAdapter.toJson(writer, oneOfEntry.name)
        writer.name("Price")
        // Price is always written as a number because the property is a non-null Double.
        doubleAdapter.toJson(writer, oneOfEntry.price)
        writer.name("ProductDetails")
        nullableProductDetailsAdapter.toJson(writer, oneOfEntry.productDetails)
        writer.name("FeatureValues")
        nullableListOfAdditionFeatureValueAdapter.toJson(writer, oneOfEntry.featureValues)
        writer.name("ExtendsWith")
        nullableListOfExtendsWithAdapter.toJson(writer, oneOfEntry.extendsWith)
        writer.name("MainPhoto")
        nullableMainPhotoAdapter.toJson(writer, oneOfEntry.mainPhoto)
        writer.endObject()
    }

    /**
     * 21 chars for "GeneratedJsonAdapter(", plus 10 for "OneOfEntry" and 1 for ")", gives exactly
     * 32.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("OneOfEntry").append(')')
    }
}
