/*
 * Converts ProductAvailability to and from JSON by hand with Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed options table, reads the value through a String or
 * Instant delegate, and clears one bit per key in a mask. When all six keys are present it calls
 * the plain constructor. Otherwise it finds the defaults constructor by reflection, caches it, and
 * passes the mask along. Writing emits the six keys in a fixed order through the same delegates.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.time.Instant

class ProductAvailabilityJsonAdapter(moshi: Moshi) : JsonAdapter<ProductAvailability>() {
    /**
     * The order of these names sets the index that selectName returns, from 0 for AvailabilityText
     * to 5 for AvailabilityCode. The branches and bit positions in fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "AvailabilityText",
        "DeliveryText",
        "DeliveryDate",
        "AvailabilityTooltipHtml",
        "ExpirationTime",
        "AvailabilityCode"
    )
    /**
     * One adapter serves all four String properties, and one serves both Instant properties; both
     * are looked up once, when this adapter is built.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "availabilityText")
    /**
     * Moshi has no built-in Instant support, so this lookup fails unless an Instant adapter is
     * registered on the Moshi instance.
     */
    private val instantAdapter: JsonAdapter<Instant?> =
        moshi.adapter(Instant::class.java, emptySet(), "deliveryDate")

    @Volatile
    private var constructorCache: Constructor<ProductAvailability>? = null

    override fun toJson(writer: JsonWriter, value: ProductAvailability?) {
        writeProductAvailability(writer, value)
    }

    override fun fromJson(reader: JsonReader): ProductAvailability {
        var availabilityText: String? = null
        var deliveryText: String? = null
        var deliveryDate: Instant? = null
        var availabilityTooltipHtml: String? = null
        var expirationTime: Instant? = null
        var availabilityCode: String? = null
        // Starts with all bits set, and bit n is cleared when the key at index n is read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means an unknown key, whose name and value are both skipped.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so the property is set to null
                    // rather than defaulted.
                    availabilityText = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    deliveryText = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    deliveryDate = instantAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    availabilityTooltipHtml = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    expirationTime = instantAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    availabilityCode = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFC0 is -1 with the low six bits cleared, meaning every key was seen. For example,
        // if only DeliveryText is absent, bit 1 stays set, the mask is 0xFFFFFFC2, and the
        // reflective path runs.
        if (mask == 0xFFFFFFC0.toInt()) {
            return ProductAvailability(
                availabilityText,
                deliveryText,
                deliveryDate,
                availabilityTooltipHtml,
                expirationTime,
                availabilityCode
            )
        }

        // Some fields were absent: use the defaults constructor with the bit mask of missing fields.
        val ctor = constructorCache ?: ProductAvailability::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Instant::class.java,
            String::class.java,
            Instant::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorCache = it }

        // In the defaults constructor a set bit means use that parameter's default. The trailing
        // null fills the marker parameter.
        return ctor.newInstance(
            availabilityText,
            deliveryText,
            deliveryDate,
            availabilityTooltipHtml,
            expirationTime,
            availabilityCode,
            mask,
            null
        )
    }

    /**
     * The result is always GeneratedJsonAdapter(ProductAvailability), and 41 only sizes the
     * builder.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ProductAvailability").append(')')
    }

    /**
     * This is public, so it can be called directly. It rejects null because this adapter writes no
     * JSON null itself, and wrapping it with nullSafe() handles that.
     */
    fun writeProductAvailability(writer: JsonWriter, availability: ProductAvailability?) {
        if (availability == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options table, each followed by its value from
        // the matching delegate.
        writer.name("AvailabilityText")
        stringAdapter.toJson(writer, availability.availabilityText)
        writer.name("DeliveryText")
        stringAdapter.toJson(writer, availability.deliveryText)
        writer.name("DeliveryDate")
        instantAdapter.toJson(writer, availability.deliveryDate)
        writer.name("AvailabilityTooltipHtml")
        stringAdapter.toJson(writer, availability.availabilityTooltipHtml)
        writer.name("ExpirationTime")
        instantAdapter.toJson(writer, availability.expirationTime)
        writer.name("AvailabilityCode")
        stringAdapter.toJson(writer, availability.availabilityCode)
        writer.endObject()
    }
}
