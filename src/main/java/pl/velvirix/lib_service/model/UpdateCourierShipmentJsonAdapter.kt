/*
 * Reads and writes UpdateCourierShipment as a JSON object with keys DeliveryDateRange, Shipper and
 * LegoDeliveryOnTime, each passed to a Moshi adapter for Optional of its type. fromJson clears one
 * bit of mask0 for each known key it reads and skips all other keys. When all three keys were
 * seen, it calls the plain constructor; otherwise it calls the defaults constructor cached in
 * constructorRef, which sets absent fields to null. toJson always writes the three keys in this
 * order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.time.Instant
import com.squareup.moshi.internal.Util
import com.gojuno.koptional.Optional

class UpdateCourierShipmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateCourierShipment>() {
    private val options = JsonReader.Options.of(
        "DeliveryDateRange",
        "Shipper",
        "LegoDeliveryOnTime"
    )
    /**
     * The date range is an Optional wrapping a list of Instant, so its type is built by nesting
     * one parameterized type inside another; how each Instant is read is left to whatever adapter
     * the Moshi instance supplies.
     */
    private val deliveryDateRangeAdapter = moshi.adapter<Optional<List<Instant>>>(
        Types.newParameterizedType(
            Optional::class.java,
            Types.newParameterizedType(List::class.java, Instant::class.java)
        ),
        emptySet(),
        "deliveryDateRange"
    )
    private val shipperAdapter = moshi.adapter<Optional<ShipperCode>>(
        Types.newParameterizedType(Optional::class.java, ShipperCode::class.java),
        emptySet(),
        "shipper"
    )
    private val legoDeliveryOnTimeAdapter = moshi.adapter<Optional<String>>(
        Types.newParameterizedType(Optional::class.java, String::class.java),
        emptySet(),
        "legoDeliveryOnTime"
    )

    @Volatile
    private var constructorRef: Constructor<UpdateCourierShipment>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UpdateCourierShipment)"

    override fun fromJson(reader: JsonReader): UpdateCourierShipment {
        var deliveryDateRangeAlias: Optional<List<Instant>>? = null
        var shipperAlias: Optional<ShipperCode>? = null
        var legoDeliveryOnTimeAlias: Optional<String>? = null
        // Bits 0, 1 and 2 stand for the keys at those indices of options and are cleared as each
        // key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deliveryDateRangeAlias = deliveryDateRangeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    shipperAlias = shipperAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    legoDeliveryOnTimeAlias = legoDeliveryOnTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 are all cleared. Example: a body with only Shipper clears
        // bit 1 and leaves 0xfffffffd, so the defaults constructor gets that mask and sets
        // deliveryDateRange and legoDeliveryOnTime to null.
        return if (mask0 == 0xfffffff8.toInt()) {
            UpdateCourierShipment(deliveryDateRangeAlias, shipperAlias, legoDeliveryOnTimeAlias)
        } else {
            // Looked up once and then stored; its parameters are the three properties, the int
            // mask and the marker type.
            val localConstructor: Constructor<UpdateCourierShipment> = this.constructorRef ?:
            UpdateCourierShipment::class.java.getDeclaredConstructor(
                Optional::class.java,
                Optional::class.java,
                Optional::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                deliveryDateRangeAlias,
                shipperAlias,
                legoDeliveryOnTimeAlias,
                mask0,
                null
            )
         }
    }

    override fun toJson(writer: JsonWriter, value: UpdateCourierShipment?) {
        // A null value throws here; the adapter must be wrapped with nullSafe() to emit JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("DeliveryDateRange")
        deliveryDateRangeAdapter.toJson(writer, value.deliveryDateRange)
        writer.name("Shipper")
        shipperAdapter.toJson(writer, value.shipper)
        writer.name("LegoDeliveryOnTime")
        legoDeliveryOnTimeAdapter.toJson(writer, value.legoDeliveryOnTime)
        writer.endObject()
    }
}
