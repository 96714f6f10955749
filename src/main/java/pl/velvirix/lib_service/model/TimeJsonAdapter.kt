package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

class TimeJsonAdapter(moshi: Moshi) : JsonAdapter<Time>() {
    private val options: JsonReader.Options = JsonReader.Options.of("CurrentTime")

    private val instantAdapter: JsonAdapter<Instant> =
        moshi.adapter(Instant::class.java, emptySet(), "currentTimeValue")

    override fun toString(): String = "GeneratedJsonAdapter(Time)"

    override fun fromJson(reader: JsonReader): Time {
        var currentTime: Instant? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currentTime = instantAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currentTimeValue", "CurrentTime", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Time(currentTimeValue = currentTime ?: throw Util.missingProperty("currentTimeValue", "CurrentTime", reader))
    }

    override fun toJson(writer: JsonWriter, value: Time?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CurrentTime")
        instantAdapter.toJson(writer, value.currentTimeValue)
        writer.endObject()
    }
}
