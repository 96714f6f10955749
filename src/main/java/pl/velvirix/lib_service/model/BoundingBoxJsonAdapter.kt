/*
 * Converts BoundingBox objects to and from a JSON object keyed latitude, longitude and type.
 * toJson writes the three keys in that order through a shared Double adapter and an Int adapter.
 * fromJson fills three nullable locals as the keys arrive in any order and skips unknown keys.
 * Only after the object ends does it build the BoundingBox, so every key must be present and
 * non-null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
class BoundingBoxJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BoundingBox>() {
    /**
     * The option positions set the indexes matched in fromJson: 0 is latitude, 1 is longitude and
     * 2 is type, so reordering here means reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude", "type")

    /**
     * One Double adapter serves both coordinates.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "latitude")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    override fun toJson(writer: JsonWriter, value_: BoundingBox?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * A repeated key overwrites the earlier value, so {"type":1,"type":2} ends with type 2.
     */
    override fun fromJson(reader: JsonReader): BoundingBox {
        var latitude: Double? = null
        var longitude: Double? = null
        var type: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
                    "latitude", reader)
                1 ->
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
                    "longitude", reader)
                2 ->
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in field order, so an object missing both longitude and type reports
        // longitude.
        return BoundingBox(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("BoundingBox").append(')') }
}
