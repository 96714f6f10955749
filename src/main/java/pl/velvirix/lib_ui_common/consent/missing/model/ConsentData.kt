/*
 * ConsentData holds one consent's code, text, required flag and optional extended text, and moves
 * it through two channels: Android Parcel and kotlinx.serialization. For parcels, writeToParcel
 * writes the fields in a fixed order and createFromParcel reads them back in that same order.
 * toConsentData copies a service-layer Consent into this model. The nested Serializer gives the
 * four properties indices 0 to 3 and decodes them either in one fixed pass or index by index. A
 * bitmask records which elements arrived, and decoding fails with MissingFieldException unless all
 * four did.
 */
package pl.velvirix.lib_ui_common.consent.missing.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import pl.velvirix.lib_service.model.Consent

@Serializable(with = ConsentData.Serializer::class)
data class ConsentData(val code: String,
                       val text: String,
                       val required: Boolean,
                       val extendedText: String?): Parcelable {

    override fun describeContents() = DEFAULT_FLAGS

    /**
     * Parcel reads are positional, so this order must match createFromParcel exactly; changing one
     * side alone shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(text)
        // The Boolean is stored as 1 or 0; the reader treats any nonzero int as true.
        out.writeInt(if (required) 1 else 0)
        // writeString accepts null, so a missing extendedText round-trips as null through
        // readString.
        out.writeString(extendedText)
    }

    companion object CREATOR: Parcelable.Creator<ConsentData> {

        /**
         * The !! on code and text throws if the parcel holds null at those positions;
         * writeToParcel never writes null there because both properties are non-null.
         */
        override fun createFromParcel(source: Parcel) = ConsentData(
            code = source.readString()!!,
            text = source.readString()!!,
            required = source.readInt() != 0,
            extendedText = source.readString()
        )

        override fun newArray(size: Int): Array<ConsentData?> = arrayOfNulls(size)

        /**
         * Copies each Consent property unchanged, so the two types must keep matching property
         * types.
         */
        fun toConsentData(consent: Consent): ConsentData = ConsentData(
            code = consent.code,
            text = consent.text,
            required = consent.required,
            extendedText = consent.extendedText
        )

        private const val DEFAULT_FLAGS = 0
    }

    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    object Serializer: GeneratedSerializer<ConsentData> {

        // One bit per element; every element is required.
        private const val ALL_ELEMENTS_MASK = 0b1111

        /**
         * The element order here fixes indices 0 to 3, which deserialize, serialize and
         * childSerializers all rely on; reordering one place alone mismatches fields.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            "pl.velvirix.lib_ui_common.consent.missing.model.ConsentData"
        ) {
            element("code", String.serializer().descriptor)
            element("text", String.serializer().descriptor)
            element("required", Boolean.serializer().descriptor)
            // extendedText's value may be null, but the element is still required: input must
            // contain it, even as null.
            element("extendedText", String.serializer().nullable.descriptor)
        }

        override fun deserialize(decoder: Decoder): ConsentData {
            val descriptor = this.descriptor
            // Every beginStructure must be paired with the endStructure call after decoding.
            val reader = decoder.beginStructure(descriptor)
            var code: String? = null
            var text: String? = null
            var required: Boolean? = null
            var extendedText: String? = null
            // Bit i is set once element i has been read.
            var seen = 0
            // When the format promises all elements in descriptor order, each one is read once by
            // its index and all four bits are set at once.
            if (reader.decodeSequentially()) {
                code = reader.decodeStringElement(descriptor, 0)
                text = reader.decodeStringElement(descriptor, 1)
                required = reader.decodeBooleanElement(descriptor, 2)
                extendedText = reader.decodeNullableSerializableElement(descriptor, 3, String.serializer())
                seen = ALL_ELEMENTS_MASK
            } else {
                // Otherwise indices arrive in any order until DECODE_DONE; indices 0 to 3 set bits
                // 1, 2, 4 and 8, and a repeated index overwrites the earlier value.
                loop@ while (true) {
                    when (val index = reader.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            code = reader.decodeStringElement(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            text = reader.decodeStringElement(descriptor, 1)
                            seen = seen or 2
                        }
                        2 -> {
                            required = reader.decodeBooleanElement(descriptor, 2)
                            seen = seen or 4
                        }
                        3 -> {
                            extendedText = reader.decodeNullableSerializableElement(descriptor, 3, String.serializer(), extendedText)
                            seen = seen or 8
                        }
                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }
            }
            reader.endStructure(descriptor)
            // Example: if only code and required arrive, seen is 1 or 4 = 5; bits 1 and 3 are
            // clear, so the exception lists text and extendedText.
            if ((seen and ALL_ELEMENTS_MASK) != ALL_ELEMENTS_MASK) {
                val missingFields = (0 until descriptor.elementsCount)
                    .filter { (seen and (1 shl it)) == 0 }
                    .map { descriptor.getElementName(it) }
                throw MissingFieldException(missingFields, descriptor.serialName)
            }
            // The !! calls cannot fail here, because passing the mask check means each of these
            // was assigned from a non-null decode result.
            return ConsentData(code!!, text!!, required!!, extendedText)
        }

        /**
         * All four elements are written in index order, extendedText even when null, so the output
         * always satisfies deserialize's missing-field check.
         */
        override fun serialize(encoder: Encoder, value: ConsentData) {
            val descriptor = this.descriptor
            val writer = encoder.beginStructure(descriptor)
            writer.encodeStringElement(descriptor, 0, value.code)
            writer.encodeStringElement(descriptor, 1, value.text)
            writer.encodeBooleanElement(descriptor, 2, value.required)
            writer.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.extendedText)
            writer.endStructure(descriptor)
        }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            String.serializer(),
            Boolean.serializer(),
            String.serializer().nullable,
        )
    }
}
