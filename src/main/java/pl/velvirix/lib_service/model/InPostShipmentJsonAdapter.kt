/*
 * Parses and writes InPostShipment JSON while honouring the data class's default values. fromJson
 * records which of the five keys appeared by clearing bits in an int mask. When all five keys are
 * present, it calls the primary constructor directly. Otherwise it calls the synthetic defaults
 * constructor reflectively, passing the mask so that absent properties take their defaults.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class InPostShipmentJsonAdapter(moshi: Moshi) : JsonAdapter<InPostShipment>() {

    /**
     * Caches the reflectively found constructor; volatile makes a lookup done on one thread
     * visible to the others, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<InPostShipment>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "InPostPackStation", "PackStationId", "RecipientName", "Email", "PhoneNumber"
    )
    private val inPostPackStationAdapter: JsonAdapter<InPostPackStation?> = moshi.adapter(InPostPackStation::class.java, emptySet(), "inPostPackStation")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "packStationId")

    override fun fromJson(reader: JsonReader): InPostShipment {
        var inPostPackStation: InPostPackStation? = null
        var packStationId: String? = null
        var recipientName: String? = null
        var email: String? = null
        var phoneNumber: String? = null
        // Bits still set mark properties absent from the JSON; those fall back to constructor defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    inPostPackStation = inPostPackStationAdapter.fromJson(reader)
                    // Each key clears its own bit, from 0x1 for InPostPackStation to 0x10 for
                    // PhoneNumber. A key present with a null value still clears its bit, so the
                    // explicit null replaces the default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    packStationId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    recipientName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    email = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()

        // -32 is -1 with the low five bits cleared, which is reached only when all five keys were
        // seen. For example, JSON containing just Email leaves the mask at -9 and takes the
        // reflective path.
        if (mask0 == -32) {
            return InPostShipment(
                inPostPackStation,
                packStationId,
                recipientName,
                email,
                phoneNumber
            )
        }

        // This is the signature of the Kotlin-generated defaults constructor: the five properties,
        // an int bitmask, then a marker parameter.
        val localConstructor: Constructor<InPostShipment> = this.constructorRef
            ?: InPostShipment::class.java.getDeclaredConstructor(
                InPostPackStation::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker slot, and the bits still set in mask0 tell the
        // constructor which arguments to replace with defaults.
        return localConstructor.newInstance(
            inPostPackStation,
            packStationId,
            recipientName,
            email,
            phoneNumber,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: InPostShipment?) {
        write(writer, value)
    }

    fun write(writer: JsonWriter, value: InPostShipment?) {
        // A null value is refused rather than written as JSON null; callers that need null output
        // must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("InPostPackStation")
        inPostPackStationAdapter.toJson(writer, value.inPostPackStation)
        writer.name("PackStationId")
        stringAdapter.toJson(writer, value.packStationId)
        writer.name("RecipientName")
        stringAdapter.toJson(writer, value.recipientName)
        writer.name("Email")
        stringAdapter.toJson(writer, value.email)
        writer.name("PhoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("InPostShipment").append(')')
        return sb.toString()
    }

}
