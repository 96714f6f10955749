/*
 * Reads and writes ContentZoneGroup as a JSON object with keys GroupId, GroupName and
 * GroupCategory. The nested category is handled by the ContentZoneCategory adapter that Moshi
 * supplies, so that adapter's parsing rules apply inside this object. All three fields are
 * optional; unknown keys are skipped and repeated keys keep their last value.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentZoneGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentZoneGroup>() {
    private val options: JsonReader.Options = JsonReader.Options.of("GroupId", "GroupName",
        "GroupCategory")

    private val groupIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "groupId")

    private val groupNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "groupName")

    /**
     * The Kotlin property is named category while its JSON key is GroupCategory, so both names
     * must stay in step with options and toJson.
     */
    private val categoryAdapter: JsonAdapter<ContentZoneCategory?> =
        moshi.adapter(ContentZoneCategory::class.java, emptySet(), "category")

    override fun fromJson(reader: JsonReader): ContentZoneGroup {
        var groupId: Int? = null
        var groupName: String? = null
        var category: ContentZoneCategory? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> groupId = groupIdAdapter.fromJson(reader)
                1 -> groupName = groupNameAdapter.fromJson(reader)
                // Index 2 maps to GroupCategory, the third entry in options; reordering options
                // without updating the branches would store values in the wrong fields.
                2 -> category = categoryAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"GroupId":5} yields groupId 5, with groupName and category null.
        return ContentZoneGroup(
                groupId = groupId,
                groupName = groupName,
                category = category
        )
    }

    override fun toJson(writer: JsonWriter, value: ContentZoneGroup?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GroupId")
        groupIdAdapter.toJson(writer, value.groupId)
        writer.name("GroupName")
        groupNameAdapter.toJson(writer, value.groupName)
        writer.name("GroupCategory")
        categoryAdapter.toJson(writer, value.category)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ContentZoneGroup").append(')')
    }
}
