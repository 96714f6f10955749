/*
 * Converts ProductCommentPhotoData to and from JSON with Moshi, using PascalCase keys. The
 * constructor gets one child adapter per field type from the given Moshi instance, and both
 * directions hand each field to those adapters. Reading fills nullable locals in whatever key
 * order the JSON uses and skips unknown keys. It builds the object only after the closing brace.
 * Writing emits all five keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductCommentPhotoDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductCommentPhotoData>() {
    /**
     * selectName returns an index into this list (0 for Photo up to 4 for Product), so the order
     * here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Photo", "ProductId", "CommentId", "Details", "Product")

    private val photoAdapter: JsonAdapter<Photo> =
        moshi.adapter(Photo::class.java, emptySet(), "photo")

    /**
     * One String adapter serves both ProductId and CommentId.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "productId")

    private val detailsAdapter: JsonAdapter<ProductCommentDetails> =
        moshi.adapter(ProductCommentDetails::class.java, emptySet(), "details")

    private val productAdapter: JsonAdapter<ProductCommentProductDetails> =
        moshi.adapter(ProductCommentProductDetails::class.java, emptySet(), "product")

    override fun fromJson(reader: JsonReader): ProductCommentPhotoData {
        var photo: Photo? = null
        var productId: String? = null
        var commentId: String? = null
        var details: ProductCommentDetails? = null
        var product: ProductCommentProductDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here at once, while an absent
                // key is only caught after the whole object is read.
                0 -> photo = photoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photo", "Photo", reader)
                1 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "ProductId", reader)
                2 -> commentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentId", "CommentId", reader)
                3 -> details = detailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details", "Details", reader)
                // Product is the one nullable field, so a JSON null here is stored as is instead
                // of raising an error.
                4 -> product = productAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys, index -1, are consumed with their values so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required field still null at this point never appeared in the object and is reported
        // as missing.
        return ProductCommentPhotoData(
            photo ?: throw Util.missingProperty("photo", "Photo", reader),
            productId ?: throw Util.missingProperty("productId", "ProductId", reader),
            commentId ?: throw Util.missingProperty("commentId", "CommentId", reader),
            details ?: throw Util.missingProperty("details", "Details", reader),
            product
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductCommentPhotoData?) {
        if (value == null) {
            // The adapter rejects a null top-level value; callers must wrap it with nullSafe to
            // accept one.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Photo")
        photoAdapter.toJson(writer, value.photo)
        writer.name("ProductId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("CommentId")
        stringAdapter.toJson(writer, value.commentId)
        writer.name("Details")
        detailsAdapter.toJson(writer, value.details)
        writer.name("Product")
        productAdapter.toJson(writer, value.product)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity is the exact result length: 21 characters for the prefix, 23 for the class
        // name and 1 for the closing parenthesis gives 45.
        return StringBuilder(45).append("GeneratedJsonAdapter(").append("ProductCommentPhotoData")
            .append(')').toString()
    }
}
