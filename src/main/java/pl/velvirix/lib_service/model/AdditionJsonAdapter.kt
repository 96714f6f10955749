/*
 * Moshi adapter that turns JSON objects into Addition values and back. fromJson walks the object
 * key by key. It sends seven string keys through one shared string adapter and ExtendsWith through
 * a list adapter. It then builds Addition with null for every key it never saw. No key is
 * required, so an empty object yields an Addition whose fields are all null. writeAddition throws
 * on a null Addition and otherwise writes all eight keys in table order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AdditionJsonAdapter(moshi: Moshi) : JsonAdapter<Addition>() {
    /**
     * Indexes 0 to 7 in this table are the branch numbers used in fromJson. Keys outside the table
     * come back as -1 and are skipped together with their values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Title",
        "SubTitle",
        "Description",
        "TotalPriceDescription",
        "RegulationsText",
        "Tooltip",
        "RegulationsUrl",
        "ExtendsWith",
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(), "title",
        )
    /**
     * Builds a List<ExtendsWith> type, so Moshi looks up the element adapter for ExtendsWith and
     * applies it to each array entry.
     */
    private val extendsWithAdapter: JsonAdapter<List<ExtendsWith>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ExtendsWith::class.java),
            emptySet(),
            "extendsWidth",
        )

    override fun toJson(writer: JsonWriter, value: Addition?) {
        writeAddition(writer, value)
    }

    override fun fromJson(reader: JsonReader): Addition {
        reader.beginObject()
        var title: String? = null
        var subtitle: String? = null
        var description: String? = null
        var totalPriceDescription: String? = null
        var regulationsText: String? = null
        var tooltip: String? = null
        var regulationsUrl: String? = null
        var extendsWith: List<ExtendsWith>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> subtitle = stringAdapter.fromJson(reader)
                2 -> description = stringAdapter.fromJson(reader)
                3 -> totalPriceDescription = stringAdapter.fromJson(reader)
                4 -> regulationsText = stringAdapter.fromJson(reader)
                5 -> tooltip = stringAdapter.fromJson(reader)
                6 -> regulationsUrl = stringAdapter.fromJson(reader)
                // The ExtendsWith value is passed on to the extendsWidth constructor parameter
                // below.
                7 -> extendsWith = extendsWithAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Addition(
            title = title,
            subtitle = subtitle,
            description = description,
            totalPriceDescription = totalPriceDescription,
            regulationsText = regulationsText,
            tooltip = tooltip,
            regulationsUrl = regulationsUrl,
            extendsWidth = extendsWith,
        )
    }

    fun writeAddition(writer: JsonWriter, addition: Addition?) {
        // Calling toJson with null ends up here. Wrapping the adapter in nullSafe() makes it write
        // a JSON null instead.
        if (addition == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Title")
        stringAdapter.toJson(writer, addition.title)
        writer.name("SubTitle")
        stringAdapter.toJson(writer, addition.subtitle)
        writer.name("Description")
        stringAdapter.toJson(writer, addition.description)
        writer.name("TotalPriceDescription")
        stringAdapter.toJson(writer, addition.totalPriceDescription)
        writer.name("RegulationsText")
        stringAdapter.toJson(writer, addition.regulationsText)
        writer.name("Tooltip")
        stringAdapter.toJson(writer, addition.tooltip)
        writer.name("RegulationsUrl")
        stringAdapter.toJson(writer, addition.regulationsUrl)
        writer.name("ExtendsWith")
        extendsWithAdapter.toJson(writer, addition.extendsWidth)
        writer.endObject()
    }

    /**
     * A capacity of 30 equals the 21-character prefix plus the 8-character class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Addition").append(')')
    }
}
