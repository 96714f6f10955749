/*
 * Converts between JSON objects holding a single "Cards" array and GetGiftCardResponse, passing
 * the card list to a Moshi adapter for List<CardDto> that is built once in the constructor.
 * fromJson walks the object's names and reads "Cards" through that adapter. It skips every other
 * name together with its value, and it requires the array to be present and non-null. toJson
 * writes the same single key back.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetGiftCardResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetGiftCardResponse>() {
    /**
     * Matching against a prebuilt options list makes selectName return 0 for "Cards" and -1 for
     * anything else, so the when below needs no other branch.
     */
    private val cardsOptions: JsonReader.Options = JsonReader.Options.of("Cards")

    private val cardsAdapter: JsonAdapter<List<CardDto>>

    init {
        val cards =
            Types.newParameterizedType(List::class.java, CardDto::class.java)
        cardsAdapter = moshi.adapter(cards, emptySet(), "cards")
    }

    override fun fromJson(reader: JsonReader): GetGiftCardResponse {
        var cards: List<CardDto>? = null

        reader.beginObject()

        loop@ while (reader.hasNext()) {
            when (reader.selectName(cardsOptions)) {
                0 -> {
                    cards = cardsAdapter.fromJson(reader)
                    if (cards == null) {
                        throw Util.unexpectedNull("cards", "Cards", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A JSON null for Cards is already rejected inside the loop, so a null here means the key
        // never appeared.
        return GetGiftCardResponse(
            cards = cards
                ?: throw Util.missingProperty("cards", "Cards", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GetGiftCardResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Cards")
        cardsAdapter.toJson(writer, value.cards)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetGiftCardResponse)"
}
