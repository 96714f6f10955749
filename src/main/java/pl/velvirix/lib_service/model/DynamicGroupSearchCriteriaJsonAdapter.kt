/*
 * Reads and writes DynamicGroupSearchCriteria as a flat JSON object. fromJson starts every field
 * at null, fills in whichever keys appear in any order, and builds the object only after the
 * closing brace is consumed, so absent keys simply stay null. toJson emits all eight keys on every
 * call, in a fixed order. Two delegate adapters, fetched from Moshi once at construction, do the
 * per-value work.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DynamicGroupSearchCriteriaJsonAdapter(moshi: Moshi) :
    JsonAdapter<DynamicGroupSearchCriteria>() {
    /**
     * The index order here is the contract for the when branches in fromJson: position 0 is
     * GroupIds and position 7 is PriceRange, so reordering this list without the branches assigns
     * values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "GroupIds",
        "CategoryIds",
        "ProducerIds",
        "ProductIds",
        "SearchText",
        "FeatureValueIds",
        "FeatureRanges",
        "PriceRange"
    )

    /**
     * One String adapter serves all seven string keys, even though it is labelled groupIds.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "groupIds"
    )

    private val rangeAdapter: JsonAdapter<Range?> = moshi.adapter(
        Range::class.java,
        emptySet(), "priceRange"
    )

    override fun fromJson(reader: JsonReader): DynamicGroupSearchCriteria {
        reader.beginObject()

        var groupIds: String? = null
        var categoryIds: String? = null
        var producerIds: String? = null
        var productIds: String? = null
        var searchText: String? = null
        var featureValueIds: String? = null
        var featureRanges: String? = null
        var priceRange: Range? = null

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; for example, SearchText "a" followed by
            // SearchText "b" leaves searchText as "b".
            when (reader.selectName(options)) {
                0 -> groupIds = stringAdapter.fromJson(reader)
                1 -> categoryIds = stringAdapter.fromJson(reader)
                2 -> producerIds = stringAdapter.fromJson(reader)
                3 -> productIds = stringAdapter.fromJson(reader)
                4 -> searchText = stringAdapter.fromJson(reader)
                5 -> featureValueIds = stringAdapter.fromJson(reader)
                6 -> featureRanges = stringAdapter.fromJson(reader)
                7 -> priceRange = rangeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DynamicGroupSearchCriteria(
            groupIds, categoryIds, producerIds, productIds,
            searchText, featureValueIds, featureRanges, priceRange
        )
    }

    /**
     * A null top-level value is rejected here rather than written as JSON null; callers that need
     * null output must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: DynamicGroupSearchCriteria?) {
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
        writer.name("FeatureValueIds")
        stringAdapter.toJson(writer, value.featureValueIds)
        writer.name("FeatureRanges")
        stringAdapter.toJson(writer, value.featureRanges)
        writer.name("PriceRange")
        rangeAdapter.toJson(writer, value.priceRange)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DynamicGroupSearchCriteria)"
    }
}
