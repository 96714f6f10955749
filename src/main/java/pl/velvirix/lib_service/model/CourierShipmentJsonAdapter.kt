/*
 * Reads and writes CourierShipment as a JSON object with seven keys, using one list-of-strings
 * adapter and one string adapter shared by the six text keys. fromJson walks the object once,
 * keeps each known key's value in a local, skips unknown keys and clears one mask bit per key
 * seen. When all seven keys were seen the constructor is called directly. Otherwise the mask goes
 * to the synthetic default-argument constructor Kotlin emits, which is found by reflection and
 * cached. toJson writes all seven keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class CourierShipmentJsonAdapter(moshi: Moshi) : JsonAdapter<CourierShipment>() {
    /**
     * Key order fixes the index selectName returns, which both the when branches and the mask bits
     * follow: Lines is index 0 and bit 0, PhoneNumber is index 6 and bit 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Lines", "Country", "City",
            "PostCode", "RecipientName", "Email", "PhoneNumber")

    private val linesAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "lines")

    /**
     * No branch checks this adapter's result, so an explicit JSON null is stored as null and still
     * counts as seen.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "country")

    /**
     * Volatile so a constructor cached on one thread is seen by others; two first calls may both
     * look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CourierShipment>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CourierShipment)"

    override fun fromJson(reader: JsonReader): CourierShipment {
        var lines: List<String>? = null
        var country: String? = null
        var city: String? = null
        var postCode: String? = null
        var recipientName: String? = null
        var email: String? = null
        var phoneNumber: String? = null
        // Starts with every bit set, and a set bit marks a key that was absent. A repeated key
        // keeps its last value and clears its bit only once.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lines = linesAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    country = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    city = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    postCode = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    recipientName = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    email = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 means bits 0 to 6 are all clear, so every key was present. For example, only
        // Lines and City give -1 and 0xfffffffe and 0xfffffffb = 0xfffffffa. That takes the
        // reflective branch with bits 1, 3, 4, 5 and 6 still set.
        return if (mask == 0xffffff80.toInt()) {
            @Suppress("UNCHECKED_CAST")
            CourierShipment(
                    lines = lines,
                    country = country,
                    city = city,
                    postCode = postCode,
                    recipientName = recipientName,
                    email = email,
                    phoneNumber = phoneNumber
            )
        } else {
            val localConstructor: Constructor<CourierShipment> = this.constructorRef ?:
                    CourierShipment::class.java.getDeclaredConstructor(List::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with defaults,
            // and the trailing null fills its marker parameter.
            localConstructor.newInstance(lines, country, city, postCode, recipientName, email,
                    phoneNumber,  mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CourierShipment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Lines")
        linesAdapter.toJson(writer, value_.lines)
        writer.name("Country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("City")
        stringAdapter.toJson(writer, value_.city)
        writer.name("PostCode")
        stringAdapter.toJson(writer, value_.postCode)
        writer.name("RecipientName")
        stringAdapter.toJson(writer, value_.recipientName)
        writer.name("Email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("PhoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }
}
