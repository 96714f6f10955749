package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TaxPayerResultJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<TaxPayerResult>() {

    override fun toString(): String = "GeneratedJsonAdapter(TaxPayerResult)"

    override fun fromJson(reader: JsonReader): TaxPayerResult {
        reader.skipValue()
        return TaxPayerResult()
    }

    override fun toJson(writer: JsonWriter, value: TaxPayerResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
