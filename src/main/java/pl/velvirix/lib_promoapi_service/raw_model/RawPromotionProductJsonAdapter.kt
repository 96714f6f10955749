/*
 * Converts RawPromotionProduct to and from a JSON object with fourteen snake_case keys, using
 * Moshi's streaming reader and writer. The constructor asks Moshi once for the adapters of the
 * field types, and both directions reuse them. fromJson reads keys in any order into nullable
 * locals and ignores unknown keys. After the object closes, it checks that every required field
 * arrived. toJson hands off to writeProduct, which writes all fourteen keys in one fixed order.
 * Only previous_price, omnibus_price and promotion_type may be absent or null.
 */
package pl.velvirix.lib_promoapi_service.raw_model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.math.BigDecimal

/**
 * Building this adapter fails if the Moshi instance cannot supply an adapter for any requested
 * type, including BigDecimal. Because the lookups happen in the constructor, the failure shows up
 * here and not on the first parse.
 */
class RawPromotionProductJsonAdapter(moshi: Moshi) : JsonAdapter<RawPromotionProduct>() {
    /**
     * The position of each name in this list is the index selectName returns, and fromJson's when
     * branches are keyed by those indexes. For example, "rate_five_points" is index 4 and
     * "promotion_type" is 13. Reordering this list without renumbering the branches sends values
     * to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "category",
        "photo", "rate_five_points", "rate_count", "features", "price", "previous_price",
        "omnibus_price", "filter_values", "popularity", "mark", "promotion_type")

    /**
     * This one Int adapter reads and writes three fields: id, rate_count and popularity.
     */
    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Shared by name, category, photo and mark. The "name" argument only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val rateAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "rate")

    private val featuresAdapter: JsonAdapter<List<Map<String,
            String>>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)), emptySet(), "features")

    private val priceAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "price")

    /**
     * Also used for omnibus_price, so both optional price fields go through the same BigDecimal
     * adapter.
     */
    private val previousPriceAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "previousPrice")

    private val filterValuesAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "filterValues")

    /**
     * javaObjectType asks for the boxed Integer adapter rather than the primitive one. This is so
     * promotion_type can carry a null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "promotionType")

    /**
     * Moshi's entry point for writing. All the work happens in writeProduct.
     */
    override fun toJson(writer: JsonWriter, value: RawPromotionProduct?) {
        writeProduct(writer, value)
    }

    /**
     * Each key's value lands in its own nullable local. A null local therefore means "not seen
     * yet". If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): RawPromotionProduct {
        var idValue: Int? = null
        var nameValue: String? = null
        var categoryValue: String? = null
        var photoValue: String? = null
        var rateValue: Float? = null
        var rateCountValue: Int? = null
        var featuresValue: List<Map<String, String>>? = null
        var priceValue: BigDecimal? = null
        var previousPriceValue: BigDecimal? = null
        var omnibusPriceValue: BigDecimal? = null
        var filterValuesValue: List<String>? = null
        var popularityValue: Int? = null
        var markValue: String? = null
        var promotionType: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against the options table and returns its index, or
            // -1 for a name not in the table.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for a required field fails at once with a JsonDataException that
                // names both the property and the JSON key. It does not wait for the missing-field
                // check.
                0 -> {
                    idValue = this.idAdapter.fromJson(reader)
                    if (idValue == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    nameValue = this.stringAdapter.fromJson(reader)
                    if (nameValue == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                2 -> {
                    categoryValue = this.stringAdapter.fromJson(reader)
                    if (categoryValue == null) {
                        throw Util.unexpectedNull("category", "category", reader)
                    }
                }

                3 -> {
                    photoValue = this.stringAdapter.fromJson(reader)
                    if (photoValue == null) {
                        throw Util.unexpectedNull("photo", "photo", reader)
                    }
                }

                // The error reports the property as "rate" even though the JSON key is
                // rate_five_points.
                4 -> {
                    rateValue = this.rateAdapter.fromJson(reader)
                    if (rateValue == null) {
                        throw Util.unexpectedNull("rate", "rate_five_points", reader)
                    }
                }

                5 -> {
                    rateCountValue = this.idAdapter.fromJson(reader)
                    if (rateCountValue == null) {
                        throw Util.unexpectedNull("rateCount", "rate_count", reader)
                    }
                }

                6 -> {
                    featuresValue = this.featuresAdapter.fromJson(reader)
                    if (featuresValue == null) {
                        throw Util.unexpectedNull("features", "features", reader)
                    }
                }

                7 -> {
                    priceValue = this.priceAdapter.fromJson(reader)
                    if (priceValue == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }
                }

                // The two optional prices have no null check. An explicit null and an absent key
                // both leave the local null.
                8 -> previousPriceValue = this.previousPriceAdapter.fromJson(reader)
                9 -> omnibusPriceValue = this.previousPriceAdapter.fromJson(reader)

                10 -> {
                    filterValuesValue = this.filterValuesAdapter.fromJson(reader)
                    if (filterValuesValue == null) {
                        throw Util.unexpectedNull("filterValues", "filter_values", reader)
                    }
                }

                11 -> {
                    popularityValue = this.idAdapter.fromJson(reader)
                    if (popularityValue == null) {
                        throw Util.unexpectedNull("popularity", "popularity", reader)
                    }
                }

                12 -> {
                    markValue = this.stringAdapter.fromJson(reader)
                    if (markValue == null) {
                        throw Util.unexpectedNull("mark", "mark", reader)
                    }
                }

                // The same applies to promotion_type: null or absence is kept as null.
                13 -> {
                    promotionType = this.nullableIntAdapter.fromJson(reader)
                }
            }
        }
        // The closing brace must be consumed before returning, or the caller's reader would be
        // left inside this object. The missing-field checks can only run after the loop, because
        // keys may come in any order.
        reader.endObject()
        // These checks catch required keys that never appeared, such as an object with no "id".
        // previous_price, omnibus_price and promotion_type are left out on purpose.
        if (idValue == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (nameValue == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (categoryValue == null) {
            throw Util.missingProperty("category", "category", reader)
        }
        if (photoValue == null) {
            throw Util.missingProperty("photo", "photo", reader)
        }
        if (rateValue == null) {
            throw Util.missingProperty("rate", "rate_five_points", reader)
        }
        if (rateCountValue == null) {
            throw Util.missingProperty("rateCount", "rate_count", reader)
        }
        if (featuresValue == null) {
            throw Util.missingProperty("features", "features", reader)
        }
        if (priceValue == null) {
            throw Util.missingProperty("price", "price", reader)
        }
        if (filterValuesValue == null) {
            throw Util.missingProperty("filterValues", "filter_values", reader)
        }
        if (popularityValue == null) {
            throw Util.missingProperty("popularity", "popularity", reader)
        }
        if (markValue == null) {
            throw Util.missingProperty("mark", "mark", reader)
        }
        // Arguments are positional, so this order must match the RawPromotionProduct constructor.
        return RawPromotionProduct(
            idValue,
            nameValue,
            categoryValue,
            photoValue,
            rateValue,
            rateCountValue,
            featuresValue,
            priceValue,
            previousPriceValue,
            omnibusPriceValue,
            filterValuesValue,
            popularityValue,
            markValue,
            promotionType
        )
    }

    /**
     * Writes keys in the order of the options table, with the same shared adapters used for
     * reading. The output of this method can therefore be read back by fromJson.
     */
    fun writeProduct(writer: JsonWriter, product: RawPromotionProduct?) {
        // A null product is rejected here. Writing a nullable value requires wrapping the adapter
        // with nullSafe().
        if (product == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, product.idValue)
        writer.name("name")
        this.stringAdapter.toJson(writer, product.nameValue)
        writer.name("category")
        this.stringAdapter.toJson(writer, product.categoryValue)
        writer.name("photo")
        this.stringAdapter.toJson(writer, product.photoValue)
        writer.name("rate_five_points")
        this.rateAdapter.toJson(writer, product.rate)
        writer.name("rate_count")
        this.idAdapter.toJson(writer, product.rateCount)
        writer.name("features")
        this.featuresAdapter.toJson(writer, product.featuresValue)
        writer.name("price")
        this.priceAdapter.toJson(writer, product.priceValue)
        writer.name("previous_price")
        this.previousPriceAdapter.toJson(writer, product.previousPriceValue)
        writer.name("omnibus_price")
        this.previousPriceAdapter.toJson(writer, product.omnibusPriceValue)
        writer.name("filter_values")
        this.filterValuesAdapter.toJson(writer, product.filterValuesValue)
        writer.name("popularity")
        this.idAdapter.toJson(writer, product.popularityValue)
        writer.name("mark")
        this.stringAdapter.toJson(writer, product.markValue)
        writer.name("promotion_type")
        this.nullableIntAdapter.toJson(writer, product.promotionType)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 41 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 19 for the class name and 1 for the closing parenthesis.
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(").append("RawPromotionProduct").append(')')
        return sb.toString()
    }
}
