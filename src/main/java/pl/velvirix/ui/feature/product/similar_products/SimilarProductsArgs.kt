package pl.velvirix.ui.feature.product.similar_products

import android.os.Bundle
import androidx.navigation.NavArgs

public data class SimilarProductsArgs(
  public val productId: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SimilarProductsArgs {
      bundle.classLoader = SimilarProductsArgs::class.java.classLoader
      val __productId : String?
      if (bundle.containsKey("productId")) {
        __productId = bundle.getString("productId")
        if (__productId == null) {
          throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      return SimilarProductsArgs(__productId)
    }
  }
}
