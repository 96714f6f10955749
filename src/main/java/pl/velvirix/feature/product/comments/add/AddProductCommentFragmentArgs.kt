package pl.velvirix.feature.product.comments.add

import android.os.Bundle
import androidx.navigation.NavArgs

public data class AddProductCommentFragmentArgs(
  public val productId: String,
  public val defaultRating: Int = 0,
  public val withCode: Boolean = false,
  public val fromMyComments: Boolean = false,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddProductCommentFragmentArgs {
      bundle.classLoader = AddProductCommentFragmentArgs::class.java.classLoader
      val __productId : String?
      if (bundle.containsKey("productId")) {
        __productId = bundle.getString("productId")
        if (__productId == null) {
          throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      val __defaultRating : Int = if (bundle.containsKey("defaultRating")) bundle.getInt("defaultRating") else 0
      val __withCode : Boolean = if (bundle.containsKey("withCode")) bundle.getBoolean("withCode") else false
      val __fromMyComments : Boolean = if (bundle.containsKey("fromMyComments")) bundle.getBoolean("fromMyComments") else false
      return AddProductCommentFragmentArgs(__productId, __defaultRating, __withCode, __fromMyComments)
    }
  }
}
