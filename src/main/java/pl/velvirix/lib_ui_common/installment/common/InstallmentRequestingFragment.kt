/*
 * Defines a closed set of three stateless markers, Checkout, Comparator and Product, that can be
 * carried by kotlinx.serialization and by Android Parcels. The sealed base builds one polymorphic
 * serializer that pairs each object with an object serializer under its fully qualified serial
 * name. On the Parcel side each object writes one int, and its Creator reads that int and returns
 * the same singleton. The file-level suppress and opt-in let the code construct the library's
 * internal serializer classes directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package pl.velvirix.lib_ui_common.installment.common

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Being sealed, the base admits only the objects declared in this file, which is the fixed list
 * handed to SealedClassSerializer below.
 */
@Serializable
sealed class InstallmentRequestingFragment : Parcelable {

    companion object {
        // The base class has no properties, so there is nothing to encode.
        @JvmStatic
        fun writeSelf(self: InstallmentRequestingFragment, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        }


        /**
         * Built on first access and then cached; PUBLICATION mode lets racing threads each build
         * one, but all see the first stored instance. The subclasses and subclassSerializers
         * arrays are paired by position, so a new object must go into both arrays in the same
         * slot. Each serial name must be distinct, because it identifies the concrete object in
         * encoded output.
         */
        private val serializerLazy: Lazy<KSerializer<InstallmentRequestingFragment>> =
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                SealedClassSerializer<InstallmentRequestingFragment>(
                    serialName = "pl.velvirix.lib_ui_common.installment.common.InstallmentRequestingFragment",
                    baseClass = InstallmentRequestingFragment::class,
                    subclasses = arrayOf(
                        Checkout::class,
                        Comparator::class,
                        Product::class
                    ),
                    subclassSerializers = arrayOf(
                        ObjectSerializer("pl.velvirix.lib_ui_common.installment.common.InstallmentRequestingFragment.Checkout", Checkout, emptyArray<Annotation>()),
                        ObjectSerializer("pl.velvirix.lib_ui_common.installment.common.InstallmentRequestingFragment.Comparator", Comparator, emptyArray<Annotation>()),
                        ObjectSerializer("pl.velvirix.lib_ui_common.installment.common.InstallmentRequestingFragment.Product", Product, emptyArray<Annotation>())
                    ),
                    classAnnotations = emptyArray<Annotation>(),
                )
            }

        /**
         * Reading value forces the lazy, so the first call builds the sealed serializer and later
         * calls reuse it.
         */
        private fun getSerializerInstance(): KSerializer<InstallmentRequestingFragment> {
            return getSerializerLazy().value
        }

        private fun getSerializerLazy(): Lazy<KSerializer<InstallmentRequestingFragment>> {
            return serializerLazy
        }
    }

    @Serializable
    object Checkout : InstallmentRequestingFragment() {


        /**
         * Cached like the base serializer, but for this object alone; its serial name equals the
         * one registered in the sealed serializer.
         */
        private val serializerLazy3: Lazy<KSerializer<Checkout>> =
            lazy(LazyThreadSafetyMode.PUBLICATION) { ObjectSerializer<Checkout>("pl.velvirix.lib_ui_common.installment.common.InstallmentRequestingFragment.Checkout", Checkout, emptyArray<Annotation>()) }

        private fun getCachedSerializer(): KSerializer<Checkout> {
            return serializerLazy3.value
        }

        object CheckoutCreator : Parcelable.Creator<Checkout> {
			/**
			 * The int is read and discarded only to move the parcel position past what
			 * writeToParcel wrote; without the read, every later value taken from the same parcel
			 * would be misaligned. Whatever the int holds, the singleton is returned, so
			 * unparcelling never yields a second Checkout.
			 */
			override fun createFromParcel(parcel: Parcel): Checkout {
				parcel.readInt()

				/* empty object */
				return Checkout
			}

			override fun newArray(size: Int): Array<Checkout?> {
				return arrayOfNulls(size)
			}
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Checkout> = CheckoutCreator

        override fun describeContents(): Int = 0

        /**
         * Identity is checked first, then type; since Checkout is a singleton, anything passing
         * the type check is equal.
         */
        override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Checkout) return false

			val checkout = other

			return true
        }

        /**
         * A fixed constant keeps the hash consistent with equals, which treats every Checkout as
         * equal.
         */
        override fun hashCode(): Int {
            return -384351159
        }

        override fun toString(): String {
            return "Checkout"
        }

        /**
         * Writes exactly one int, matching the single readInt in CheckoutCreator; the two must
         * change together.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    @Serializable
    object Comparator : InstallmentRequestingFragment() {


        private val serializerLazy4: Lazy<KSerializer<Comparator>> =
            lazy(LazyThreadSafetyMode.PUBLICATION) { ObjectSerializer<Comparator>("pl.velvirix.lib_ui_common.installment.common.InstallmentRequestingFragment.Comparator", Comparator, emptyArray<Annotation>()) }

        private fun getCachedSerializer(): KSerializer<Comparator> {
            return serializerLazy4.value
        }

        object ComparatorCreator : Parcelable.Creator<Comparator> {
			/**
			 * Consumes the one int written by Comparator.writeToParcel to keep the parcel aligned,
			 * then returns the shared instance.
			 */
			override fun createFromParcel(parcel: Parcel): Comparator {
				parcel.readInt()

				/* empty object */
				return Comparator
			}

			override fun newArray(size: Int): Array<Comparator?> {
				return arrayOfNulls(size)
			}
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Comparator> = ComparatorCreator

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Comparator) return false

			val comparator = other

			return true
        }

        override fun hashCode(): Int {
            return -335442151
        }

        override fun toString(): String {
            return "Comparator"
        }

        /**
         * One int is written, matching the single read in ComparatorCreator.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    @Serializable
    object Product : InstallmentRequestingFragment() {


        private val serializerLazy5: Lazy<KSerializer<Product>> =
            lazy(LazyThreadSafetyMode.PUBLICATION) { ObjectSerializer<Product>("pl.velvirix.lib_ui_common.installment.common.InstallmentRequestingFragment.Product", Product, emptyArray<Annotation>()) }

        private fun getCachedSerializer(): KSerializer<Product> {
            return serializerLazy5.value
        }

        object ProductCreator : Parcelable.Creator<Product> {
			/**
			 * Consumes the one int from Product.writeToParcel and returns the shared Product
			 * instance.
			 */
			override fun createFromParcel(parcel: Parcel): Product {
				parcel.readInt()

				/* empty object */
				return Product
			}

			override fun newArray(size: Int): Array<Product?> {
				return arrayOfNulls(size)
			}
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Product> = ProductCreator

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Product) return false

			val product = other

			return true
        }

        override fun hashCode(): Int {
            return -1895470708
        }

        override fun toString(): String {
            return "Product"
        }

        /**
         * One int is written, matching the single read in ProductCreator.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
}
