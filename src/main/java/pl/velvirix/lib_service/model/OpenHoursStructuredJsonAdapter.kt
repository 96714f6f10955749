/*
 * Reads and writes OpenHoursStructured as a JSON object keyed DayOfWeek, OpenHour and CloseHour.
 * fromJson hands each recognised key's value to a delegate adapter taken from the Moshi instance.
 * toJson writes all three keys in that order through the same delegates.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused")
class OpenHoursStructuredJsonAdapter(moshi: Moshi) : JsonAdapter<OpenHoursStructured>() {
    private val options: JsonReader.Options = JsonReader.Options.of("DayOfWeek","OpenHour","CloseHour")
    /**
     * List<Int> is requested as MutableList of boxed Integer, the form it has under Java
     * reflection; one string adapter serves both hour fields.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, Int::class.javaObjectType), emptySet(), "dayOfWeek")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "openHour")

    override fun fromJson(reader: JsonReader): OpenHoursStructured {
        var dayOfWeek: List<Int>? = null
        var openHour: String? = null
        var closeHour: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other name. Unknown keys
            // are skipped along with their values, absent keys leave nulls, and a repeated key
            // keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> dayOfWeek = nullableListOfIntAdapter!!.fromJson(reader)

                1 -> openHour = nullableStringAdapter!!.fromJson(reader)

                2 -> closeHour = nullableStringAdapter!!.fromJson(reader)
            }
        }
        reader.endObject()

        return OpenHoursStructured(dayOfWeek, openHour, closeHour)
    }

    override fun toJson(writer: JsonWriter, value_: OpenHoursStructured?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DayOfWeek")
        nullableListOfIntAdapter!!.toJson(writer, value_.dayOfWeek)
        writer.name("OpenHour")
        nullableStringAdapter!!.toJson(writer, value_.openHour)
        writer.name("CloseHour")
        nullableStringAdapter!!.toJson(writer, value_.closeHour)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 41 is the exact length: 21 characters for the prefix, 19 for the class name and
        // 1 for the closing parenthesis.
        val ___sb = StringBuilder(41)
        ___sb.append("GeneratedJsonAdapter(").append("OpenHoursStructured").append(')')
        return ___sb.toString()
    }
}
