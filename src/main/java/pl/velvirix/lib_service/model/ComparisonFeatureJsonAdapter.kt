/*
 * Converts ComparisonFeature to and from JSON. Id and FullName go through string adapters, and
 * ValueGroups goes through a list adapter that uses whatever adapter the Moshi instance supplies
 * for ComparisonFeatureValueGroup. Reading accepts keys in any order, skips unknown ones and
 * builds the object after the closing brace; it fails if FullName or ValueGroups is absent or
 * null. Writing emits all three keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * ADAPTER FOR [ComparisonFeature]
 */
class ComparisonFeatureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ComparisonFeature>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "Id",
      "FullName",
      "ValueGroups"
  )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java,
      emptySet(),
      "id"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "fullName"
  )

  /**
   * The parameterized List type makes Moshi resolve a collection adapter for the element type; an
   * empty JSON array yields an empty list, which passes the null checks.
   */
  private val listOfGroupsAdapter: JsonAdapter<List<ComparisonFeatureValueGroup>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, ComparisonFeatureValueGroup::class.java),
      emptySet(),
      "valueGroups"
  )

  override fun fromJson(reader: JsonReader): ComparisonFeature = reader.run {
    beginObject()

    var id: String? = null
    var fullName: String? = null
    var valueGroups: List<ComparisonFeatureValueGroup>? = null

    while (hasNext()) {
      when (selectName(options)) {
        // A null or absent Id both leave id as null.
        0 -> id = nullableStringAdapter.fromJson(this)
        1 -> fullName = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("fullName", "FullName", this)
        2 -> valueGroups = listOfGroupsAdapter.fromJson(this) ?: throw Util.unexpectedNull("valueGroups", "ValueGroups", this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          // skipValue consumes a whole nested object or array, so the loop resumes at the next
          // name.
          skipValue()
        }
      }
    }

    endObject()

    ComparisonFeature(
        id = id,
        fullName = fullName ?: throw Util.missingProperty("fullName", "FullName", this),
        valueGroups = valueGroups ?: throw Util.missingProperty("valueGroups", "ValueGroups", this),
    )
  }

  override fun toJson(writer: JsonWriter, value_: ComparisonFeature?) {
    writer.run {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      beginObject()

      name("Id")
      // A null id is handed to the nullable adapter; whether it is written as null or dropped
      // depends on the writer's null-serialization setting.
      nullableStringAdapter.toJson(this, value_.id)

      name("FullName")
      stringAdapter.toJson(this, value_.fullName)

      name("ValueGroups")
      listOfGroupsAdapter.toJson(this, value_.valueGroups)

      endObject()
    }
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(ComparisonFeature)".length.let {
        StringBuilder(it)
            .append("GeneratedJsonAdapter(")
            .append("ComparisonFeature")
            .append(')')
      }.toString()
}
