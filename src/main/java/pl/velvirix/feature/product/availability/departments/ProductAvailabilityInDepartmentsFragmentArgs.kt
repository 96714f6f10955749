package pl.velvirix.feature.product.availability.departments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductAvailabilityInDepartmentsFragmentArgs(
    val productId: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("productId", this.productId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("productId", this.productId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductAvailabilityInDepartmentsFragmentArgs {
            bundle.setClassLoader(ProductAvailabilityInDepartmentsFragmentArgs::class.java.classLoader)
            val productId: String
            if (bundle.containsKey("productId")) {
                productId = bundle.getString("productId")
                    ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            return ProductAvailabilityInDepartmentsFragmentArgs(productId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductAvailabilityInDepartmentsFragmentArgs {
            val productId: String
            if (savedStateHandle.contains("productId")) {
                productId = savedStateHandle.get<String>("productId")
                    ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            return ProductAvailabilityInDepartmentsFragmentArgs(productId)
        }
    }
}
