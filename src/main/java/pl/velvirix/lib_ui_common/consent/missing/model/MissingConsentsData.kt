/*
 * MissingConsentsData wraps a list of ConsentData and carries it through Android parcels and
 * kotlinx.serialization. In a parcel, the list size comes first, followed by each consent written
 * by ConsentData.writeToParcel. createFromParcel reads the size and then calls
 * ConsentData.createFromParcel that many times, so this format depends on ConsentData's field
 * order. The nested Serializer has a single element, consents, encoded with
 * ListSerializer(ConsentData.Serializer). It uses the same one-bit-per-element missing-field check
 * as ConsentData.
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
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@Serializable(with = MissingConsentsData.Serializer::class)
data class MissingConsentsData(val consents: List<ConsentData>): Parcelable {

    override fun describeContents() = DEFAULT_FLAGS

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The size prefix is the only thing that tells the reader how many entries follow.
        // Example: two consents give int 2, then four fields for the first and four for the
        // second.
        out.writeInt(consents.size)
        consents.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR: Parcelable.Creator<MissingConsentsData> {

        override fun createFromParcel(source: Parcel): MissingConsentsData {
            // An empty list writes 0, which yields an empty ArrayList because repeat runs zero
            // times.
            val size = source.readInt()
            return MissingConsentsData(
                consents = ArrayList<ConsentData>(size).apply {
                    repeat(size) {
                        // Each call reads exactly one consent's fields from the parcel's current
                        // position, so entries come back in the order they were written.
                        add(ConsentData.createFromParcel(source))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<MissingConsentsData?> = arrayOfNulls(size)

        private const val DEFAULT_FLAGS = 0
    }

    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    object Serializer: GeneratedSerializer<MissingConsentsData> {

        // One bit per element; every element is required.
        private const val ALL_ELEMENTS_MASK = 1

        /**
         * The one element, consents, is index 0, matching serializers[0] in deserialize and
         * serialize.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            "pl.velvirix.lib_ui_common.consent.missing.model.MissingConsentsData"
        ) { element("consents", ListSerializer(ConsentData.Serializer).descriptor) }

        @Suppress("UNCHECKED_CAST")
        override fun deserialize(decoder: Decoder): MissingConsentsData {
            val descriptor = this.descriptor
            val reader = decoder.beginStructure(descriptor)
            // childSerializers is typed KSerializer<*>, so its decoded result is cast to
            // List<ConsentData>; that unchecked cast is why the warning is suppressed.
            val serializers = childSerializers()
            var consents: List<ConsentData>? = null
            // Bit i is set once element i has been read.
            var seen = 0
            if (reader.decodeSequentially()) {
                consents = reader.decodeSerializableElement(descriptor, 0, serializers[0]) as List<ConsentData>
                seen = ALL_ELEMENTS_MASK
            } else {
                // If consents appears more than once, the previous list is passed as the old value
                // to the list serializer.
                loop@ while (true) {
                    when (val index = reader.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            consents = reader.decodeSerializableElement(descriptor, 0, serializers[0], consents) as List<ConsentData>
                            seen = seen or 1
                        }
                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }
            }
            reader.endStructure(descriptor)
            // With a mask of 1, input lacking consents leaves seen at 0, and the exception names
            // consents as missing.
            if ((seen and ALL_ELEMENTS_MASK) != ALL_ELEMENTS_MASK) {
                val missingFields = (0 until descriptor.elementsCount)
                    .filter { (seen and (1 shl it)) == 0 }
                    .map { descriptor.getElementName(it) }
                throw MissingFieldException(missingFields, descriptor.serialName)
            }
            // checkNotNull throws IllegalStateException on null; bit 0 is set only after consents
            // has been assigned.
            return MissingConsentsData(checkNotNull(consents))
        }

        @Suppress("UNCHECKED_CAST")
        override fun serialize(encoder: Encoder, value: MissingConsentsData) {
            val descriptor = this.descriptor
            val writer = encoder.beginStructure(descriptor)
            // childSerializers builds a new array on each call; index 0 is cast to the concrete
            // list serializer type that encodeSerializableElement needs.
            writer.encodeSerializableElement(descriptor, 0, childSerializers()[0] as KSerializer<List<ConsentData>>, value.consents)
            writer.endStructure(descriptor)
        }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            ListSerializer(ConsentData.Serializer)
        )
    }
}
