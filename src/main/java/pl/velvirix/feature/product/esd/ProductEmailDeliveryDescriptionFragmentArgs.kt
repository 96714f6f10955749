/*
 * Carries one required navigation argument, productId, and converts it to and from a Bundle or a
 * SavedStateHandle under the same "productId" key. The two from-functions are the only readers and
 * apply the same checks. A missing key and a key holding null each throw IllegalArgumentException
 * with its own message, so any instance they return holds a non-null id.
 */
package pl.velvirix.feature.product.esd

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductEmailDeliveryDescriptionFragmentArgs(
	val productId: String
) : NavArgs {
	fun toBundle(): Bundle {
		return Bundle().apply {
			putString("productId", this@ProductEmailDeliveryDescriptionFragmentArgs.productId)
		}
	}

	fun toSavedStateHandle(): SavedStateHandle {
		return SavedStateHandle().apply {
			set("productId", this@ProductEmailDeliveryDescriptionFragmentArgs.productId)
		}
	}

	companion object {

		@JvmStatic
		fun fromBundle(bundle: Bundle): ProductEmailDeliveryDescriptionFragmentArgs {
			// Sets the loader the Bundle uses when it unparcels its values, before any key is
			// read.
			bundle.classLoader = ProductEmailDeliveryDescriptionFragmentArgs::class.java.classLoader
			return when {
				// The key is checked before the value because getString also returns null when the
				// key is absent, and the two cases need different error messages.
				bundle.containsKey("productId") -> {
					val productId = bundle.getString("productId")

					if (productId != null) {
						ProductEmailDeliveryDescriptionFragmentArgs(productId)
					} else {
						throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
					}
				}
				else -> throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
			}
		}

		@JvmStatic
		fun fromSavedStateHandle(
			savedStateHandle: SavedStateHandle
		): ProductEmailDeliveryDescriptionFragmentArgs {
			return when {
				// Does the same presence-then-null check as fromBundle, without the class loader
				// step.
				savedStateHandle.contains("productId") -> {
					val productId = savedStateHandle.get<String>("productId")

					if (productId != null) {
						ProductEmailDeliveryDescriptionFragmentArgs(productId)
					} else {
						throw IllegalArgumentException(
							"Argument \"productId\" is marked as non-null but was passed a null value"
						)
					}
				}
				else -> throw IllegalArgumentException(
					"Required argument \"productId\" is missing and does not have an android:defaultValue"
				)
			}
		}
	}
}
