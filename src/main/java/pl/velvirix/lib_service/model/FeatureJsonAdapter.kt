/*
 * Reads and writes Feature objects as JSON objects with capitalized keys, handing each field to an
 * adapter taken from the Moshi instance at construction. fromJson matches names against a fixed
 * option table and fills nullable locals. It then builds the object through the primary
 * constructor, or through Kotlin's synthetic default-arguments constructor, found by reflection
 * and cached, when any defaulted field was absent. toJson writes all eight properties in a fixed
 * order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class FeatureJsonAdapter(moshi: Moshi) : JsonAdapter<Feature>() {

    /**
     * The order of these names fixes the indices that selectName returns, so cases 0 to 7 in
     * fromJson must follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "FullName", "ShortName", "FilterName", "UnitName", "Type", "ValueGroups", "Description")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fullName")
    private val featureTypeAdapter: JsonAdapter<FeatureType> = moshi.adapter(FeatureType::class.java, emptySet(),
        "type")
    private val nullableListOfFeatureValueGroupAdapter: JsonAdapter<List<FeatureValueGroup>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FeatureValueGroup::class.java), emptySet(),
            "valueGroups")

    @Volatile
    private var constructorRef: Constructor<Feature>? = null

    override fun fromJson(reader: JsonReader): Feature {
        reader.beginObject()
        var id: String? = null
        var fullName: String? = null
        var shortName: String? = null
        var filterName: String? = null
        var unitName: String? = null
        var type: FeatureType? = null
        var valueGroups: List<FeatureValueGroup>? = null
        var description: String? = null

        // Each set bit marks a constructor parameter to default. Bits 2, 3 and 4 (values 4, 8 and
        // 16) belong to shortName, filterName and unitName, and each is cleared when its name is
        // read, even if the value is null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside the option table are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // An explicit JSON null throws here, while a missing FullName throws
                    // missingProperty only when the object is built.
                    fullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName", "FullName", reader)
                }
                2 -> {
                    shortName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    filterName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    unitName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    type = featureTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "Type", reader)
                }
                6 -> {
                    valueGroups = nullableListOfFeatureValueGroupAdapter.fromJson(reader)
                }
                7 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // -29 means every defaulted parameter (shortName, filterName, unitName) was present in the JSON
        if (mask == -29) {
            return Feature(
                id,
                fullName ?: throw Util.missingProperty("fullName", "FullName", reader),
                shortName,
                filterName,
                unitName,
                type ?: throw Util.missingProperty("type", "Type", reader),
                valueGroups,
                description)
        } else {
            // Example: JSON with only ShortName leaves mask at -5, so filterName and unitName keep
            // their bits and take their defaults. The constructor lookup is stored in
            // constructorRef, and concurrent first calls may both look it up and store the same
            // constructor.
            val localConstructor = constructorRef ?: Feature::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, FeatureType::class.java,
                List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
            }
            // The trailing null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                id,
                fullName ?: throw Util.missingProperty("fullName", "FullName", reader),
                shortName,
                filterName,
                unitName,
                type ?: throw Util.missingProperty("type", "Type", reader),
                valueGroups,
                description,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Feature?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        // Null values are passed to the writer, whose serializeNulls setting decides whether the
        // name and null appear.
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("FullName")
        stringAdapter.toJson(writer, value_.fullName)
        writer.name("ShortName")
        nullableStringAdapter.toJson(writer, value_.shortName)
        writer.name("FilterName")
        nullableStringAdapter.toJson(writer, value_.filterName)
        writer.name("UnitName")
        nullableStringAdapter.toJson(writer, value_.unitName)
        writer.name("Type")
        featureTypeAdapter.toJson(writer, value_.type)
        writer.name("ValueGroups")
        nullableListOfFeatureValueGroupAdapter.toJson(writer, value_.valueGroups)
        writer.name("Description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    /**
     * The capacity of 29 is the exact length of the resulting text.
     */
    override fun toString(): String = StringBuilder(29)
            .append("GeneratedJsonAdapter(").append("Feature").append(')').toString()
}
