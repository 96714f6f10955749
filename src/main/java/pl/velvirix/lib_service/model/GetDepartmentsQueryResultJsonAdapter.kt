/*
 * Reads and writes GetDepartmentsQueryResult as a JSON object with one Departments key, delegating
 * the list to a Moshi list adapter resolved at construction. Reading records the list when the key
 * appears and checks for it after the object ends.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetDepartmentsQueryResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetDepartmentsQueryResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Departments")

  private val departmentsAdapter: JsonAdapter<List<CheckoutDepartmentWithTextsResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CheckoutDepartmentWithTextsResponse::class.java), emptySet(), "departments")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("GetDepartmentsQueryResult").append(')')
  }

  /**
   * A null argument throws; use nullSafe() to accept null.
   */
  override fun toJson(writer: JsonWriter, value_: GetDepartmentsQueryResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Departments")
    departmentsAdapter.toJson(writer, value_.departments)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): GetDepartmentsQueryResult? {
    var departments: List<CheckoutDepartmentWithTextsResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A Departments value of null fails at once, whereas an object lacking the key fails
          // only in the constructor call below, so {} throws missingProperty.
          departments = departmentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("departments",
              "Departments", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any other key is skipped with its value, so extra fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetDepartmentsQueryResult(
        departments = departments ?: throw Util.missingProperty("departments", "Departments",
            reader)
    )
  }
}
