/*
 * Converts Event to and from a JSON object using Moshi's String adapter. fromJson matches each
 * name against a fixed options table, keeps values in locals, and uses a bitmask to track which
 * optional properties appeared. It builds Event with the primary constructor when all seven
 * optional properties were seen, and otherwise with Kotlin's default-argument constructor, found
 * by reflection and cached. A required property that is null or absent raises a Moshi error.
 */
package pl.velvirix.lib_service.salesforce.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class EventJsonAdapter(moshi: Moshi) : JsonAdapter<Event>() {
    @Volatile
    private var constructorCache: Constructor<Event>? = null

    /**
     * The order of names here fixes the index selectName returns, so branch 0 is guid and branch 8
     * is deviceId; adding or moving a name means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("guid", "subscriberKey", "eventType", "eventDateTime", "appVersion", "system", "productId", "query", "deviceId")

    /**
     * Serves the two required properties; its result is checked for null because a JSON null can
     * still produce null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "guid")

    /**
     * The same String adapter typed as nullable, so JSON null is accepted for the seven optional
     * properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subscriberKey")

    override fun toString(): String {
        // Capacity 27 is 21 characters for the prefix, plus 5 for Event, plus 1 for the closing
        // parenthesis.
        return StringBuilder(27).append("GeneratedJsonAdapter(").append("Event").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): Event {
        var guid: String? = null
        var subscriberKey: String? = null
        var eventType: String? = null
        var eventDateTime: String? = null
        var appVersion: String? = null
        var system: String? = null
        var productId: String? = null
        var query: String? = null
        var deviceId: String? = null
        // All bits start set. Reading an optional property clears the bit for its parameter
        // position: 2, 4, 16, 32, 64, 128 or 256. The bits of value 1 and 8, for guid and
        // eventDateTime, are never cleared.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra JSON fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated name overwrites the earlier value, and an explicit null throws at
                    // once instead of after the object ends.
                    guid = stringAdapter.fromJson(reader)
                    if (guid == null) {
                        throw Util.unexpectedNull("guid", "guid", reader)
                    }

                }
                1 -> {
                    subscriberKey = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so the value that was
                    // read is used instead of the constructor default.
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    eventType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    eventDateTime = stringAdapter.fromJson(reader)
                    if (eventDateTime == null) {
                        throw Util.unexpectedNull("eventDateTime", "eventDateTime", reader)
                    }

                }

                4 -> {
                    appVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    system = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    productId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    query = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    deviceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
            }
        }
        reader.endObject()
        // Every optional property was read, so the primary constructor can be used
        if (mask0 == -503) {
            // This check is still needed here, because a required name that never appeared leaves
            // its local null.
            if (guid != null) {
                if (eventDateTime != null) {
                    return Event(guid, subscriberKey, eventType, eventDateTime, appVersion, system, productId, query, deviceId)
                } else {
                    throw Util.missingProperty("eventDateTime", "eventDateTime", reader)
                }
            } else {
                throw Util.missingProperty("guid", "guid", reader)
            }

        } else {
            // Some optional properties are absent; the synthetic constructor fills in their defaults
            val localConstructor: Constructor<Event> = this.constructorCache
                ?: Event::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            // Arguments follow the synthetic constructor's order: the nine properties, then the
            // mask whose set bits select defaulted parameters, then a null marker.
            return localConstructor.newInstance(
                guid ?: throw Util.missingProperty("guid", "guid", reader),
                subscriberKey,
                eventType,
                eventDateTime ?: throw Util.missingProperty("eventDateTime", "eventDateTime", reader),
                appVersion,
                system,
                productId,
                query,
                deviceId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Event?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // All nine names are written in declaration order; whether null optional values appear
            // in the output depends on the writer's serializeNulls setting.
            writer.beginObject()
            writer.name("guid")
            stringAdapter.toJson(writer, value.guid)
            writer.name("subscriberKey")
            nullableStringAdapter.toJson(writer, value.subscriberKey)
            writer.name("eventType")
            nullableStringAdapter.toJson(writer, value.eventType)
            writer.name("eventDateTime")
            stringAdapter.toJson(writer, value.eventDateTime)
            writer.name("appVersion")
            nullableStringAdapter.toJson(writer, value.appVersion)
            writer.name("system")
            nullableStringAdapter.toJson(writer, value.system)
            writer.name("productId")
            nullableStringAdapter.toJson(writer, value.productId)
            writer.name("query")
            nullableStringAdapter.toJson(writer, value.query)
            writer.name("deviceId")
            nullableStringAdapter.toJson(writer, value.deviceId)
            writer.endObject()
        }
    }
}
