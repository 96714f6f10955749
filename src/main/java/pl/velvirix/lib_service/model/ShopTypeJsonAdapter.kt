package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShopTypeJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<ShopType>() {

    override fun toString(): String = "GeneratedJsonAdapter(ShopType)"

    // The id comes as a JSON number or string; both are kept as text.
    override fun fromJson(reader: JsonReader): ShopType = ShopType(reader.nextString())

    override fun toJson(writer: JsonWriter, value: ShopType?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.value(value.value)
    }
}
