/*
 * Reads and writes a CalculateOffersResponseDTO as a JSON object with one key, "CalculatedItems",
 * whose array is handled by a list adapter resolved from Moshi for CalculatedItemDTO elements.
 * Unknown keys are skipped, and a missing or null list throws a JsonDataException.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST")
class CalculateOffersResponseDTOJsonAdapter(moshi: Moshi) :
        JsonAdapter<CalculateOffersResponseDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("CalculatedItems")
    /**
     * The parameterized List type makes Moshi build a collection adapter that delegates each
     * element to whatever adapter it resolves for CalculatedItemDTO.
     */
    private val nullableListOfNullableCalculatedItemDTOAdapter:
            JsonAdapter<List<CalculatedItemDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    CalculatedItemDTO::class.java), emptySet(), "calculatedItems")

    override fun fromJson(reader: JsonReader): CalculateOffersResponseDTO {
        var calculatedItems: List<CalculatedItemDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array yields an empty list and is accepted; only a JSON null is
                // rejected.
                0 -> calculatedItems = nullableListOfNullableCalculatedItemDTOAdapter.fromJson(
                        reader) ?: throw Util.unexpectedNull("calculatedItems", "CalculatedItems",
                        reader)
                -1 -> {
                    // Skipping both the name and the value lets fields this class does not model
                    // pass through without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws when "CalculatedItems" never appeared, so a body of {} fails here rather than
        // yielding an empty list.
        return CalculateOffersResponseDTO(calculatedItems
                ?: throw Util.missingProperty("calculatedItems", "CalculatedItems", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CalculateOffersResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CalculatedItems")
        nullableListOfNullableCalculatedItemDTOAdapter.toJson(writer, value_.calculatedItems)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CalculateOffersResponseDTO)"
}
