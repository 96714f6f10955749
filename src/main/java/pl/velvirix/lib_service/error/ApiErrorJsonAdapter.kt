/*
 * Converts ApiError to and from JSON objects keyed Code, Message and Context. fromJson reads the
 * keys in any order and skips unknown ones. When Context was present it builds the object
 * directly; when Context is absent it uses ApiError's default-argument constructor, found by
 * reflection and cached. toJson always writes all three keys.
 */
package pl.velvirix.lib_service.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiError>() {

    /**
     * The key order fixes the indices selectName returns (0 Code, 1 Message, 2 Context), so
     * reordering it breaks the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Code", "Message", "Context")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "context")

    @Volatile
    private var constructorRef: Constructor<ApiError>? = null

    override fun fromJson(reader: JsonReader): ApiError {
        var code: String? = null
        var message: String? = null
        var context: String? = null
        // All bits set means no optional key has been seen yet; bit 2 (value 4) stands for
        // Context.
        var presenceMask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails here, before any missing-key
                    // check runs.
                    if (code == null) throw Util.unexpectedNull("code", "Code", reader)
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) throw Util.unexpectedNull("message", "Message", reader)
                }
                2 -> {
                    context = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2, turning -1 into 0xFFFFFFFB (-5), which marks Context as
                    // supplied even when its value is null.
                    presenceMask = presenceMask and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    // Unrecognized keys are skipped together with their values, so extra fields
                    // are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // When "Context" was read, all values are known; otherwise the default-arguments constructor fills it in.
        return if (presenceMask == 0xFFFFFFFB.toInt()) {
            ApiError(
                code = code ?: throw Util.missingProperty("code", "Code", reader),
                message = message ?: throw Util.missingProperty("message", "Message", reader),
                context = context
            )
        } else {
            // Here the mask is still -1, so the set bit 2 makes Kotlin's default constructor use
            // Context's default of null; the final null argument fills the marker parameter.
            val localConstructor = constructorRef
                ?: ApiError::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            localConstructor.newInstance(
                code ?: throw Util.missingProperty("code", "Code", reader),
                message ?: throw Util.missingProperty("message", "Message", reader),
                context,
                presenceMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiError?) {
        writeApiError(writer, value)
    }

    fun writeApiError(writer: JsonWriter, value_: ApiError?) {
        // Null values are rejected; callers that need nulls wrap the adapter with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("Code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("Message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("Context")
        // A null Context is handed to the writer rather than being skipped here.
        nullableStringAdapter.toJson(writer, value_.context)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(")
            append("ApiError")
            append(')')
        }
    }
}
