/*
 * Reads and writes BestDiscountItemResponse as a JSON object with Moshi. fromJson gathers each
 * known key into a nullable local. A JSON null for a required property is rejected as soon as it
 * is read. After the object ends, any required property that never appeared is rejected, while
 * unknown keys are skipped. The three nullable properties accept both null and absence. toJson
 * writes all eleven keys in a fixed order, and each value type has one adapter, built once in the
 * constructor and shared across properties of that type.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant

class BestDiscountItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BestDiscountItemResponse>() {
    /**
     * Index order here is what selectName returns and must line up with the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id",
            "ProductDisplayName", "BoxPrice", "CatalogPrice", "Discount", "BoxRarity", "RolledDate",
            "WebUrl", "Photo", "CustomerName", "OmnibusPrice")

    /**
     * Shared by id, productDisplayName and customerName; the id label only names the property in
     * Moshi error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Double::class.java is the primitive double type, used for the two required prices.
     */
    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.java, emptySet(), "boxPrice")

    private val promotionGainAdapter: JsonAdapter<PromotionGain> =
            moshi.adapter(PromotionGain::class.java, emptySet(), "promotionGain")

    private val boxRarityAdapter: JsonAdapter<BoxRarity> =
            moshi.adapter(BoxRarity::class.java, emptySet(), "boxRarity")

    private val instantAdapter: JsonAdapter<Instant> =
            moshi.adapter(Instant::class.java, emptySet(), "rolledDate")

    /**
     * Same String type as stringAdapter, but typed nullable so webUrl may hold null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "webUrl")

    private val nullablePhotoAdapter: JsonAdapter<Photo?> =
            moshi.adapter(Photo::class.java, emptySet(), "photo")

    /**
     * javaObjectType gives the boxed Double so omnibusPrice can be null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "omnibusPrice")

    public override fun fromJson(reader: JsonReader): BestDiscountItemResponse {
        // Locals start null so that after the loop a null means the key never appeared.
        var id: String? = null
        var productDisplayName: String? = null
        var boxPrice: Double? = null
        var catalogPrice: Double? = null
        var promotionGain: PromotionGain? = null
        var boxRarity: BoxRarity? = null
        var rolledDate: Instant? = null
        var webUrl: String? = null
        var photo: Photo? = null
        var customerName: String? = null
        var omnibusPrice: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A present key with a JSON null fails here via unexpectedNull; a duplicate
                    // key overwrites the earlier value.
                    id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                }
                1 -> {
                    productDisplayName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productDisplayName", "ProductDisplayName", reader)
                }
                2 -> {
                    boxPrice = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boxPrice", "BoxPrice", reader)
                }
                3 -> {
                    catalogPrice = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("catalogPrice", "CatalogPrice", reader)
                }
                4 -> {
                    promotionGain = this.promotionGainAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionGain", "Discount", reader)
                }
                5 -> {
                    boxRarity = this.boxRarityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boxRarity", "BoxRarity", reader)
                }
                6 -> {
                    rolledDate = this.instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rolledDate", "RolledDate", reader)
                }
                // Optional properties keep a JSON null as null with no error.
                7 -> webUrl = this.nullableStringAdapter.fromJson(reader)
                8 -> photo = this.nullablePhotoAdapter.fromJson(reader)
                9 -> {
                    customerName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerName", "CustomerName", reader)
                }
                10 -> omnibusPrice = this.nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in order, so when several required keys are missing the error
        // names the first one, e.g. {} reports id.
        return BestDiscountItemResponse(
            id = id ?: throw Util.missingProperty("id", "Id", reader),
            productDisplayName = productDisplayName ?: throw
                    Util.missingProperty("productDisplayName", "ProductDisplayName", reader),
            boxPrice = boxPrice ?: throw Util.missingProperty("boxPrice", "BoxPrice", reader),
            catalogPrice = catalogPrice ?: throw Util.missingProperty("catalogPrice", "CatalogPrice", reader),
            promotionGain = promotionGain ?: throw Util.missingProperty("promotionGain", "Discount", reader),
            boxRarity = boxRarity ?: throw Util.missingProperty("boxRarity", "BoxRarity", reader),
            rolledDate = rolledDate ?: throw Util.missingProperty("rolledDate", "RolledDate", reader),
            webUrl = webUrl,
            photo = photo,
            customerName = customerName ?: throw Util.missingProperty("customerName", "CustomerName", reader),
            omnibusPrice = omnibusPrice
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BestDiscountItemResponse?) {
        // Callers that must write a null response wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including nulls for webUrl, photo and omnibusPrice, each handed to
        // its adapter.
        writer.beginObject()
        writer.name("Id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("ProductDisplayName")
        this.stringAdapter.toJson(writer, value_.productDisplayName)
        writer.name("BoxPrice")
        this.doubleAdapter.toJson(writer, value_.boxPrice)
        writer.name("CatalogPrice")
        this.doubleAdapter.toJson(writer, value_.catalogPrice)
        writer.name("Discount")
        this.promotionGainAdapter.toJson(writer, value_.promotionGain)
        writer.name("BoxRarity")
        this.boxRarityAdapter.toJson(writer, value_.boxRarity)
        writer.name("RolledDate")
        this.instantAdapter.toJson(writer, value_.rolledDate)
        writer.name("WebUrl")
        this.nullableStringAdapter.toJson(writer, value_.webUrl)
        writer.name("Photo")
        this.nullablePhotoAdapter.toJson(writer, value_.photo)
        writer.name("CustomerName")
        this.stringAdapter.toJson(writer, value_.customerName)
        writer.name("OmnibusPrice")
        this.nullableDoubleAdapter.toJson(writer, value_.omnibusPrice)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 is the exact length of the result: 21 + 24 + 1 characters.
        return buildString(46) {
            append("GeneratedJsonAdapter(")
            append("BestDiscountItemResponse")
            append(')')
        }
    }
}
