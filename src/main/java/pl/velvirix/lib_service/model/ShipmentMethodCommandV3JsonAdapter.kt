/*
 * Converts ShipmentMethodCommandV3 to and from a JSON object, following the shape Moshi codegen
 * uses for a class marked generateAdapter, and Moshi finds it by this class name. Each property
 * gets its own delegate adapter, resolved once in the constructor. Reading fills local variables
 * and a bit mask of the optional keys seen, then calls either the primary constructor or the
 * Kotlin defaults constructor. Writing emits every key in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.gojuno.koptional.Optional
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
class ShipmentMethodCommandV3JsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShipmentMethodCommandV3>() {
    /**
     * The index order here drives the when branches in fromJson: selectName returns 0 for
     * DeliveryGroup up to 5 for NeonetPickupPoint, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "DeliveryGroup",
        "Courier",
        "InPost",
        "Department",
        "PolishPostDeliveryPoint",
        "NeonetPickupPoint"
    )

    private val deliveryGroupAdapter: JsonAdapter<ShipmentGroupType> =
        moshi.adapter(ShipmentGroupType::class.java, emptySet(), "deliveryGroup")

    /**
     * Optional is generic, so the lookup asks for the parameterized type
     * Optional<UpdateCourierShipment>, and the next four fields do the same. Moshi must be able to
     * supply an adapter for each of these types, or building this adapter fails.
     */
    private val courierAdapter: JsonAdapter<Optional<UpdateCourierShipment>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Optional::class.java,
                UpdateCourierShipment::class.java
            ), emptySet(), "courier"
        )

    private val inPostAdapter: JsonAdapter<Optional<UpdateInPostShipment>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Optional::class.java,
                UpdateInPostShipment::class.java
            ), emptySet(), "inPost"
        )

    private val departmentAdapter: JsonAdapter<Optional<UpdateDepartmentShipment>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Optional::class.java,
                UpdateDepartmentShipment::class.java
            ), emptySet(), "department"
        )

    private val polishPostDeliveryPointAdapter: JsonAdapter<Optional<UpdatePolishPostDeliveryPointShipment>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Optional::class.java,
                UpdatePolishPostDeliveryPointShipment::class.java
            ), emptySet(), "polishPostDeliveryPoint"
        )

    private val neonetPickupPointAdapter: JsonAdapter<Optional<UpdateNeonetPickupPointShipment>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Optional::class.java,
                UpdateNeonetPickupPointShipment::class.java
            ), emptySet(), "neonetPickupPoint"
        )

    @Volatile
    private var constructorRef: Constructor<ShipmentMethodCommandV3>? = null

    override fun fromJson(reader: JsonReader): ShipmentMethodCommandV3 {
        var deliveryGroup: ShipmentGroupType? = null
        var courier: Optional<UpdateCourierShipment>? = null
        var inPost: Optional<UpdateInPostShipment>? = null
        var department: Optional<UpdateDepartmentShipment>? = null
        var polishPostDeliveryPoint: Optional<UpdatePolishPostDeliveryPointShipment>? =
            null
        var neonetPickupPoint: Optional<UpdateNeonetPickupPointShipment>? = null

        // This is the mask for the Kotlin defaults constructor, where a set bit means "use this
        // parameter's default". Starting at -1 sets every bit, and each optional key that is read
        // clears the bit at its parameter index.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    deliveryGroup = deliveryGroupAdapter.fromJson(reader)
                    // DeliveryGroup is non-nullable and has no default, so an explicit JSON null
                    // fails here with the reader's path. An absent key fails later, through
                    // missingProperty.
                    if (deliveryGroup == null) {
                        throw Util.unexpectedNull(
                            "deliveryGroup", "DeliveryGroup",
                            reader
                        )
                    }
                }

                1 -> {
                    courier = courierAdapter.fromJson(reader)
                    // A key that is present clears its bit even when the value is JSON null, so
                    // whatever this read returns, including null, becomes the property value
                    // instead of the default.
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    inPost = inPostAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    department = departmentAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    polishPostDeliveryPoint = polishPostDeliveryPointAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    neonetPickupPoint = neonetPickupPointAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
            }
        }
        reader.endObject()
        // -63 is -1 with bits 2, 4, 8, 16 and 32 cleared (62 in total), which means all five
        // optional keys appeared, so no reflection is needed. Bit 0 is never cleared, because
        // deliveryGroup has no default.
        return if (mask0 == -63) {
            ShipmentMethodCommandV3(
                deliveryGroup = deliveryGroup ?: throw Util.missingProperty(
                    "deliveryGroup", "DeliveryGroup", reader
                ),
                courier = courier,
                inPost = inPost,
                department = department,
                polishPostDeliveryPoint = polishPostDeliveryPoint,
                neonetPickupPoint = neonetPickupPoint
            )
        } else {
            // Some optional fields were absent: use the synthetic defaults constructor with the mask
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ShipmentMethodCommandV3> =
                this.constructorRef ?: ShipmentMethodCommandV3::class.java.getDeclaredConstructor(
                    ShipmentGroupType::class.java,
                    Optional::class.java,
                    Optional::class.java,
                    Optional::class.java,
                    Optional::class.java,
                    Optional::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments follow the lookup above: six properties, then the mask, then null for
            // the marker. For example, if only DeliveryGroup and Courier appeared, mask0 is -3 and
            // the other four take their null defaults.
            localConstructor.newInstance(
                deliveryGroup ?: throw Util.missingProperty("deliveryGroup", "DeliveryGroup", reader),
                courier,
                inPost,
                department,
                polishPostDeliveryPoint,
                neonetPickupPoint,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ShipmentMethodCommandV3?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its property is null. Whether a null appears in the
        // output depends on the delegate adapter and on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("DeliveryGroup")
        deliveryGroupAdapter.toJson(writer, value_.deliveryGroup)
        writer.name("Courier")
        courierAdapter.toJson(writer, value_.courier)
        writer.name("InPost")
        inPostAdapter.toJson(writer, value_.inPost)
        writer.name("Department")
        departmentAdapter.toJson(writer, value_.department)
        writer.name("PolishPostDeliveryPoint")
        polishPostDeliveryPointAdapter.toJson(writer, value_.polishPostDeliveryPoint)
        writer.name("NeonetPickupPoint")
        neonetPickupPointAdapter.toJson(writer, value_.neonetPickupPoint)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"ShipmentMethodCommandV3"})"
    }
}
