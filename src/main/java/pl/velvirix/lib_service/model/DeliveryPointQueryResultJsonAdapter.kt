/*
 * Converts DeliveryPointQueryResult to and from a JSON object keyed Items, TotalCount, TotalPages
 * and Page. fromJson matches keys in any order by their index in options, skips unknown ones, and
 * requires the three integer fields to be present and non-null. If Items was read, the public
 * constructor is called directly. If Items is absent, a synthetic constructor that takes a default
 * mask is looked up once, cached in constructorRef, and lets the class apply its own default.
 * toJson writes all four keys in a fixed order and rejects a null value.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class DeliveryPointQueryResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeliveryPointQueryResult>() {
    /**
     * selectName returns the position in this list, so this order must match the 0 to 3 branches
     * in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "Items",
            "TotalCount",
            "TotalPages",
            "Page",
        )

    private val itemsAdapter: JsonAdapter<List<DeliveryPoint>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DeliveryPoint::class.java),
            emptySet(),
            "items",
        )

    /**
     * One adapter serves all three counts, which are primitive ints.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "totalCount")

    /**
     * Volatile lets a constructor cached by one thread be seen by others; concurrent first calls
     * just repeat the lookup and store an equivalent value.
     */
    @Volatile
    private var constructorRef: Constructor<DeliveryPointQueryResult>? = null

    override fun toJson(
        writer: JsonWriter,
        value: DeliveryPointQueryResult?,
    ) {
        writer.writeResult(value)
    }

    override fun fromJson(reader: JsonReader): DeliveryPointQueryResult {
        reader.beginObject()
        // Stays null both when Items is absent and when it holds JSON null; only the mask tells
        // the two cases apart.
        var itemsValue: List<DeliveryPoint>? = null
        // Bit 0 is cleared once "Items" was read; while it is set the constructor falls back to its default.
        var mask: Int = -1
        var totalCountValue: Int? = null
        var totalPagesValue: Int? = null
        var pageValue: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    itemsValue = itemsAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // An explicit null fails here, while a key that never appears fails later
                    // through missingProperty.
                    totalCountValue =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount", "TotalCount", reader)
                }
                2 -> {
                    totalPagesValue =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages", "TotalPages", reader)
                }
                3 -> {
                    pageValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "Page", reader)
                }
                -1 -> {
                    // Both the name and its value must be consumed so the loop resumes at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bit 0 of -1 gives -2, so this branch means Items was read and no default is
        // needed.
        if (mask == -2) {
            return DeliveryPointQueryResult(
                itemsValue,
                totalCountValue ?: throw Util.missingProperty("totalCount", "TotalCount", reader),
                totalPagesValue ?: throw Util.missingProperty("totalPages", "TotalPages", reader),
                pageValue ?: throw Util.missingProperty("page", "Page", reader),
            )
        }
        val localConstructor: Constructor<DeliveryPointQueryResult> =
            this.constructorRef
                ?: DeliveryPointQueryResult::class.java
                    .getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
        // Here mask is still -1, so the null itemsValue is ignored in favour of the constructor
        // default.
        return localConstructor.newInstance(
            /* itemsValue = */ itemsValue,
            /* totalCountValue = */ totalCountValue ?: throw Util.missingProperty("totalCount", "TotalCount", reader),
            /* totalPagesValue = */ totalPagesValue ?: throw Util.missingProperty("totalPages", "TotalPages", reader),
            /* pageValue = */ pageValue ?: throw Util.missingProperty("page", "Page", reader),
            /* constructorMask = */ mask,
            /* DefaultConstructorMarker = */ null,
        )
    }

    private fun JsonWriter.writeResult(result: DeliveryPointQueryResult?) {
        if (result == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        beginObject()
        name("Items")
        itemsAdapter.toJson(this, result.items)
        name("TotalCount")
        intAdapter.toJson(this, result.totalCount)
        name("TotalPages")
        intAdapter.toJson(this, result.totalPages)
        name("Page")
        intAdapter.toJson(this, result.page)
        endObject()
    }

    /**
     * Capacity 46 is the exact length: 21 for the prefix, 24 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(").append("DeliveryPointQueryResult").append(')')
        }
}
