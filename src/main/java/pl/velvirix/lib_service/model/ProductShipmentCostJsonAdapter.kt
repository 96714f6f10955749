/*
 * Converts ProductShipmentCost objects to and from JSON objects whose keys are capitalized
 * property names. The constructor asks the given Moshi once for a delegate adapter per property
 * and builds an Options table whose positions match the branches of fromJson. fromJson gathers
 * each value into a local nullable variable and skips unknown keys. Only after endObject does it
 * check that every required property arrived, and then it builds the data class. toJson writes the
 * same six keys in a fixed order through the same delegates and refuses a null root value.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.internal.Util
class ProductShipmentCostJsonAdapter(moshi: Moshi) : JsonAdapter<ProductShipmentCost>() {
    /**
     * The key order here fixes the indexes 0 to 5 that selectName returns, so reordering these
     * names means reordering the when branches in fromJson as well.
     */
    private val options: JsonReader.Options
    private val titleAdapter: JsonAdapter<String?>
    private val valueAdapter: JsonAdapter<Double>
    private val htmlAdapter: JsonAdapter<String?>
    private val shipmentMethodAdapter: JsonAdapter<ShipmentMethodType?>
    private val paymentMethodAdapter: JsonAdapter<PaymentMethodType?>
    private val targetAdapter: JsonAdapter<ProductShipmentCostTarget>


    init {
        val options: JsonReader.Options = JsonReader.Options.of("Title", "Value", "Html", "ShipmentMethod", "PaymentMethod", "Target")
        this.options = options
        val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
        this.titleAdapter = titleAdapter
        // javaPrimitiveType requests Moshi's adapter for primitive double rather than the boxed
        // Double one.
        val valueAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "value")
        this.valueAdapter = valueAdapter
        val htmlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "html")
        this.htmlAdapter = htmlAdapter
        val shipmentMethodAdapter: JsonAdapter<ShipmentMethodType?> = moshi.adapter(ShipmentMethodType::class.java, emptySet(), "shipmentMethod")
        this.shipmentMethodAdapter = shipmentMethodAdapter
        val paymentMethodAdapter: JsonAdapter<PaymentMethodType?> = moshi.adapter(PaymentMethodType::class.java, emptySet(), "paymentMethod")
        this.paymentMethodAdapter = paymentMethodAdapter
        val targetAdapter: JsonAdapter<ProductShipmentCostTarget> = moshi.adapter(ProductShipmentCostTarget::class.java, emptySet(), "target")
        this.targetAdapter = targetAdapter

    }

    override fun toString(): String {
        val sb = StringBuilder(41).append("GeneratedJsonAdapter(").append("ProductShipmentCost").append(')')
        return sb.toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ProductShipmentCost {
        reader.beginObject()
        // Each local stays null until its key is read, so null means "not seen yet" for the checks
        // after endObject. If a key appears twice, the later value overwrites the earlier one.
        var title: String? = null
        var value__: Double? = null
        var html: String? = null
        var shipmentMethod: ShipmentMethodType? = null
        var paymentMethod: PaymentMethodType? = null
        var target: ProductShipmentCostTarget? = null
        while (reader.hasNext()) {
            // selectName matches the next key against options without allocating a String, and
            // returns -1 for any key that is not in the table.
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    // On -1 the name has not been consumed yet, so it is skipped first and then
                    // its value. For example, "Extra":1 is dropped and reading continues with the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = titleAdapter.fromJson(reader)
                    // A required key that is present but holds JSON null fails right away, and the
                    // error names both the Kotlin property and the JSON key.
                    if (title == null) title = throw Util.unexpectedNull("title", "Title", reader)
                }
                1 -> {
                    value__ = valueAdapter.fromJson(reader)
                    if (value__ == null) value__ = throw Util.unexpectedNull("value__", "Value", reader)
                }
                2 -> {
                    // Html is the only optional property here: an explicit null or an absent key
                    // simply leaves html as null, with no check.
                    val htmlValue = htmlAdapter.fromJson(reader)
                    html = htmlValue
                    continue
                }
                3 -> {
                    shipmentMethod = shipmentMethodAdapter.fromJson(reader)
                    if (shipmentMethod == null) shipmentMethod = throw Util.unexpectedNull("shipmentMethod", "ShipmentMethod", reader)
                }
                4 -> {
                    paymentMethod = paymentMethodAdapter.fromJson(reader)
                    if (paymentMethod == null) paymentMethod = throw Util.unexpectedNull("paymentMethod", "PaymentMethod", reader)
                }
                5 -> {
                    target = targetAdapter.fromJson(reader)
                    if (target == null) target = throw Util.unexpectedNull("target", "Target", reader)
                }
            }
        }
        reader.endObject()
        // These checks run in declaration order, so an object lacking both Title and Target
        // reports only the missing title.
        if (title == null) throw Util.missingProperty("title", "Title", reader)
        if (value__ == null) throw Util.missingProperty("value__", "Value", reader)
        if (shipmentMethod == null) {
            throw Util.missingProperty("shipmentMethod", "ShipmentMethod", reader)
        }
        if (paymentMethod == null) {
            throw Util.missingProperty("paymentMethod", "PaymentMethod", reader)
        }
        if (target == null) {
            throw Util.missingProperty("target", "Target", reader)
        }
        return ProductShipmentCost(
            title = title, value = value__.toDouble(), html = html,
            shipmentMethod = shipmentMethod, paymentMethod = paymentMethod, target = target
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ProductShipmentCost?) {
        // This adapter does not accept a null root object itself; callers that need null must wrap
        // it with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as options, and every key is written, including Html
        // when it holds null. The writer's settings decide how that null appears.
        writer.name("Title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("Value")
        valueAdapter.toJson(writer, value_.value)
        writer.name("Html")
        htmlAdapter.toJson(writer, value_.html)
        writer.name("ShipmentMethod")
        shipmentMethodAdapter.toJson(writer, value_.shipmentMethod)
        writer.name("PaymentMethod")
        paymentMethodAdapter.toJson(writer, value_.paymentMethod)
        writer.name("Target")
        targetAdapter.toJson(writer, value_.target)
        writer.endObject()
    }
}
