/*
 * Converts RawTimer to and from a JSON object whose keys start and stop are both required.
 * fromJson fills two nullable locals through the shared Boolean adapter and throws if either value
 * is null or missing. toJson writes both keys in order.
 */
package pl.velvirix.lib_promoapi_service.raw_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RawTimerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RawTimer>() {

    private val options: JsonReader.Options = JsonReader.Options.of("start", "stop")

    /**
     * One Boolean adapter serves both fields, and its "start" label is fixed at creation even
     * though stop is read with it too.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "start")

    /**
     * The capacity of 30 matches the length of GeneratedJsonAdapter(RawTimer): 21 plus 8 plus 1
     * characters.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("RawTimer").append(')')
    }

    override fun fromJson(reader: JsonReader): RawTimer {
        var start: Boolean? = null
        var stop: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> start = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "start",
                    "start",
                    reader
                )
                1 -> stop = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "stop",
                    "stop",
                    reader
                )
                -1 -> {
                    // Keys other than start and stop are skipped along with their values, so
                    // {"start":true,"stop":false,"x":1} still parses.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves its local null, so {"start":true} throws missingProperty for stop.
        return RawTimer(
            start = start ?: throw Util.missingProperty("start", "start", reader),
            stop = stop ?: throw Util.missingProperty("stop", "stop", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RawTimer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        booleanAdapter.toJson(writer, value.start)
        writer.name("stop")
        booleanAdapter.toJson(writer, value.stop)
        writer.endObject()
    }
}
