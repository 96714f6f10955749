/*
 * Holds the four values for the comment-to-evaluate menu host and converts them to and from a
 * Bundle or a SavedStateHandle under the keys productId, productName, productPrice and orderId.
 * The write methods store every field, including null ids, and the two factories read them back,
 * requiring each key to be present even when its value may be null. For example, args with
 * productId null, productName "Mug", price 12.5 and orderId "A1" come back unchanged from toBundle
 * followed by fromBundle, because putString with null still makes containsKey true.
 */
package pl.velvirix.feature.profile.my_comments.drawer.comment_to_evaluate_menu

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class CommentToEvaluateMenuRouterHostFragmentArgs(
  public val productId: String?,
  public val productName: String,
  public val productPrice: Float,
  public val orderId: String?,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("productId", this.productId)
    result.putString("productName", this.productName)
    result.putFloat("productPrice", this.productPrice)
    result.putString("orderId", this.orderId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["productId"] = this.productId
    result["productName"] = this.productName
    result["productPrice"] = this.productPrice
    result["orderId"] = this.orderId
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CommentToEvaluateMenuRouterHostFragmentArgs {
      // Set before any read so values unparcelled from this bundle resolve against this class's
      // loader.
      bundle.classLoader = CommentToEvaluateMenuRouterHostFragmentArgs::class.java.classLoader
      val __productId : String?
      if (bundle.containsKey("productId")) {
        __productId = bundle.getString("productId")
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      val __productName : String?
      if (bundle.containsKey("productName")) {
        // getString returns null both for a stored null and for a value of another type, and
        // either way the non-null name is rejected here.
        __productName = bundle.getString("productName")
        if (__productName == null) {
          throw IllegalArgumentException("Argument \"productName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productName\" is missing and does not have an android:defaultValue")
      }
      val __productPrice : Float
      if (bundle.containsKey("productPrice")) {
        // getFloat returns 0f if the stored value is not a Float, so no type mismatch is reported
        // for the price.
        __productPrice = bundle.getFloat("productPrice")
      } else {
        throw IllegalArgumentException("Required argument \"productPrice\" is missing and does not have an android:defaultValue")
      }
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      return CommentToEvaluateMenuRouterHostFragmentArgs(__productId, __productName, __productPrice, __orderId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CommentToEvaluateMenuRouterHostFragmentArgs {
      val __productId : String?
      if (savedStateHandle.contains("productId")) {
        __productId = savedStateHandle["productId"]
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      val __productName : String?
      if (savedStateHandle.contains("productName")) {
        __productName = savedStateHandle["productName"]
        if (__productName == null) {
          throw IllegalArgumentException("Argument \"productName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productName\" is missing and does not have an android:defaultValue")
      }
      // Nullable because a SavedStateHandle can hold a null under the key, which a Float argument
      // cannot take, so that case throws.
      val __productPrice : Float?
      if (savedStateHandle.contains("productPrice")) {
        __productPrice = savedStateHandle["productPrice"]
        if (__productPrice == null) {
          throw IllegalArgumentException("Argument \"productPrice\" of type float does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productPrice\" is missing and does not have an android:defaultValue")
      }
      val __orderId : String?
      if (savedStateHandle.contains("orderId")) {
        __orderId = savedStateHandle["orderId"]
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      // The price is smart-cast from Float? to Float after the null check above.
      return CommentToEvaluateMenuRouterHostFragmentArgs(__productId, __productName, __productPrice, __orderId)
    }
  }
}
