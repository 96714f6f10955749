/*
 * Converts DepartmentShipment to and from a JSON object with the capitalized keys listed in
 * options. toJson writes all five keys in a fixed order through the two delegate adapters.
 * fromJson accepts the keys in any order, stores each value in a local, and clears one bit of
 * _mask for each key it sees. When every key was seen it calls the constructor directly; otherwise
 * it uses a reflectively found constructor, cached in the shared volatile field, that receives the
 * mask.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

internal class DepartmentShipmentJsonAdapter(moshi: Moshi) : JsonAdapter<DepartmentShipment>() {
    /**
     * Key order fixes the indices that selectName returns in fromJson: Department is 0 through
     * PhoneNumber at 4. Reordering these keys would route values to the wrong local and the wrong
     * mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Department", "DepartmentId", "RecipientName", "Email", "PhoneNumber")
    private val departmentAdapter: JsonAdapter<Department?> = moshi.adapter(Department::class.java, emptySet(), "department")
    /**
     * This one nullable String adapter serves all four text properties; the "departmentId"
     * argument only labels it.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "departmentId")

    /**
     * Filled on the first fromJson call that misses a key, then reused. If two threads race, both
     * look the constructor up and both store an equal result.
     */
    @Volatile
    private var constructor: Constructor<DepartmentShipment>? = null
    /**
     * A null value throws instead of writing JSON null; a caller that needs null output has to
     * wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DepartmentShipment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Department")
        departmentAdapter.toJson(writer, value_.department)
        writer.name("DepartmentId")
        stringAdapter.toJson(writer, value_.departmentId)
        writer.name("RecipientName")
        stringAdapter.toJson(writer, value_.recipientName)
        writer.name("Email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("PhoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DepartmentShipment {
        var localDepartment: Department? = null
        var localDepartmentId: String? = null
        var localRecipientName: String? = null
        var localEmail: String? = null
        var localPhoneNumber: String? = null
        // Starts with all 32 bits set. The first key found clears bit 0, and so on up to
        // PhoneNumber, which clears bit 4. Any low bit still set after the loop marks a property
        // that should take its default value.
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localDepartment = departmentAdapter.fromJson(reader)
                    // The bit is cleared whenever the key appears, whatever value it held, so
                    // presence alone decides whether the default is used.
                    _mask = _mask and 0xfffffffe.toInt()
                }
                1 -> {
                    localDepartmentId = stringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }
                2 -> {
                    localRecipientName = stringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffb.toInt()
                }
                3 -> {
                    localEmail = stringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffff7.toInt()
                }
                4 -> {
                    localPhoneNumber = stringAdapter.fromJson(reader)
                    _mask = _mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed to step past an unrecognized key and its value, so
                    // extra fields are ignored rather than failing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is all ones with the low five bits cleared, meaning all five keys were
        // present. For example, if Email is missing, bit 3 stays set, _mask is 0xffffffe8, and the
        // reflective branch runs.
        if (_mask == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return DepartmentShipment(
                department = localDepartment,
                departmentId = localDepartmentId,
                recipientName = localRecipientName,
                email = localEmail,
                phoneNumber = localPhoneNumber
            )
        } else {
            // Reflectively invoke the synthetic constructor that fills in the defaults
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DepartmentShipment> = this.constructor ?:
                DepartmentShipment::class.java.getDeclaredConstructor(Department::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
            // The trailing null fills the parameter typed by DEFAULT_CONSTRUCTOR_MARKER. _mask
            // tells the constructor which of the preceding arguments to ignore.
            return localConstructor.newInstance(
                localDepartment,
                localDepartmentId,
                localRecipientName,
                localEmail,
                localPhoneNumber,
                _mask,
                null
            )
        }
    }

    /**
     * The capacity of 40 only presizes the builder. The result is
     * "GeneratedJsonAdapter(DepartmentShipment)".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DepartmentShipment").append(')')
    }
}
