/*
 * Converts BasketOptionRequest to and from JSON. Because two constructor parameters have default
 * values, fromJson records in a bitmask which of them appeared in the JSON. When both appeared it
 * calls the ordinary constructor. Otherwise it looks up Kotlin's synthetic defaults constructor by
 * reflection, caches it in constructorRef and passes the mask so that absent parameters take their
 * defaults. toJson writes all three keys whatever their values.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BasketOptionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BasketOptionRequest>() {
    /**
     * Filled on first use by the defaults path and reused afterwards; volatile makes the stored
     * constructor visible to other threads, and a race only repeats an identical lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BasketOptionRequest>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "Code",
        "AssignedProductId",
        "InsurancePreferredContactDateTime"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    private val listIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(),
        "assignedProductIds"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "insurancePreferredContactDateTime")

    override fun fromJson(reader: JsonReader): BasketOptionRequest {
        // Each bit cleared in the mask marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        var code: String? = null
        var assignedProductId: List<Int>? = null
        var insurancePreferredContactDateTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "Code", reader)
                1 -> {
                    assignedProductId = listIntAdapter.fromJson(reader)
                    // The bit is cleared whenever the key is present, even when its value is JSON
                    // null, so an explicit null is passed as a value instead of being defaulted.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    insurancePreferredContactDateTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with the values 2 and 4 cleared is -7, so this branch runs only when both defaulted
        // keys appeared; with only AssignedProductId present the mask is -3 and the reflective
        // path is taken.
        if (mask0 == -7) {
            if (code == null) throw Util.missingProperty("code", "Code", reader)
            return BasketOptionRequest(
                code = code,
                assignedProductIds = assignedProductId,
                insurancePreferredContactDateTime = insurancePreferredContactDateTime
            )
        }
        // Some fields were absent, so the constructor that applies default values is used
        val localConstructor: Constructor<BasketOptionRequest> = this.constructorRef
            ?: BasketOptionRequest::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        if (code == null) throw Util.missingProperty("code", "Code", reader)
        // The synthetic constructor takes the three values, then the mask as a primitive int, then
        // a marker argument passed as null; set bits make the matching parameters use their
        // defaults, so a mask of -1 leaves both optional fields null.
        return localConstructor.newInstance(
            code,
            assignedProductId,
            insurancePreferredContactDateTime,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, request: BasketOptionRequest?) {
        if (request == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
            .name("Code").also { stringAdapter.toJson(writer, request.code) }
            .name("AssignedProductId").also { listIntAdapter.toJson(writer, request.assignedProductIds) }
            .name("InsurancePreferredContactDateTime")
            .also { nullableStringAdapter.toJson(writer, request.insurancePreferredContactDateTime) }
            .endObject()
    }

    /**
     * 41 is the exact length: 21 characters of prefix, 19 for BasketOptionRequest and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("BasketOptionRequest").append(')')
    }
}
