package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShipperV3JsonAdapter(moshi: Moshi) : JsonAdapter<ShipperV3>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Code", "Price")

    private val shipperCodeAdapter: JsonAdapter<ShipperCode> =
        moshi.adapter(ShipperCode::class.java, emptySet(), "code")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "price")

    override fun toString(): String = "GeneratedJsonAdapter(ShipperV3)"

    override fun fromJson(reader: JsonReader): ShipperV3 {
        var code: ShipperCode? = null
        var price: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = shipperCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "Code", reader)
                1 -> price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "Price", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShipperV3(
            code = code ?: throw Util.missingProperty("code", "Code", reader),
            price = price ?: throw Util.missingProperty("price", "Price", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ShipperV3?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Code")
        shipperCodeAdapter.toJson(writer, value.code)
        writer.name("Price")
        doubleAdapter.toJson(writer, value.price)
        writer.endObject()
    }
}
