/*
 * Converts UpdateShipmentProfile to and from a JSON object with eight keys. fromJson reads values
 * into locals using adapters from Moshi, with one String adapter shared by five text fields. It
 * rejects a null or absent ProfileName and tracks in a mask whether Method was seen. It calls the
 * primary constructor when Method appeared; otherwise it calls a reflective defaults constructor,
 * cached in constructorRef, so that Method takes its default. toJson passes each of the eight
 * properties, null included, to its adapter under its key in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class UpdateShipmentProfileJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateShipmentProfile>() {
    /**
     * Position in this list is the index that selectName returns, so it must stay in step with the
     * numbered branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "Method",
        "RecipientName",
        "Email",
        "PhoneNumber",
        "ProfileName",
        "Lines",
        "City",
        "PostCode",
    )
    private val methodAdapter =
        moshi.adapter<ShipmentMethodType?>(ShipmentMethodType::class.java, emptySet(), "method")
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "recipientName")
    /**
     * This is a second String adapter kept apart from stringAdapter, because ProfileName is the
     * one text field whose null the reader rejects.
     */
    private val profileNameAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "profileName")
    private val linesAdapter =
        moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "lines")

    @Volatile
    private var constructorRef: Constructor<UpdateShipmentProfile>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("UpdateShipmentProfile").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateShipmentProfile {
        var result: ShipmentMethodType? = null
        var result1: String? = null
        var result2: String? = null
        var result3: String? = null
        var result4: String? = null
        var result5: List<String>? = null
        var result6: String? = null
        var result7: String? = null
        // Only bit 0 is used, and it is cleared when Method is read; the other properties have no
        // default, so an absent key simply leaves its local null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = methodAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> result1 = stringAdapter.fromJson(reader)
                2 -> result2 = stringAdapter.fromJson(reader)
                3 -> result3 = stringAdapter.fromJson(reader)
                4 -> {
                    result4 = profileNameAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, while a missing key is caught later
                    // by missingProperty, so the two failures are reported differently.
                    if (result4 == null) {
                        throw Util.unexpectedNull("profileName", "ProfileName", reader)
                    }
                }
                5 -> result5 = linesAdapter.fromJson(reader)
                6 -> result6 = stringAdapter.fromJson(reader)
                7 -> result7 = stringAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means Method was present, even as null; {"ProfileName":"Home"} leaves the
        // mask at -1 and takes the reflective path.
        if (mask == 0xfffffffe.toInt()) {
            return UpdateShipmentProfile(
                result,
                result1,
                result2,
                result3,
                result4
                    ?: throw Util.missingProperty("profileName", "ProfileName", reader),
                result5,
                result6,
                result7,
            )
        } else {
            // The types follow the constructor parameters in order, then the Int mask and the
            // marker; MutableList::class.java names java.util.List, the erased type of lines.
            val constructorRef = this.constructorRef
                ?: UpdateShipmentProfile::class.java.getDeclaredConstructor(
                    ShipmentMethodType::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    MutableList::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).apply { this@UpdateShipmentProfileJsonAdapter.constructorRef = this }
            // The synthetic constructor applies a default only where a mask bit is set and the
            // parameter has a default, so set bits beyond bit 0 have no effect.
            return constructorRef.newInstance(
                result,
                result1,
                result2,
                result3,
                result4
                    ?: throw Util.missingProperty("profileName", "ProfileName", reader),
                result5,
                result6,
                result7,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateShipmentProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Method")
        methodAdapter.toJson(writer, value_.method)
        writer.name("RecipientName")
        stringAdapter.toJson(writer, value_.recipientName)
        writer.name("Email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("PhoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("ProfileName")
        profileNameAdapter.toJson(writer, value_.profileName)
        writer.name("Lines")
        linesAdapter.toJson(writer, value_.lines)
        writer.name("City")
        stringAdapter.toJson(writer, value_.city)
        writer.name("PostCode")
        stringAdapter.toJson(writer, value_.postCode)
        writer.endObject()
    }
}
