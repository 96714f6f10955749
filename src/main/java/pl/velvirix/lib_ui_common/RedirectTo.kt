/*
 * Defines the set of destinations a screen can redirect to, as a sealed interface that
 * kotlinx.serialization can encode and Android can pass in a Parcel. Eight stateless data objects
 * each write a single int marker and read it back to return their singleton. Order is the only
 * case with data: it writes and reads its orderId string. Each type's writeToParcel and its
 * CREATOR must read and write the same fields in the same order.
 */
package pl.velvirix.lib_ui_common

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Serializable on the sealed interface lets kotlinx.serialization encode any subtype
 * polymorphically. Parcelable lets the same value travel through Android Bundles and Intents.
 */
@Serializable
sealed interface RedirectTo : Parcelable {

    @Serializable
    data object Home : RedirectTo {
        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            // Marker value only; the object carries no state
            out.writeInt(1)
        }

        /**
         * JvmField exposes CREATOR as a static field named CREATOR on the class, which is where
         * Android's Parcelable machinery looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Home> {
            override fun createFromParcel(parcel: Parcel): Home {
                // The marker is read and discarded so the parcel position advances by the same
                // four bytes writeToParcel wrote. Without it, anything written after this value in
                // a shared parcel would be read from the wrong offset.
                parcel.readInt()
                // Returning the singleton keeps identity, so equality checks and when-branches on
                // the result match Home.
                return Home
            }

            // Used when arrays of this type are unparceled; the slots start null.
            override fun newArray(size: Int): Array<Home?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Serializable
    data object None : RedirectTo {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            // Same int marker as the other objects; its value is never inspected, only consumed on
            // read.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel): None {
                // Consumes the marker to keep the read position aligned, then yields the
                // singleton.
                parcel.readInt()
                return None
            }

            override fun newArray(size: Int): Array<None?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Serializable
    data object MyComments : RedirectTo {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<MyComments> {
            override fun createFromParcel(parcel: Parcel): MyComments {
                // Reads the marker back before returning the singleton, mirroring writeToParcel.
                parcel.readInt()
                return MyComments
            }

            override fun newArray(size: Int): Array<MyComments?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Serializable
    data object Comparator : RedirectTo {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Comparator> {
            override fun createFromParcel(parcel: Parcel): Comparator {
                // Same marker read, keeping reads and writes of the same length.
                parcel.readInt()
                return Comparator
            }

            override fun newArray(size: Int): Array<Comparator?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Serializable
    data object ShoppingLists : RedirectTo {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ShoppingLists> {
            override fun createFromParcel(parcel: Parcel): ShoppingLists {
                // The marker is consumed here for the same alignment reason.
                parcel.readInt()
                return ShoppingLists
            }

            override fun newArray(size: Int): Array<ShoppingLists?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Serializable
    data object Orders : RedirectTo {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Orders> {
            override fun createFromParcel(parcel: Parcel): Orders {
                // Reads the marker and returns the Orders singleton, which is distinct from the
                // Order class below.
                parcel.readInt()
                return Orders
            }

            override fun newArray(size: Int): Array<Orders?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Serializable
    data object AccountSettings : RedirectTo {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountSettings> {
            override fun createFromParcel(parcel: Parcel): AccountSettings {
                // Consumes the marker before returning the singleton.
                parcel.readInt()
                return AccountSettings
            }

            override fun newArray(size: Int): Array<AccountSettings?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Serializable
    data object Notifications : RedirectTo {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Notifications> {
            override fun createFromParcel(parcel: Parcel): Notifications {
                // Same alignment step as the other objects.
                parcel.readInt()
                return Notifications
            }

            override fun newArray(size: Int): Array<Notifications?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The only case with state; two Order values with the same orderId are equal by data class
     * equality.
     */
    @Serializable
    data class Order(
        val orderId: String,
    ) : RedirectTo {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            // orderId is a non-null String, so the string written here is never null.
            out.writeString(orderId)
        }

        /**
         * A class, unlike an object, needs CREATOR on its companion so that JvmField makes it the
         * static Order.CREATOR.
         */
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Order> {
                override fun createFromParcel(parcel: Parcel): Order {
                    // For example, Order("A17") writes "A17", and this reads it back as a new
                    // Order("A17"). The !! throws if the parcel holds a null string at this
                    // position.
                    return Order(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Order?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
