/*
 * Carries three navigation arguments for an addition screen and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "additionId", "selectedOptionId" and "productInfo". The
 * instance methods write each field under its key, and the companion factories read the same keys
 * back to rebuild the data class. ProductInfo is stored as Parcelable if its class implements that
 * interface, else as Serializable, and otherwise every conversion throws
 * UnsupportedOperationException. Readers require all three keys to be present, but only
 * selectedOptionId may hold null.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.ui.feature.checkout.additional_services.addition.model.ProductInfo

/**
 * selectedOptionId is the one nullable field, so a stored null is accepted for it on read while
 * additionId and productInfo must be non-null.
 */
data class AdditionFragmentArgs(
    val additionId: String,
    val selectedOptionId: String?,
    val productInfo: ProductInfo
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("additionId", this.additionId)
        result.putString("selectedOptionId", this.selectedOptionId)
        // Parcelable is tested before Serializable, so a ProductInfo implementing both is written
        // with putParcelable; the test is on the declared class, so every instance takes the same
        // branch.
        if (Parcelable::class.java.isAssignableFrom(ProductInfo::class.java)) {
            result.putParcelable("productInfo", this.productInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductInfo::class.java)) {
            result.putSerializable("productInfo", this.productInfo as Serializable)
        } else {
            // Reached only when ProductInfo implements neither interface, in which case no Bundle
            // can be built for any instance.
            throw UnsupportedOperationException(ProductInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["additionId"] = this.additionId
        result["selectedOptionId"] = this.selectedOptionId
        if (Parcelable::class.java.isAssignableFrom(ProductInfo::class.java)) {
            // Uses the same branch order as toBundle, so both forms store productInfo as the same
            // kind of value.
            result["productInfo"] = this.productInfo as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(ProductInfo::class.java)) {
            result["productInfo"] = this.productInfo as Serializable
        } else {
            throw UnsupportedOperationException(ProductInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdditionFragmentArgs {
            // Setting the class loader before any read lets the Bundle resolve the ProductInfo
            // class when it unparcels stored data.
            bundle.classLoader = AdditionFragmentArgs::class.java.classLoader
            val __additionId : String?
            if (bundle.containsKey("additionId")) {
                __additionId = bundle.getString("additionId")
                // A present key holding null fails with its own message, separate from the
                // missing-key error, so the two cases can be told apart.
                if (__additionId == null) {
                    throw IllegalArgumentException("Argument \"additionId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"additionId\" is missing and does not have an android:defaultValue")
            }
            val __selectedOptionId : String?
            if (bundle.containsKey("selectedOptionId")) {
                __selectedOptionId = bundle.getString("selectedOptionId")
            } else {
                throw IllegalArgumentException("Required argument \"selectedOptionId\" is missing and does not have an android:defaultValue")
            }
            val __productInfo : ProductInfo?
            if (bundle.containsKey("productInfo")) {
                if (Parcelable::class.java.isAssignableFrom(ProductInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProductInfo::class.java)) {
                    // Bundle.get returns whatever object is stored, so a value of another type
                    // under this key makes the cast throw ClassCastException.
                    __productInfo = bundle.get("productInfo") as ProductInfo?
                } else {
                    throw UnsupportedOperationException(ProductInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Checked after the type test, so a present key with a null value fails here with
                // IllegalArgumentException.
                if (__productInfo == null) {
                    throw IllegalArgumentException("Argument \"productInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productInfo\" is missing and does not have an android:defaultValue")
            }
            return AdditionFragmentArgs(__additionId, __selectedOptionId,
                    __productInfo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AdditionFragmentArgs {
            // Mirrors fromBundle key by key without touching a class loader, so a handle made by
            // toSavedStateHandle reads back to the same field values.
            val __additionId : String?
            if (savedStateHandle.contains("additionId")) {
                __additionId = savedStateHandle["additionId"]
                if (__additionId == null) {
                    throw IllegalArgumentException("Argument \"additionId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"additionId\" is missing and does not have an android:defaultValue")
            }
            val __selectedOptionId : String?
            if (savedStateHandle.contains("selectedOptionId")) {
                // As in fromBundle, only presence of the key is required here, and a stored null
                // becomes a null selectedOptionId.
                __selectedOptionId = savedStateHandle["selectedOptionId"]
            } else {
                throw IllegalArgumentException("Required argument \"selectedOptionId\" is missing and does not have an android:defaultValue")
            }
            val __productInfo : ProductInfo?
            if (savedStateHandle.contains("productInfo")) {
                if (Parcelable::class.java.isAssignableFrom(ProductInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProductInfo::class.java)) {
                    __productInfo = savedStateHandle["productInfo"]
                } else {
                    throw UnsupportedOperationException(ProductInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Rejects a present but null productInfo, matching the non-null check that
                // fromBundle applies.
                if (__productInfo == null) {
                    throw IllegalArgumentException("Argument \"productInfo\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productInfo\" is missing and does not have an android:defaultValue")
            }
            return AdditionFragmentArgs(__additionId, __selectedOptionId,
                    __productInfo)
        }
    }
}
