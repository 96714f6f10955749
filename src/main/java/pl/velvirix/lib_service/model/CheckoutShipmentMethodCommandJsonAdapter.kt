package pl.velvirix.lib_service.model

import com.microsoft.clarity.ec.b
import com.microsoft.clarity.so.c
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

/**
 * Every field is optional. Which keys appeared is tracked in a bit mask, so the ones that did not
 * appear get the class defaults.
 */
class CheckoutShipmentMethodCommandJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutShipmentMethodCommand>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "ShipmentMethodId",
            "ShipperId",
            "DeliveryDate",
            "DeliveryPoint",
            "Department",
        )
    private val nullableBAndShipmentMethodTypeNullableAnyAdapter: JsonAdapter<b<ShipmentMethodType>?> =
        moshi.adapter(
            Types.newParameterizedType(b::class.java, ShipmentMethodType::class.java),
            emptySet(),
            "shipmentMethodId",
        )
    private val nullableBAndShipperCodeNullableAnyAdapter: JsonAdapter<b<ShipperCode>?> =
        moshi.adapter(
            Types.newParameterizedType(b::class.java, ShipperCode::class.java),
            emptySet(),
            "shipperId",
        )
    private val nullableBAndStringNullableAnyAdapter: JsonAdapter<b<String?>?> =
        moshi.adapter(
            Types.newParameterizedType(b::class.java, String::class.java),
            emptySet(),
            "deliveryDate",
        )
    private val nullableBAndCheckoutDeliveryPointCommandNullableAnyAdapter: JsonAdapter<b<CheckoutDeliveryPointCommand>?> =
        moshi.adapter(
            Types.newParameterizedType(b::class.java, CheckoutDeliveryPointCommand::class.java),
            emptySet(),
            "deliveryPoint",
        )
    private val nullableBAndCheckoutDepartmentCommandNullableAnyAdapter: JsonAdapter<b<CheckoutDepartmentCommand>?> =
        moshi.adapter(
            Types.newParameterizedType(b::class.java, CheckoutDepartmentCommand::class.java),
            emptySet(),
            "department",
        )

    /**
     * Volatile so a constructor found by one thread is seen by the others. A race between threads
     * only repeats the lookup.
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
        reader.b()
        // Starts with all bits set. Bits 0x01, 0x02, 0x04, 0x08 and 0x10 are cleared as
        // ShipmentMethodId, ShipperId, DeliveryDate, DeliveryPoint and Department are read. An
        // explicit JSON null still clears its bit.
        var mask0 = -1
        var shipmentMethodId: b<ShipmentMethodType>? = null
        var shipperId: b<ShipperCode>? = null
        var deliveryDate: b<String?>? = null
        var deliveryPoint: b<CheckoutDeliveryPointCommand>? = null
        var department: b<CheckoutDepartmentCommand>? = null
        // A repeated key overwrites the earlier value; its bit is already clear.
        while (reader.f()) {
            when (reader.u(options)) {
                -1 -> {
                    reader.z()
                    reader.B()
                }
                0 -> {
                    shipmentMethodId = nullableBAndShipmentMethodTypeNullableAnyAdapter.fromJson(reader)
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
        reader.d()
        // 0xffffffe0 is -1 with the five low bits cleared, meaning every key was present. For
        // example, if only ShipperId and Department appear, the mask is 0xffffffed, leaving 0x01,
        // 0x04 and 0x08 set.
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
                    b::class.java,
                    b::class.java,
                    b::class.java,
                    b::class.java,
                    b::class.java,
                    Int::class.javaPrimitiveType,
                    c.c,
                ).also { this.constructorCache = it }
            // The Int argument receives mask0. For each set bit, Kotlin substitutes that
            // parameter's declared default, so the value passed in that position is ignored. The
            // final argument is passed as null.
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

    fun writeCommand(
        writer: JsonWriter,
        command: CheckoutShipmentMethodCommand?,
    ) {
        // A null input throws. Wrap the adapter with nullSafe() to write null.
        if (command == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are handed to the writer in this order, even when a property is null.
        writer.b()
        writer.i("ShipmentMethodId")
        nullableBAndShipmentMethodTypeNullableAnyAdapter.toJson(writer, command.shipmentMethodId)
        writer.i("ShipperId")
        nullableBAndShipperCodeNullableAnyAdapter.toJson(writer, command.shipperId)
        writer.i("DeliveryDate")
        nullableBAndStringNullableAnyAdapter.toJson(writer, command.deliveryDate)
        writer.i("DeliveryPoint")
        nullableBAndCheckoutDeliveryPointCommandNullableAnyAdapter.toJson(writer, command.deliveryPoint)
        writer.i("Department")
        nullableBAndCheckoutDepartmentCommandNullableAnyAdapter.toJson(writer, command.department)
        writer.e()
    }

    override fun toString(): String {
        // Capacity 51 = 21 for "GeneratedJsonAdapter(" + 29 for "CheckoutShipmentMethodCommand" +
        // 1 for ")".
        return StringBuilder(51)
            .append("GeneratedJsonAdapter(")
            .append("CheckoutShipmentMethodCommand")
            .append(')').toString()
    }
}
