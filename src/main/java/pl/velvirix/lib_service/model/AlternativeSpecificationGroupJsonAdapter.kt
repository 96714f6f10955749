/*
 * Reads and writes AlternativeSpecificationGroup as a JSON object with the keys Name, Description,
 * AlternativeSpecifications and ShowType. fromJson collects each recognised key into a local,
 * skips unknown keys, and builds the group once the object closes. writeGroup emits all four keys
 * in that same order. Delegate adapters come from Moshi once, at construction, and the list
 * delegate hands each element to whatever adapter Moshi supplies for AlternativeSpecification.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AlternativeSpecificationGroupJsonAdapter(moshi: Moshi) :
    JsonAdapter<AlternativeSpecificationGroup>() {
  /**
   * selectName returns indices 0 to 3, which line up with the branches in fromJson, so reordering
   * this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Name", "Description",
      "AlternativeSpecifications", "ShowType")

  /**
   * Serves both Name and ShowType, which are required strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * A separate nullable delegate, so that Description alone may be null.
   */
  private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val alternativeSpecificationsAdapter: JsonAdapter<List<AlternativeSpecification>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AlternativeSpecification::class.java),
          emptySet(), "alternativeSpecifications")

  override fun toJson(writer: JsonWriter, value: AlternativeSpecificationGroup?) {
    writeGroup(writer, value)
  }

  override fun fromJson(reader: JsonReader): AlternativeSpecificationGroup {
    var name: String? = null
    var description: String? = null
    var alternativeSpecifications: List<AlternativeSpecification>? = null
    var showType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Name, AlternativeSpecifications and ShowType reject an explicit null at once; if a key
        // repeats, the last value is kept.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name",
            reader)
        1 -> description = descriptionAdapter.fromJson(reader)
        2 ->
          alternativeSpecifications = alternativeSpecificationsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("alternativeSpecifications", "AlternativeSpecifications", reader)
        3 -> showType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("showType", "ShowType", reader)
        -1 -> {
        // Unknown name, skip it.
          reader.skipName()
          // Skipping both the key and its value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared raises missingProperty here, while a missing Description
    // just leaves that field null.
    return AlternativeSpecificationGroup(
        name = name ?: throw Util.missingProperty("name", "Name", reader),
        description = description,
        alternativeSpecifications = alternativeSpecifications ?: throw
            Util.missingProperty("alternativeSpecifications", "AlternativeSpecifications",
                reader),
        showType = showType ?: throw Util.missingProperty("showType", "ShowType", reader)
    )
  }

  /**
   * Null input is refused rather than written, so a nullable group needs the nullSafe wrapper.
   */
  fun writeGroup(writer: JsonWriter, value_: AlternativeSpecificationGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("Description")
    descriptionAdapter.toJson(writer, value_.description)
    writer.name("AlternativeSpecifications")
    alternativeSpecificationsAdapter.toJson(writer, value_.alternativeSpecifications)
    writer.name("ShowType")
    stringAdapter.toJson(writer, value_.showType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(" + "AlternativeSpecificationGroup" + ")"
}
