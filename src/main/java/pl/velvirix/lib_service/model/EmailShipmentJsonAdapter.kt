/*
 * Converts EmailShipment to and from a JSON object with keys RecipientName, Email and PhoneNumber,
 * all handled by one nullable string adapter. Reading records in a bit mask which keys appeared.
 * When all three did, the primary constructor is called. Otherwise the Kotlin default-argument
 * constructor is looked up once by reflection, cached, and called with the mask so that absent
 * properties take their declared defaults.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class EmailShipmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmailShipment>() {
    /**
     * Volatile, so a constructor cached by one thread is seen by others; concurrent first lookups
     * each just store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<EmailShipment>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("RecipientName", "Email", "PhoneNumber")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "recipientName")

    private fun writeShipment(writer: JsonWriter, shipment: EmailShipment?) {
        if (shipment == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("RecipientName")
        stringAdapter.toJson(writer, shipment.recipientName)
        writer.name("Email")
        stringAdapter.toJson(writer, shipment.email)
        writer.name("PhoneNumber")
        stringAdapter.toJson(writer, shipment.phoneNumber)
        writer.endObject()
    }

    override fun toJson(writer: JsonWriter, value: EmailShipment?) {
        writeShipment(writer, value)
    }

    override fun fromJson(reader: JsonReader): EmailShipment {
        var recipientName: String? = null
        var email: String? = null
        var phoneNumber: String? = null
        // Starts with all bits set. Bits 0, 1 and 2 are cleared when RecipientName, Email and
        // PhoneNumber are read, even if the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    recipientName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    email = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all three keys are present, the mask is -1 with its low three bits cleared, which
        // is 0xfffffff8. With only Email present, the mask is 0xfffffffd, so bits 0 and 2 stay set
        // and recipientName and phoneNumber take their defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            return EmailShipment(
                recipientName,
                email,
                phoneNumber
            )
        } else {
            // Missing properties fall back to the defaults via the synthetic constructor
            val localConstructor: Constructor<EmailShipment> = this.constructorRef
                ?: EmailShipment::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                recipientName,
                email,
                phoneNumber, mask0, null
            )
        }
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("EmailShipment").append(')')
    }
}
