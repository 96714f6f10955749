/*
 * Converts BasketUpdate to and from a JSON object with Moshi, reading the five known keys in any
 * order and skipping unknown ones. fromJson records in a bitmask which keys appeared. When all
 * five appear it calls the normal constructor; otherwise it calls the Kotlin defaults constructor,
 * found once by reflection and cached, so absent properties get their declared defaults. toJson
 * writes every key in a fixed order, each through one of five Optional-typed adapters built once
 * in the constructor.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.gojuno.koptional.Optional
import java.lang.reflect.Constructor

class BasketUpdateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BasketUpdate>() {
    /**
     * Key order sets the index selectName returns, which must match the when branches and the mask
     * bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Comment", "Items",
            "Options", "PromotionCodes", "AdditionalServicesIds")

    /**
     * Each adapter is looked up once for its parameterized Optional type; the trailing string is
     * the property name Moshi uses in error messages.
     */
    private val nullableLastOrderResponseOfStringAdapter: JsonAdapter<Optional<String>> =
            moshi.adapter(Types.newParameterizedType(Optional::class.java,
            String::class.java), emptySet(), "comment")

    private val nullableLastOrderResponseOfListOfBasketItemUpdateAdapter:
            JsonAdapter<Optional<List<BasketItemUpdate>>> =
            moshi.adapter(Types.newParameterizedType(Optional::class.java,
            Types.newParameterizedType(List::class.java, BasketItemUpdate::class.java)), emptySet(),
            "items")

    private val nullableLastOrderResponseOfListOfBasketOptionRequestAdapter:
            JsonAdapter<Optional<List<BasketOptionRequest>>> =
            moshi.adapter(Types.newParameterizedType(Optional::class.java,
            Types.newParameterizedType(List::class.java, BasketOptionRequest::class.java)),
            emptySet(), "options")

    private val nullableLastOrderResponseOfListOfPromotionCodeAdapter:
            JsonAdapter<Optional<List<PromotionCode>>> =
            moshi.adapter(Types.newParameterizedType(Optional::class.java,
            Types.newParameterizedType(List::class.java, PromotionCode::class.java)), emptySet(),
            "promotionCodes")

    private val nullableLastOrderResponseOfListOfStringAdapter:
            JsonAdapter<Optional<List<String>>> =
            moshi.adapter(Types.newParameterizedType(Optional::class.java,
            Types.newParameterizedType(List::class.java, String::class.java)), emptySet(),
            "additionalServicesIds")

    /**
     * Written lazily by fromJson; two threads racing both find the same constructor, so an
     * overwritten cache entry loses nothing.
     */
    @Volatile
    private var cachedConstructor: Constructor<BasketUpdate>? = null

    public override fun fromJson(reader: JsonReader): BasketUpdate {
        var comment: Optional<String>? = null
        var items: Optional<List<BasketItemUpdate>>? = null
        var options: Optional<List<BasketOptionRequest>>? = null
        var promotionCodes: Optional<List<PromotionCode>>? = null
        var additionalServicesIds: Optional<List<String>>? = null
        // All bits start set; each key read clears its own bit, so a set bit in 0..4 marks a
        // property that never appeared in the JSON.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    comment = this.nullableLastOrderResponseOfStringAdapter.fromJson(reader)
                    // The bit is cleared whatever the adapter returns, so a null result is passed
                    // on rather than the default; a repeated key overwrites the earlier value.
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    items = this.nullableLastOrderResponseOfListOfBasketItemUpdateAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    options = this.nullableLastOrderResponseOfListOfBasketOptionRequestAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    promotionCodes = this.nullableLastOrderResponseOfListOfPromotionCodeAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    additionalServicesIds = this.nullableLastOrderResponseOfListOfStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                -1 -> {
                    // Keys not in options come back as -1 and are skipped with their values, so
                    // extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // ((1 shl 5) - 1).inv() has only bits 0..4 cleared, so equality holds only if all five
        // keys were read. Example: with just Comment and Items the mask ends in ...11100, bits
        // 2..4 are still set, and the else branch runs.
        if (mask == ((1 shl 5) - 1).inv()) {
            return BasketUpdate(
                comment = comment,
                items = items,
                options = options,
                promotionCodes = promotionCodes,
                additionalServicesIds = additionalServicesIds
            )
        } else {
            val localConstructor: Constructor<BasketUpdate>? = this.cachedConstructor
            val tmp: Constructor<BasketUpdate>
            if (localConstructor == null) {
                // The defaults constructor takes the five erased Optional parameters, the int mask
                // and a DefaultConstructorMarker; each set mask bit makes it use that parameter's
                // default.
                tmp = BasketUpdate::class.java.getDeclaredConstructor(Optional::class.java,
                    Optional::class.java, Optional::class.java,
                    Optional::class.java, Optional::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.cachedConstructor = tmp
            } else {
                tmp = localConstructor
            }
            // The marker argument is null; only its parameter type was needed to find the
            // constructor.
            return tmp.newInstance(
                comment,
                items,
                options,
                promotionCodes,
                additionalServicesIds,
                mask,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: BasketUpdate?) {
        if (value_ == null) {
            // Callers that must write a null BasketUpdate wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are written every time, and each value, null included, is handed to its
        // adapter as is.
        writer.beginObject()
        writer.name("Comment")
        this.nullableLastOrderResponseOfStringAdapter.toJson(writer, value_.comment)
        writer.name("Items")
        this.nullableLastOrderResponseOfListOfBasketItemUpdateAdapter.toJson(writer, value_.items)
        writer.name("Options")
        this.nullableLastOrderResponseOfListOfBasketOptionRequestAdapter.toJson(writer,
            value_.options)
        writer.name("PromotionCodes")
        this.nullableLastOrderResponseOfListOfPromotionCodeAdapter.toJson(writer,
            value_.promotionCodes)
        writer.name("AdditionalServicesIds")
        this.nullableLastOrderResponseOfListOfStringAdapter.toJson(writer,
            value_.additionalServicesIds)
        writer.endObject()
    }

    override fun toString(): String {
        // 34 is the exact length of the result: 21 + 12 + 1 characters.
        return buildString(34) {
            append("GeneratedJsonAdapter(")
            append("BasketUpdate")
            append(')')
        }
    }
}
