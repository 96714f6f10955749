/*
 * Reads and writes a DepartmentResult as a JSON object with Id, Name and ProductCount keys, all
 * three required. fromJson keeps each field in a nullable local so it can tell a missing key from
 * a present one. Once the object is closed, it fails if any field is missing.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DepartmentResultJsonAdapter(moshi: Moshi) : JsonAdapter<DepartmentResult?>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "ProductCount")
    /**
     * Shared by Id and ProductCount; both are Kotlin Int values, so fromJson rejects a JSON null
     * for either.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    override fun fromJson(reader: JsonReader): DepartmentResult? {
        // Declared as Int? rather than Int so that null can mean the key has not been seen yet.
        var id: Int? = null
        var name: String? = null
        var productCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown key: skip it and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null is refused right away with unexpectedNull, before the rest of
                // the object is read.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name", reader)
                2 -> productCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productCount", "ProductCount", reader)
            }
        }
        reader.endObject()
        // Example: {"Id":3,"Name":"Books"} reaches this point with productCount still null and
        // throws missingProperty for productCount; an extra key such as "Extra" would have been
        // skipped with no effect.
        return DepartmentResult(
                id = id ?: throw Util.missingProperty("id", "Id", reader),
                name = name ?: throw Util.missingProperty("name", "Name", reader),
                productCount = productCount ?: throw Util.missingProperty("productCount", "ProductCount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DepartmentResult?) {
        writeDepartmentResult(writer, value)
    }

    fun writeDepartmentResult(writer: JsonWriter, departmentResult: DepartmentResult?) {
        if (departmentResult == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, departmentResult.id)
        writer.name("Name")
        stringAdapter.toJson(writer, departmentResult.name)
        writer.name("ProductCount")
        intAdapter.toJson(writer, departmentResult.productCount)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(38) { append("GeneratedJsonAdapter(").append("DepartmentResult").append(')') }
    }
}
