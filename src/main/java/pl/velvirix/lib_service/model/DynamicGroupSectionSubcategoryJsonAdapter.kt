/*
 * Converts DynamicGroupSectionSubcategory to and from a JSON object with keys Name and Action. The
 * action is delegated to the DynamicGroupAction adapter obtained from Moshi and is required on
 * read, while the name is optional and may be null. Unknown keys are skipped, and writing always
 * emits Name, then Action.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DynamicGroupSectionSubcategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DynamicGroupSectionSubcategory>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Name", "Action")

    private val nameAdapter: JsonAdapter<String>
    = moshi.adapter(String::class.java, emptySet(), "name")

    private val actionAdapter: JsonAdapter<DynamicGroupAction>
    = moshi.adapter(DynamicGroupAction::class.java, emptySet(), "action")

    private fun writeSubcategory(writer: JsonWriter, subcategory: DynamicGroupSectionSubcategory?) {
        // Throws on a null subcategory, so a writer of nullable values needs nullSafe() around
        // this adapter.
        if (subcategory == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Name")
        nameAdapter.toJson(writer, subcategory.name)
        writer.name("Action")
        actionAdapter.toJson(writer, subcategory.action)
        writer.endObject()
    }

    override fun toJson(writer: JsonWriter, value: DynamicGroupSectionSubcategory?) {
        writeSubcategory(writer, value)
    }

    override fun fromJson(reader: JsonReader): DynamicGroupSectionSubcategory {
        var name: String? = null
        var action: DynamicGroupAction? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check here, so a JSON null Name and a missing Name both yield a null
                // name.
                0 -> name = nameAdapter.fromJson(reader)
                1 -> {
                    action = actionAdapter.fromJson(reader)
                    // A JSON null Action throws here, whereas an absent Action is caught after the
                    // whole object has been read.
                    if (action == null) {
                        throw Util.unexpectedNull("action", "Action", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (action == null) {
            throw Util.missingProperty("action", "Action", reader)
           }
        // action is non-null at this point because both failure paths above throw.
        return DynamicGroupSectionSubcategory(name, action)
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("DynamicGroupSectionSubcategory").append(')')
    }
}
