/*
 * Converts KeyEvent to and from a JSON object with the names keys, values and shopId. It hands the
 * nested objects to the Key and Event adapters obtained from Moshi. fromJson gathers each field in
 * a nullable local, throws on an explicit null, and after the object closes throws for any absent
 * name. toJson writes the three fields in a fixed order.
 */
package pl.velvirix.lib_service.salesforce.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class KeyEventJsonAdapter(moshi: Moshi) : JsonAdapter<KeyEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("keys", "values", "shopId")

    private val keyAdapter: JsonAdapter<Key> = moshi.adapter(Key::class.java, emptySet(), "keys")

    private val eventAdapter: JsonAdapter<Event> = moshi.adapter(Event::class.java, emptySet(), "values")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "shopId")

    override fun toString(): String {
        // Capacity 30 is 21 characters for the prefix, plus 8 for KeyEvent, plus 1 for the
        // parenthesis.
        return StringBuilder(30).append("GeneratedJsonAdapter(").append("KeyEvent").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): KeyEvent {
        var keys: Key? = null
        var values: Event? = null
        // Nullable so that an absent shopId can be detected; it is reported as missing rather than
        // defaulting to 0.
        var shopId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    keys = keyAdapter.fromJson(reader)
                    if (keys == null) {
                        throw Util.unexpectedNull("keys", "keys", reader)
                    }
                }
                1 -> {
                    // The nested object goes through Event's own adapter, so the guid and
                    // eventDateTime rules also apply inside values.
                    values = eventAdapter.fromJson(reader)
                    if (values == null) {
                        throw Util.unexpectedNull("values", "values", reader)
                    }
                }
                2 -> {
                    shopId = intAdapter.fromJson(reader)
                    if (shopId == null) {
                        throw Util.unexpectedNull("shopId", "shopId", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The checks run in the order keys, values, shopId, so only the first absent name is
        // reported.
        return if (keys == null) {
            throw Util.missingProperty("keys", "keys", reader)
        } else if (values == null) {
            throw Util.missingProperty("values", "values", reader)
        } else if (shopId == null) {
            throw Util.missingProperty("shopId", "shopId", reader)
        } else {
            KeyEvent(keys, values, shopId)
        }
    }

    /**
     * A null KeyEvent is never written; nulls pass only through a nullSafe wrapper around this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value: KeyEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("keys")
            keyAdapter.toJson(writer, value.keys)
            writer.name("values")
            eventAdapter.toJson(writer, value.values)
            writer.name("shopId")
            intAdapter.toJson(writer, value.shopId)
            writer.endObject()
        }
    }
}
