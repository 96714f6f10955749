/*
 * Converts RawDynamicGroupItem to and from a JSON object with Name, Color, Action and Section
 * keys. fromJson stores each matched value in a nullable local and builds the item after
 * endObject, so a missing required key is caught only at construction. Action and Section are
 * parsed by whichever adapters Moshi supplies for their types. toJson writes all four keys in a
 * fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RawDynamicGroupItemJsonAdapter(moshi: Moshi) : JsonAdapter<RawDynamicGroupItem>() {
  /**
   * The indices 0 to 3 that selectName returns follow this order and must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Name", "Color", "Action",
      "Section")

  /**
   * Name and Color both hold strings but use separate adapters, one typed nullable and one not,
   * matching the null handling in fromJson.
   */
  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val colorAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "color")

  private val actionAdapter: JsonAdapter<DynamicGroupAction> =
      moshi.adapter(DynamicGroupAction::class.java, emptySet(), "action")

  private val sectionAdapter: JsonAdapter<DynamicGroupSection> =
      moshi.adapter(DynamicGroupSection::class.java, emptySet(), "section")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RawDynamicGroupItem").append(')')
  }

  override fun fromJson(reader: JsonReader): RawDynamicGroupItem {
    var name: String? = null
    var color: String? = null
    var action: DynamicGroupAction? = null
    var section: DynamicGroupSection? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Name has no null check, so both a JSON null and an absent key leave it null.
          name = nameAdapter.fromJson(reader)
        }
        1 -> {
          color = colorAdapter.fromJson(reader)
          // A Color that is present but null fails here with unexpectedNull; an absent Color fails
          // later with missingProperty.
          if (color == null) {
            throw Util.unexpectedNull("color", "Color", reader)
          }
        }
        2 -> {
          action = actionAdapter.fromJson(reader)
          if (action == null) {
            throw Util.unexpectedNull("action", "Action", reader)
          }
        }
        3 -> {
          section = sectionAdapter.fromJson(reader)
          if (section == null) {
            throw Util.unexpectedNull("section", "Section", reader)
          }
        }
        -1 -> {
          // Keys outside options are discarded together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required fields are checked in the order Color, Action, Section, so the first absent one
    // is the one reported.
    return RawDynamicGroupItem(
        name,
        color ?: throw Util.missingProperty("color", "Color", reader),
        action ?: throw Util.missingProperty("action", "Action", reader),
        section ?: throw Util.missingProperty("section", "Section", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RawDynamicGroupItem?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Name")
    nameAdapter.toJson(writer, value.name)
    writer.name("Color")
    colorAdapter.toJson(writer, value.color)
    writer.name("Action")
    actionAdapter.toJson(writer, value.action)
    writer.name("Section")
    sectionAdapter.toJson(writer, value.section)
    writer.endObject()
  }
}
