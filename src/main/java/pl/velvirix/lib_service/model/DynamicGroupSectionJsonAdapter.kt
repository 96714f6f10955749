/*
 * Converts DynamicGroupSection to and from a JSON object with keys Type and Subcategories. Type
 * goes through Moshi's adapter for the DynamicGroupSectionType enum and must be present and
 * non-null when reading. Subcategories is decoded as a list whose elements go through the
 * DynamicGroupSectionSubcategory adapter, and it may be absent or null. Writing always emits both
 * keys in that order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DynamicGroupSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DynamicGroupSection>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Type", "Subcategories")

    private val typeAdapter: JsonAdapter<DynamicGroupSectionType>
        = moshi.adapter(DynamicGroupSectionType::class.java, emptySet(), "type")

    /**
     * Built from a parameterized List type, so each element is decoded by the subcategory adapter.
     */
    private val subcategoriesAdapter: JsonAdapter<List<DynamicGroupSectionSubcategory>?>
        = moshi.adapter(Types.newParameterizedType(List::class.java, DynamicGroupSectionSubcategory::class.java), emptySet(), "subcategories")

    private fun writeSection(writer: JsonWriter, section: DynamicGroupSection?) {
        if (section == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Type")
        typeAdapter.toJson(writer, section.type)
        writer.name("Subcategories")
        subcategoriesAdapter.toJson(writer, section.subcategories)
        writer.endObject()
    }

    override fun toJson(writer: JsonWriter, value: DynamicGroupSection?) {
        writeSection(writer, value)
    }

    override fun fromJson(reader: JsonReader): DynamicGroupSection {
        var type: DynamicGroupSectionType? = null
        var subcategories: List<DynamicGroupSectionSubcategory>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching entry in options, or -1 for any other
            // key, whose name and value are then skipped.
            when (reader.selectName(options)) {
                0 -> {
                    type = typeAdapter.fromJson(reader)
                    // An explicit JSON null for Type fails here, while an absent Type is caught
                    // only after the loop ends.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "Type", reader)
                    }
                }
                1 -> subcategories = subcategoriesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (type == null) {
            throw Util.missingProperty("type", "Type", reader)
           }
        return DynamicGroupSection(type, subcategories)
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DynamicGroupSection").append(')')
    }
}
