/*
 * Converts a basket message between JSON objects and BasketMessage, reading and writing the four
 * keys Type, Message, MessageLevel and MessageId. Each value is handed to an adapter taken from
 * the Moshi instance at construction, and one String adapter serves both Message and MessageId.
 * Reading collects the fields into local nullable variables and builds the object only after the
 * closing brace, once every field is known to be present. Writing emits the four keys in a fixed
 * order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
class BasketMessageJsonAdapter(moshi: Moshi) : JsonAdapter<BasketMessage>() {
    /**
     * Positions in this list are the numbers matched by the when branches in fromJson, so
     * reordering or inserting a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Type", "Message", "MessageLevel", "MessageId"
    )
    private val typeAdapter: JsonAdapter<BasketMessageType> =
        moshi.adapter(BasketMessageType::class.java, emptySet(), "type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")
    private val messageLevelAdapter: JsonAdapter<MessageLevel> =
        moshi.adapter(MessageLevel::class.java, emptySet(), "messageLevel")

    override fun fromJson(reader: JsonReader): BasketMessage {
        var type: BasketMessageType? = null
        var message: String? = null
        var messageLevel: MessageLevel? = null
        var messageId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1 without consuming the name, which is why that branch calls
            // skipName before skipValue; a repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "Type", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message",
                    "Message",
                    reader
                )
                2 -> messageLevel = messageLevelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "messageLevel",
                    "MessageLevel",
                    reader
                )
                3 -> messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "messageId",
                    "MessageId",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only here, after the whole object is read, whereas an explicit JSON
        // null has already failed inside the loop.
        if (type == null) throw Util.missingProperty("type", "Type", reader)
        if (message == null) throw Util.missingProperty("message", "Message", reader)
        if (messageLevel == null) throw Util.missingProperty("messageLevel", "MessageLevel", reader)
        if (messageId == null) throw Util.missingProperty("messageId", "MessageId", reader)
        return BasketMessage(
            type = type,
            message = message,
            messageLevel = messageLevel,
            messageId = messageId
        )
    }

    override fun toJson(writer: JsonWriter, message: BasketMessage?) {
        if (message == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Each name call returns the writer, and also runs the value write and then passes the
        // same writer on, so names and values alternate along the chain.
        writer.beginObject()
            .name("Type").also {
                typeAdapter.toJson(writer, message.type)
            }
            .name("Message").also {
                stringAdapter.toJson(writer, message.message)
            }
            .name("MessageLevel").also {
                messageLevelAdapter.toJson(writer, message.messageLevel)
            }
            .name("MessageId").also {
                stringAdapter.toJson(writer, message.messageId)
            }
            .endObject()
    }

    /**
     * The capacity 35 is the exact length: 21 characters for GeneratedJsonAdapter(, 13 for
     * BasketMessage and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("BasketMessage").append(')')
    }
}
