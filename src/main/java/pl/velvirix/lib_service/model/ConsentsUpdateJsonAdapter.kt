/*
 * Converts ConsentsUpdate to and from JSON with Moshi. fromJson reads each known key through its
 * delegate adapter. The origin goes through the adapter Moshi supplies for ConsentOrigin, and the
 * values go through a List<ConsentValue> adapter, so each list element is parsed by ConsentValue's
 * rules. Both keys are required and non-null, which is checked when the object ends. toJson writes
 * the origin, then the values.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConsentsUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<ConsentsUpdate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ConsentOrigin", "ConsentValues")
    private val consentOriginAdapter: JsonAdapter<ConsentOrigin> = moshi.adapter(ConsentOrigin::class.java, emptySet(), "consentOrigin")
    /**
     * The list type is built with Types.newParameterizedType because List::class.java alone loses
     * the element type, which Moshi needs to pick the ConsentValue element adapter.
     */
    private val consentValuesAdapter: JsonAdapter<List<ConsentValue>> = moshi.adapter(Types.newParameterizedType(List::class.java, ConsentValue::class.java), emptySet(), "consentValues")
    override fun toString(): String = "GeneratedJsonAdapter(ConsentsUpdate)"
    override fun fromJson(reader: JsonReader): ConsentsUpdate {
        var consentOrigin: ConsentOrigin? = null
        var consentValues: List<ConsentValue>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    consentOrigin = this.consentOriginAdapter.fromJson(reader)
                    if (consentOrigin == null) {
                        throw Util.unexpectedNull("consentOrigin", "ConsentOrigin", reader)
                    }
                }
                1 -> {
                    consentValues = this.consentValuesAdapter.fromJson(reader)
                    // An empty JSON array passes this check and yields an empty list; only an
                    // explicit null fails.
                    if (consentValues == null) {
                        throw Util.unexpectedNull("consentValues", "ConsentValues", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConsentsUpdate(consentOrigin ?: throw Util.missingProperty("consentOrigin", "ConsentOrigin",
                reader), consentValues ?: throw Util.missingProperty("consentValues", "ConsentValues", reader))
    }
    /**
     * A null ConsentsUpdate is rejected here; callers that need null output must wrap the adapter
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: ConsentsUpdate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("ConsentOrigin")
            this.consentOriginAdapter.toJson(writer, value_.consentOrigin)
            writer.name("ConsentValues")
            this.consentValuesAdapter.toJson(writer, value_.consentValues)
            writer.endObject()
        }
    }
}
