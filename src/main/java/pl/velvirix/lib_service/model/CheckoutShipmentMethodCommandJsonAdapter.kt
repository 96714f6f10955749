/*
 * Converts CheckoutShipmentMethodCommand to and from JSON. A bit mask tracks which of the five
 * keys appeared. If every key was present, fromJson calls the constructor directly. Otherwise it
 * calls the Kotlin defaults constructor, which it looks up by reflection once and caches. toJson
 * delegates to writeCommand, which writes all five keys in declaration order.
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

class CheckoutShipmentMethodCommandJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutShipmentMethodCommand>() {
    /**
     * The position of each key here is both its branch number in fromJson and its bit in mask0, so
     * index 2 (DeliveryDate) clears 0x4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "ShipmentMethodId",
            "ShipperId",
            "DeliveryDate",
            "DeliveryPoint",
            "Department",
        )
    /**
     * Each property gets its own adapter for Optional parameterized with its element type, so a
     * single raw Optional adapter could not serve them all.
     */
    private val nullableBAndShipmentMethodTypeNullableAnyAdapter: JsonAdapter<Optional<ShipmentMethodType>?> =
        moshi.adapter(
            Types.newParameterizedType(Optional::class.java, ShipmentMethodType::class.java),
            emptySet(),
            "shipmentMethodId",
        )
    private val nullableBAndShipperCodeNullableAnyAdapter: JsonAdapter<Optional<ShipperCode>?> =
        moshi.adapter(
            Types.newParameterizedType(Optional::class.java, ShipperCode::class.java),
            emptySet(),
            "shipperId",
        )
    private val nullableBAndStringNullableAnyAdapter: JsonAdapter<Optional<String>?> =
        moshi.adapter(
            Types.newParameterizedType(Optional::class.java, String::class.java),
            emptySet(),
            "deliveryDate",
        )
    private val nullableBAndCheckoutDeliveryPointCommandNullableAnyAdapter: JsonAdapter<Optional<CheckoutDeliveryPointCommand>?> =
        moshi.adapter(
            Types.newParameterizedType(Optional::class.java, CheckoutDeliveryPointCommand::class.java),
            emptySet(),
            "deliveryPoint",
        )
    private val nullableBAndCheckoutDepartmentCommandNullableAnyAdapter: JsonAdapter<Optional<CheckoutDepartmentCommand>?> =
        moshi.adapter(
            Types.newParameterizedType(Optional::class.java, CheckoutDepartmentCommand::class.java),
            emptySet(),
            "department",
        )

    /**
     * Volatile so that a constructor stored by one thread is seen by others. Concurrent first
     * calls may each look it up and store it.
     */
    @Volatile
    private var constructorCache: Constructor<CheckoutShipmentMethodCommand>? = null

    override fun toJson(
        writer: JsonWriter,
        value: CheckoutShipmentMethodCommand?,
    ) {
        writeCommand(
            writer = writer,
            command = value,
        )
    }

    override fun fromJson(
        reader: JsonReader,
    ): CheckoutShipmentMethodCommand {
        reader.beginObject()
        // -1 sets every bit. A set bit for a parameter means "use its default", and reading that
        // key clears the bit.
        var mask0 = -1
        var shipmentMethodId: Optional<ShipmentMethodType>? = null
        var shipperId: Optional<ShipperCode>? = null
        var deliveryDate: Optional<String>? = null
        var deliveryPoint: Optional<CheckoutDeliveryPointCommand>? = null
        var department: Optional<CheckoutDepartmentCommand>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    shipmentMethodId = nullableBAndShipmentMethodTypeNullableAnyAdapter.fromJson(reader)
                    // The value is stored even when the adapter returns null; clearing bit 0
                    // records only that the key was seen.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    shipperId = nullableBAndShipperCodeNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    deliveryDate = nullableBAndStringNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    deliveryPoint = nullableBAndCheckoutDeliveryPointCommandNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    department = nullableBAndCheckoutDepartmentCommandNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means bits 0 to 4 are all cleared, so every key was read and no default is
        // needed.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CheckoutShipmentMethodCommand(
                shipmentMethodId = shipmentMethodId,
                shipperId = shipperId,
                deliveryDate = deliveryDate,
                deliveryPoint = deliveryPoint,
                department = department,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CheckoutShipmentMethodCommand> =
                this.constructorCache ?:
                CheckoutShipmentMethodCommand::class.java.getDeclaredConstructor(
                    Optional::class.java,
                    Optional::class.java,
                    Optional::class.java,
                    Optional::class.java,
                    Optional::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorCache = it }
            // The remaining set bits select the declared null defaults. For example, with only
            // ShipperId read, mask0 is 0xfffffffd, so four parameters take their defaults. The
            // trailing null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                shipmentMethodId,
                shipperId,
                deliveryDate,
                deliveryPoint,
                department,
                mask0,
                null,
            )
        }
    }

    /**
     * A null command throws. Otherwise all five names are written in options order, each followed
     * by its Optional adapter's output, nulls included.
     */
    fun writeCommand(
        writer: JsonWriter,
        command: CheckoutShipmentMethodCommand?,
    ) {
        if (command == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ShipmentMethodId")
        nullableBAndShipmentMethodTypeNullableAnyAdapter.toJson(writer, command.shipmentMethodId)
        writer.name("ShipperId")
        nullableBAndShipperCodeNullableAnyAdapter.toJson(writer, command.shipperId)
        writer.name("DeliveryDate")
        nullableBAndStringNullableAnyAdapter.toJson(writer, command.deliveryDate)
        writer.name("DeliveryPoint")
        nullableBAndCheckoutDeliveryPointCommandNullableAnyAdapter.toJson(writer, command.deliveryPoint)
        writer.name("Department")
        nullableBAndCheckoutDepartmentCommandNullableAnyAdapter.toJson(writer, command.department)
        writer.endObject()
    }

    override fun toString(): String {
        // 51 is 21 for the prefix, 29 for "CheckoutShipmentMethodCommand" and 1 for the closing
        // parenthesis.
        return StringBuilder(51)
            .append("GeneratedJsonAdapter(")
            .append("CheckoutShipmentMethodCommand")
            .append(')').toString()
    }
}
