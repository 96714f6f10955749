/*
 * Converts ActiveBoxRolledItemWithOmnibusDto to and from a JSON object whose keys are the names in
 * options. The constructor gets one delegate adapter per property type from the given Moshi, and
 * toJson and fromJson pass each property through them. Reading fills nullable locals in any key
 * order, then builds the data class. A required property fails either when its value is JSON null
 * or when its key never appears.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant
import com.squareup.moshi.internal.Util
class ActiveBoxRolledItemWithOmnibusDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActiveBoxRolledItemWithOmnibusDto>() {

    /**
     * The order of keys here sets the indices that selectName returns in fromJson, from 0 for
     * BoxItemRolledResourceId to 6 for IsAvailableForUnloggedCustomer. Reordering this list means
     * renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "BoxItemRolledResourceId",
        "BoxId",
        "BoxName",
        "ItemId",
        "ExpireDate",
        "PromotionInfo",
        "IsAvailableForUnloggedCustomer",
    )

    /**
     * One String adapter serves boxItemRolledResourceId, boxName and itemId; the name passed is
     * just the first property that needs it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "boxItemRolledResourceId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet<Annotation>(), "boxId")

    /**
     * The given Moshi must be able to supply an Instant adapter, or this lookup fails while the
     * adapter is being constructed.
     */
    private val instantAdapter: JsonAdapter<Instant> =
        moshi.adapter(Instant::class.java, emptySet<Annotation>(), "expireDate")

    /**
     * Unlike the other delegates, a null result from this one is kept, so an explicit null and a
     * missing PromotionInfo key both give null.
     */
    private val nullableBoxPromotionInfoAdapter: JsonAdapter<BoxPromotionInfo?> =
        moshi.adapter(BoxPromotionInfo::class.java, emptySet<Annotation>(), "promotionInfo")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet<Annotation>(), "isAvailableForUnloggedCustomer")

    override fun toString(): String {
        // Capacity 55 is the exact length: 21 characters of the GeneratedJsonAdapter( prefix, 33
        // of the class name and 1 for the closing parenthesis.
        return buildString(55) {
            append("GeneratedJsonAdapter(").append("ActiveBoxRolledItemWithOmnibusDto").append(')')
        }
    }

    override fun toJson(writer: JsonWriter, value: ActiveBoxRolledItemWithOmnibusDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Keys are written in the same fixed order as options. The PromotionInfo name is emitted
        // even when its value is null, which leaves null handling to the writer.
        writer.beginObject()
        writer.name("BoxItemRolledResourceId")
        stringAdapter.toJson(writer, value.boxItemRolledResourceId)
        writer.name("BoxId")
        intAdapter.toJson(writer, value.boxId)
        writer.name("BoxName")
        stringAdapter.toJson(writer, value.boxName)
        writer.name("ItemId")
        stringAdapter.toJson(writer, value.itemId)
        writer.name("ExpireDate")
        instantAdapter.toJson(writer, value.expireDate)
        writer.name("PromotionInfo")
        nullableBoxPromotionInfoAdapter.toJson(writer, value.promotionInfo)
        writer.name("IsAvailableForUnloggedCustomer")
        booleanAdapter.toJson(writer, value.isAvailableForUnloggedCustomer)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ActiveBoxRolledItemWithOmnibusDto {
        // Every local starts as null, so after the loop a null means the key never appeared. A
        // repeated key simply overwrites the earlier value.
        var boxItemRolledResourceId: String? = null
        var boxId: Int? = null
        var boxName: String? = null
        var itemId: String? = null
        var expireDate: Instant? = null
        var promotionInfo: BoxPromotionInfo? = null
        var isAvailableForUnloggedCustomer: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for an unknown key. For -1,
            // both the name and the value are skipped so the reader stays aligned.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required property fails at once, and the error names
                // both the Kotlin property and the JSON key.
                0 -> boxItemRolledResourceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "boxItemRolledResourceId",
                    "BoxItemRolledResourceId",
                    reader
                )
                1 -> boxId =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boxId", "BoxId", reader)
                2 -> boxName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boxName", "BoxName", reader)
                3 -> itemId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "ItemId", reader)
                4 -> expireDate =
                    instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expireDate", "ExpireDate", reader)
                5 -> promotionInfo =
                    nullableBoxPromotionInfoAdapter.fromJson(reader)
                6 -> isAvailableForUnloggedCustomer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isAvailableForUnloggedCustomer",
                    "IsAvailableForUnloggedCustomer",
                    reader
                )
            }
        }

        reader.endObject()
        // Required properties still null here never appeared, so Util.missingProperty throws. For
        // example, an object with no ExpireDate key fails at expireDate even if every other key
        // parsed.
        return ActiveBoxRolledItemWithOmnibusDto(
            boxItemRolledResourceId = boxItemRolledResourceId ?: throw Util.missingProperty(
                "boxItemRolledResourceId",
                "BoxItemRolledResourceId",
                reader
            ),
            boxId = boxId ?: throw Util.missingProperty("boxId", "BoxId", reader),
            boxName = boxName ?: throw Util.missingProperty("boxName", "BoxName", reader),
            itemId = itemId ?: throw Util.missingProperty("itemId", "ItemId", reader),
            expireDate = expireDate ?: throw Util.missingProperty("expireDate", "ExpireDate", reader),
            promotionInfo = promotionInfo,
            isAvailableForUnloggedCustomer = isAvailableForUnloggedCustomer ?: throw Util.missingProperty(
                "isAvailableForUnloggedCustomer",
                "IsAvailableForUnloggedCustomer",
                reader
            )
        )
    }
}
