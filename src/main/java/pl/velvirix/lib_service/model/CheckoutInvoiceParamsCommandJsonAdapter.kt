/*
 * Reads and writes CheckoutInvoiceParamsCommand as a JSON object with five keys, none of them
 * required. While reading, fromJson clears one bit in mask0 for each recognised key. When all five
 * keys were seen, it calls the primary constructor directly. Otherwise it looks up the Kotlin
 * defaults constructor by reflection, caches it in constructorRef, and passes it the mask, so
 * every property whose key was absent gets its declared default. toJson writes all five keys in a
 * fixed order, whatever their values.
 */
package pl.velvirix.lib_service.model

import com.gojuno.koptional.Optional
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class CheckoutInvoiceParamsCommandJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckoutInvoiceParamsCommand>() {
    private val options =
        JsonReader.Options.of(
            "ResourceId",
            "Name",
            "Address",
            "TaxNumber",
            "BuyerType",
        )

    /**
     * One adapter serves all three string properties: ResourceId, Name and TaxNumber.
     */
    private val nullableStringAdapter =
        moshi.adapter<Optional<String>?>(
            Types.newParameterizedType(
                Optional::class.java,
                String::class.java,
            ),
            emptySet(),
            "resourceId",
        )

    private val nullableAddressAdapter =
        moshi.adapter<Optional<CheckoutAddressCommand>?>(
            Types.newParameterizedType(
                Optional::class.java,
                CheckoutAddressCommand::class.java,
            ),
            emptySet(),
            "address",
        )

    private val nullableBuyerTypeAdapter =
        moshi.adapter<Optional<BuyerType>?>(
            Types.newParameterizedType(
                Optional::class.java,
                BuyerType::class.java,
            ),
            emptySet(),
            "buyerType",
        )

    /**
     * Volatile, so a constructor cached by one thread is visible to the others. If two threads
     * race here, each performs the same lookup and stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CheckoutInvoiceParamsCommand>? = null

    override fun fromJson(reader: JsonReader): CheckoutInvoiceParamsCommand {
        var resourceId: Optional<String>? = null
        var name: Optional<String>? = null
        var address: Optional<CheckoutAddressCommand>? = null
        var taxNumber: Optional<String>? = null
        var buyerType: Optional<BuyerType>? = null
        // All bits start set. Reading a key clears its bit: bit 0 for ResourceId, 1 for Name, 2
        // for Address, 3 for TaxNumber and 4 for BuyerType. A bit that is still set tells the
        // defaults constructor to use the default for that parameter. A key that is present but
        // holds null still clears its bit.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    resourceId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 0x0000001.inv())
                }
                1 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 0x0000002.inv())
                }
                2 -> {
                    address = this.nullableAddressAdapter.fromJson(reader)
                    mask0 = (mask0 and 0x0000004.inv())
                }
                3 -> {
                    taxNumber = this.nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 0x0000008.inv())
                }
                4 -> {
                    buyerType = this.nullableBuyerTypeAdapter.fromJson(reader)
                    mask0 = (mask0 and 0x0000010.inv())
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 4 of -1 leaves exactly 0xffffffe0. If only Name and Address were
        // read, mask0 is 0xfffffff9, so bits 0, 3 and 4 remain set and ResourceId, TaxNumber and
        // BuyerType take their defaults.
        if (mask0 == 0xffffffe0.toInt()) {
            return CheckoutInvoiceParamsCommand(
                resourceId = resourceId,
                name = name,
                address = address,
                taxNumber = taxNumber,
                buyerType = buyerType,
            )
        }
        // Some properties were absent: let the defaults constructor fill them in
        val localConstructor = this.constructorRef
        // The parameter list must match the data class constructor exactly: five Optional values
        // in declaration order, then the int mask, then the marker type.
        val constructor =
            localConstructor ?: CheckoutInvoiceParamsCommand::class.java.getDeclaredConstructor(
                Optional::class.java,
                Optional::class.java,
                Optional::class.java,
                Optional::class.java,
                Optional::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter, which exists only to make this constructor
        // signature distinct.
        return constructor.newInstance(
            resourceId,
            name,
            address,
            taxNumber,
            buyerType,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CheckoutInvoiceParamsCommand?,
    ) {
        // This adapter never writes JSON null itself; callers that need a null value must use
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ResourceId")
        this.nullableStringAdapter.toJson(writer, value_.resourceId)
        writer.name("Name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("Address")
        this.nullableAddressAdapter.toJson(writer, value_.address)
        writer.name("TaxNumber")
        this.nullableStringAdapter.toJson(writer, value_.taxNumber)
        writer.name("BuyerType")
        this.nullableBuyerTypeAdapter.toJson(writer, value_.buyerType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckoutInvoiceParamsCommand)"
}
