/*
 * Converts Key to and from a one-field JSON object. fromJson reads guid, skips any other names
 * with their values, and throws if guid is null or absent. toJson writes only guid.
 */
package pl.velvirix.lib_service.salesforce.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class KeyJsonAdapter(moshi: Moshi) : JsonAdapter<Key>() {
    private val options: JsonReader.Options = JsonReader.Options.of("guid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "guid")

    override fun toString(): String {
        // Capacity 25 is 21 characters for the prefix, plus 3 for Key, plus 1 for the parenthesis.
        return StringBuilder(25).append("GeneratedJsonAdapter(").append("Key").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): Key {
        var guid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // With a single option, index 0 is guid and -1 is any other name.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If guid appears more than once, the last value is kept.
                    guid = stringAdapter.fromJson(reader)
                    if (guid == null) {
                        throw Util.unexpectedNull("guid", "guid", reader)
                    }
                }
            }
        }
        reader.endObject()
        // After endObject, guid is null only if the name never appeared, since an explicit null
        // already threw.
        return if (guid == null) {
            throw Util.missingProperty("guid", "guid", reader)
        } else {
            Key(guid)
        }
    }

    /**
     * A null Key is refused; a nullSafe wrapper is needed to write nulls.
     */
    override fun toJson(writer: JsonWriter, value: Key?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("guid")
            stringAdapter.toJson(writer, value.guid)
            writer.endObject()
        }
    }
}
