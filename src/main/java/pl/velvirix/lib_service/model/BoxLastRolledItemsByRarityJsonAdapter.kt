/*
 * Converts BoxLastRolledItemsByRarity to and from a JSON object with the keys BoxRarity and
 * LastRolledItems. Both values go through adapters resolved once from the given Moshi instance.
 * fromJson skips unknown keys, rejects an explicit null for either key and fails if either key is
 * absent. toJson always writes both keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class BoxLastRolledItemsByRarityJsonAdapter(moshi: Moshi) :
    JsonAdapter<BoxLastRolledItemsByRarity>() {
    private val options = JsonReader.Options.of("BoxRarity", "LastRolledItems")

    private val boxRarityAdapter = moshi.adapter<BoxRarity>(
        BoxRarity::class.java, emptySet(), "boxRarity"
    )

    /**
     * Requests the parameterized type List<BoxLastRolledItem>, so Moshi resolves the
     * BoxLastRolledItem adapter and applies it to each array element.
     */
    private val lastRolledItemsAdapter =
        moshi.adapter<List<BoxLastRolledItem>>(
            Types.newParameterizedType(
                List::class.java,
                BoxLastRolledItem::class.java
            ), emptySet(), "lastRolledItems"
        )

    /**
     * 48 is the exact length: 21 for "GeneratedJsonAdapter(", 26 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(capacity = 48) {
        append("GeneratedJsonAdapter(").append("BoxLastRolledItemsByRarity").append(')')
    }

    override fun fromJson(reader: JsonReader): BoxLastRolledItemsByRarity {
        var boxRarity: BoxRarity? = null
        var lastRolledItems: List<BoxLastRolledItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is BoxRarity and 1 is LastRolledItems, following the order given to options.
            // -1 means the key is not in that list.
            when (reader.selectName(options)) {
                0 -> {
                    boxRarity = boxRarityAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "boxRarity",
                        "BoxRarity",
                        reader
                    )
                }

                1 -> {
                    lastRolledItems =
                        lastRolledItemsAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "lastRolledItems",
                            "LastRolledItems",
                            reader
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and that is reported here with both the
        // property name and the JSON key.
        return BoxLastRolledItemsByRarity(
            boxRarity = boxRarity ?: throw missingProperty(
                "boxRarity",
                "BoxRarity",
                reader
            ),
            lastRolledItems = lastRolledItems ?: throw missingProperty(
                "lastRolledItems",
                "LastRolledItems",
                reader
            ),
        )
    }


    override fun toJson(writer: JsonWriter, value: BoxLastRolledItemsByRarity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("BoxRarity")
        // Reads through the rarity and itemList getters, which return the same values as boxRarity
        // and lastRolledItems.
        boxRarityAdapter.toJson(writer, value.rarity)
        writer.name("LastRolledItems")
        lastRolledItemsAdapter.toJson(writer, value.itemList)
        writer.endObject()
    }

}
