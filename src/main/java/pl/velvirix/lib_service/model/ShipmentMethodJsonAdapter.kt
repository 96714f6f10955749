/*
 * Converts ShipmentMethod to and from a JSON object with the keys Id, Price,
 * ShipmentMethodDescription, Name, CostRaw and Photo. Reading stores each recognised key in a
 * local variable and skips unknown keys. When the object ends, it builds the result with the
 * primary constructor, and only Id is required. Writing emits all six keys in that order through
 * the same delegate adapters.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "PropertyName", "DeprecatedCallableAddReplaceWith",
    "UNNECESSARY_SAFE_CALL", "UNNECESSARY_NOT_NULL_ASSERTION", "UNCHECKED_CAST"
)
class ShipmentMethodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShipmentMethod>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Id", "Price", "ShipmentMethodDescription", "Name", "CostRaw", "Photo"
    )

    private val idAdapter: JsonAdapter<ShipmentMethodType> =
        moshi.adapter(ShipmentMethodType::class.java, emptySet(), "id")

    private val priceAdapter: JsonAdapter<Price?> =
        moshi.adapter(Price::class.java, emptySet(), "price")

    /**
     * One String? adapter serves both ShipmentMethodDescription and Name, because both have the
     * same type and no qualifiers.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "shipmentMethodDescription")

    /**
     * javaObjectType asks for the boxed Double adapter, so a JSON null reads as null instead of
     * failing the way a primitive would.
     */
    private val costRawAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "costRaw")

    private val photoAdapter: JsonAdapter<Photo?> =
        moshi.adapter(Photo::class.java, emptySet(), "photo")

    override fun fromJson(reader: JsonReader): ShipmentMethod {
        var id: ShipmentMethodType? = null
        var price: Price? = null
        var shipmentMethodDescription: String? = null
        var name: String? = null
        var costRaw: Double? = null
        var photo: Photo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for Id fails right away. If a key repeats, the last value wins,
                    // and this holds for every field here.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "Id", reader
                    )
                }

                1 -> {
                    price = priceAdapter.fromJson(reader)
                }

                2 -> {
                    shipmentMethodDescription = stringAdapter.fromJson(reader)
                }

                3 -> {
                    name = stringAdapter.fromJson(reader)
                }

                4 -> {
                    costRaw = costRawAdapter.fromJson(reader)
                }

                5 -> {
                    photo = photoAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Id is checked only after the whole object has been read, so a missing Id fails through
        // missingProperty even when the other keys were valid. The nullable fields have no
        // defaults, so any absent one becomes null.
        return ShipmentMethod(
            id = id ?: throw Util.missingProperty("id", "Id", reader),
            price = price,
            shipmentMethodDescription = shipmentMethodDescription,
            name = name,
            costRaw = costRaw,
            photo = photo
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShipmentMethod?) {
        if (value_ == null) {
            // A null instance is refused here; wrap the adapter with nullSafe() to write nulls.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, value_.id)
        writer.name("Price")
        priceAdapter.toJson(writer, value_.price)
        writer.name("ShipmentMethodDescription")
        stringAdapter.toJson(writer, value_.shipmentMethodDescription)
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("CostRaw")
        costRawAdapter.toJson(writer, value_.costRaw)
        writer.name("Photo")
        photoAdapter.toJson(writer, value_.photo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"ShipmentMethod"})"
    }
}
