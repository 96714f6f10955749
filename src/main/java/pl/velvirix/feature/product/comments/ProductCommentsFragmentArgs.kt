/*
 * Holds the three arguments of the product comments destination and converts them to and from a
 * Bundle and a SavedStateHandle under the keys productId, commentId and isHotShot. The to-methods
 * write every field, including a null commentId. The from-methods read the fields back: productId
 * must be present and non-null, commentId must be present but may be null, and isHotShot falls
 * back to false when absent.
 */
package pl.velvirix.feature.product.comments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ProductCommentsFragmentArgs(
  public val productId: String,
  public val commentId: String?,
  public val isHotShot: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("productId", this.productId)
    result.putString("commentId", this.commentId)
    result.putBoolean("isHotShot", this.isHotShot)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("productId", this.productId)
    result.set("commentId", this.commentId)
    result.set("isHotShot", this.isHotShot)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ProductCommentsFragmentArgs {
      // The bundle uses this loader when it unparcels its contents, so it is set before the first
      // containsKey call.
      bundle.classLoader = ProductCommentsFragmentArgs::class.java.classLoader
      val __productId : String?
      if (bundle.containsKey("productId")) {
        __productId = bundle.getString("productId")
        if (__productId == null) {
          throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      // The commentId key must exist, but a stored null is accepted, so an args value with a null
      // commentId round-trips through toBundle.
      val __commentId : String?
      if (bundle.containsKey("commentId")) {
        __commentId = bundle.getString("commentId")
      } else {
        throw IllegalArgumentException("Required argument \"commentId\" is missing and does not have an android:defaultValue")
      }
      val __isHotShot : Boolean
      // A missing key yields false, matching the constructor default and openProductComments.
      if (bundle.containsKey("isHotShot")) {
        __isHotShot = bundle.getBoolean("isHotShot")
      } else {
        __isHotShot = false
      }
      return ProductCommentsFragmentArgs(__productId, __commentId, __isHotShot)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductCommentsFragmentArgs {
      val __productId : String?
      if (savedStateHandle.contains("productId")) {
        __productId = savedStateHandle["productId"]
        if (__productId == null) {
          throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      val __commentId : String?
      if (savedStateHandle.contains("commentId")) {
        __commentId = savedStateHandle["commentId"]
      } else {
        throw IllegalArgumentException("Required argument \"commentId\" is missing and does not have an android:defaultValue")
      }
      // Unlike fromBundle, a present key whose value is null is rejected here rather than read as
      // false.
      val __isHotShot : Boolean?
      if (savedStateHandle.contains("isHotShot")) {
        __isHotShot = savedStateHandle["isHotShot"]
        if (__isHotShot == null) {
          throw IllegalArgumentException("Argument \"isHotShot\" of type boolean does not support null values")
        }
      } else {
        __isHotShot = false
      }
      return ProductCommentsFragmentArgs(__productId, __commentId, __isHotShot)
    }
  }
}
