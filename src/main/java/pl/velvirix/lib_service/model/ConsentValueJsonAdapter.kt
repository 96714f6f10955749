/*
 * Converts ConsentValue to and from JSON with Moshi. fromJson reads the three keys into nullable
 * locals and records in a bit mask whether IsRequested appeared. Once the object closes, a present
 * IsRequested lets it call the primary constructor. An absent one sends it through the Kotlin
 * defaults constructor, which is found by reflection and cached, so the declared default applies.
 * toJson writes all three keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class ConsentValueJsonAdapter(moshi: Moshi) : JsonAdapter<ConsentValue>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Code", "IsSelected", "IsRequested")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isSelected")
    override fun toString(): String = "GeneratedJsonAdapter(ConsentValue)"

    /**
     * Holds the cached defaults constructor, filled the first time it is needed. It is volatile so
     * other threads see the stored reference. Two threads racing on the first call may each look
     * it up, which only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ConsentValue>? = null

    override fun fromJson(reader: JsonReader): ConsentValue {
        // The mask has one bit per constructor parameter, and a set bit means use the default;
        // starting at -1 marks every parameter as defaulted.
        var mask0 = -1
        var isRequested: Boolean? = false
        reader.beginObject()

        var code: String? = null
        var isSelected: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    code = this.stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "Code", reader)
                    }
                }
                1 -> {
                    isSelected = this.booleanAdapter.fromJson(reader)
                    if (isSelected == null) {
                        throw Util.unexpectedNull("isSelected", "IsSelected", reader)
                    }
                }
                2 -> {
                    isRequested = this.booleanAdapter.fromJson(reader)
                    if (isRequested == null) {
                        throw Util.unexpectedNull("isRequested", "IsRequested", reader)
                    }

                    // Clear the default-argument bit: IsRequested was present in the JSON
                    mask0 = mask0 and -5
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        val localConstructor: Constructor<ConsentValue>?
        if (mask0 != -5) {
            if (this.constructorRef == null) {
                this.constructorRef = ConsentValue::class.java.getDeclaredConstructor(String::class.java, Boolean::class.java, Boolean::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            }

            localConstructor = this.constructorRef

            val result: ConsentValue
            val args = arrayOfNulls<Any>(5)
            args[0] = code ?: throw Util.missingProperty("code", "Code", reader)
            args[1] = isSelected ?: throw Util.missingProperty("isSelected", "IsSelected", reader)
            args[2] = isRequested
            args[3] = mask0
            // This is the slot for the marker parameter of the defaults constructor, passed as
            // null.
            args[4] = null

            result = localConstructor?.newInstance(*args)!!
            return result
        } else {
            // isRequested is non-null here, since this branch is reached only after the
            // IsRequested key was read and null-checked.
            return ConsentValue(code ?: throw Util.missingProperty("code", "Code", reader), isSelected ?: throw Util.missingProperty("isSelected", "IsSelected", reader), isRequested as Boolean)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConsentValue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("Code")
            this.stringAdapter.toJson(writer, value_.code)
            writer.name("IsSelected")
            this.booleanAdapter.toJson(writer, value_.isSelected)
            writer.name("IsRequested")
            this.booleanAdapter.toJson(writer, value_.isRequested)
            writer.endObject()
        }
    }
}
