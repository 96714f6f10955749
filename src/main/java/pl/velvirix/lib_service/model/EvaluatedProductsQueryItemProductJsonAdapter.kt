/*
 * Converts EvaluatedProductsQueryItemProduct to and from JSON by handing each of its seven keys to
 * an adapter fetched once from Moshi at construction. Every property is optional, so reading never
 * fails over a missing key: absent keys leave null, unknown keys are skipped, and the product is
 * built from whatever was found. Writing emits all seven keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EvaluatedProductsQueryItemProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EvaluatedProductsQueryItemProduct>() {
    /**
     * The index of each name must match the when branches in fromJson, from 0 for "Id" to 6 for
     * "Group".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "Producer",
            "MainPhoto", "WebUrl", "PriceInfo", "Group")

    /**
     * Shared by id, name and webUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val producerHeaderAdapter: JsonAdapter<ProducerHeader> =
            moshi.adapter(ProducerHeader::class.java, emptySet(), "producer")

    private val mainPhotoAdapter: JsonAdapter<MainPhoto> = moshi.adapter(MainPhoto::class.java,
            emptySet(), "mainPhoto")

    private val priceInfoAdapter: JsonAdapter<PriceInfo> = moshi.adapter(PriceInfo::class.java,
            emptySet(), "priceInfo")

    private val groupAdapter: JsonAdapter<ProductsReviewsQueryItemGroup> =
            moshi.adapter(ProductsReviewsQueryItemGroup::class.java, emptySet(), "group")

    /**
     * A null product raises NullPointerException instead of being written as JSON null, so wrap
     * with nullSafe() when null output is needed. Keys are written even when their property is
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: EvaluatedProductsQueryItemProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("Producer")
        producerHeaderAdapter.toJson(writer, value_.producer)
        writer.name("MainPhoto")
        mainPhotoAdapter.toJson(writer, value_.mainPhoto)
        writer.name("WebUrl")
        stringAdapter.toJson(writer, value_.webUrl)
        writer.name("PriceInfo")
        priceInfoAdapter.toJson(writer, value_.priceInfo)
        writer.name("Group")
        groupAdapter.toJson(writer, value_.group)
        writer.endObject()
    }

    /**
     * A repeated key keeps its last value, and an empty object {} yields a product with all seven
     * properties null.
     */
    override fun fromJson(reader: JsonReader): EvaluatedProductsQueryItemProduct {
        var idValue: String? = null
        var nameValue: String? = null
        var producerValue: ProducerHeader? = null
        var mainPhotoValue: MainPhoto? = null
        var webUrlValue: String? = null
        var priceInfoValue: PriceInfo? = null
        var groupValue: ProductsReviewsQueryItemGroup? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> idValue = stringAdapter.fromJson(reader)
                1 -> nameValue = stringAdapter.fromJson(reader)
                2 -> producerValue = producerHeaderAdapter.fromJson(reader)
                3 -> mainPhotoValue = mainPhotoAdapter.fromJson(reader)
                4 -> webUrlValue = stringAdapter.fromJson(reader)
                5 -> priceInfoValue = priceInfoAdapter.fromJson(reader)
                6 -> groupValue = groupAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The positional arguments must stay in the constructor's order: id, name, producer,
        // mainPhoto, webUrl, priceInfo, group.
        return EvaluatedProductsQueryItemProduct(
            idValue,
            nameValue,
            producerValue,
            mainPhotoValue,
            webUrlValue,
            priceInfoValue,
            groupValue
        )
    }

    /**
     * The capacity of 55 equals 21 + 33 + 1, the exact length of the string built.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("EvaluatedProductsQueryItemProduct").append(')')
    }
}
