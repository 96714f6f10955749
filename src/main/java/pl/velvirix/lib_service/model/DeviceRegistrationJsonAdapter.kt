/*
 * Maps DeviceRegistration to and from a JSON object holding the single key DeviceRegistrationId.
 * fromJson skips unknown keys and fails through Moshi's Util errors, which name both the Kotlin
 * property and the JSON key, when the id is null or absent. toJson writes the single key and
 * rejects a null value.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DeviceRegistrationJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceRegistration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("DeviceRegistrationId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceRegistrationId")

    override fun toJson(writer: JsonWriter, value_: DeviceRegistration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DeviceRegistrationId")
        stringAdapter.toJson(writer, value_.deviceRegistrationId)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DeviceRegistration {
        var localDeviceRegistrationId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for this key fails here, at once. A key that never appears is
                    // caught only after the loop ends.
                    localDeviceRegistrationId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("deviceRegistrationId", "DeviceRegistrationId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key occurs twice, the last value wins because each match overwrites the local. If
        // it never occurred, missingProperty is thrown here.
        return DeviceRegistration(
                deviceRegistrationId = localDeviceRegistrationId ?:
                        throw Util.missingProperty("deviceRegistrationId", "DeviceRegistrationId", reader)
        )
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DeviceRegistration").append(')')
    }
}
