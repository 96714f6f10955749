/*
 * Holds the two required string arguments of the product comments gallery screen and converts them
 * to and from a Bundle or a SavedStateHandle under the keys "productId" and "initialPhotoUrl". The
 * to-methods write both keys. The from-methods read them back and throw IllegalArgumentException
 * when a key is absent or maps to null, so a round trip through either container gives an equal
 * instance.
 */
package pl.velvirix.feature.product.comments.gallery

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductCommentsGalleryFragmentArgs(
  val productId: String,
  val initialPhotoUrl: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // These key strings must match the ones read in fromBundle and fromSavedStateHandle, because
    // renaming one side breaks the round trip.
    result.putString("productId", this.productId)
    result.putString("initialPhotoUrl", this.initialPhotoUrl)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("productId", this.productId)
    result.set("initialPhotoUrl", this.initialPhotoUrl)
    return result
  }

  companion object Factory {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductCommentsGalleryFragmentArgs {
      // This sets the class loader the Bundle uses when unparcelling its values before any of them
      // is read.
      bundle.setClassLoader(ProductCommentsGalleryFragmentArgs::class.java.classLoader)
      val productId: String
      // A missing key and a key that holds null raise different messages. Neither argument has a
      // default, so the sender must always supply both.
      if (bundle.containsKey("productId")) {
        productId = bundle.getString("productId")
                ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }

      val initialPhotoUrl: String
      if (bundle.containsKey("initialPhotoUrl")) {
        initialPhotoUrl = bundle.getString("initialPhotoUrl")
                ?: throw IllegalArgumentException("Argument \"initialPhotoUrl\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"initialPhotoUrl\" is missing and does not have an android:defaultValue")
      }

      return ProductCommentsGalleryFragmentArgs(productId, initialPhotoUrl)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductCommentsGalleryFragmentArgs {
      val productId: String
      // This path mirrors fromBundle, so args written by toSavedStateHandle read back unchanged,
      // and a missing or null value fails the same way.
      if (savedStateHandle.contains("productId")) {
        productId = savedStateHandle.get<String>("productId")
                ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }

      val initialPhotoUrl: String
      if (savedStateHandle.contains("initialPhotoUrl")) {
        initialPhotoUrl = savedStateHandle.get<String>("initialPhotoUrl")
                ?: throw IllegalArgumentException("Argument \"initialPhotoUrl\" is marked as non-null but was passed a null value")
      } else {
        throw IllegalArgumentException("Required argument \"initialPhotoUrl\" is missing and does not have an android:defaultValue")
      }

      return ProductCommentsGalleryFragmentArgs(productId, initialPhotoUrl)
    }
  }
}
