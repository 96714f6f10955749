/*
 * Converts UpdateCheckoutParams to and from a JSON object with five capitalized keys, handing each
 * value to a Moshi adapter for Optional of that field's type. Reading matches key names against
 * options, keeps each value in a local, and clears one bit of mask0 for each key seen. The mask
 * then chooses between the plain constructor and the Kotlin defaults constructor, which is found
 * by reflection and cached in constructorRef. Writing always emits all five keys in the same
 * order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.gojuno.koptional.Optional

class UpdateCheckoutParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateCheckoutParams>() {
    /**
     * selectName returns the index of the matching name here, so this order must stay in step with
     * branches 0 to 4 in fromJson; any other key yields -1.
     */
    private val options = JsonReader.Options.of(
        "ShipmentParams",
        "PaymentParams",
        "InvoiceParams",
        "BuyerType",
        "Comment"
    )
    /**
     * The last argument names the property in Moshi's error reports; the four adapters below
     * follow the same pattern with their own element types.
     */
    private val shipmentParamsAdapter = moshi.adapter<Optional<ShipmentParamsCommandV3>>(
        Types.newParameterizedType(
            Optional::class.java, ShipmentParamsCommandV3::class.java
        ),
        emptySet(),
        "shipmentParams"
    )
    private val paymentParamsAdapter = moshi.adapter<Optional<CheckoutPaymentParamsCommand>>(
        Types.newParameterizedType(
            Optional::class.java, CheckoutPaymentParamsCommand::class.java
        ),
        emptySet(),
        "paymentParams"
    )
    private val invoiceParamsAdapter =
        moshi.adapter<Optional<CheckoutInvoiceParamsCommandV3>>(
            Types.newParameterizedType(
                Optional::class.java, CheckoutInvoiceParamsCommandV3::class.java
            ),
            emptySet(),
            "invoiceParams"
        )
    private val buyerTypeAdapter = moshi.adapter<Optional<BuyerType>>(
        Types.newParameterizedType(Optional::class.java, BuyerType::class.java),
        emptySet(),
        "buyerType"
    )
    private val commentAdapter = moshi.adapter<Optional<String>>(
        Types.newParameterizedType(Optional::class.java, String::class.java),
        emptySet(),
        "comment"
    )

    /**
     * Holds the defaults constructor once it has been looked up; marked volatile so a reference
     * stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateCheckoutParams>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UpdateCheckoutParams)"

    override fun fromJson(reader: JsonReader): UpdateCheckoutParams {
        var shipmentParamsAlias: Optional<ShipmentParamsCommandV3>? = null
        var paymentParamsAlias: Optional<CheckoutPaymentParamsCommand>? = null
        var invoiceParamsAlias: Optional<CheckoutInvoiceParamsCommandV3>? = null
        var buyerTypeAlias: Optional<BuyerType>? = null
        var commentAlias: Optional<String>? = null
        // Starts with every bit set, and bit i is cleared when the key at index i of options is
        // read, even if its value is JSON null. A repeated key just overwrites the local. A bit
        // still set later tells the defaults constructor to use that parameter's declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well as the name, or the next hasNext and
                    // selectName would start in the middle of it.
                    reader.skipValue()
                }
                0 -> {
                    shipmentParamsAlias = shipmentParamsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    paymentParamsAlias = paymentParamsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    invoiceParamsAlias = invoiceParamsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    buyerTypeAlias = buyerTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    commentAlias = commentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Seeing all five keys clears exactly the low five bits, giving 0xffffffe0, so the primary
        // constructor gets every value read. Example: if only ShipmentParams and Comment are
        // present, bits 0 and 4 are cleared, giving 0xffffffee. The else branch then runs, and
        // payment, invoice and buyer type take their defaults.
        return if (mask0 == 0xffffffe0.toInt()) {
            UpdateCheckoutParams(shipmentParamsAlias, paymentParamsAlias, invoiceParamsAlias, buyerTypeAlias, commentAlias)
        } else {
            // The defaults constructor takes the five values, then the int bitmask, then a marker
            // parameter; it is looked up on the first partial object and reused after that.
            val localConstructor: Constructor<UpdateCheckoutParams> = this.constructorRef ?:
            UpdateCheckoutParams::class.java.getDeclaredConstructor(
                Optional::class.java,
                Optional::class.java,
                Optional::class.java,
                Optional::class.java,
                Optional::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // For every parameter whose mask bit is still set, the passed value is replaced by
            // that parameter's default; null fills the marker slot.
            localConstructor.newInstance(
                shipmentParamsAlias,
                paymentParamsAlias,
                invoiceParamsAlias,
                buyerTypeAlias,
                commentAlias,
                mask0,
                null
            )
         }
    }

    override fun toJson(writer: JsonWriter, value: UpdateCheckoutParams?) {
        // A null value is rejected rather than written as JSON null; callers who want that must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        // Every key is written even when a property holds null; what appears for it is left to the
        // Optional adapter.
        writer.beginObject()
        writer.name("ShipmentParams")
        shipmentParamsAdapter.toJson(writer, value.shipmentParams)
        writer.name("PaymentParams")
        paymentParamsAdapter.toJson(writer, value.paymentParams)
        writer.name("InvoiceParams")
        invoiceParamsAdapter.toJson(writer, value.invoiceParams)
        writer.name("BuyerType")
        buyerTypeAdapter.toJson(writer, value.buyerType)
        writer.name("Comment")
        commentAdapter.toJson(writer, value.comment)
        writer.endObject()
    }
}
