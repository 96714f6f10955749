/*
 * Converts ProductQueryCriteria to and from JSON with Moshi, by hand and without reflection.
 * Reading walks the JSON object once and matches each key against a fixed option table, whose
 * position picks the local variable to fill. Once the object ends, the criteria object is built
 * from those variables. Writing emits the same fifteen keys in that table's order. The per-type
 * adapters are fetched from the Moshi instance when the adapter is built and are reused for each
 * call.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductQueryCriteriaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductQueryCriteria>() {
    /**
     * Each key's position here is the index that fromJson's when branches test, so adding,
     * removing or reordering a key means changing those branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("GroupIds",
            "CategoryIds", "ProducerIds", "ProductIds", "SearchText", "SearchInDescription",
            "FeatureValueIds", "FeatureRanges", "PriceRange", "GuaranteeLengths", "Ean",
            "Departments", "AvailabilityStatus", "ProductMarks", "Expand")

    /**
     * This single String adapter serves all eleven string fields; the field name passed is
     * groupIds, though it reads every string.
     */
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet<Annotation>(), "groupIds")

    /**
     * The boxed Boolean type is used so the adapter matches the nullable Boolean property rather
     * than a primitive.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet<Annotation>(), "searchInDescription")

    private val rangeAdapter: JsonAdapter<Range?> =
            moshi.adapter(Range::class.java, emptySet<Annotation>(), "priceRange")

    private val availabilityStatusAdapter: JsonAdapter<AvailabilityStatus?> =
            moshi.adapter(AvailabilityStatus::class.java, emptySet<Annotation>(),
            "availabilityStatus")

    /**
     * Each local starts as null, so a key missing from the JSON leaves that property null. A key
     * that appears twice keeps its last value, since each match overwrites the variable.
     */
    override fun fromJson(reader: JsonReader): ProductQueryCriteria {
        var groupIds: String? = null
        var categoryIds: String? = null
        var producerIds: String? = null
        var productIds: String? = null
        var searchText: String? = null
        var searchInDescription: Boolean? = null
        var featureValueIds: String? = null
        var featureRanges: String? = null
        var priceRange: Range? = null
        var guaranteeLengths: String? = null
        var ean: String? = null
        var departments: String? = null
        var availabilityStatus: AvailabilityStatus? = null
        var productMarks: String? = null
        var expand: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 when the key is not one of the
            // fifteen names.
            when (reader.selectName(options)) {
                0 -> groupIds = stringAdapter.fromJson(reader)
                1 -> categoryIds = stringAdapter.fromJson(reader)
                2 -> producerIds = stringAdapter.fromJson(reader)
                3 -> productIds = stringAdapter.fromJson(reader)
                4 -> searchText = stringAdapter.fromJson(reader)
                5 -> searchInDescription = booleanAdapter.fromJson(reader)
                6 -> featureValueIds = stringAdapter.fromJson(reader)
                7 -> featureRanges = stringAdapter.fromJson(reader)
                8 -> priceRange = rangeAdapter.fromJson(reader)
                9 -> guaranteeLengths = stringAdapter.fromJson(reader)
                10 -> ean = stringAdapter.fromJson(reader)
                11 -> departments = stringAdapter.fromJson(reader)
                12 -> availabilityStatus = availabilityStatusAdapter.fromJson(reader)
                13 -> productMarks = stringAdapter.fromJson(reader)
                14 -> expand = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped, name first and then value, so extra fields from
                    // the server are ignored and do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must come after the loop has used up every name and value pair, or the reader
        // would be left inside the object.
        reader.endObject()
        return ProductQueryCriteria(
            groupIds = groupIds,
            categoryIds = categoryIds,
            producerIds = producerIds,
            productIds = productIds,
            searchText = searchText,
            searchInDescription = searchInDescription,
            featureValueIds = featureValueIds,
            featureRanges = featureRanges,
            priceRange = priceRange,
            guaranteeLengths = guaranteeLengths,
            ean = ean,
            departments = departments,
            availabilityStatus = availabilityStatus,
            productMarks = productMarks,
            expand = expand
        )
    }

    /**
     * All fifteen keys are written for every value, in options order. A null property is still
     * passed to its adapter, and whether its key then appears in the output depends on the
     * writer's null setting.
     */
    override fun toJson(writer: JsonWriter, value: ProductQueryCriteria?) {
        // A null criteria object is rejected here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GroupIds")
        stringAdapter.toJson(writer, value.groupIds)
        writer.name("CategoryIds")
        stringAdapter.toJson(writer, value.categoryIds)
        writer.name("ProducerIds")
        stringAdapter.toJson(writer, value.producerIds)
        writer.name("ProductIds")
        stringAdapter.toJson(writer, value.productIds)
        writer.name("SearchText")
        stringAdapter.toJson(writer, value.searchText)
        writer.name("SearchInDescription")
        booleanAdapter.toJson(writer, value.searchInDescription)
        writer.name("FeatureValueIds")
        stringAdapter.toJson(writer, value.featureValueIds)
        writer.name("FeatureRanges")
        stringAdapter.toJson(writer, value.featureRanges)
        writer.name("PriceRange")
        rangeAdapter.toJson(writer, value.priceRange)
        writer.name("GuaranteeLengths")
        stringAdapter.toJson(writer, value.guaranteeLengths)
        writer.name("Ean")
        stringAdapter.toJson(writer, value.ean)
        writer.name("Departments")
        stringAdapter.toJson(writer, value.departments)
        writer.name("AvailabilityStatus")
        availabilityStatusAdapter.toJson(writer, value.availabilityStatus)
        writer.name("ProductMarks")
        stringAdapter.toJson(writer, value.productMarks)
        writer.name("Expand")
        stringAdapter.toJson(writer, value.expand)
        writer.endObject()
    }

    /**
     * The buffer starts with room for 42 characters, which fits the fixed text built below.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ProductQueryCriteria").append(')')
    }
}
