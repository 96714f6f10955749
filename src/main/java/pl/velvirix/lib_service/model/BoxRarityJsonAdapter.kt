/*
 * Converts BoxRarity to and from a JSON object keyed "Id" and "Name". fromJson walks the object
 * once and maps each key to an index through the options table. It decodes each value with an
 * adapter taken from the Moshi instance at construction and skips unknown keys. It builds the
 * result only after the object closes. toJson always writes both keys in the same order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BoxRarityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BoxRarity>() {
    /**
     * A key's position in this list is the index selectName returns, and the when branches in
     * fromJson rely on it: 0 is "Id", 1 is "Name".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name")

    private val boxRarityTypeAdapter: JsonAdapter<BoxRarityType> =
            moshi.adapter(BoxRarityType::class.java, emptySet(), "boxRarityType")

    private val nameAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): BoxRarity {
        var boxRarityType: BoxRarityType? = null
        var name: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Example: {"Id":"Legendary","Name":"Gold","X":1} gives indexes 0, 1 and -1, so X is
            // skipped and the result is BoxRarity(Legendary, "Gold").
            when (reader.selectName(options)) {
                0 -> {
                    boxRarityType = boxRarityTypeAdapter.fromJson(reader)
                            ?: throw unexpectedNull("boxRarityType", "Id", reader)
                }
                1 -> {
                    name = nameAdapter.fromJson(reader) ?: throw unexpectedNull("name", "Name",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A repeated key keeps its last value. An absent key throws here, while a JSON null throws
        // earlier, inside the loop.
        return BoxRarity(
                boxRarityType = boxRarityType ?: throw missingProperty("boxRarityType", "Id", reader),
                name = name ?: throw missingProperty("name", "Name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BoxRarity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Id")
        boxRarityTypeAdapter.toJson(writer, value.boxRarityType)
        writer.name("Name")
        nameAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 31 is the exact length of the result: 21 for the prefix, 9 for the type name
        // and 1 for the closing parenthesis.
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("BoxRarity").append(')')
        }
    }
}
