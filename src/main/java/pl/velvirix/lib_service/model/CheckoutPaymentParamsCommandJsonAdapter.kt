/*
 * Converts CheckoutPaymentParamsCommand to and from JSON with Moshi. The payment method goes to
 * one delegate adapter, and each Optional-wrapped payment variant goes to an adapter built for its
 * parameterised type. Reading records in a bitmask which of the three defaulted properties were
 * seen. When all three were seen it calls the primary constructor; otherwise it uses the
 * reflective default-arguments constructor, cached in constructorRef after the first lookup.
 * Writing emits all four keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.gojuno.koptional.Optional

class CheckoutPaymentParamsCommandJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckoutPaymentParamsCommand>() {

    @Volatile
    private var constructorRef: Constructor<CheckoutPaymentParamsCommand>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "PaymentMethodId",
            "InstallmentPayment",
            "GiftCardPayment",
            "TransferPayment",
        )

    private val paymentMethodIdAdapter: JsonAdapter<PaymentMethodType> = moshi.adapter(
        PaymentMethodType::class.java,
        emptySet(),
        "paymentMethodId",
    )

    /**
     * Optional needs its type argument at runtime, so the parameterised type is built explicitly
     * rather than taken from a plain class.
     */
    private val installmentPaymentAdapter: JsonAdapter<Optional<CheckoutInstallmentPaymentCommand>> =
        moshi.adapter(
            Types.newParameterizedType(
                Optional::class.java,
                CheckoutInstallmentPaymentCommand::class.java,
            ),
            emptySet(),
            "installmentPayment",
        )

    private val giftCardPaymentAdapter: JsonAdapter<Optional<CheckoutGiftCardPaymentCommand>> =
        moshi.adapter(
            Types.newParameterizedType(
                Optional::class.java,
                CheckoutGiftCardPaymentCommand::class.java,
            ),
            emptySet(),
            "giftCardPayment",
        )

    private val transferPaymentAdapter: JsonAdapter<Optional<TransferPayment>> =
        moshi.adapter(
            Types.newParameterizedType(
                Optional::class.java,
                TransferPayment::class.java,
            ),
            emptySet(),
            "transferPayment",
        )

    /**
     * PaymentMethodId is required and may not be null; the three payment variants may be absent or
     * null.
     */
    override fun fromJson(reader: JsonReader): CheckoutPaymentParamsCommand {
        var paymentMethodId: PaymentMethodType? = null
        var installmentPayment: Optional<CheckoutInstallmentPaymentCommand>? = null
        var giftCardPayment: Optional<CheckoutGiftCardPaymentCommand>? = null
        var transferPayment: Optional<TransferPayment>? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    paymentMethodId = paymentMethodIdAdapter.fromJson(reader)
                    if (paymentMethodId == null) {
                        throw Util.unexpectedNull("paymentMethodId", "PaymentMethodId", reader)
                    }
                }

                1 -> {
                    installmentPayment = installmentPaymentAdapter.fromJson(reader)
                    // Bit positions follow constructor parameter order. Bit 0 is paymentMethodId,
                    // which has no default and so is never cleared, and bits 1 to 3 are the three
                    // payment variants. A key given as JSON null still clears its bit.
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    giftCardPayment = giftCardPaymentAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    transferPayment = transferPaymentAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                -1 -> {
                    // Unknown keys and their values are skipped without changing the mask.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With all three optional keys present, -1 with bits 1, 2 and 3 cleared is 0xFFFFFFF1, so
        // the ordinary constructor suffices. With only TransferPayment present the mask is
        // 0xFFFFFFF7: bits 1 and 2 stay set, and the other branch runs.
        return if (mask0 == 0xfffffff1.toInt()) {
            CheckoutPaymentParamsCommand(
                paymentMethodId = paymentMethodId
                    ?: throw Util.missingProperty(
                        "paymentMethodId",
                        "PaymentMethodId",
                        reader,
                    ),
                installmentPayment = installmentPayment,
                giftCardPayment = giftCardPayment,
                transferPayment = transferPayment,
            )
        } else {
            // Some defaulted properties were absent, so the default-arguments constructor is used
            val localConstructor: Constructor<CheckoutPaymentParamsCommand> = this.constructorRef
                ?: CheckoutPaymentParamsCommand::class.java.getDeclaredConstructor(
                    PaymentMethodType::class.java,
                    Optional::class.java,
                    Optional::class.java,
                    Optional::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Set bits in mask0 tell the constructor which parameters to replace with their
            // defaults, and the trailing null fills the marker parameter. A missing
            // paymentMethodId throws before the constructor is invoked.
            localConstructor.newInstance(
                paymentMethodId
                    ?: throw Util.missingProperty(
                        "paymentMethodId",
                        "PaymentMethodId",
                        reader,
                    ),
                installmentPayment,
                giftCardPayment,
                transferPayment,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        checkoutPaymentParamsCommand: CheckoutPaymentParamsCommand?,
    ) {
        // Null objects are rejected instead of being written as JSON null.
        if (checkoutPaymentParamsCommand == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // A property left at its null default is still named here; whether that null pair reaches
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("PaymentMethodId")
        paymentMethodIdAdapter.toJson(
            writer,
            checkoutPaymentParamsCommand.paymentMethodId,
        )
        writer.name("InstallmentPayment")
        installmentPaymentAdapter.toJson(
            writer,
            checkoutPaymentParamsCommand.installmentPayment,
        )
        writer.name("GiftCardPayment")
        giftCardPaymentAdapter.toJson(
            writer,
            checkoutPaymentParamsCommand.giftCardPayment,
        )
        writer.name("TransferPayment")
        transferPaymentAdapter.toJson(
            writer,
            checkoutPaymentParamsCommand.transferPayment,
        )
        writer.endObject()
    }

    /**
     * Readable label for the adapter when printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(CheckoutPaymentParamsCommand)"
}
