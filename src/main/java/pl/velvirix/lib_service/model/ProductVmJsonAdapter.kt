/*
 * Converts ProductVm objects to and from JSON objects with six capitalized keys. The init block
 * resolves one delegate adapter per property from the given Moshi, including a List adapter built
 * from a parameterized type, and builds the Options table used to match keys. fromJson fills local
 * nullable variables while it reads and skips unknown keys. After endObject it verifies that Id,
 * Name and IsCurrentVariant were present before constructing the object. toJson writes all six
 * keys in a fixed order and rejects a null root value.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.ParameterizedType
import com.squareup.moshi.internal.Util
class ProductVmJsonAdapter(moshi: Moshi) : JsonAdapter<ProductVm>() {
    private val options: JsonReader.Options
    private val idAdapter: JsonAdapter<Int>
    private val nameAdapter: JsonAdapter<String>
    private val isCurrentVariantAdapter: JsonAdapter<Boolean>
    private val isUnavailableAdapter: JsonAdapter<Boolean?>
    private val linkAdapter: JsonAdapter<String?>
    private val modifiersAdapter: JsonAdapter<List<ProductModifier>?>

    init {
        // The order of these names gives the indexes 0 to 5 matched in fromJson, so any change
        // here must be mirrored in the when branches.
        val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "IsCurrentVariant", "IsUnavailable", "Link", "Modifiers")
        this.options = options
        // javaPrimitiveType asks for the primitive int adapter, matching the non-null Int
        // property.
        val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
        this.idAdapter = idAdapter
        val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
        this.nameAdapter = nameAdapter
        val isCurrentVariantAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isCurrentVariant")
        this.isCurrentVariantAdapter = isCurrentVariantAdapter
        // javaObjectType asks for the boxed Boolean adapter, because isUnavailable is nullable,
        // unlike isCurrentVariant above.
        val isUnavailableAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isUnavailable")
        this.isUnavailableAdapter = isUnavailableAdapter
        val linkAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "link")
        this.linkAdapter = linkAdapter
        val modifierType = pl.velvirix.lib_service.model.ProductModifier::class.java
        // A List class alone would lose the element type, so a parameterized List<ProductModifier>
        // type is built so that Moshi returns a list adapter that reads each element as a
        // ProductModifier.
        val modifiersType: ParameterizedType = Types.newParameterizedType(List::class.java, modifierType)
        val modifiersAdapter: JsonAdapter<List<ProductModifier>?> = moshi.adapter(modifiersType, emptySet(), "modifiers")
        this.modifiersAdapter = modifiersAdapter
    }

    override fun toString(): String {
        val sb = StringBuilder(31).append("GeneratedJsonAdapter(").append("ProductVm").append(')')
        return sb.toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ProductVm {
        reader.beginObject()
        // Each local stays null until its key is read, which lets the checks after endObject tell
        // absent keys apart. A repeated key keeps its last value.
        var id: Int? = null
        var name: String? = null
        var isCurrentVariant: Boolean? = null
        var isUnavailable: Boolean? = null
        var link: String? = null
        var modifiers: List<ProductModifier>? = null
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails immediately, naming both the
                    // property and the JSON key.
                    if (id == null) id = throw Util.unexpectedNull("id", "Id", reader)
                }
                1 -> {
                    name = nameAdapter.fromJson(reader)
                    if (name == null) name = throw Util.unexpectedNull("name", "Name", reader)
                }
                2 -> {
                    isCurrentVariant = isCurrentVariantAdapter.fromJson(reader)
                    if (isCurrentVariant == null) isCurrentVariant = throw Util.unexpectedNull("isCurrentVariant", "IsCurrentVariant", reader)
                }
                3 -> {
                    // IsUnavailable, Link and Modifiers accept an explicit null or an absent key
                    // without any check.
                    isUnavailable = isUnavailableAdapter.fromJson(reader)
                }
                4 -> {
                    val linkValue = linkAdapter.fromJson(reader)
                    link = linkValue
                }
                5 -> {
                    val modifiersValue = modifiersAdapter.fromJson(reader)
                    modifiers = modifiersValue
                }
            }
        }
        reader.endObject()
        // Checks run in order Id, Name, IsCurrentVariant. For example,
        // {"Id":7,"Name":"Blue","Link":null} passes the first two checks and then fails here for
        // the missing isCurrentVariant.
        if (id == null) throw Util.missingProperty("id", "Id", reader)
        if (name == null) throw Util.missingProperty("name", "Name", reader)
        if (isCurrentVariant == null) throw Util.missingProperty("isCurrentVariant", "IsCurrentVariant", reader)
        // id.toInt() unboxes the Int that was held as nullable while reading.
        return ProductVm(
            id = id.toInt(), name = name, isCurrentVariant = isCurrentVariant,
            isUnavailable = isUnavailable, link = link, modifiers = modifiers
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ProductVm?) {
        // This adapter does not handle a null root itself; callers wanting nulls must use
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are written on every call, nullable ones included, in the same order as the
        // options table.
        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, value_.id)
        writer.name("Name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("IsCurrentVariant")
        isCurrentVariantAdapter.toJson(writer, value_.isCurrentVariant)
        writer.name("IsUnavailable")
        isUnavailableAdapter.toJson(writer, value_.isUnavailable)
        writer.name("Link")
        linkAdapter.toJson(writer, value_.link)
        writer.name("Modifiers")
        modifiersAdapter.toJson(writer, value_.modifiers)
        writer.endObject()
    }
}
