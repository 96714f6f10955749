/*
 * Converts JSON objects holding Boxes and OpenedBoxText into GetBoxesApiResponse and back.
 * fromJson reads the keys in any order and skips unknown ones. Boxes must be present and non-null,
 * while OpenedBoxText may be missing or null. Each element of Boxes is decoded by whatever adapter
 * the Moshi instance supplies for Box. toJson writes Boxes, then OpenedBoxText, including
 * OpenedBoxText when it is null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class GetBoxesApiResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetBoxesApiResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Boxes", "OpenedBoxText")

  /**
   * The adapter is built from the parameterized List<Box> type, so it decodes every element with
   * the Box adapter.
   */
  private val listOfBoxAdapter: JsonAdapter<List<Box>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Box::class.java), emptySet(),
      "boxes")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "openedBoxText")

  override fun toString(): String = "GeneratedJsonAdapter(GetBoxesApiResponse)"

  override fun fromJson(reader: JsonReader): GetBoxesApiResponse {
    var boxes: List<Box>? = null
    var openedBoxText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A Boxes value of null fails here; an empty array is accepted and yields an empty list.
          boxes = listOfBoxAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boxes", "Boxes",
              reader)
        }
        1 -> {
          openedBoxText = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Input without a Boxes key fails here; a missing OpenedBoxText simply becomes null.
    return GetBoxesApiResponse(
        boxes = boxes ?: throw Util.missingProperty("boxes", "Boxes", reader),
        openedBoxText = openedBoxText
    )
  }

  /**
   * A null value is rejected; nullSafe() allows nullable writes.
   */
  override fun toJson(writer: JsonWriter, value_: GetBoxesApiResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Boxes")
    listOfBoxAdapter.toJson(writer, value_.boxes)
    writer.name("OpenedBoxText")
    nullableStringAdapter.toJson(writer, value_.openedBoxText)
    writer.endObject()
  }
}
