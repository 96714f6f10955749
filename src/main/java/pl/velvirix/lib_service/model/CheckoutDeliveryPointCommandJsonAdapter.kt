package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckoutDeliveryPointCommandJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutDeliveryPointCommand>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(CheckoutDeliveryPointCommand)"

    override fun fromJson(reader: JsonReader): CheckoutDeliveryPointCommand {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckoutDeliveryPointCommand(
            id = id ?: throw Util.missingProperty("id", "Id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckoutDeliveryPointCommand?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
