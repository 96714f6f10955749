/*
 * Converts ProductsToEvaluateQueryItem to and from JSON by hand, in the shape Moshi's code
 * generation produces. The constructor looks up one delegate adapter per nested type from the
 * given Moshi instance, and fromJson and writeItem route each property through them. Reading
 * accepts missing, null, repeated and unknown keys, while writing always emits all eight keys in a
 * fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductsToEvaluateQueryItemJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsToEvaluateQueryItem>() {
    /**
     * Key names must stay in the same order as the when branches in fromJson, because selectName
     * returns the position of the matched name in this list; for example "Producer" gives 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Order",
            "Id",
            "Name",
            "Producer",
            "MainPhoto",
            "WebUrl",
            "PriceInfo",
            "Group")

    private val orderAdapter: JsonAdapter<ProductsReviewsQueryItemOrder?> = moshi.adapter(ProductsReviewsQueryItemOrder::class.java,
            emptySet(), "order")

    /**
     * One String adapter is shared by Id, Name and WebUrl; the third argument only names the first
     * property it is looked up for.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val producerAdapter: JsonAdapter<ProducerHeader?> = moshi.adapter(ProducerHeader::class.java,
            emptySet(), "producer")

    private val mainPhotoAdapter: JsonAdapter<MainPhoto?> = moshi.adapter(MainPhoto::class.java,
            emptySet(), "mainPhoto")

    private val priceInfoAdapter: JsonAdapter<PriceInfo?> = moshi.adapter(PriceInfo::class.java,
            emptySet(), "priceInfo")

    private val groupAdapter: JsonAdapter<ProductsReviewsQueryItemGroup?> = moshi.adapter(ProductsReviewsQueryItemGroup::class.java,
            emptySet(), "group")


    override fun toJson(writer: JsonWriter, value: ProductsToEvaluateQueryItem?) {
        writeItem(writer, value)
    }

    /**
     * Every local starts as null and keeps that value when its key never appears, so an empty
     * object {} yields an item with all eight properties null.
     */
    override fun fromJson(reader: JsonReader): ProductsToEvaluateQueryItem {
        reader.beginObject()
        var order: ProductsReviewsQueryItemOrder? = null
        var id: String? = null
        var name: String? = null
        var producer: ProducerHeader? = null
        var mainPhoto: MainPhoto? = null
        var webUrl: String? = null
        var priceInfo: PriceInfo? = null
        var group: ProductsReviewsQueryItemGroup? = null

        while (reader.hasNext()) {
            // A repeated key is simply read again, and its later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> order = orderAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
                3 -> producer = producerAdapter.fromJson(reader)
                4 -> mainPhoto = mainPhotoAdapter.fromJson(reader)
                5 -> webUrl = stringAdapter.fromJson(reader)
                6 -> priceInfo = priceInfoAdapter.fromJson(reader)
                7 -> group = groupAdapter.fromJson(reader)


                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are skipped so the reader is positioned on the
                    // next key before hasNext is checked again.
                    reader.skipValue()
                }
                else -> {
                }
            }
        }
        // Consumes the closing brace, so a caller reading a list of items can move on to the next
        // element.
        reader.endObject()
        return ProductsToEvaluateQueryItem(order, id, name, producer, mainPhoto, webUrl, priceInfo, group)
    }

    /**
     * Holds the writing logic behind toJson; a null item is rejected rather than written as JSON
     * null, so nullable positions need this adapter wrapped with nullSafe().
     */
    fun writeItem(writer: JsonWriter, item: ProductsToEvaluateQueryItem?) {
        if (item == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null, each value going through the same
        // delegate adapter used for reading.
        writer.name("Order")
        orderAdapter.toJson(writer, item.order)

        writer.name("Id")
        stringAdapter.toJson(writer, item.id)

        writer.name("Name")
        stringAdapter.toJson(writer, item.name)

        writer.name("Producer")
        producerAdapter.toJson(writer, item.producer)

        writer.name("MainPhoto")
        mainPhotoAdapter.toJson(writer, item.mainPhoto)

        writer.name("WebUrl")
        stringAdapter.toJson(writer, item.webUrl)

        writer.name("PriceInfo")
        priceInfoAdapter.toJson(writer, item.priceInfo)

        writer.name("Group")
        groupAdapter.toJson(writer, item.group)

        writer.endObject()
    }


    override fun toString(): String {
        val count = "ProductsToEvaluateQueryItem".length
        // 21 is the length of "GeneratedJsonAdapter(" and the final 1 is for ')'; with the
        // 27-character type name the builder is sized to 49, exactly the output length.
        val capacity = 21 + count + 1
        return StringBuilder(capacity).append("GeneratedJsonAdapter(").append("ProductsToEvaluateQueryItem").append(')').toString()
    }
}
