/*
 * Converts DeviceRegistrationUpdate to and from a JSON object with five capitalized keys. The
 * nullable handle, registration id and channel list accept either an absent key or a JSON null.
 * DeviceName and Platform must both appear with non-null values. Because the shown data class
 * declares no default values, fromJson builds the object directly, with no mask and no reflective
 * constructor.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class DeviceRegistrationUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceRegistrationUpdate>() {
    /**
     * These indices, 0 to 4, must match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Handle", "DeviceRegistrationId", "DeviceName", "Platform", "Channels")
    /**
     * Shared by handle and deviceRegistrationId, since both are String?.
     */
    private val handleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "handle")
    /**
     * Serves both deviceName and platform. fromJson treats a null result from it as an error.
     */
    private val deviceNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceName")
    /**
     * The parameterized List type lets Moshi pick an element adapter for NotificationChannel.
     */
    private val channelsAdapter: JsonAdapter<List<NotificationChannel>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            NotificationChannel::class.java), emptySet(), "channels")

    /**
     * A null value throws rather than writing JSON null; a caller needing null output wraps the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DeviceRegistrationUpdate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Handle")
        handleAdapter.toJson(writer, value_.handle)
        writer.name("DeviceRegistrationId")
        handleAdapter.toJson(writer, value_.deviceRegistrationId)
        writer.name("DeviceName")
        deviceNameAdapter.toJson(writer, value_.deviceName)
        writer.name("Platform")
        deviceNameAdapter.toJson(writer, value_.platform)
        writer.name("Channels")
        channelsAdapter.toJson(writer, value_.channels)
        writer.endObject()
    }

    /**
     * Every local starts as null, so after the loop a null required field means its key never
     * appeared.
     */
    override fun fromJson(reader: JsonReader): DeviceRegistrationUpdate {
        var localHandle: String? = null
        var localDeviceRegistrationId: String? = null
        var localDeviceName: String? = null
        var localPlatform: String? = null
        var localChannels: List<NotificationChannel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> localHandle = handleAdapter.fromJson(reader)
                1 -> localDeviceRegistrationId = handleAdapter.fromJson(reader)
                2 -> {
                    // A JSON null is rejected here, at once, while a key that is absent is
                    // reported later, when the object is built.
                    localDeviceName = deviceNameAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("deviceName", "DeviceName", reader)
                    }
                3 -> {
                    localPlatform = deviceNameAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("platform", "Platform", reader)
                    }
                // Both "Channels": null and a missing Channels key leave the list null.
                4 -> localChannels = channelsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"DeviceName":"a"} throws missingProperty for platform.
        // {"DeviceName":"a","Platform":"b"} returns an object whose handle, registration id and
        // channels are null.
        return DeviceRegistrationUpdate(
                handle = localHandle,
                deviceRegistrationId = localDeviceRegistrationId,
                deviceName = localDeviceName ?: throw Util.missingProperty("deviceName", "DeviceName", reader),
                platform = localPlatform ?: throw Util.missingProperty("platform", "Platform", reader),
                channels = localChannels
        )
    }

    /**
     * The capacity of 46 only presizes the builder for
     * "GeneratedJsonAdapter(DeviceRegistrationUpdate)".
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DeviceRegistrationUpdate")
                .append(')')
    }
}
