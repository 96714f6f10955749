/*
 * Converts ConsentStatusChange to and from a JSON object with Moshi. fromJson walks the object's
 * keys and matches each against the fixed options list. It reads each matched value through the
 * shared String or Boolean adapter and holds it in a nullable local until the object closes. Only
 * then are missing keys reported and the object built. toJson writes both keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsentStatusChangeJsonAdapter(moshi: Moshi) : JsonAdapter<ConsentStatusChange>() {
    /**
     * The indexes here are the branches of the when in fromJson, so the order must match: Code is
     * 0 and IsSelected is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Code", "IsSelected")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isSelected")
    override fun toString(): String = "GeneratedJsonAdapter(ConsentStatusChange)"
    override fun fromJson(reader: JsonReader): ConsentStatusChange {
        var code: String? = null
        var isSelected: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    code = this.stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "Code", reader)
                    }
                }
                1 -> {
                    isSelected = this.booleanAdapter.fromJson(reader)
                    if (isSelected == null) {
                        throw Util.unexpectedNull("isSelected", "IsSelected", reader)
                    }
                }
                -1 -> {
                    // For an unknown key, selectName gives -1, and the key is dropped along with
                    // its value, so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key simply overwrites the earlier local, so the last value wins.
        return ConsentStatusChange(code ?: throw Util.missingProperty("code", "Code", reader), isSelected
                ?:throw Util.missingProperty("isSelected", "IsSelected", reader))
    }
    override fun toJson(writer: JsonWriter, value_: ConsentStatusChange?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("Code")
            this.stringAdapter.toJson(writer, value_.code)
            writer.name("IsSelected")
            this.booleanAdapter.toJson(writer, value_.isSelected)
            writer.endObject()
        }
    }
}
