/*
 * Moves the single required navigation argument, shoppingListId, between a Bundle or a
 * SavedStateHandle and a typed value. The to methods write it under the key "shoppingListId", and
 * the companion from methods read that same key back, so the key must stay identical on both
 * sides. Reading throws IllegalArgumentException when the key is absent or holds null.
 */
package pl.velvirix.ui.feature.shopping_lists.list

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShoppingListFragmentArgs(
  val shoppingListId: String
) : NavArgs {
  @Suppress("CheckResult")
  fun toBundle(): Bundle {
    // Only one entry is written, so calling fromBundle on this Bundle yields an equal instance.
    val result = Bundle()
    result.putString("shoppingListId", this.shoppingListId)
    return result
  }

  @Suppress("CheckResult")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("shoppingListId", this.shoppingListId)
    return result
  }

  /**
   * Two instances are equal exactly when their shoppingListId strings are equal, which keeps
   * equals consistent with hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ShoppingListFragmentArgs

    if (shoppingListId != other.shoppingListId) return false

    return true
  }

  override fun hashCode(): Int {
    return shoppingListId.hashCode()
  }

  override fun toString(): String {
    return "ShoppingListFragmentArgs(shoppingListId=$shoppingListId)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShoppingListFragmentArgs {
      // The loader is set before anything is read, so the bundle is unparcelled with this class's
      // loader.
      bundle.classLoader = ShoppingListFragmentArgs::class.java.classLoader
      val __shoppingListId : String?
      if (bundle.containsKey("shoppingListId")) {
        __shoppingListId = bundle.getString("shoppingListId")
        if (__shoppingListId == null) {
          throw IllegalArgumentException("Argument \"shoppingListId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"shoppingListId\" is missing and does not have an android:defaultValue"
        )
      }
      return ShoppingListFragmentArgs(shoppingListId = __shoppingListId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShoppingListFragmentArgs {
      val __shoppingListId : String?
      if (savedStateHandle.contains("shoppingListId")) {
        __shoppingListId = savedStateHandle["shoppingListId"]
        if (__shoppingListId == null) {
          throw IllegalArgumentException("Argument \"shoppingListId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shoppingListId\" is missing and does not have an android:defaultValue")
      }
      return ShoppingListFragmentArgs(shoppingListId = __shoppingListId)
    }
  }
}
