/*
 * Reads and writes AccountAuthData as a JSON object with the keys Username, Password,
 * CurrentPassword and IsExternalProvider. fromJson records in a bitmask which keys it saw. When
 * all four were read, it calls the plain constructor; otherwise it uses a reflective constructor
 * that applies Kotlin defaults to the rest. toJson writes the four properties in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AccountAuthDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountAuthData>() {
    /**
     * Key order fixes the indices selectName returns: 0 for Username through 3 for
     * IsExternalProvider, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Username", "Password",
            "CurrentPassword", "IsExternalProvider")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "username")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isExternalProvider")

    /**
     * Looked up on the first read that lacks a key, then reused; volatile so other threads see the
     * cached value.
     */
    @Volatile
    private var constructorRef: Constructor<AccountAuthData>? = null

    override fun fromJson(reader: JsonReader): AccountAuthData {
        // All bits set means every property still takes its default; each key read clears its own
        // bit, even when its value is JSON null.
        var mask0 = -1
        var username: String? = null
        var password: String? = null
        var currentPassword: String? = null
        var isExternalProvider: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    username = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }

                1 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }

                2 -> {
                    currentPassword = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }

                3 -> {
                    isExternalProvider = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }

                -1 -> {
                    // Unknown keys are skipped along with their values rather than failing the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bits 0 to 3 are ever cleared, so 0xFFFFFFF0 means all four keys were present.
        return if (mask0 == 0xFFFFFFF0.toInt()) {
            AccountAuthData(
                    username = username,
                    password = password,
                    currentPassword = currentPassword,
                    isExternalProvider = isExternalProvider
            )
        } else {
            // Bits still set tell the default-aware constructor which arguments to replace with
            // defaults. For example, JSON holding only Username leaves mask0 as 0xFFFFFFFE, so the
            // other three properties fall back to null.
            val localConstructorRef = constructorRef
            val constructor: Constructor<AccountAuthData> =
                    localConstructorRef ?: AccountAuthData::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
            constructor.newInstance(
                    username,
                    password,
                    currentPassword,
                    isExternalProvider,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AccountAuthData?) {
        // A null value is rejected here; writing null needs this adapter wrapped in nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Username")
        nullableStringAdapter.toJson(writer, value.username)
        writer.name("Password")
        nullableStringAdapter.toJson(writer, value.password)
        writer.name("CurrentPassword")
        nullableStringAdapter.toJson(writer, value.currentPassword)
        writer.name("IsExternalProvider")
        nullableBooleanAdapter.toJson(writer, value.isExternalProvider)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AccountAuthData").append(')')
    }
}
