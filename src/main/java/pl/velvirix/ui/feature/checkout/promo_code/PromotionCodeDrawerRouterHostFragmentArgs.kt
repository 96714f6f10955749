/*
 * Holds the one required navigation argument, promotionCode, and converts it to and from a Bundle
 * or a SavedStateHandle under the key "promotionCode". Both readers throw IllegalArgumentException
 * when the key is absent or maps to null, with a different message for each case. Both writers
 * always store the key, so writing and then reading gives back an equal object: a promotionCode of
 * "ABC" comes back as "ABC".
 */
package pl.velvirix.ui.feature.checkout.promo_code

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PromotionCodeDrawerRouterHostFragmentArgs(
    val promotionCode: String
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PromotionCodeDrawerRouterHostFragmentArgs {
            // Sets this class's loader on the bundle before reading, so values are unparcelled
            // with it.
            bundle.classLoader = PromotionCodeDrawerRouterHostFragmentArgs::class.java.classLoader
            val __promotionCode : String?
            if (bundle.containsKey("promotionCode")) {
                __promotionCode = bundle.getString("promotionCode")
                if (__promotionCode == null) {
                    throw IllegalArgumentException("Argument \"promotionCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"promotionCode\" is missing and does not have an android:defaultValue")
            }
            return PromotionCodeDrawerRouterHostFragmentArgs(
                    __promotionCode
                )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PromotionCodeDrawerRouterHostFragmentArgs {
            val __promotionCode : String?
            if (savedStateHandle.contains("promotionCode")) {
                // Read as a nullable String so the null check below can report a stored null.
                __promotionCode = savedStateHandle["promotionCode"]
                if (__promotionCode == null) {
                    throw IllegalArgumentException("Argument \"promotionCode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"promotionCode\" is missing and does not have an android:defaultValue")
            }
            return PromotionCodeDrawerRouterHostFragmentArgs(
                    __promotionCode
                )
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // The key matches the one fromBundle reads, which is what makes the round trip work.
        result.putString("promotionCode", promotionCode)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Stored under the same key that fromSavedStateHandle checks.
        result["promotionCode"] = promotionCode
        return result
    }
}
